// Stand-in for the ad SDK's banner: it serves no ad and shows an empty banner.
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    private static final String TAG = "AdView";

    public AdView(Activity activity, AdSize adSize, String adUnitId) {
        super(activity);
    }

    public void loadAd(AdRequest adRequest) {
        Log.i(TAG, "loadAd");
    }

    public void destroy() {
        Log.i(TAG, "destroy");
    }
}
