/*
 * Looks up a product by a random number each time the service is started and posts it as a
 * notification that opens Details_activity with that product's name and description. onCreate
 * opens the DatabaseHelper that every onStart relies on. onStart counts all rows, draws an index,
 * fetches the matching product, then builds the tap intent and the notification. If the lookup
 * yields nothing it logs and returns without posting.
 */
package com.zalrizo.chat.Notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.zalrizo.chat.Details_activity;
import com.zalrizo.chat.R;
import com.zalrizo.chat.database.DatabaseHelper;
import com.zalrizo.chat.model.Product;

import java.util.List;
import java.util.Random;

public class MyAlarmService extends Service {

    /**
     * Created once in onCreate, which Android runs before any onStart, so onStart can use it
     * without a null check.
     */
    private DatabaseHelper mDBHelper;
    private List<Product> mProductList;
    private NotificationManager mManager;

    String description, title;

    /**
     * Returning null means clients cannot bind; the service is only ever started.
     */
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mDBHelper = new DatabaseHelper(this);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

        // The bound is the row count plus one, so nextInt yields 0 through the count inclusive;
        // with 10 rows the draw is 0 to 10.
        int range = mDBHelper.getAll().size() + 1;
        Random random = new Random();
        int random_num = random.nextInt(range);

        mProductList = mDBHelper.getRandomProduct(random_num);

        // If the lookup returns no row, get(0) throws and no notification is posted this time.
        try {
            description = mProductList.get(0).getDescription();
            title = mProductList.get(0).getName();
        } catch (RuntimeException e) {
            Log.e("", "");
            return;
        }

        mManager = (NotificationManager) this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // The extras hand the chosen product's name and description to Details_activity under the
        // keys "title" and "description".
        Intent intent1 = new Intent(this.getApplicationContext(), Details_activity.class).putExtra("title", title).putExtra("description", description);

        Notification notification = new Notification(R.drawable.logo, getString(R.string.app_name), System.currentTimeMillis());
        intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code is the current time cast to int, so posts made at different
        // milliseconds get separate PendingIntents; FLAG_UPDATE_CURRENT refreshes the extras when
        // an existing one matches.
        PendingIntent pendingNotificationIntent = PendingIntent.getActivity(this.getApplicationContext(), (int) System.currentTimeMillis(), intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        Notification.Builder builder = new Notification.Builder(this.getApplicationContext());
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setAutoCancel(true);
        builder.setContentTitle(title);
        builder.setContentText(description);
        builder.setSmallIcon(R.drawable.logo);
        builder.setContentIntent(pendingNotificationIntent);
        builder.setNumber(1);
        builder.setSound(defaultSoundUri);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder.build();
        }
        notification = builder.getNotification();

        // The id is fixed at 1, so each new post replaces the notification left from the previous
        // start.
        mManager.notify(1, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
