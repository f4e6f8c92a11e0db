// Stands in for the Play services logging type zr (told of each event before it is queued).
package com.google.android.gms.b;

class zr {
    void a() {
    }
}
