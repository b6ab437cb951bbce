/*
 * Binds a list of ItemCustomItem to grid cells. Each getView call inflates the layout id given to
 * the constructor and fills its ivTopic image and tvTopic text from the item at that position. The
 * list passed in is both kept here and handed to ArrayAdapter, so the count and the cells come
 * from the same data.
 */
package bravito.englishforkidspro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import bravito.englishforkidspro.R;
import bravito.englishforkidspro.object.ItemCustomItem;

public class AdapterGridViewItem extends ArrayAdapter<ItemCustomItem> {
    Context mContext;
    LayoutInflater inflter;
    int mLayoutResourceId = 0;
    ArrayList<ItemCustomItem> mArrayList_Data = new ArrayList<ItemCustomItem>();

    public AdapterGridViewItem(Context context, int layoutResourceId, ArrayList<ItemCustomItem> data) {
        super(context, layoutResourceId, data);
        this.mLayoutResourceId = layoutResourceId;
        this.mContext = context;
        // The field holds the caller's list itself, so later changes to that list show in the
        // grid.
        this.mArrayList_Data = data;
        this.inflter = LayoutInflater.from(context);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated with no parent on every call, so getView(position, null, grid)
        // alone returns a fully bound cell.
        View view = inflter.inflate(mLayoutResourceId, null);
        final ImageView ivTopic = (ImageView)view.findViewById(R.id.ivTopic);
        final TextView tvTopic = (TextView)view.findViewById(R.id.tvTopic);
        ivTopic.setImageResource(mArrayList_Data.get(position).getImage());
        tvTopic.setText(mArrayList_Data.get(position).getTitle());
        return view;
    }
}
