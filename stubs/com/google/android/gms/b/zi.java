// Stands in for the Play services logging type zi (makes the logger's executor thread).
package com.google.android.gms.b;

import java.util.concurrent.ThreadFactory;

class zi implements ThreadFactory {
    final zg a;

    zi(zg logger) {
        a = logger;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, "ClearcutLoggerApiImpl");
        thread.setDaemon(true);
        return thread;
    }
}
