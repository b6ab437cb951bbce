/*
 * Wraps the app's SQLite database holding the high-score and star tables. It can copy a database
 * file packed in the assets into the app's databases folder, open a writable handle through
 * MySQLiteHelper, update single rows and read whole tables into item lists. Calling copyDatabase
 * before open lets the helper find the copied file. After that, every query and update goes
 * through the database field that open sets, so open must come first.
 */
package bravito.englishforkidspro.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import bravito.englishforkidspro.object.ItemHighScore;
import bravito.englishforkidspro.object.ItemStar;

public class DataSource {
    private String DATABASE_NAME = MySQLiteHelper.DATABASE_NAME;
    private String DATABASE_PATH;
    /**
     * Null until open is called.
     */
    private SQLiteDatabase database;
    /**
     * Set as soon as a copy starts, so later calls on this instance return at once, even when the
     * earlier copy threw.
     */
    private boolean copy = false;
    private MySQLiteHelper dbHelper;

    public DataSource(Context context) {
        this.dbHelper = new MySQLiteHelper(context);
        StringBuilder st = new StringBuilder();

        // the app's databases folder, where MySQLiteHelper opens its file
        st.append(context.getDatabasePath(DATABASE_NAME).getParent()).append("/");
        // The copy target is built from this folder plus DATABASE_NAME. It must be the same
        // file name that MySQLiteHelper opens.
        this.DATABASE_PATH = st.toString();
    }

    //open database
    public void open() throws SQLException {
        // On first open, or when the stored version differs from DATABASE_VERSION, the helper's
        // onCreate or onUpgrade runs inside this call.
        this.database = this.dbHelper.getWritableDatabase();
    }

    //close database
    public void close() {
        // Closes the handle that open returned; the database field still points to it, so open
        // must be called again before further queries.
        this.dbHelper.close();
    }

    public void copyDatabase(Context context) throws IOException {
        if (this.copy){
            return;
        }
        this.copy = true;

        // The asset must be named exactly DATABASE_NAME; if it is missing, an IOException is
        // thrown before any file is written.
        InputStream mInputStream = context.getAssets().open(DATABASE_NAME);

        StringBuilder st = new StringBuilder();
        st.append(this.DATABASE_PATH).append(this.DATABASE_NAME);
        String outFileName = st.toString();

        OutputStream mOutputStream = null;
        try {
            // Opening this stream truncates any existing file of that name, so scores and stars
            // saved in it are replaced by the asset's contents.
            mOutputStream = new FileOutputStream(outFileName);

            byte[] buff = new byte[1024];

            int length = 0;
            // read returns -1 at the end of the stream; each write uses only the bytes actually
            // read, so a 2500-byte file goes out as 1024, 1024 and 452 with no stale buffer bytes.
            while ((length = mInputStream.read(buff)) > 0) {
                mOutputStream.write(buff, 0, length);
            }
            mOutputStream.flush();
        } finally {
            // Both streams are closed even when the copy fails partway.
            if (mOutputStream != null) {
                mOutputStream.close();
            }
            mInputStream.close();
        }
    }

    //update high score
    public void updateEngineerSQLHighScore(int id, String newName, int newPass, int newFail, String newTime) {
        // Name and time are bound as ? parameters; pass, fail and id are ints, concatenated and
        // quoted. For id 3 the clause is _id_highscore = '3', which SQLite compares as the integer
        // 3 through the column's integer affinity.
        String command = "";

        command += "update ";
        command += MySQLiteHelper.TABLE_NAME_HIGHSCORE + " set ";
        command += MySQLiteHelper.COLUMN_NAME_HIGHSCORE + " = ?, ";
        command += MySQLiteHelper.COLUMN_PASS_HIGHSCORE + " = '" + newPass + "', ";
        command += MySQLiteHelper.COLUMN_FAIL_HIGHSCORE + " = '" + newFail + "', ";
        command += MySQLiteHelper.COLUMN_TIME_HIGHSCORE + " = ? where ";
        command += MySQLiteHelper.COLUMN_ID_HIGHSCORE + " = '" + id + "';";

        // Returns nothing; an id that matches no row changes nothing.
        this.database.execSQL(command, new Object[]{newName, newTime});
    }

    //update star
    public void updateEngineerSQLStar(int id, int number) {
        String command = "";

        command += "update ";
        command += MySQLiteHelper.TABLE_NAME_STAR + " set ";
        // For id 5 and number 2 this builds: update star set number_star = '2' where id_star =
        // '5'; both quoted values are stored and compared as integers.
        command += MySQLiteHelper.COLUMN_NUMBER_STAR + " = '" + number + "' where ";
        command += MySQLiteHelper.COLUMN_ID_STAR + " = '" + id + "';";

        this.database.execSQL(command);
    }

    /**
     * get all high score from database,
     */
    public List<ItemHighScore> getAllItemsHighScore() {
        List<ItemHighScore> listItems = new ArrayList<ItemHighScore>();

        String selectQuery = "SELECT * FROM " + MySQLiteHelper.TABLE_NAME_HIGHSCORE;
        Cursor cursor = this.database.rawQuery(selectQuery, null);
        // On an empty table, moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            ItemHighScore item = cursorToItemHighScore(cursor);
            listItems.add(item);
            cursor.moveToNext();
        }
        cursor.close();
        return listItems;
    }

    /**
     * get all star for each topic from database,
     */
    public List<ItemStar> getAllItemsStar() {
        List<ItemStar> listItems = new ArrayList<ItemStar>();

        String selectQuery = "SELECT * FROM " + MySQLiteHelper.TABLE_NAME_STAR;
        Cursor cursor = this.database.rawQuery(selectQuery, null);
        // Rows come back in the order SQLite returns them, as the query has no ORDER BY.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            ItemStar item = cursorToItemStar(cursor);
            listItems.add(item);
            cursor.moveToNext();
        }
        cursor.close();
        return listItems;
    }

    /**
     * @param cursor : 0 id and 1 number star
     */
    private ItemStar cursorToItemStar(Cursor cursor) {
        // Only column 1 is read; the id in column 0 is not copied, so the constructor's id
        // argument stays in every returned item.
        ItemStar itemStar = new ItemStar(1,0);
        itemStar.setStarNumber(cursor.getInt(1));
        return itemStar;
    }

    /**
     * @param cursor 0 id, 1 name, 2 pass number, 3 fail number, 4 time
     */
    private ItemHighScore cursorToItemHighScore(Cursor cursor) {
        // Every constructor placeholder is overwritten below; the row id in column 0 becomes the
        // rank, so ranks follow the table's ids.
        ItemHighScore itemHighScore = new ItemHighScore(0,"name",0,0,"time");
        itemHighScore.setRank(cursor.getInt(0));
        itemHighScore.setName(cursor.getString(1));
        itemHighScore.setPass(cursor.getInt(2));
        itemHighScore.setFail(cursor.getInt(3));
        itemHighScore.setTime(cursor.getString(4));
        return itemHighScore;
    }
}
