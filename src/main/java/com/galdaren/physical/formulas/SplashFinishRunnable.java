/*
 * Runnable that finishes the splash activity it holds when run.
 */
package com.galdaren.physical.formulas;

class SplashFinishRunnable implements Runnable {
    final SplashActivity activity;

    SplashFinishRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
