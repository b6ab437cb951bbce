package bravito.englishforkidspro.object;

/**
 * Plain holder for a word's picture, as a drawable resource id, and the word.
 */
public class ItemCustomItem {

    int mImage;
    String mString_Title;

    public ItemCustomItem(int image, String title) {
        this.mImage = image;
        this.mString_Title = title;
    }

    public int getImage() {
        return mImage;
    }

    public String getTitle() {
        return mString_Title;
    }
}
