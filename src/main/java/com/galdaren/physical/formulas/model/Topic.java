/*
 * Models a topic with an id, favourite flag, image file, title, raw child list and expanded flag.
 * Titles go through PhysicsUtils for display: getDisplayTitle may return a cached translation, and
 * getFormattedTitle turns that into a sentence-case label. Image names gain .png when set and are
 * adapted to the device language when read.
 */
package com.galdaren.physical.formulas.model;

import com.galdaren.physical.formulas.util.PhysicsUtils;

import java.util.ArrayList;
import java.util.Locale;

public class Topic {

    private int id;
    private String imageFile;
    private int favourite;
    private String title;
    private ArrayList children;
    private boolean expanded = false;

    public ArrayList getChildren() {
        return this.children;
    }

    public void setFavourite(int favourite) {
        this.favourite = favourite;
    }

    public void setTitle(String name) {
        this.title = name;
    }
    
    public void setChildren(ArrayList children) {
        this.children = children;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getFavourite() {
        return favourite;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Appends ".png" unless the name already contains it anywhere, so "motion" becomes
     * "motion.png" and null stays null.
     */
    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
        if (this.imageFile != null && !this.imageFile.contains(".png")) {
            this.imageFile += ".png";
        }
    }

    public int getId() {
        return id;
    }

    /**
     * Checks the English special case first and then the PhysicsUtils cache; a cache lookup can
     * return null for a missing key, which callers must handle.
     */
    public String getDisplayTitle() {
        String language = Locale.getDefault().getLanguage();
        
        if (language.contains("en") && title != null && title.contains("2. GREEK ALPHABET")) {
            return "GREEK ALPHABET";
        }
        
        if (PhysicsUtils.isSupportedLanguage() && title != null && PhysicsUtils.cache != null) {
            return (String) PhysicsUtils.cache.get(title);
        }
        
        return title;
    }

    public String getFormattedTitle() {
        String text = getDisplayTitle();
        if (text == null)
            text = title;

        if (text != null) {
            // Strips every "1." to "6." wherever it occurs, then sentence-cases the rest, so "3.
            // MOTION" becomes "Motion".
            text = text.replace("1.", "");
            text = text.replace("2.", "");
            text = text.replace("3.", "");
            text = text.replace("4.", "");
            text = text.replace("5.", "");
            text = text.replace("6.", "");
            text = text.trim();

            return text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
        }
        return "";
    }

    public String getTitle() {
        return title;
    }

    public String getLocalizedImage() {
        // Replaces every "en" in the name with the device language code, so "en_a.png" under
        // French gives "fr_a.png".
        String lan = Locale.getDefault().getLanguage();
        if (imageFile != null)
            return imageFile.replace("en", lan);
        return imageFile;
    }
}
