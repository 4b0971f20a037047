/*
 * Robolectric tests over the recipe list, the details screen, the daily alarm and the notification
 * service, run against the recipe database built from assets. The list test relies on exactly one
 * recipe in code 2, subCode 1, named "Tomato soup". The service tests read notifications back
 * through the NotificationManager shadow under id 1, the id MyAlarmService posts with.
 */
package com.zalrizo.chat2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrizo.chat2018.Notifications.MyAlarmService;
import com.zalrizo.chat2018.database.DatabaseHelper;
import com.zalrizo.chat2018.model.Product;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class RecipesTest {
    /**
     * The cast assumes the application Robolectric creates from the manifest is AdsCounter. Its
     * onCreate has already run, which the alarm test depends on.
     */
    private final AdsCounter app = (AdsCounter) RuntimeEnvironment.getApplication();

    @Test
    public void listShowsCategoryAndTapOpensDetails() {
        Intent intent = new Intent(app, RecipesListActivity.class).putExtra("code", 2).putExtra("subCode", 1);
        RecipesListActivity activity = Robolectric.buildActivity(RecipesListActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.recipes);
        // The count and the name come from the recipes.sql data for that category.
        assertEquals(1, list.getCount());
        assertEquals("Tomato soup", list.getItemAtPosition(0));
        shadowOf(list).performItemClick(0);
        // getNextStartedActivity returns the intent the click started, without launching that
        // screen.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Details_activity.class.getName(), details.getComponent().getClassName());
        assertEquals("Tomato soup", details.getStringExtra("title"));
        assertEquals("Simmer tomatoes, onion and stock, then blend.", details.getStringExtra("description"));
    }

    @Test
    public void detailsShowIntent() {
        Intent intent = new Intent(app, Details_activity.class).putExtra("title", "Lemonade").putExtra("description", "Stir.");
        Details_activity activity = Robolectric.buildActivity(Details_activity.class, intent).setup().get();
        assertEquals("Lemonade", ((TextView) activity.findViewById(R.id.recipe_title)).getText().toString());
        assertEquals("Stir.", ((TextView) activity.findViewById(R.id.recipe_description)).getText().toString());
    }

    @Test
    public void appStartSetsDailyAlarmForService() {
        // Nothing in the test schedules an alarm, so the next scheduled alarm is the one
        // AdsCounter.onCreate set at app start.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertTrue(shadowOf(alarm.operation).isServiceIntent());
        assertEquals(MyAlarmService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void serviceNotifiesRandomRecipe() {
        ServiceController<MyAlarmService> service = Robolectric.buildService(MyAlarmService.class).create();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // A pick may fall on no recipe, and then nothing is posted, so start it until one is.
        Notification notification = null;
        // random_num can be 0 or one past the highest id. A pick that matches no recipe posts
        // nothing. The loop ends once a notification with a title exists, or after 500 starts.
        for (int start = 0; start < 500 && (notification == null || notification.extras.get(Notification.EXTRA_TITLE) == null); start++) {
            service.startCommand(0, start);
            notification = shadowOf(manager).getNotification(1);
        }
        String title = notification.extras.getString(Notification.EXTRA_TITLE);
        String description = notification.extras.getString(Notification.EXTRA_TEXT);
        boolean inDatabase = false;
        // The title and the description must match the same row. A title from one recipe paired
        // with another recipe's description fails.
        for (Product product : new DatabaseHelper(app).getAll()) {
            inDatabase |= product.getName().equals(title) && product.getDescription().equals(description);
        }
        assertTrue(title + " is a recipe", inDatabase);
        // getSavedIntent reads the intent wrapped in the notification's PendingIntent.
        Intent details = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Details_activity.class.getName(), details.getComponent().getClassName());
        assertEquals(title, details.getStringExtra("title"));
        assertEquals(description, details.getStringExtra("description"));
    }

    @Test
    public void serviceFindingNoRecipePostsNothing() {
        // With the table empty, the range is 1, so random_num is 0 and getRandomProduct finds
        // nothing. The caught get(0) failure returns before notify is called.
        new DatabaseHelper(app).getWritableDatabase().delete("recipes", null, null);
        Robolectric.buildService(MyAlarmService.class).create().startCommand(0, 1);
        assertNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1));
    }
}
