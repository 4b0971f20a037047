/*
 * Shows the sub-menu for one category: the caller passes an int "code" whose values 1 to 6 pick
 * the action bar title, and two buttons open RecipesListActivity with that code plus a subCode of
 * 1 or 2. A banner ad loads on create, and an interstitial is loaded at once and loaded again
 * whenever it is closed. Opening a list shows the interstitial only when it is loaded and the
 * app-wide counter held by the AdsCounter application has reached the configured R.string.counter
 * value; otherwise the counter is advanced. A third button opens this app's Play Store page.
 */
package com.zalrizo.chat;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class SubMainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Category number read from the launching intent and passed on unchanged to
     * RecipesListActivity.
     */
    int code;
    int subCode;
    Button Sub_1, Sub_2, Sub_3;

    private InterstitialAd mInterstitialAd;
    int AdCounter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_main);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Without extras, code stays 0, no case below matches, and the action bar keeps its
        // default title.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            code = extras.getInt("code");}

        switch (code) {

            case 1:
                getSupportActionBar().setTitle(getString(R.string.category_1));
                break;

            case 2:
                getSupportActionBar().setTitle(getString(R.string.category_2));
                break;

            case 3:
                getSupportActionBar().setTitle(getString(R.string.category_3));
                break;

            case 4:
                getSupportActionBar().setTitle(getString(R.string.category_4));
                break;

            case 5:
                getSupportActionBar().setTitle(getString(R.string.category_5));
                break;

            case 6:
                getSupportActionBar().setTitle(getString(R.string.category_6));
                break;
        }

        MobileAds.initialize(this, getString(R.string.banner_ad_unit_id_2));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //START INTERSTITIAL ADS
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id_2));

        // The listener set next reloads the interstitial after each close, so one is normally
        // ready for the next list opening.
        requestNewInterstitial();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        Sub_1 = findViewById(R.id.s1);
        Sub_2 = findViewById(R.id.s2);
        Sub_3 = findViewById(R.id.rate);

        Sub_1.setOnClickListener(this);
        Sub_2.setOnClickListener(this);
        Sub_3.setOnClickListener(this);

        String fontPath = "fonts/dinnext.otf";
        Typeface font = Typeface.createFromAsset(getAssets(), fontPath);
        Sub_1.setTypeface(font);
        Sub_2.setTypeface(font);
        Sub_3.setTypeface(font);
    }

    /**
     * Builds a request that flags the device id given by the placeholder string as a test device,
     * then starts loading the interstitial.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.rate:
                String package_name=getPackageName();
                Intent r = new Intent(Intent.ACTION_VIEW);
                // The store address is built from this app's own package name, so it points at
                // whatever package the build is installed under.
                r.setData(Uri.parse("https://play.google.com/store/apps/details?id="+package_name));
                startActivity(r);
                break;

            case R.id.s1:
                subCode = 1;
                Intent intent = new Intent(this, RecipesListActivity.class);
                intent.putExtra("code", code);
                intent.putExtra("subCode", subCode);
                startActivity(intent);
                // The counter is read and changed only when an interstitial is ready; clicks made
                // while it is still loading leave the counter as it was.
                if (mInterstitialAd.isLoaded()) {

                    AdCounter = ((AdsCounter) getApplication()).getCounter();
                    // R.string.counter must hold an integer literal or parseInt throws. With a
                    // value of 3 and the counter at 1, two ready clicks raise it to 2 and then 3,
                    // and the third shows the ad and resets it to 1. A counter already above the
                    // value matches neither branch and stays put.
                    if (AdCounter == Integer.parseInt(getString(R.string.counter))) {
                        mInterstitialAd.show();
                        requestNewInterstitial();
                        ((AdsCounter) getApplication()).setCounter(1);
                    } else if (AdCounter < Integer.parseInt(getString(R.string.counter))) {
                        ((AdsCounter) getApplication()).setCounter(((AdsCounter) getApplication()).getCounter() + 1);
                    }
                }
                break;

            // Same flow as the first button, differing only in subCode 2.
            case R.id.s2:
                subCode = 2;
                Intent intent2 = new Intent(this, RecipesListActivity.class);
                intent2.putExtra("code", code);
                intent2.putExtra("subCode", subCode);
                startActivity(intent2);
                if (mInterstitialAd.isLoaded()) {

                    AdCounter = ((AdsCounter) getApplication()).getCounter();
                    if (AdCounter == Integer.parseInt(getString(R.string.counter))) {
                        mInterstitialAd.show();
                        requestNewInterstitial();
                        ((AdsCounter) getApplication()).setCounter(1);
                    } else if (AdCounter < Integer.parseInt(getString(R.string.counter))) {
                        ((AdsCounter) getApplication()).setCounter(((AdsCounter) getApplication()).getCounter() + 1);
                    }
                }
                break;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Up closes this screen and returns to the caller; the item still goes to the
            // superclass afterwards.
            case android.R.id.home:
                finish();

                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
