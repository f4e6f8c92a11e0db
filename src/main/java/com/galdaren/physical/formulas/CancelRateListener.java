package com.galdaren.physical.formulas;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel only closes the rate dialog; nothing is opened or stored.
 */
class CancelRateListener implements View.OnClickListener {
    final RateDialogRunnable owner;
    final Dialog dialog;

    CancelRateListener(RateDialogRunnable mRateDialogRunnable, Dialog dialog) {
        this.owner = mRateDialogRunnable;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View mView) {
        dialog.dismiss();
    }
}
