/*
 * Toggles a tapped group of the activity's leftMenu between expanded and collapsed, with
 * animation.
 */
package com.galdaren.physical.formulas;

import android.view.View;
import android.widget.ExpandableListView;

class ToolsGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final ToolsActivity activity;

    ToolsGroupClickListener(ToolsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        if (activity.leftMenu.isGroupExpanded(groupPosition)) {
            activity.leftMenu.collapseGroupAnimated(groupPosition);
        } else {
            activity.leftMenu.expandGroupAnimated(groupPosition);
        }
        // Returning true marks the click as handled, so the list does not also run its own expand
        // or collapse.
        return true;
    }
}
