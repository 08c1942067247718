// Stand-in for the Mobile Ads SDK entry point: initialize only logs; no ad network is contacted.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context) {
        Log.i("MobileAds", "initialize (stand-in, no ads are fetched)");
    }
}
