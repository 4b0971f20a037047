/*
 * Shows the sub-menu for one recipe category, with the category number arriving as the "code"
 * extra and picking the action bar title. Two buttons open RecipesListActivity with that code plus
 * a subCode of 1 or 2, and a third opens the app's Play Store page. A banner ad loads on creation.
 * An interstitial is kept loaded and shown on list-button clicks at an interval set by the counter
 * string resource. The running count is held on the application object, cast to AdsCounter, so it
 * carries across screens.
 */
package com.zalrizo.chat2018;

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
    Button Sub_1, Sub_2, Sub_3;
    int subCode;
    int code;
    private InterstitialAd mInterstitialAd;
    int AdCounter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_main);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle extras = getIntent().getExtras();
        // Without extras, code stays 0, which falls to the default branch and leaves the action
        // bar title unchanged; values outside 1 to 6 do the same.
        if (extras != null) {
            code = extras.getInt("code");
        }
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
            default:
                break;
        }
        MobileAds.initialize(this, getString(R.string.banner_ad_unit_id_2));

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id_2));
        requestNewInterstitial();
        // Reloading after each close keeps an ad ready, since isLoaded gates all the counter logic
        // in onClick.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });
        Sub_1 = findViewById(R.id.s1);
        Sub_2 = findViewById(R.id.s2);
        // The third button is the rate view, which onClick sends to the store page rather than to
        // a recipe list.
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

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.s1:
                subCode = 1;
                Intent i = new Intent(this, RecipesListActivity.class);
                i.putExtra("code", code);
                i.putExtra("subCode", subCode);
                // startActivity runs before the ad check, so the list opens whether or not an
                // interstitial shows.
                startActivity(i);
                // The counter only moves while an interstitial is loaded. If it equals the
                // resource value N, the ad shows, a fresh one is requested and the count resets to
                // 1. Below N it grows by one, and above N nothing changes. With N = 3 and the
                // count at 1, the first loaded click makes it 2, the second makes it 3, and the
                // third shows the ad.
                if (mInterstitialAd.isLoaded()) {
                    AdCounter = ((AdsCounter)getApplication()).getCounter();
                    if (AdCounter == Integer.parseInt(getString(R.string.counter))) {
                        mInterstitialAd.show();
                        requestNewInterstitial();
                        ((AdsCounter) getApplication()).setCounter(1);
                    } else if (AdCounter < Integer.parseInt(getString(R.string.counter))) {
                        ((AdsCounter) getApplication()).setCounter(((AdsCounter) getApplication()).getCounter() + 1);
                    }
                }
                break;
            case R.id.s2:
                subCode = 2;
                Intent intent = new Intent(this, RecipesListActivity.class);
                intent.putExtra("code", code);
                intent.putExtra("subCode", subCode);
                startActivity(intent);
                // Same counting as the first button; because the count lives on the application,
                // clicks on either button, from any instance of this screen, advance one shared
                // total.
                if (mInterstitialAd.isLoaded()) {
                    AdCounter = ((AdsCounter)getApplication()).getCounter();
                    if (AdCounter == Integer.parseInt(getString(R.string.counter))) {
                        mInterstitialAd.show();
                        requestNewInterstitial();
                        ((AdsCounter) getApplication()).setCounter(1);
                    } else if (AdCounter < Integer.parseInt(getString(R.string.counter))) {
                        ((AdsCounter) getApplication()).setCounter(((AdsCounter) getApplication()).getCounter() + 1);
                    }
                }
                break;
            case R.id.rate:
                String package_name = getPackageName();
                // The store link is built from getPackageName, so it points at this installed
                // app's own listing.
                Intent ir = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + package_name));
                startActivity(ir);
                break;
            default:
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
            // The up arrow, enabled in onCreate, finishes this screen before the call falls
            // through to super.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
