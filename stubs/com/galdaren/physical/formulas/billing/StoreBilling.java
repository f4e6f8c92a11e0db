// Stands in for Google Play in-app billing, which can't be had here: nothing is owned and every
// purchase fails, unless a test marks an item owned with setOwned.
package com.galdaren.physical.formulas.billing;

import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public class StoreBilling {
    public interface Callback {
        void onResult(boolean success);
    }

    private static final Set<String> owned = new HashSet<String>();

    /** For tests only. */
    public static void setOwned(String productId, boolean isOwned) {
        if (isOwned) {
            owned.add(productId);
        } else {
            owned.remove(productId);
        }
    }

    public static boolean isOwned(String productId) {
        return owned.contains(productId);
    }

    /** Answers before returning: success only for an item already owned. */
    public static void purchase(String productId, Callback callback) {
        callback.onResult(isOwned(productId));
    }

    /** No purchase flow is ever started, so no activity result is ours. */
    public static boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
