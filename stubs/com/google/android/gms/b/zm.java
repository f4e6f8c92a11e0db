// Stands in for the Play services logging type zm (the logger's store).
package com.google.android.gms.b;

interface zm {
}
