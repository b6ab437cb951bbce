/*
 * Text-only grid adapter over ItemCustomItem: each cell shows just the title of the item at its
 * position in a tvTopic view, and the item's image is never read.
 */
package bravito.englishforkidspro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import bravito.englishforkidspro.R;
import bravito.englishforkidspro.object.ItemCustomItem;

public class AdapterGridViewItemHomeworkText extends ArrayAdapter<ItemCustomItem> {
    Context mContext;
    LayoutInflater inflter;
    int mLayoutResourceId = 0;
    ArrayList<ItemCustomItem> mArrayList_Data = new ArrayList<ItemCustomItem>();

    public AdapterGridViewItemHomeworkText(Context context, int layoutResourceId, ArrayList<ItemCustomItem> data) {
        super(context, layoutResourceId, data);
        this.mLayoutResourceId = layoutResourceId;
        this.mContext = context;
        this.mArrayList_Data = data;
        this.inflter = LayoutInflater.from(context);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new gridview_item_homework_text view with no parent and fills only
        // its title, so the cell depends on nothing but the position.
        View view = inflter.inflate(R.layout.gridview_item_homework_text, null);
        final TextView tvTopic = (TextView)view.findViewById(R.id.tvTopic);
        tvTopic.setText(mArrayList_Data.get(position).getTitle());
        return view;
    }
}
