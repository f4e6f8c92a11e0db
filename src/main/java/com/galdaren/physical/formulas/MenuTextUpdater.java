/*
 * Relabels MenuActivity after a language change. It reloads the activity's strings, rewrites each
 * menu group title from the menu_items array and each child text from its Topic's formatted title,
 * then updates the page title, notifies both adapters and resets the five drawer button labels.
 */
package com.galdaren.physical.formulas;

import android.text.Html;
import android.widget.TextView;

import com.galdaren.physical.formulas.model.Topic;
import com.galdaren.physical.formulas.reside.menu.ChildItem;
import com.galdaren.physical.formulas.reside.menu.GroupItem;
import com.galdaren.physical.formulas.view.custom.LanguageListener;

import java.util.ArrayList;

class MenuTextUpdater implements LanguageListener {
    final MenuActivity activity;

    MenuTextUpdater(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLanguageChanged() {
        activity.loadLanguageStrings();

        String[] menuItems = activity.getResources().getStringArray(R.array.menu_items);
        for (int i = 0; i < menuItems.length; i++) {
            // At most 12 groups are relabelled even if menu_items holds more entries; menuGroups
            // and itemsByGroup need an entry for each index reached.
            if (i == 12) {
                break;
            }
            ((GroupItem) activity.menuGroups.get(i)).title = menuItems[i];
            ArrayList items = (ArrayList) activity.itemsByGroup.get(i);
            // Children are matched to topics by index, so each group needs at least as many
            // children as it has topics.
            for (int j = 0; j < items.size(); j++) {
                ((ChildItem) ((GroupItem) activity.menuGroups.get(i)).children.get(j)).text = ((Topic) items.get(j)).getFormattedTitle();
            }
        }

        activity.titleView.setText(Html.fromHtml(activity.currentItem.getFormattedTitle()));
        activity.leftMenuAdapter.notifyDataSetChanged();
        // Both adapters are notified after the texts change so the lists redraw with the new
        // labels.
        activity.adapter.notifyDataSetChanged();

        ((TextView) activity.findViewById(R.id.btn_tool).findViewById(R.id.text)).setText(R.string.tools);
        ((TextView) activity.findViewById(R.id.btn_remove_ads).findViewById(R.id.text)).setText(R.string.remove_ads);
        ((TextView) activity.findViewById(R.id.btn_language).findViewById(R.id.text)).setText(R.string.language);
        ((TextView) activity.findViewById(R.id.btn_favourites).findViewById(R.id.text)).setText(R.string.favourites);
        ((TextView) activity.findViewById(R.id.btn_rate).findViewById(R.id.text)).setText(R.string.rate_app);
    }
}
