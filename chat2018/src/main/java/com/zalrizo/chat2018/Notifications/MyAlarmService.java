/*
 * Posts a notification showing one randomly chosen product each time the service is started.
 * onCreate creates the DatabaseHelper. Each onStart draws a random number bounded by the product
 * count and fetches products with it. It takes the first result's name and description and builds
 * a notification whose tap opens Details_activity with those two values as extras. The service
 * cannot be bound, since onBind returns null.
 */
package com.zalrizo.chat2018.Notifications;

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

import com.zalrizo.chat2018.Details_activity;
import com.zalrizo.chat2018.R;
import com.zalrizo.chat2018.database.DatabaseHelper;
import com.zalrizo.chat2018.model.Product;

import java.util.List;
import java.util.Random;

public class MyAlarmService extends Service {
    String description;
    String title;
    private NotificationManager mManager;
    private List<Product> mProductList;
    private DatabaseHelper mDBHelper;


    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

@Override
public void onCreate() {
    super.onCreate();

    // The helper is created once per service instance and reused by every later onStart call.
    mDBHelper = new DatabaseHelper(this);

}

@Override
public void onStart(Intent intent, int startid) {

    super.onStart(intent, startid);

    // range is the row count plus one, so nextInt yields 0 through the count inclusive; with 5
    // products range is 6 and random_num is one of 0 to 5.
    int range = mDBHelper.getAll().size() + 1;
    int random_num = new Random().nextInt(range);
    mProductList = mDBHelper.getRandomProduct(random_num);

    // If no product comes back, get(0) throws. The exception is caught, and nothing is posted.
    try {
        description = mProductList.get(0).getDescription();
        title = mProductList.get(0).getName();
    } catch (RuntimeException e) {
        Log.e("", "");
        return;
    }

    mManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
    Intent intent1 = new Intent(getApplicationContext(), Details_activity.class).putExtra("title", title).putExtra("description", description);
    Notification notification = new Notification(R.drawable.logo, getString(R.string.app_name), System.currentTimeMillis());

    // CLEAR_TOP with SINGLE_TOP reuses a Details_activity already at the top of the task instead
    // of stacking another copy.
    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

    // The current time, truncated to int, gives each PendingIntent its own request code, so
    // separate notifications keep their own title and description extras.
    PendingIntent pendingNotificationIntent = PendingIntent.getActivity(getApplicationContext(), (int) System.currentTimeMillis(), intent1, PendingIntent.FLAG_UPDATE_CURRENT);

    notification.flags |= Notification.FLAG_AUTO_CANCEL;

    Notification.Builder builder = new Notification.Builder(getApplicationContext());

    Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

    builder.setAutoCancel(true);
    builder.setContentTitle(title);
    builder.setContentText(description);
    builder.setSmallIcon(R.drawable.logo);
    builder.setContentIntent(pendingNotificationIntent);
    builder.setNumber(1);
    builder.setSound(alarmSound);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        builder.build();
    }
    notification = builder.getNotification();
    // The fixed id 1 makes each new notification replace the one posted before it rather than
    // adding another.
    mManager.notify(1, notification);

}

@Override
public void onDestroy() {
    super.onDestroy();
}

}
