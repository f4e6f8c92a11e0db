// Stands in for the Play services logging type e (the system clock).
package com.google.android.gms.common.util;

public class e implements c {
    @Override
    public long b() {
        return System.currentTimeMillis();
    }
}
