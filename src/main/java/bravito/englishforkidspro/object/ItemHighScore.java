/*
 * Mutable record for one high-score row, holding a rank, a name, pass and fail counts, and a time
 * stored as a string; the constructor fills every field and setters change them singly.
 */
package bravito.englishforkidspro.object;

public class ItemHighScore {

    int mRank, mPass, mFail;
    String mName, mTime;

    /**
     * The arguments run rank, name, pass, fail, time, which is not the field declaration order,
     * and no value is checked.
     */
    public ItemHighScore(int rank, String name, int pass, int fail, String time) {
        this.mRank = rank;
        this.mName = name;
        this.mPass = pass;
        this.mFail = fail;
        this.mTime = time;
    }

    public void setRank(int rank){
        this.mRank = rank;
    }

    public int getRank(){
        return mRank;
    }

    public void setName(String name){
        this.mName = name;
    }

    public String getName(){
        return mName;
    }

    public void setPass(int pass){
        this.mPass = pass;
    }

    public int getPass(){
        return mPass;
    }

    public void setFail(int fail){
        this.mFail = fail;
    }

    public int getFail(){
        return mFail;
    }

    public void setTime(String time){
        this.mTime = time;
    }

    public String getTime(){
        return mTime;
    }
}
