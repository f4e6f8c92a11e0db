// Stands in for the Play services logging type h (the logger API).
package com.google.android.gms.clearcut;

import com.google.android.gms.common.api.q;
import com.google.android.gms.common.api.u;

public interface h {
    u a(q client, LogEventParcelable event);
}
