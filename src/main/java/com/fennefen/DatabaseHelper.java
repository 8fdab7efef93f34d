/*
 * Keeps a local SQLite table of people; each row holds a name, day, month, year and category text
 * with an auto-increment id. insert adds one row and closes its connection. showItem returns a
 * cursor over every row and leaves the database open for it, so the caller reads and closes that
 * cursor. Raising the version makes onUpgrade drop the table and rebuild it empty.
 */
package com.fennefen;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    private Context context;
    static final private int VERSION_CODE = 1;
    static final private String DATABASE = "people.db";

    static final private String TABLE_NAME = "table_name";
    static final private String ID = "id";
    static final private String Name = "name";
    static final private String Cat = "category";
    static final private String Day = "day";
    static final private String Month = "month";
    static final private String Year = "year";

    public DatabaseHelper(Context context) {
        super(context, DATABASE, null, VERSION_CODE);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order here fixes the SELECT * cursor layout: 0 id, 1 name, 2 day, 3 month, 4
        // year, 5 category, unlike the insert argument order.
        String cmd = "CREATE TABLE "+ TABLE_NAME +" ("+ ID +" INTEGER PRIMARY KEY AUTOINCREMENT,"+ Name +" TEXT,"+
                Day +" INTEGER,"+ Month +" INTEGER,"+ Year +" INTEGER,"+ Cat +" TEXT)";
        db.execSQL(cmd);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String cmd = "DROP TABLE IF EXISTS "+ TABLE_NAME;
        db.execSQL(cmd);
        onCreate(db);
    }

    public void insert(String name,int year, int month, int day, String cat){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(Name, name);
        cv.put(Year, year);
        cv.put(Month, month);
        cv.put(Day, day);
        cv.put(Cat, cat);
        db.insert(TABLE_NAME, null, cv);
        db.close();
    }

    public Cursor showItem(){
        SQLiteDatabase db = this.getReadableDatabase();
        String cmd = "SELECT * FROM "+ TABLE_NAME;
        return db.rawQuery(cmd, null);
    }
}
