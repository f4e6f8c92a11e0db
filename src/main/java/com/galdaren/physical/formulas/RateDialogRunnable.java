/*
 * Shows the rate prompt on the UI thread using the version found by VersionCheckRunnable. It
 * builds a title-less dialog from rate_popup_layout, wires the cancel and OK buttons to their
 * listeners and fills in the notice text.
 */
package com.galdaren.physical.formulas;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

class RateDialogRunnable implements Runnable {
    final VersionCheckRunnable owner;
    final String version;

    RateDialogRunnable(VersionCheckRunnable owner, String version) {
        this.owner = owner;
        this.version = version;
    }

    @Override
    public void run() {
        try {
            // "3.0.0" is also the value VersionCheckRunnable keeps when its fetch fails, so in
            // that case no dialog is shown.
            if (!version.equals("3.0.0")) {
                Dialog dialog = new Dialog(owner.activity);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                View view = owner.activity.getLayoutInflater().inflate(R.layout.rate_popup_layout, null);
                Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);
                Button rateButton = (Button) view.findViewById(R.id.btn_rate);
                cancelButton.setOnClickListener(new CancelRateListener(this, dialog));
                rateButton.setOnClickListener(new RateButtonListener(this, dialog));
                rateButton.setText(android.R.string.ok);
                cancelButton.setText(android.R.string.cancel);
                TextView contentView = (TextView) view.findViewById(R.id.content);
                // notice_content receives the fetched version and then the app name as its format
                // arguments.
                contentView.setText(String.format(owner.activity.getResources().getString(R.string.notice_content), version, owner.activity.getResources().getString(R.string.app_name)));
                view.findViewById(R.id.title).setVisibility(View.VISIBLE);
                dialog.setContentView(view);
                dialog.show();
            }
        } catch (Exception e) {
            // Any failure while building or showing the dialog is logged and dropped, and no
            // dialog appears.
            Log.d("RateDialog", "e:" + e.toString());
        }
    }
}
