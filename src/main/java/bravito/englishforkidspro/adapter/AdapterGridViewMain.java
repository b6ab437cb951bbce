/*
 * Builds each main-menu grid cell from an ItemCustomMain: a bitmap, a scrolling title and up to
 * three star icons. The bitmap and title come from the list passed to the constructor. The star
 * count is read by the same position from the static Main.mArrayList_Main. Both lists must
 * therefore share their order, and be at least as long as the grid, or get(position) throws.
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
import bravito.englishforkidspro.main.Main;
import bravito.englishforkidspro.object.ItemCustomMain;

public class AdapterGridViewMain extends ArrayAdapter<ItemCustomMain> {
    Context mContext;
    LayoutInflater inflter;
    int mLayoutResourceId = 0;
    ArrayList<ItemCustomMain> mArrayList_Data = new ArrayList<ItemCustomMain>();

    public AdapterGridViewMain(Context context, int layoutResourceId, ArrayList<ItemCustomMain> data) {
        super(context, layoutResourceId, data);
        this.mLayoutResourceId = layoutResourceId;
        this.mContext = context;
        this.mArrayList_Data = data;
        this.inflter = LayoutInflater.from(context);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh cell is inflated on every call, so no star visibility set for an earlier
        // position carries over into this one.
        View view = inflter.inflate(R.layout.gridview_main_item, null);
        final ImageView ivTopic = (ImageView)view.findViewById(R.id.ivTopic);
        final TextView tvTopic = (TextView)view.findViewById(R.id.tvTopic);

        final ImageView ivSta1 = (ImageView)view.findViewById(R.id.ivStar1);
        final ImageView ivSta2 = (ImageView)view.findViewById(R.id.ivStar2);
        final ImageView ivSta3 = (ImageView)view.findViewById(R.id.ivStar3);

        ItemCustomMain itemCustom_main = mArrayList_Data.get(position);

        ivTopic.setImageBitmap(itemCustom_main.getImage());
        tvTopic.setText(itemCustom_main.getTitle());
        // Selecting the title is what lets a TextView set to marquee ellipsizing scroll a long
        // title.
        tvTopic.setSelected(true);

        // Stars add up: a count of 2 shows star 1 and star 2. Any other value, such as 0 or 4,
        // changes no star and leaves the layout's own visibility.
        if (Main.mArrayList_Main.get(position).getStarNumber() == 1) {
            ivSta1.setVisibility(View.VISIBLE);
        } else if (Main.mArrayList_Main.get(position).getStarNumber() == 2) {
            ivSta1.setVisibility(View.VISIBLE);
            ivSta2.setVisibility(View.VISIBLE);
        } else if (Main.mArrayList_Main.get(position).getStarNumber() == 3) {
            ivSta1.setVisibility(View.VISIBLE);
            ivSta2.setVisibility(View.VISIBLE);
            ivSta3.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
