// Stands in for the Play services logging type zp (the pending result made for a client).
package com.google.android.gms.b;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.q;

class zp extends zo {
    zp(LogEventParcelable event, q client) {
        super(event);
    }

    void a(zl listener) {
        this.listener = listener;
    }
}
