/*
 * Callback invoked by LanguageChangeListener after a new language has been saved and applied, if
 * one was set on the LanguageDialog.
 */
package com.galdaren.physical.formulas.view.custom;

public interface LanguageListener {
    void onLanguageChanged();
}
