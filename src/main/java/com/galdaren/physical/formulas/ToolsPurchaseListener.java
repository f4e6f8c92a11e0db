/*
 * Purchase callback for the tools screen: success does nothing here, and failure shows a short
 * toast through the application context.
 */
package com.galdaren.physical.formulas;

import android.widget.Toast;

import com.galdaren.physical.formulas.util.PurchaseListener;

class ToolsPurchaseListener implements PurchaseListener {
    final ToolsActivity activity;

    ToolsPurchaseListener(ToolsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPurchaseSuccess() {

    }

    @Override
    public void onPurchaseFailed() {
        Toast.makeText(activity.getApplicationContext(), "Purchase failed , please try again a later", Toast.LENGTH_SHORT).show();
    }
}
