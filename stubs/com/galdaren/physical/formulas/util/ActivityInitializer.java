// Stands in for the ad network's setup for a screen: it only logs what it would load or show.
package com.galdaren.physical.formulas.util;

import android.app.Activity;
import android.util.Log;

public class ActivityInitializer {
    public ActivityInitializer(Activity activity) {
    }

    public void initialize() {
        Log.d("ActivityInitializer", "would load an ad");
    }

    public void showAd() {
        Log.d("ActivityInitializer", "would show an ad");
    }
}
