/*
 * Wraps an SQLiteOpenHelper whose name and version come from the caller. executeSql runs one raw
 * statement on the writable database, opening it on first use. Because onUpgrade is empty, raising
 * the version changes no schema.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The themes database. The theme list creates the Themes table itself (CREATE TABLE IF NOT
 * EXISTS) before anything reads or writes it, so onCreate has nothing to do.
 */
public class ThemeDatabaseHelper extends SQLiteOpenHelper {

    public ThemeDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void executeSql(String sql) {
        getWritableDatabase().execSQL(sql);
    }
}
