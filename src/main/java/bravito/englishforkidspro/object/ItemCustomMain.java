/*
 * Mutable holder tying together a bitmap image, a title string and an integer star count, all set
 * by the constructor and changeable one at a time through setters.
 */
package bravito.englishforkidspro.object;

import android.graphics.Bitmap;

public class ItemCustomMain {

    /**
     * These fields are package-private, so other classes in this package can read or write them
     * directly, without the accessors.
     */
    Bitmap mBitmap_Image;
    String mString_Title;
    int mStarNumber;

    public ItemCustomMain(Bitmap bitImage, String title, int star) {
        this.mBitmap_Image = bitImage;
        this.mString_Title = title;
        this.mStarNumber = star;
    }

    public Bitmap getImage() {
        return mBitmap_Image;
    }

    public void setImage(Bitmap bitImage) {
        this.mBitmap_Image = bitImage;
    }

    public String getTitle() {
        return mString_Title;
    }

    public void setTitle(String title) {
        this.mString_Title = title;
    }

    public int getStarNumber() {
        return mStarNumber;
    }

    public void setStarNumber(int star) {
        this.mStarNumber = star;
    }
}
