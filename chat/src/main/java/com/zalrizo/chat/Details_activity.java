package com.zalrizo.chat;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Shows one recipe: the "title" and "description" extras it is started with.
 */
public class Details_activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ((TextView) findViewById(R.id.recipe_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.recipe_description)).setText(getIntent().getStringExtra("description"));
    }
}
