/*
 * Robolectric tests of the category screen. They check that it is the launch activity, that its
 * title follows the code extra, that its buttons start the recipe list or the store page, and that
 * the shared click counter shows an interstitial at the configured limit.
 */
package com.zalrizo.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SubMainActivityTest {
    /**
     * The counter lives on this application object, so reading it here sees what the activity's
     * clicks wrote.
     */
    private final AdsCounter app = (AdsCounter) RuntimeEnvironment.getApplication();

    private SubMainActivity start(Intent intent) {
        return Robolectric.buildActivity(SubMainActivity.class, intent).setup().get();
    }

    private SubMainActivity start(int code) {
        return start(new Intent(app, SubMainActivity.class).putExtra("code", code));
    }

    /**
     * Returns the intent the click started, taking it off the queue so each click is checked on
     * its own.
     */
    private Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void appStartsOnCategoryScreen() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is read from the manifest's launch intent rather than assumed.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(SubMainActivity.class, launcher);
        AppCompatActivity screen = (AppCompatActivity) Robolectric.buildActivity(launcher, launch).setup().visible().get();
        StringBuilder shown = new StringBuilder("Category screen up: " + screen.getSupportActionBar().getTitle());
        for (int id : new int[]{R.id.s1, R.id.s2, R.id.rate}) {
            Button button = (Button) screen.findViewById(id);
            assertEquals(View.VISIBLE, button.getVisibility());
            shown.append(" [").append(button.getText()).append(']');
        }
        assertEquals(View.VISIBLE, screen.findViewById(R.id.adView).getVisibility());
        // The printed line only reports what was shown; the assertions above decide the result.
        System.out.println(shown);
    }

    @Test
    public void titleFollowsCode() {
        for (int code = 1; code <= 6; code++) {
            // The resource is looked up by name, so each code is paired with its own category_N
            // string.
            int title = app.getResources().getIdentifier("category_" + code, "string", app.getPackageName());
            assertEquals(app.getString(title), start(code).getSupportActionBar().getTitle());
        }
        // With no code extra no case matches, so the title is expected to stay the app name.
        assertEquals(app.getString(R.string.app_name), start(new Intent(app, SubMainActivity.class)).getSupportActionBar().getTitle());
    }

    @Test
    public void buttonsOpenRecipesOfSubCategory() {
        SubMainActivity activity = start(4);
        int[] buttons = {R.id.s1, R.id.s2};
        for (int subCode = 1; subCode <= 2; subCode++) {
            // Button s1 must send subCode 1 and s2 must send subCode 2, both with code 4 passed
            // through.
            Intent list = click(activity, buttons[subCode - 1]);
            assertEquals(RecipesListActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(4, list.getIntExtra("code", 0));
            assertEquals(subCode, list.getIntExtra("subCode", 0));
        }
    }

    @Test
    public void interstitialShowsEveryCounterClicks() {
        SubMainActivity activity = start(1);
        int limit = Integer.parseInt(app.getString(R.string.counter));
        // Clicks alternate between s1 and s2 to show that both advance one counter. Example, with
        // the limit at 3: two clicks take it from 1 to 3.
        for (int count = 1; count < limit; count++) {
            click(activity, count % 2 == 0 ? R.id.s2 : R.id.s1);
            assertEquals(count + 1, app.getCounter());
        }
        // At the limit the click shows the ad and resets the counter to 1; every check here needs
        // an ad loaded, since the counter only moves then.
        click(activity, R.id.s1);
        assertEquals(1, app.getCounter());
        // The closed ad loads the next one, so counting goes on.
        click(activity, R.id.s2);
        assertEquals(2, app.getCounter());
        // A counter above the limit matches neither branch and stays where it is.
        app.setCounter(limit + 1);
        click(activity, R.id.s1);
        assertEquals(limit + 1, app.getCounter());
    }

    @Test
    public void rateOpensStorePageAndUpCloses() {
        SubMainActivity activity = start(2);
        Intent store = click(activity, R.id.rate);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
        // Pressing up calls finish, which the test sees through isFinishing.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
