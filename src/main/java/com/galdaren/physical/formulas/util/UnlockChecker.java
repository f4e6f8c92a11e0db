package com.galdaren.physical.formulas.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galdaren.physical.formulas.billing.StoreBilling;

/**
 * Guards the last third of each menu group and Remove ads: both need the premium item, which is
 * only ever unlocked by owning it in the store.
 */
public class UnlockChecker {
    public static final String PREMIUM = "premium";

    private final Activity activity;
    private final PurchaseListener purchaseListener;

    public UnlockChecker(Activity activity, PurchaseListener purchaseListener) {
        this.activity = activity;
        this.purchaseListener = purchaseListener;
    }

    public static boolean isUnlocked(Context context) {
        return StoreBilling.isOwned(PREMIUM);
    }

    /**
     * Runs the listener at once when unlocked; otherwise only after a successful purchase.
     */
    public void requestUnlock(UnlockListener listener) {
        if (isUnlocked(activity)) {
            listener.onUnlocked();
        } else {
            buy(listener);
        }
    }

    public void purchase() {
        buy(null);
    }

    private void buy(final UnlockListener listener) {
        StoreBilling.purchase(PREMIUM, new StoreBilling.Callback() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    purchaseListener.onPurchaseSuccess();
                    if (listener != null) {
                        listener.onUnlocked();
                    }
                } else {
                    purchaseListener.onPurchaseFailed();
                }
            }
        });
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return StoreBilling.handleActivityResult(requestCode, resultCode, data);
    }
}
