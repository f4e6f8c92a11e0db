// Stands in for the Play services logging type u (a pending result).
package com.google.android.gms.common.api;

public interface u {
}
