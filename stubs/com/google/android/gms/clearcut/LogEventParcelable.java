// Stands in for the Play services logging type LogEventParcelable (one event to log).
package com.google.android.gms.clearcut;

import com.google.android.gms.b.ay;

public class LogEventParcelable {
    public interface a {
        int[] a();
    }

    public ay i_3 = new ay();
    public a j;
    public a k;
    public byte[] c;
}
