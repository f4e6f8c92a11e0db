// Stands in for the Play services logging type ay (the event's message and its serializer).
package com.google.android.gms.b;

import java.util.Arrays;

public class ay {
    public int[] k = new int[0];
    public int[] r = new int[0];

    public static byte[] a(ay message) {
        return (Arrays.toString(message.k) + Arrays.toString(message.r)).getBytes();
    }
}
