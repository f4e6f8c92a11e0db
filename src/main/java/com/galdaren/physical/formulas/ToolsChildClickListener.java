/*
 * Handles taps on children of the tools menu list. Children in the first two thirds of their group
 * open at once; the rest go through the activity's unlock checker, which later completes the
 * selection via ChildClickUnlockCallback. Both paths share the activity's selectionCount,
 * checkedPosition and title view.
 */
package com.galdaren.physical.formulas;

import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;

class ToolsChildClickListener implements ExpandableListView.OnChildClickListener {

    final ToolsActivity activity;

    ToolsChildClickListener(ToolsActivity activity){
        this.activity = activity;
    }


    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The int position is compared against a float bound; for a group of 10 children the bound
        // is 6.666667, so children 0 to 6 open and 7 to 9 need unlocking.
        if (childPosition < ((ArrayList) activity.itemsByGroup.get(groupPosition)).size()*0.6666667f)
        {
            int index = parent.getFlatListPosition(ExpandableListView.getPackedPositionForChild(groupPosition, childPosition));
            parent.setItemChecked(index, true);
            activity.showItem(groupPosition, childPosition, index);
            activity.checkedPosition = index;
            activity.titleView.setText(activity.currentItem.getTitle());
            activity.menuHelper.closeMenu();

            // The count starts at 1 and is checked before it is incremented, so the ad shows on the
            // 4th, 8th and 12th selection.
            if (activity.selectionCount % 4 == 0)
            {
                if (activity.activityInitializer != null)
                {
                    activity.activityInitializer.showAd();
                }
            }
            activity.selectionCount++;

        }
        else
        {
            // With no unlock checker, a tap on a locked child does nothing.
            if (activity.unlockChecker != null)
            {
                activity.unlockChecker.requestUnlock(new ChildClickUnlockCallback(this, parent, groupPosition, childPosition));
            }
        }
        // Returns true in both branches, so the list treats every child tap as handled.
        return true;
    }
}
