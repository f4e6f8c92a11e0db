// Stands in for the Play services logging type q (an API client; c() disconnects it).
package com.google.android.gms.common.api;

public class q {
    public void c() {
    }
}
