/*
 * Fragment whose view is fragment_item_main2 with its gvItem grid filled by an AdapterGridViewItem
 * over the static ItemMain.arrayListItem, each cell inflated from gridview_item.
 */
package bravito.englishforkidspro.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import bravito.englishforkidspro.R;
import bravito.englishforkidspro.adapter.AdapterGridViewItem;

/**
 * The Full tab: each word of the current category, its picture at full width.
 */
public class ItemMain2 extends Fragment {

    private AdapterGridViewItem mAdapter_GridView_Item;
    private GridView gvItem;

    public ItemMain2() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_main2, container, false);
        gvItem = (GridView) view.findViewById(R.id.gvItem);
        // The grid shows whatever ItemMain.arrayListItem holds when this view is created; an empty
        // list gives an empty grid.
        mAdapter_GridView_Item = new AdapterGridViewItem(getActivity(), R.layout.gridview_item, ItemMain.arrayListItem);
        gvItem.setAdapter(mAdapter_GridView_Item);
        return view;
    }
}
