/*
 * Deferred child selection for the tools menu. It stores the list, group and child positions at
 * the moment a locked child was tapped. When the unlock listener fires, it runs the same selection
 * steps as the direct path in ToolsChildClickListener, reaching the activity through that
 * listener.
 */
package com.galdaren.physical.formulas;

import android.widget.ExpandableListView;

import com.galdaren.physical.formulas.util.UnlockListener;

class ChildClickUnlockCallback  implements UnlockListener {

    final ToolsChildClickListener parentListener;
    final ExpandableListView listView;
    final int groupPosition;
    final int childPosition;


    ChildClickUnlockCallback(ToolsChildClickListener parentListener,
                             ExpandableListView listView,
                             int groupPosition, int childPosition){
        this.parentListener = parentListener;
        this.listView = listView;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onUnlocked() {
        // Converts the group/child pair to the flat index the list uses for checked state, which
        // counts group headers and the children of expanded groups; the same index is stored as
        // checkedPosition.
        int index = listView.getFlatListPosition(ExpandableListView.getPackedPositionForChild(groupPosition, childPosition));
        listView.setItemChecked(index, true);
        parentListener.activity.showItem(groupPosition, childPosition, index);
        parentListener.activity.checkedPosition = index;
        // The title is read from currentItem only after showItem has run.
        parentListener.activity.titleView.setText(parentListener.activity.currentItem.getTitle());
        parentListener.activity.menuHelper.closeMenu();
        if (parentListener.activity.selectionCount % 4 == 0)
        {
            if (parentListener.activity.activityInitializer != null)
            {
                parentListener.activity.activityInitializer.showAd();
            }
        }
        // Shares selectionCount with the direct path, so unlocked selections count toward the
        // every-fourth ad.
        parentListener.activity.selectionCount++;
        parentListener.activity.menuAdapter.notifyDataSetChanged();
    }
}
