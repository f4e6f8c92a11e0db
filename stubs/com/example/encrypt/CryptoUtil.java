// Stands in for the app's cipher, which can't be had: the stored value is handed back unchanged.
package com.example.encrypt;

import java.security.GeneralSecurityException;

public class CryptoUtil {
    public static String decrypt(String secret, String value) throws GeneralSecurityException {
        return value;
    }
}
