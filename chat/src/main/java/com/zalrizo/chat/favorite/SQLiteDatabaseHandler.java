/*
 * Stores favorites in a local SQLite database holding two tables of the same shape: an integer id,
 * a unique non-null name and two text columns. Only the details table is written, read or deleted
 * from by the methods here; the labels table is just created and dropped. insertDetails adds a
 * row, the list getters scan the whole details table and return one column each, and the delete
 * methods remove rows by id or by name. Each method gets its own connection through
 * getWritableDatabase or getReadableDatabase.
 */
package com.zalrizo.chat.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalrizo.chat.model.Product;

import java.util.ArrayList;
import java.util.List;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Recipes_Fav";
    private static final String TABLE_LABELS = "labels";
    private static final String KEY_NAME = "name";
    private static final String KEY_INGREDIENTS = "title";
    private static final String KEY_PROCEDURE = "procedure";
    private static final String KEY_ID = "id";

    private static final String TABLE_DETAILS = "details";
    private static final String DET_NAME = "detname";
    private static final String DET_INGREDIENTS = "detingredients";
    private static final String DET_PROCEDURE = "detiprocedure";
    private static final String DET_ID = "detid";

    public SQLiteDatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because the name column is UNIQUE and NOT NULL, inserting a second favorite with an
        // existing name, or a null name, makes insert return -1 instead of adding a row.
        String CREATE_CATEGORIES_TABLE = "CREATE TABLE " + TABLE_LABELS + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_NAME + " TEXT NOT NULL UNIQUE,"
                + KEY_INGREDIENTS + " TEXT," + KEY_PROCEDURE + " TEXT)";
        db.execSQL(CREATE_CATEGORIES_TABLE);

        String CREATE_DETAILS_TABLE = "CREATE TABLE " + TABLE_DETAILS + "(" + DET_ID + " INTEGER PRIMARY KEY," + DET_NAME + " TEXT NOT NULL UNIQUE,"
                + DET_INGREDIENTS + " TEXT," + DET_PROCEDURE + " TEXT)";
        db.execSQL(CREATE_DETAILS_TABLE);

    }

    /**
     * Any version change drops both tables, so every stored favorite is lost before the schema is
     * recreated.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LABELS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DETAILS);

        // Create tables again
        onCreate(db);
    }

    /**
     * Stores one favorite; the id column is an INTEGER PRIMARY KEY, so SQLite assigns it when none
     * is given.
     */
    public void insertDetails(String detail, String ingredients, String procedure) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(DET_NAME, detail);
        values.put(DET_INGREDIENTS, ingredients);
        values.put(DET_PROCEDURE, procedure);

        db.insert(TABLE_DETAILS, null, values);

        db.close(); // Closing database connection
    }

    public List<Product> getAllDetails() {
        List<Product> details = new ArrayList<Product>();
        String selectQuery1 = "SELECT  * FROM " + TABLE_DETAILS;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor1 = db.rawQuery(selectQuery1, null);

        if (cursor1.moveToFirst()) {
            do {

                // Columns 1 and 2 are the name and ingredients in the order the table was created;
                // the first argument is passed as 0 rather than the stored id.
                Product product = new Product(0, cursor1.getString(1), cursor1.getString(2));
                details.add(product);
            } while (cursor1.moveToNext());
        }
        cursor1.close();
        db.close();
        return details;
    }

    /**
     * rowId is a long, so the text joined into the where clause can only be a number; no match
     * deletes nothing.
     */
    public void deleteRow(long rowId) {
        this.getWritableDatabase().delete(TABLE_DETAILS, DET_ID + "=" + rowId, null);
    }

    public void deleteRowByTitle(String title) {
        String where = DET_NAME + "=?";
        // The title is passed as a bound argument, so quotes in a name need no escaping; every row
        // with that exact name is removed.
        this.getWritableDatabase().delete(TABLE_DETAILS, where, new String[]{String.valueOf(title)});
    }

    /**
     * Returns each row's id as text, one entry per row, and an empty list when there are no
     * favorites.
     */
    public List<String> getAllkey() {
        List<String> key = new ArrayList<String>();
        String selectQuery2 = "SELECT " + DET_ID + "  FROM " + TABLE_DETAILS;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor2 = db.rawQuery(selectQuery2, null);

        if (cursor2.moveToFirst()) {
            do {
                key.add(cursor2.getString(0));
            } while (cursor2.moveToNext());
        }
        cursor2.close();
        db.close();
        return key;
    }

    /**
     * Collects column 2, the ingredients, from every row of the details table.
     */
    public List<String> getIngredients() {
        List<String> itemIngredients = new ArrayList<String>();
        String ingredientsQuery1 = "SELECT  * FROM " + TABLE_DETAILS;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor1 = db.rawQuery(ingredientsQuery1, null);

        if (cursor1.moveToFirst()) {
            do {

                itemIngredients.add(cursor1.getString(2));

            } while (cursor1.moveToNext());
        }
        cursor1.close();
        db.close();
        return itemIngredients;
    }

    /**
     * Collects column 3, the procedure text, from every row of the details table.
     */
    public List<String> getProcedure() {
        List<String> itemProcedure = new ArrayList<String>();
        String procedureQuery1 = "SELECT  * FROM " + TABLE_DETAILS;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor1 = db.rawQuery(procedureQuery1, null);

        if (cursor1.moveToFirst()) {
            do {

                itemProcedure.add(cursor1.getString(3));

            } while (cursor1.moveToNext());
        }
        cursor1.close();
        db.close();
        return itemProcedure;
    }
}
