/*
 * Mutable entry for a video list, holding an int avatar value, a title string and a link string,
 * set by the constructor and changed singly through setters.
 */
package bravito.englishforkidspro.object;

public class ItemVideo {

    String mTextViewTitle, mLinkVideo;
    int mImageViewAvatar;

    /**
     * The int avatar comes first, then title, then link; the last two are both strings, so
     * swapping them still compiles.
     */
    public ItemVideo(int avatar, String title, String link) {
        super();
        this.mImageViewAvatar = avatar;
        this.mTextViewTitle = title;
        this.mLinkVideo = link;
    }

    public void setVideoAvatar(int avatar) {
        this.mImageViewAvatar = avatar;
    }

    public int getVideoAvatar() {
        return mImageViewAvatar;
    }

    public void setVideoTitle(String title) {
        this.mTextViewTitle = title;
    }

    public String getVideoTitle() {
        return mTextViewTitle;
    }

    public void setVideoLink(String link) {
        this.mLinkVideo = link;
    }

    public String getVideoLink() {
        return mLinkVideo;
    }
}
