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

    RateDialogRunnable(VersionCheckRunnable mMainActivity, String version) {
        this.owner = mMainActivity;
        this.version = version;
    }

    @Override
    public void run() {
        try {
            // Shows the dialog only when the fetched text differs from the built-in default. An
            // equal string, including the fallback after a failed fetch, shows nothing.
            if (!version.equals("3.0.0")) {
                Dialog dialog = new Dialog(owner.activity);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                View view = owner.activity.getLayoutInflater().inflate(R.layout.rate_popup_layout, null);
                Button mButtonCancel = (Button) view.findViewById(R.id.btn_cancel);
                Button mButtonRate = (Button) view.findViewById(R.id.btn_rate);
                mButtonCancel.setOnClickListener(new CancelRateListener(this, dialog));
                mButtonRate.setOnClickListener(new RateButtonListener(this, dialog));
                mButtonRate.setText(android.R.string.ok);
                mButtonCancel.setText(android.R.string.cancel);
                TextView mTextView = (TextView) view.findViewById(R.id.content);
                // notice_content takes the fetched version first and the app name second.
                mTextView.setText(String.format(owner.activity.getResources().getString(R.string.notice_content), version, owner.activity.getResources().getString(R.string.app_name)));
                view.findViewById(R.id.title).setVisibility(View.VISIBLE);
                dialog.setContentView(view);
                dialog.show();
            }
        } catch (Exception mException) {
            // Any failure while building the dialog is logged and dropped, so the screen keeps
            // running.
            Log.d("RateDialog", "e:" + mException.toString());
        }
    }
}
