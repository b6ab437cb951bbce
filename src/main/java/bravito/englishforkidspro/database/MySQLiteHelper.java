/*
 * Defines the schema of the app database, a high-score table and a star table, and lets
 * SQLiteOpenHelper create or replace it. DataSource shares the table and column names as
 * constants. Its cursor indexes depend on the column order written in the create scripts.
 */
package bravito.englishforkidspro.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MySQLiteHelper extends SQLiteOpenHelper {

    /**
     * SQLiteOpenHelper compares this with the version stored in the file: a file at 1 with this at
     * 2 makes the next open call onUpgrade(db, 1, 2).
     */
    public static final int DATABASE_VERSION = 2;

    //table name
    public static final String TABLE_NAME_HIGHSCORE = "highscore";
    public static final String TABLE_NAME_STAR = "star";

    //column of high score table
    public static final String COLUMN_ID_HIGHSCORE = "_id_highscore";
    public static final String COLUMN_NAME_HIGHSCORE = "name_highscore";
    public static final String COLUMN_PASS_HIGHSCORE = "passnumber_highscore";
    public static final String COLUMN_FAIL_HIGHSCORE = "failnumber_highscore";
    public static final String COLUMN_TIME_HIGHSCORE = "time_highscore";

    //column of star
    public static final String COLUMN_ID_STAR = "id_star";
    public static final String COLUMN_NUMBER_STAR = "number_star";

    //database name
    public static final String DATABASE_NAME = "englishforkids.db";

    //script to create table
    private String DATABASE_CREATE_HIGHSCORE = "create table " + TABLE_NAME_HIGHSCORE + "( " +
            COLUMN_ID_HIGHSCORE + " integer primary key autoincrement, " +
            COLUMN_NAME_HIGHSCORE + " text not null, " +
            COLUMN_PASS_HIGHSCORE + " integer, " +
            COLUMN_FAIL_HIGHSCORE + " integer, " +
            COLUMN_TIME_HIGHSCORE + " text not null" +
            ")";
    /**
     * The id column is the star table's column 0 and the count its column 1, the indexes
     * cursorToItemStar relies on.
     */
    private String DATABASE_CREATE_STAR = "create table " + TABLE_NAME_STAR + "( " +
            COLUMN_ID_STAR + " integer primary key autoincrement, " +
            COLUMN_NUMBER_STAR + " integer" +
            ")";

    public MySQLiteHelper(Context context) {
        // A null cursor factory means the default cursor class is used for queries.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A failed create is printed and thrown on, so SQLiteOpenHelper rolls the open back and
        // keeps the old version: the next open creates the tables again.
        try {
            // No rows are inserted, so a newly created database starts with both tables empty.
            db.execSQL(DATABASE_CREATE_HIGHSCORE);
            db.execSQL(DATABASE_CREATE_STAR);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both tables are dropped before onCreate runs, so any version rise discards every high
        // score and star. oldVersion and newVersion are not used, and IF EXISTS lets this run when
        // a table is missing.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_HIGHSCORE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_STAR);
        this.onCreate(db);
    }
}
