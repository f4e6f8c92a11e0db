/*
 * Handles taps on menu children in MenuActivity. An allowed tap checks the row, makes its Topic
 * the activity's current item, reloads it, sets the title and favourite icon, closes the drawer
 * and counts the selection. Other taps go to permissionHelper with a ChildSelectRunnable, which
 * repeats the same steps once the item is unlocked.
 */
package com.galdaren.physical.formulas;

import android.text.Html;
import android.view.View;
import android.widget.ExpandableListView;

import com.galdaren.physical.formulas.model.Topic;

import java.util.ArrayList;

/**
 * Selects the clicked menu item; items past the first two thirds of a group
 * are only selected once they are unlocked.
 */
class ChildClickListener implements ExpandableListView.OnChildClickListener {
    final MenuActivity activity;

    ChildClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, final int childPosition, long id) {
        // The limit is the group size times two thirds as a float: a group of 9 allows children 0
        // to 5, and a group of 10 allows 0 to 6 since 6 < 6.67.
        if (childPosition < ((ArrayList) activity.itemsByGroup.get(groupPosition)).size() * 2f/3f) {
            // The flat position counts group headers and the children of expanded groups, which is
            // the index setItemChecked and checkedPosition use.
            final int pos = parent.getFlatListPosition(ExpandableListView
                    .getPackedPositionForChild(groupPosition, childPosition));
            parent.setItemChecked(pos, true);
            activity.checkedPosition = pos;
            activity.currentItem = (Topic) ((ArrayList) activity.itemsByGroup.get(groupPosition)).get(childPosition);

            activity.refreshItem(activity.currentItem.getId());
            activity.titleView.setText(Html.fromHtml(activity.currentItem.getFormattedTitle()));



            // A favourite flag of 1 picks the filled icon; any other value shows the plain one.
            if (activity.currentItem.getFavourite() == 1) {
                activity.findViewById(R.id.btn_ac_favourites).findViewById(R.id.image).setBackgroundResource(R.mipmap.ic_favorite_do);

            } else {
                activity.findViewById(R.id.btn_ac_favourites).findViewById(R.id.image).setBackgroundResource(R.mipmap.ic_favorite);
            }
            activity.mDrawer.closeMenu();
            // The count starts at 1 and grows afterwards, so the 3rd, 6th, 9th... selection refreshes
            // adLoader when present.
            if (activity.selectionCount % 3 == 0) {
                if (activity.adLoader != null) {
                    activity.adLoader.refresh();
                }

            }
            activity.selectionCount++;
        } else {
            // The callback keeps the tapped group and child so it can select the same item after
            // the unlock.
            activity.permissionHelper.requestUnlock(new ChildSelectRunnable(this, parent, groupPosition, childPosition));
        }
        // Both branches report the click as handled.
        return true;
    }
}
