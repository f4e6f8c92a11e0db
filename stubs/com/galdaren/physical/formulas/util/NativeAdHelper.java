// Stands in for the ad network's native ad: it only logs what it would load.
package com.galdaren.physical.formulas.util;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

public class NativeAdHelper {
    public NativeAdHelper(Activity activity, FrameLayout container) {
        Log.d("NativeAdHelper", "would load a native ad into its container");
    }
}
