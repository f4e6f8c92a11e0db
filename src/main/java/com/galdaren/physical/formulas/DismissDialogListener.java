/*
 * Click handler for FavouritesActivity dialogs: a click dismisses the dialog it was given and
 * changes nothing else.
 */
package com.galdaren.physical.formulas;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final FavouritesActivity activity;
    final Dialog dialog;

    DismissDialogListener(FavouritesActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
