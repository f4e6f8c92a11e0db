// Stands in for the Play services logging type zn (the default store).
package com.google.android.gms.b;

class zn implements zm {
}
