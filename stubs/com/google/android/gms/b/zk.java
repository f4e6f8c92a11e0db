// Stands in for the Play services logging type zk (logs one event on the executor; no network).
package com.google.android.gms.b;

import com.google.android.gms.common.api.q;

class zk implements Runnable {
    final zg a;
    final q b;
    final zo c;

    zk(zg logger, q client, zo result) {
        a = logger;
        b = client;
        c = result;
    }

    @Override
    public void run() {
        zg.b(c.event);
        c.done = true;
        if (c.listener != null) {
            c.listener.run();
        }
    }
}
