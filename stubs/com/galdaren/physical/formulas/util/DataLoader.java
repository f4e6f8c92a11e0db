// Stands in for the ad network's interstitial loader: it only logs what it would load or show.
package com.galdaren.physical.formulas.util;

import android.content.Context;
import android.util.Log;

public class DataLoader {
    public DataLoader(Context context) {
    }

    public void load() {
        Log.d("DataLoader", "would load an ad");
    }

    public void refresh() {
        Log.d("DataLoader", "would show the loaded ad and load the next");
    }
}
