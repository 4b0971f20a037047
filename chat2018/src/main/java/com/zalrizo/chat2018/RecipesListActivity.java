/*
 * Loads one category's recipes once, in onCreate, and shows their names. A tap hands the chosen
 * recipe to Details_activity. The names list is built from mProductList in the same order, so a
 * list position indexes straight into mProductList.
 */
package com.zalrizo.chat2018;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalrizo.chat2018.database.DatabaseHelper;
import com.zalrizo.chat2018.model.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the recipes of the "code" and "subCode" extras. A tap opens Details_activity with the
 * recipe's name as "title" and its "description".
 */
public class RecipesListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Rows arrive in id order from the query, and onItemClick relies on this list matching the
     * adapter row for row.
     */
    private List<Product> mProductList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipes_list);
        // A missing extra reads as 0, and that 0 goes into the query as is. This yields an empty
        // list unless some recipe uses that value.
        int code = getIntent().getIntExtra("code", 0);
        int subCode = getIntent().getIntExtra("subCode", 0);
        mProductList = new DatabaseHelper(this).getProducts(code, subCode);
        List<String> names = new ArrayList<>();
        for (Product product : mProductList) {
            names.add(product.getName());
        }
        ListView list = findViewById(R.id.recipes);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position comes from the adapter over names, which mirrors this list. For example,
        // the third row shown is mProductList.get(2).
        Product product = mProductList.get(position);
        Intent intent = new Intent(this, Details_activity.class);
        intent.putExtra("title", product.getName());
        intent.putExtra("description", product.getDescription());
        startActivity(intent);
    }
}
