// Stands in for the ad network's interstitial loader: it only logs what it would load or show.
package com.galdaren.physical.formulas.util;

import android.content.Context;
import android.util.Log;

public class InterstitialAdLoader {
    public InterstitialAdLoader(Context context) {
    }

    public void load() {
        Log.d("InterstitialAdLoader", "would load an ad");
    }

    public void refresh() {
        Log.d("InterstitialAdLoader", "would show the loaded ad and load the next");
    }
}
