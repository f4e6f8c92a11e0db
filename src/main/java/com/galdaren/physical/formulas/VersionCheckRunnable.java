/*
 * Looks up the app's published version on its store page with Jsoup and passes it to a
 * RateDialogRunnable on the UI thread.
 */
package com.galdaren.physical.formulas;

import org.jsoup.Jsoup;

class VersionCheckRunnable implements Runnable {
    final MenuActivity activity;

    VersionCheckRunnable(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Any failure, such as the 30 second timeout or no element matching the selector, leaves
        // this default, and RateDialogRunnable shows no dialog for it.
        String version = "3.0.0";
        try {
            version = Jsoup.connect("https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "&hl=en").timeout(30000)
                    .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6").get()
                    .select("div[itemprop=softwareVersion]").first().text();
        } catch (Exception e) {
        }
        // The dialog is built through runOnUiThread because views may only be touched from the UI
        // thread.
        activity.runOnUiThread(new RateDialogRunnable(this, version));
    }
}
