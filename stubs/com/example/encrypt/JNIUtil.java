// Stands in for the app's native key library, which can't be had: no key is given.
package com.example.encrypt;

import android.content.Context;

public class JNIUtil {
    public static String a(Context context) {
        return "";
    }
}
