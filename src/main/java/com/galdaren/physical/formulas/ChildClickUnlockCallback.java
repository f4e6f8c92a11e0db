package com.galdaren.physical.formulas;

import android.widget.ExpandableListView;

import com.galdaren.physical.formulas.util.UnlockListener;

/**
 * Runs the same selection steps as ToolsChildClickListener once an unlock succeeds; keep both
 * paths in step.
 */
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
    public void onSelected() {
        int index = listView.getFlatListPosition(ExpandableListView.getPackedPositionForChild(groupPosition, childPosition));
        listView.setItemChecked(index, true);
        parentListener.activity.selectTool(groupPosition, childPosition, index);
        parentListener.activity.selectedPosition = index;
        parentListener.activity.titleView.setText(parentListener.activity.currentTool.getName());
        parentListener.activity.toolPanel.refresh();
        if (parentListener.activity.selectCount % 4 == 0)
        {
            if (parentListener.activity.adManager != null)
            {
                parentListener.activity.adManager.showAd();
            }
        }
        // Shares selectCount with the direct path, so unlocked selections count toward the
        // every-fourth ad.
        parentListener.activity.selectCount++;
        // Only this path redraws the whole adapter after selecting.
        parentListener.activity.toolAdapter.notifyDataSetChanged();
    }
}
