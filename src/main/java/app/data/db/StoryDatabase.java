/*
 * Stores favourite and recent story rows in one SQLite file: SQLiteOpenHelper opens it on first
 * use, and onCreate makes both tables from the same column list. Lookups and deletes match rows by
 * id through a bound argument. insertRecent removes a story's old row before inserting, so the
 * recent table holds each id once, in rowid order of last insert. getFavourites hands back an open
 * cursor that the caller must close.
 */
package app.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The favourite and recent tables share one set of columns, all text, as the story screen writes
 * them.
 */
public class StoryDatabase extends SQLiteOpenHelper {

    /**
     * Every column is TEXT, so a number stored here, such as position 1, reads back as the string
     * "1"; no column is a key.
     */
    private static final String COLUMNS = "(id TEXT, title TEXT, desc TEXT, date TEXT, scatid TEXT,"
            + " scatname TEXT, position TEXT, maincatid TEXT)";

    public StoryDatabase(Context context) {
        super(context, "stories.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE favourite " + COLUMNS);
        db.execSQL("CREATE TABLE recent " + COLUMNS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isFavourite(String id) {
        Cursor cursor = getReadableDatabase().query("favourite", null, "id = ?", new String[]{id},
                null, null, null);
        // Any matching row counts, and the cursor is closed before returning.
        boolean found = cursor.getCount() > 0;
        cursor.close();
        return found;
    }

    public void removeFavourite(String id) {
        getWritableDatabase().delete("favourite", "id = ?", new String[]{id});
    }

    public long insert(String table, ContentValues values, String nullColumnHack) {
        return getWritableDatabase().insert(table, nullColumnHack, values);
    }

    /**
     * Keeps one row a story: the story's older row is dropped, so the new one comes last.
     */
    public long insertRecent(String table, ContentValues values, String nullColumnHack) {
        getWritableDatabase().delete(table, "id = ?", new String[]{values.getAsString("id")});
        return insert(table, values, nullColumnHack);
    }

    /** The favourites in the order they were saved. */
    public Cursor getFavourites() {
        return getReadableDatabase().query("favourite", null, null, null, null, null, "rowid");
    }
}
