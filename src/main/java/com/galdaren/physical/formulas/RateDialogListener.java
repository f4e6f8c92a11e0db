/*
 * Click handler for the rate prompt: it opens the app's store page, records a rate flag only when
 * the device is online, and then dismisses the dialog.
 */
package com.galdaren.physical.formulas;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.galdaren.physical.formulas.util.PhysicsUtils;

class RateDialogListener implements View.OnClickListener {

    final Dialog dialog;
    final MenuActivity activity;

    RateDialogListener(MenuActivity activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PhysicsUtils.openMarketPage(activity.instance);
        // Connectivity is checked after the store page is opened; offline, no flag is written but
        // the dialog still closes.
        if (PhysicsUtils.isNetworkConnected(activity)) {
            SharedPreferences sharedPreferences = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("rate", true);
            // commit writes synchronously to the preferences file named after the package.
            editor.commit();
        }
        dialog.dismiss();
    }
}
