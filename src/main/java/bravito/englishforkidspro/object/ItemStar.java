/*
 * Mutable pair of an integer id and a star count, read and written through getIdStar, setIdStar,
 * getStarNumber and setStarNumber.
 */
package bravito.englishforkidspro.object;

public class ItemStar {

    int id, number;

    public ItemStar(int id, int number) {
        this.id = id;
        this.number = number;
    }

    public void setIdStar(int id) {
        this.id = id;
    }

    public int getIdStar() {
        return id;
    }

    public void setStarNumber(int number) {
        this.number = number;
    }

    public int getStarNumber() {
        return number;
    }
}
