/*
 * Reacts to the remove-ads purchase for MenuActivity: success hides the view_ad view, and failure
 * shows a short toast asking the user to retry.
 */
package com.galdaren.physical.formulas;

import android.view.View;
import android.widget.Toast;

import com.galdaren.physical.formulas.util.PurchaseListener;

class RemoveAdsPurchaseListener implements PurchaseListener {
    final MenuActivity activity;

    RemoveAdsPurchaseListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseSuccess() {
        activity.findViewById(R.id.view_ad).setVisibility(View.GONE);
    }

    @Override
    public void onPurchaseFailed() {
        Toast.makeText(activity.getApplicationContext(), "Purchase failed , please try again a later", Toast.LENGTH_SHORT).show();
    }
}
