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

    RateButtonListener(RateDialogRunnable mRateDialogRunnable, Dialog dialog) {
        this.owner = mRateDialogRunnable;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View mView) {
        PhysicsUtils.openMarketPage(owner.owner.activity);
        dialog.dismiss();
    }
}
