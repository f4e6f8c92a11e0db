/*
 * Runnable that calls openMenu on the splash activity it holds.
 */
package com.galdaren.physical.formulas;

class SplashStartRunnable implements Runnable {
    final SplashActivity activity;

    SplashStartRunnable(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openMenu();
    }
}
