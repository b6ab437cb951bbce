/*
 * Supplies grid cells that each show only the image of one ItemCustomItem, picked by position from
 * the list given to the constructor.
 */
package bravito.englishforkidspro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import bravito.englishforkidspro.R;
import bravito.englishforkidspro.object.ItemCustomItem;

public class AdapterGridViewItemHomeworkImage extends ArrayAdapter<ItemCustomItem> {
    Context mContext;
    LayoutInflater inflter;
    int mLayoutResourceId = 0;
    ArrayList<ItemCustomItem> mArrayList_Data = new ArrayList<ItemCustomItem>();

    public AdapterGridViewItemHomeworkImage(Context context, int layoutResourceId, ArrayList<ItemCustomItem> data) {
        super(context, layoutResourceId, data);
        this.mLayoutResourceId = layoutResourceId;
        this.mContext = context;
        this.mArrayList_Data = data;
        this.inflter = LayoutInflater.from(context);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call and convertView is not reused; with a null parent,
        // the grid's layout params from the XML root are not applied.
        View view = inflter.inflate(R.layout.gridview_item_homework_image, null);
        final ImageView ivTopic = (ImageView)view.findViewById(R.id.ivTopic);
        // getImage() has to return a drawable resource id, because setImageResource takes an id
        // and not a bitmap.
        ivTopic.setImageResource(mArrayList_Data.get(position).getImage());
        return view;
    }
}
