package com.zalrizo.chat2018;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zalrizo.chat2018.Notifications.MyAlarmService;

/**
 * The application. It keeps the app-wide click count that SubMainActivity shows its interstitial
 * ad by, and at start sets the daily alarm that starts MyAlarmService.
 */
public class AdsCounter extends Application {
    private int counter = 1;

    @Override
    public void onCreate() {
        super.onCreate();
        PendingIntent alarmIntent = PendingIntent.getService(this, 0, new Intent(this, MyAlarmService.class), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, alarmIntent);
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }
}
