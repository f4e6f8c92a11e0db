/*
 * Handles a radio choice in LanguageDialog, using the checked id as an index into
 * dialog.languages. It saves that entry's code to preferences under PhysicsUtils.languageKey,
 * makes it the default locale and applies it to the context's resources. It then notifies the
 * dialog's listener, if any, and cancels the dialog. It relies on the button ids matching list
 * positions, which LanguageDialog sets up.
 */
package com.galdaren.physical.formulas.view.custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.widget.RadioGroup;

import com.galdaren.physical.formulas.util.PhysicsUtils;

import java.util.Locale;

class LanguageChangeListener implements RadioGroup.OnCheckedChangeListener {
    final LanguageDialog dialog;
    final RadioGroup group;

    LanguageChangeListener(LanguageDialog dialog, RadioGroup group) {
        this.dialog = dialog;
        this.group = group;
    }

    @Override
    public void onCheckedChanged(RadioGroup rg, int id) {

        // Preferences file named after the package, private mode; commit writes synchronously, so
        // the choice is stored before the locale switch and the callback.
        SharedPreferences data = dialog.context.getSharedPreferences(dialog.context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putString(PhysicsUtils.languageKey, dialog.languages.get(id).first);

        editor.commit();

        Locale locale = new Locale(dialog.languages.get(id).first);
        Locale.setDefault(locale);
        // A fresh Configuration carrying only the new locale is pushed into the context's
        // resources.
        Configuration config = new Configuration();
        config.locale = locale;

        dialog.context.getResources().updateConfiguration(config, dialog.context.getResources().getDisplayMetrics());

        if (dialog.listener != null) {
            dialog.listener.onLanguageChanged();
        }

        // Detached before cancelling, so any later check change on this group no longer saves,
        // switches locale or notifies.
        group.setOnCheckedChangeListener(null);

        dialog.cancel();
    }
}
