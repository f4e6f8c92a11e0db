/*
 * Click handler that closes the given dialog and then finishes the activity that showed it.
 */
package com.galdaren.physical.formulas;

import android.app.Dialog;
import android.view.View;

class DialogExitListener implements View.OnClickListener {
    final MenuActivity activity;
    final Dialog dialog;

    DialogExitListener(MenuActivity activity, Dialog dialog){
        this.activity = activity;
        this.dialog= dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first so the dialog window is not left attached to a finishing activity.
        dialog.dismiss();
        activity.finish();
    }
}
