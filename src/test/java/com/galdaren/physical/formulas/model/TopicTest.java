/*
 * Checks Topic's title and image rules under English and French default locales. In English,
 * getDisplayTitle drops the number prefix. In French it returns the cached string as is, number
 * included. getFormattedTitle strips the prefix, trims and capitalises only the first letter,
 * falling back to the English text when the cache lacks the key. restore brings back English and
 * the cache present when the instance was made.
 */
package com.galdaren.physical.formulas.model;

import static org.junit.Assert.*;

import com.galdaren.physical.formulas.util.PhysicsUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TopicTest {
    /**
     * JUnit makes one instance per test, so this holds the cache each test started with.
     */
    private final HashMap oldCache = PhysicsUtils.cache;

    @After
    public void restore() {
        Locale.setDefault(new Locale("en"));
        PhysicsUtils.cache = oldCache;
    }

    private static Topic topic(String title) {
        Topic t = new Topic();
        t.setTitle(title);
        return t;
    }

    @Test
    public void titlesInEnglish() {
        Locale.setDefault(new Locale("en"));
        assertEquals("GREEK ALPHABET", topic("2. GREEK ALPHABET").getDisplayTitle());
        assertEquals("Greek alphabet", topic("2. GREEK ALPHABET").getFormattedTitle());
        assertEquals("Hello world", topic("6. hELLO wORLD ").getFormattedTitle());
        assertEquals("", topic(null).getFormattedTitle());
    }

    @Test
    public void titlesFromCacheUnderSupportedLanguage() {
        Locale.setDefault(new Locale("fr"));
        HashMap cache = new HashMap();
        cache.put("1. SPEED", "1. VITESSE");
        PhysicsUtils.cache = cache;
        assertEquals("1. VITESSE", topic("1. SPEED").getDisplayTitle());
        assertEquals("Vitesse", topic("1. SPEED").getFormattedTitle());
        assertEquals("Heat", topic("2. HEAT").getFormattedTitle());
    }

    @Test
    public void imageFiles() {
        Topic t = new Topic();
        // Under French, "en_1" comes back as "fr_1.png", "f01.png" is returned as given, and null
        // stays null.
        t.setImageFile("en_1");
        Locale.setDefault(new Locale("fr"));
        assertEquals("fr_1.png", t.getLocalizedImage());
        t.setImageFile("f01.png");
        assertEquals("f01.png", t.getLocalizedImage());
        t.setImageFile(null);
        assertNull(t.getLocalizedImage());
    }
}
