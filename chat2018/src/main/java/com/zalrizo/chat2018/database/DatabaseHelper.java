package com.zalrizo.chat2018.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalrizo.chat2018.model.Product;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's recipe database. Its one table, recipes (id, name, description, code, subCode), is
 * created and filled on first use from assets/recipes.sql, one statement a line.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "recipes.db";
    private static final int DATABASE_VERSION = 1;
    private final Context mContext;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(mContext.getAssets().open("recipes.sql"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    db.execSQL(line);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Product> getAll() {
        return getProducts(null);
    }

    /**
     * The recipe whose id is that number, as a list: empty when there is none.
     */
    public List<Product> getRandomProduct(int id) {
        return getProducts("id = ?", String.valueOf(id));
    }

    /**
     * The recipes of one category and sub-category.
     */
    public List<Product> getProducts(int code, int subCode) {
        return getProducts("code = ? AND subCode = ?", String.valueOf(code), String.valueOf(subCode));
    }

    private List<Product> getProducts(String selection, String... selectionArgs) {
        List<Product> products = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query("recipes", new String[]{"id", "name", "description"}, selection, selectionArgs, null, null, "id");
        while (cursor.moveToNext()) {
            products.add(new Product(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return products;
    }
}
