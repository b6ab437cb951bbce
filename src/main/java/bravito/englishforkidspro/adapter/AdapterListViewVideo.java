/*
 * Backs a video list in which each row shows an avatar image resource and a title from one
 * ItemVideo. The list is stored by reference, so count, items and rows follow later changes to
 * that list once the adapter is notified. Rows are recycled through ViewHolderVideo, kept as the
 * row's tag.
 */
package bravito.englishforkidspro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import bravito.englishforkidspro.R;
import bravito.englishforkidspro.object.ItemVideo;

public class AdapterListViewVideo extends BaseAdapter {

    Context mContext = null;
    LayoutInflater mLayoutInflater = null;
    List<ItemVideo> mListItemVideos;

    public AdapterListViewVideo(Context context, List<ItemVideo> listItemVideo) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mListItemVideos = listItemVideo;
    }

    @Override
    public int getCount() {
        return mListItemVideos.size();
    }

    @Override
    public ItemVideo getItem(int position) {
        return mListItemVideos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View mView = view;
        ViewHolderVideo mViewHolderVideo;
        // A row is inflated only when the list hands over no recycled view; the holder stored as
        // its tag spares later calls the findViewById lookups.
        if (mView == null) {
            // Passing parent with attachToRoot false applies the list's layout params without
            // adding the row, which the ListView does itself.
            mView = mLayoutInflater.inflate(R.layout.listview_item_video, parent, false);

            mViewHolderVideo = new ViewHolderVideo();
            //initial
            mViewHolderVideo.ivVideoAvatar = (ImageView) mView.findViewById(R.id.ivVideoAvatar);
            mViewHolderVideo.tvVideoTitle = (TextView) mView.findViewById(R.id.tvVideoTitle);

            mView.setTag(mViewHolderVideo);
        } else {
            mViewHolderVideo = (ViewHolderVideo) mView.getTag();
        }

        // A recycled row still shows its previous item, so both avatar and title must be set again
        // here for every position.
        mViewHolderVideo.ivVideoAvatar.setImageResource(mListItemVideos.get(position).getVideoAvatar());
        mViewHolderVideo.tvVideoTitle.setText(mListItemVideos.get(position).getVideoTitle());
        return mView;
    }

    /**
     * Holds the row's child views.
     */
    public class ViewHolderVideo {
        ImageView ivVideoAvatar;
        TextView tvVideoTitle;
    }
}
