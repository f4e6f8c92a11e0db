/*
 * Tests the static helpers in PhysicsUtils under Robolectric: number formatting and capitalizing,
 * the language checks and the saved "Language" preference, decrypt on null, empty and plain input,
 * and writing a bitmap to a temp file. Several tests change the JVM-wide default locale, so
 * restoreLocale puts English back after each one.
 */
package com.galdaren.physical.formulas.util;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PhysicsUtilsTest {

    @After
    public void restoreLocale() {
        // Without this reset, a locale set by one test, such as "de" or "ja", would carry into the
        // next test and change its results.
        Locale.setDefault(new Locale("en"));
    }

    @Test
    public void formatsNumbersAndWords() {
        assertEquals("3", PhysicsUtils.formatNumber(3.0));
        assertEquals("2.5", PhysicsUtils.formatNumber(2.5));
        // Long fractions are rounded, so 0.1234567 comes out as 0.12346, and whole values drop
        // their ".0", as the 3.0 case shows.
        assertEquals("0.12346", PhysicsUtils.formatNumber(0.1234567));
        // Very small and very large values keep Double.toString's scientific form instead.
        assertEquals("1.0E-7", PhysicsUtils.formatNumber(1.0E-7));
        assertEquals("3.0E10", PhysicsUtils.formatNumber(3.0E10));
        assertEquals("English", PhysicsUtils.capitalize("eNGLISH"));
    }

    @Test
    public void supportedLanguagesAndSavedLanguage() {
        Locale.setDefault(new Locale("in"));
        assertTrue(PhysicsUtils.isSupportedLanguage());
        assertEquals("in", PhysicsUtils.getCurrentLanguage());
        Locale.setDefault(new Locale("ja"));
        // For a language that is not supported, getCurrentLanguage falls back to "en".
        assertFalse(PhysicsUtils.isSupportedLanguage());
        assertEquals("en", PhysicsUtils.getCurrentLanguage());

        Context app = RuntimeEnvironment.getApplication();
        // With no saved preference, applySavedLanguage leaves the current default as it is,
        // whether it is "en" or "es".
        PhysicsUtils.applySavedLanguage(app);
        assertEquals("en", Locale.getDefault().getLanguage());
        Locale.setDefault(new Locale("es"));
        PhysicsUtils.applySavedLanguage(app);
        assertEquals("es", Locale.getDefault().getLanguage());

        // The preference lives in the file named after the package, under the key "Language".
        // commit writes it synchronously, so the next call reads it.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putString("Language", "de").commit();
        PhysicsUtils.applySavedLanguage(app);
        assertEquals("de", Locale.getDefault().getLanguage());
        // A saved language changes both Locale.getDefault and the app resources' configuration.
        assertEquals("de", app.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void decryptsThroughCipher() {
        Context app = RuntimeEnvironment.getApplication();
        assertNull(PhysicsUtils.decrypt(app, null));
        assertEquals("", PhysicsUtils.decrypt(app, ""));
        // Non-empty input comes back unchanged.
        assertEquals("abc", PhysicsUtils.decrypt(app, "abc"));
    }

    @Test
    public void savesTempBitmap() {
        Bitmap bmp = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        File file = new File(Environment.getExternalStorageDirectory(), "Physical Formulas/Temp.png");
        // The returned Uri must point at the fixed Temp.png under external storage, and the file
        // must be non-empty.
        assertEquals(Uri.fromFile(file), PhysicsUtils.saveTempBitmap(bmp));
        assertTrue(file.length() > 0);
    }
}
