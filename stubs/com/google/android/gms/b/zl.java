// Stands in for the Play services logging type zl (run when a result is done: drops the managed client).
package com.google.android.gms.b;

class zl implements Runnable {
    final zg a;

    zl(zg logger) {
        a = logger;
    }

    @Override
    public void run() {
        new zh(a).run();
    }
}
