package com.galdaren.physical.formulas.reside.menu;

/**
 * Told by SlidingMenu when its menu opens and closes.
 */
public interface MenuDrawerCallback {
    void onMenuOpened();

    void onMenuClosed();
}
