/*
 * Keeps saved recipes in a local SQLite database named Recipes_Fav. onCreate makes two tables of
 * the same shape, labels and details, but every shown read and write goes to details only. Entries
 * are added with name, ingredients and procedure text and removed by id or by name. They are read
 * back either as Product objects or as separate per-column string lists. Each method opens the
 * database itself, and the insert and read methods close it before returning.
 */
package com.zalrizo.chat2018.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalrizo.chat2018.model.Product;

import java.util.ArrayList;
import java.util.List;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Recipes_Fav";
    private static final String TABLE_LABELS = "labels";
    private static final String TABLE_DETAILS = "details";
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_INGREDIENTS = "title";
    private static final String KEY_PROCEDURE = "procedure";
    private static final String DET_ID = "detid";
    private static final String DET_NAME = "detname";
    private static final String DET_INGREDIENTS = "detingredients";
    private static final String DET_PROCEDURE = "detiprocedure";

    public SQLiteDatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Name columns are NOT NULL UNIQUE, so a second favorite with the same name, or one with a
        // null name, is rejected.
        String CREATE_CATEGORIES_TABLE = "CREATE TABLE " + TABLE_LABELS + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_NAME
                + " TEXT NOT NULL UNIQUE," + KEY_INGREDIENTS + " TEXT,"
                + KEY_PROCEDURE + " TEXT" + ")";
        db.execSQL(CREATE_CATEGORIES_TABLE);

        String CREATE_DETAILS_TABLE = "CREATE TABLE " + TABLE_DETAILS + "("
                + DET_ID + " INTEGER PRIMARY KEY," + DET_NAME
                + " TEXT NOT NULL UNIQUE," + DET_INGREDIENTS + " TEXT,"
                + DET_PROCEDURE + " TEXT" + ")";
        db.execSQL(CREATE_DETAILS_TABLE);

    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping both tables wipes all saved favorites; this only runs once DATABASE_VERSION is
        // raised above 1.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LABELS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DETAILS);
        onCreate(db);
    }



    public void insertDetails(String detail, String ingredients, String procedure) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(DET_NAME, detail);
        values.put(DET_INGREDIENTS, ingredients);
        values.put(DET_PROCEDURE, procedure);

        // SQLiteDatabase.insert returns -1 instead of throwing when the unique or not-null rule
        // fails; that result is not checked, so such an insert leaves the table unchanged without
        // telling the caller.
        db.insert(TABLE_DETAILS, null, values);
        db.close();
    }

    public List<Product> getAllDetails() {
        List<Product> details = new ArrayList<>();
        String selectQuery1 = "SELECT  * FROM " + TABLE_DETAILS;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor1 = db.rawQuery(selectQuery1, null);

        if (cursor1.moveToFirst()) {
            do {
                // Columns are read by position, 1 being detname and 2 detingredients; the id
                // passed is always 0, not the row's detid.
                Product product = new Product(0, cursor1.getString(1), cursor1.getString(2));
                details.add(product);
            } while (cursor1.moveToNext());
        }

        cursor1.close();
        db.close();
        return details;
    }

    public void deleteRow(long rowId) {
        // An id matching no row deletes nothing, and no error is raised.
        getWritableDatabase().delete(TABLE_DETAILS, DET_ID + "=" + rowId, null);
    }

    public void deleteRowByTitle(String title) {
        // The title is bound as an argument; String.valueOf turns a null title into the text
        // "null", which then matches only a row of that name.
        getWritableDatabase().delete(TABLE_DETAILS, DET_NAME + "=?", new String[]{String.valueOf(title)});
    }

    public List<String> getAllkey() {
        List<String> key = new ArrayList<>();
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
     * Returns column 2 (detingredients) of every row.
     */
    public List<String> getIngredients() {
        // Each of these list getters runs its own full scan with no ORDER BY, so pairing this list
        // with getProcedure or getAllkey by index assumes SQLite returns rows in the same order
        // each time and that no row changed in between.
        List<String> itemIngredients = new ArrayList<>();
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

    public List<String> getProcedure() {
        List<String> itemProcedure = new ArrayList<>();
        String procedureQuery1 = "SELECT  * FROM " + TABLE_DETAILS;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor1 = db.rawQuery(procedureQuery1, null);

        if (cursor1.moveToFirst()) {
            do {
                // Column 3 is detiprocedure; an empty table gives an empty list because
                // moveToFirst returns false.
                itemProcedure.add(cursor1.getString(3));

            } while (cursor1.moveToNext());
        }

        cursor1.close();
        db.close();
        return itemProcedure;
    }
}
