/*
 * Toggles a MenuActivity menu group on tap: an expanded group collapses, a collapsed one expands
 * with animation.
 */
package com.galdaren.physical.formulas;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    final MenuActivity activity;

    GroupClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        if (activity.leftMenu.isGroupExpanded(groupPosition)) {
            activity.leftMenu.collapseGroup(groupPosition);
        } else {
            activity.leftMenu.expandGroup(groupPosition, true);
        }
        // Returning true keeps the list from toggling the group itself, so each tap toggles once.
        return true;
    }
}
