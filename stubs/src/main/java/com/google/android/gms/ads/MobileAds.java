// A stand-in for Google's mobile-ads SDK: no ad server can be reached here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
