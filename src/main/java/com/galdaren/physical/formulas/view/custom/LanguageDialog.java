/*
 * Untitled dialog that lists a fixed set of languages as radio buttons, one per TextPair, with the
 * entry matching the current language checked. setupView builds the rows in list order and gives
 * each button an id equal to its index. That lets LanguageChangeListener map the checked id back
 * to the list entry, and it reads the package-visible fields languages, listener and context. The
 * context must be an Activity because setupView casts it to one to get the layout inflater.
 */
package com.galdaren.physical.formulas.view.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galdaren.physical.formulas.R;
import com.galdaren.physical.formulas.model.TextPair;
import com.galdaren.physical.formulas.util.PhysicsUtils;

import java.util.ArrayList;

public class LanguageDialog extends Dialog {
    ArrayList<TextPair> languages;
    LanguageListener listener;
    Context context;

    public LanguageDialog(Context context) {
        super(context);

        this.context = context;

        // Android requires window features to be requested before content is set, which happens
        // later in setupView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setupView();
    }

    private void setupView() {
        loadLanguages();

        View dialogView = ((Activity) context).getLayoutInflater().inflate(R.layout.change_language_popup_layout, null);

        RadioGroup group = (RadioGroup) dialogView.findViewById(R.id.language);

        // Ids follow list order: "en" gets id 0, and "fr" gets id 5.
        int i = 0;

        // Compared against each pair's first value; if nothing matches, no button starts checked.
        String key = PhysicsUtils.getCurrentLanguage();
        for (TextPair pair : languages) {
            RadioButton radio = (RadioButton) LayoutInflater.from(context).inflate(R.layout.radio_button_layout, null);
            radio.setId(i++);
            radio.setText(pair.second);

            try {
                // Any exception from creating the font is ignored, and the button keeps its
                // default typeface.
                Typeface font = Typeface.create("sans-serif-light", Typeface.NORMAL);
                radio.setTypeface(font);
            } catch (Exception e) {

            }

            // Each row spans the full width, with its height taken from a dimension resource.
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelSize(R.dimen.radio_button_height)
            );

            params.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.radio_button_margin_left);

            // The left margin value is reused as left padding, so the text sits further in.
            radio.setPadding(params.leftMargin, 0, 0, 0);

            group.addView(radio, params);

            // Checking here happens before the change listener is attached at the end, so the
            // initial check does not save, switch locale or close the dialog.
            if (key.equals(pair.first)) {
                radio.setChecked(true);
            }
        }

        group.setOnCheckedChangeListener(new LanguageChangeListener(this, group));

        setContentView(dialogView);
    }

    /**
     * pair.first is the code stored in preferences and passed to Locale, and pair.second is the
     * button label. List order fixes the button ids.
     */
    private void loadLanguages() {
        languages = new ArrayList<>();
        languages.add(new TextPair("en", "English - Anglais"));
        languages.add(new TextPair("ar", "Arabic - العربية"));
        languages.add(new TextPair("de", "Deutsch - German"));
        languages.add(new TextPair("es", "Español - Spanish"));
        languages.add(new TextPair("fa", "Persian - فارسی"));
        languages.add(new TextPair("fr", "Français - French"));
        languages.add(new TextPair("hi", "हिन्दी - Hindi"));
        languages.add(new TextPair("in", "Bahasa - Indonesian"));
        languages.add(new TextPair("it", "Italiano - Italian"));
        languages.add(new TextPair("pt", "Português - Portuguese"));
        languages.add(new TextPair("ru", "P\u0443\u0441\u0441\u043a\u0438\u0439 - Russian"));
        languages.add(new TextPair("tr", "Türkçe - Turkish"));
        languages.add(new TextPair("vi", "Tiếng Việt - Vietnamese"));
        languages.add(new TextPair("zh", "简体中文 - Simp. Chinese"));
    }

    /**
     * May stay null; LanguageChangeListener checks for null before calling it.
     */
    public void setListener(LanguageListener listener) {
        this.listener = listener;
    }
}
