/*
 * Opens the market page through the activity reached as owner.owner.activity, so the
 * RateDialogRunnable and its own owner must both be set before a click; the dialog is dismissed
 * only afterwards.
 */
package com.galdaren.physical.formulas;

import android.app.Dialog;
import android.view.View;

import com.galdaren.physical.formulas.util.PhysicsUtils;

/**
 * OK opens the app's market page and closes the dialog.
 */
class RateButtonListener implements View.OnClickListener {
    final RateDialogRunnable owner;
    final Dialog dialog;

    RateButtonListener(RateDialogRunnable owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        PhysicsUtils.openMarketPage(owner.owner.activity);
        dialog.dismiss();
    }
}
