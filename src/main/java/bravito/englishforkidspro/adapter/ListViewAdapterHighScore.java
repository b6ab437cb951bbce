/*
 * Shows high-score rows, each with the rank, name, pass count, fail count and time of one
 * ItemHighScore. Row views are recycled through a ViewHolder kept as the row's tag. The row count
 * is fixed rather than read from the list.
 */
package bravito.englishforkidspro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import bravito.englishforkidspro.R;
import bravito.englishforkidspro.object.ItemHighScore;

public class ListViewAdapterHighScore extends BaseAdapter {
    private Context mContext = null;
    private LayoutInflater mLayoutInflater = null;
    private List<ItemHighScore> mListItemHighScores = null;

    public ListViewAdapterHighScore(Context context, List<ItemHighScore> listHighScore) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mListItemHighScores = listHighScore;
    }

    public int getCount() {
        // Always five rows whatever the list size; with only 3 scores, position 3 makes getItem
        // and getView throw IndexOutOfBoundsException.
        return 5;
    }

    public Object getItem(int position) {
        return this.mListItemHighScores.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            // Inflating with a null parent drops the root layout params from the XML; the list
            // still adds the returned view itself.
            convertView = this.mLayoutInflater.inflate(R.layout.listview_item_highscore, null);
            mViewHolder.tvRank = (TextView) convertView.findViewById(R.id.tvRank);
            mViewHolder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            mViewHolder.tvPass = (TextView) convertView.findViewById(R.id.tvPass);
            mViewHolder.tvFail = (TextView) convertView.findViewById(R.id.tvFail);
            mViewHolder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);

            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // Prefixing "" turns each value into text, so setText(CharSequence) runs; a bare int would
        // call setText(int) and be looked up as a string resource id. A null name shows as "null".
        mViewHolder.tvRank.setText("" + mListItemHighScores.get(position).getRank());
        mViewHolder.tvName.setText("" + mListItemHighScores.get(position).getName());
        mViewHolder.tvPass.setText("" + mListItemHighScores.get(position).getPass());
        mViewHolder.tvFail.setText("" + mListItemHighScores.get(position).getFail());
        mViewHolder.tvTime.setText("" + mListItemHighScores.get(position).getTime());
        return convertView;
    }

    /**
     * Caches the five TextViews of one row so a recycled row skips its lookups.
     */
    public class ViewHolder {
        TextView tvFail;
        TextView tvName;
        TextView tvPass;
        TextView tvRank;
        TextView tvTime;
    }
}
