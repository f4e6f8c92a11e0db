// Stands in for the Play services logging type zo (the pending result of one event).
package com.google.android.gms.b;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.u;

public class zo implements u {
    public final LogEventParcelable event;
    public volatile boolean done;
    zl listener;

    zo(LogEventParcelable event) {
        this.event = event;
    }
}
