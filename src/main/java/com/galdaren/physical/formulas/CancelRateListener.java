/*
 * Click handler for the rate dialog's cancel button: a click dismisses the dialog it was given and
 * changes nothing else.
 */
package com.galdaren.physical.formulas;

import android.app.Dialog;
import android.view.View;

class CancelRateListener implements View.OnClickListener {
    final RateDialogRunnable owner;
    final Dialog dialog;

    CancelRateListener(RateDialogRunnable owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
