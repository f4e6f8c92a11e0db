package com.galdaren.physical.formulas;

import a.a.g;

class VersionCheckRunnable implements Runnable {
    final MenuActivity activity;

    VersionCheckRunnable(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The default also serves as the "nothing to show" marker. If the fetch fails, the value
        // stays the same and RateDialogRunnable shows no dialog.
        String version = "3.0.0";
        try {
            version = g.a("https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "&hl=en").a(30000)
                    .b("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6").a()
                    .b("div[itemprop=softwareVersion]").c().t();
        } catch (Exception mException) {
        }
        // The dialog has to be built on the UI thread.
        activity.runOnUiThread(new RateDialogRunnable(this, version));
    }
}
