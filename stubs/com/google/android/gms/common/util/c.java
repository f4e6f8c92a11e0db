// Stands in for the Play services logging type c (a clock).
package com.google.android.gms.common.util;

public interface c {
    long b();
}
