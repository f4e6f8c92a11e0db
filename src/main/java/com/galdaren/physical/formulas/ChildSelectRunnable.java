/*
 * Deferred selection of a menu child, handed to permissionHelper when ChildClickListener meets a
 * locked item. When onUnlocked fires it performs the same steps as an allowed tap, reaching the
 * activity through its owner listener, and then also redraws the left menu.
 */
package com.galdaren.physical.formulas;

import android.text.Html;
import android.widget.ExpandableListView;

import com.galdaren.physical.formulas.model.Topic;
import com.galdaren.physical.formulas.util.UnlockListener;

import java.util.ArrayList;

class ChildSelectRunnable implements UnlockListener {
    final ChildClickListener owner;
    final ExpandableListView listView;
    final int groupPosition;
    final int childPosition;

    ChildSelectRunnable(ChildClickListener owner, ExpandableListView listView, int groupPosition, int childPosition) {
        this.owner = owner;
        this.listView = listView;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onUnlocked() {
        // The flat position is computed at unlock time from the saved group and child, so it
        // reflects the groups expanded at that moment.
        final int pos = listView.getFlatListPosition(ExpandableListView
                .getPackedPositionForChild(groupPosition, childPosition));
        listView.setItemChecked(pos, true);
        owner.activity.checkedPosition = pos;
        owner.activity.currentItem = (Topic) ((ArrayList) owner.activity.itemsByGroup.get(groupPosition)).get(childPosition);

        // currentItem is set first because refreshItem's argument, the title and the favourite
        // icon are all read from it.
        owner.activity.refreshItem(owner.activity.currentItem.getId());

        owner.activity.titleView.setText(Html.fromHtml(owner.activity.currentItem.getFormattedTitle()));
        if (owner.activity.currentItem.getFavourite() == 1) {
            owner.activity.findViewById(R.id.btn_ac_favourites).findViewById(R.id.image).setBackgroundResource(R.mipmap.ic_favorite_do);

        } else {
            owner.activity.findViewById(R.id.btn_ac_favourites).findViewById(R.id.image).setBackgroundResource(R.mipmap.ic_favorite);
        }

        owner.activity.mDrawer.closeMenu();
        if (owner.activity.selectionCount % 3 == 0) {
            if (owner.activity.adLoader != null) {
                owner.activity.adLoader.refresh();
            }

        }
        owner.activity.selectionCount++;
        // Only this path notifies leftMenuAdapter, so the menu redraws after an unlock.
        owner.activity.leftMenuAdapter.notifyDataSetChanged();
    }
}
