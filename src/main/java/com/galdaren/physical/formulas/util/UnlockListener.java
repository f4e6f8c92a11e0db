package com.galdaren.physical.formulas.util;

/**
 * Runs a locked action once the premium item is owned.
 */
public interface UnlockListener {
    void onUnlocked();
}
