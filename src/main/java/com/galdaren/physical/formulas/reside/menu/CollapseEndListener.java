/*
 * Finishes an animated collapse when the container's animation ends. It clears the group's
 * animating flag, collapses the group in the list, and notifies the adapter so the real child
 * count returns. It then drops the cached height and resets the container's tag to 0, so the next
 * collapse measures again and can start a new animation.
 */
package com.galdaren.physical.formulas.reside.menu;

import android.view.animation.Animation;
import android.widget.ExpandableListView;

/**
 * Notify the change to the data set, collapse this item in the list view,
 * and clear the old tag in this layout
 *
 */
class CollapseEndListener implements Animation.AnimationListener {

    final AnimatedExpandableListAdapter adapter;
    final int groupPosition;
    final ExpandableListView listView;
    final GroupState groupState;
    final ChildContainer childView;

    CollapseEndListener(AnimatedExpandableListAdapter adapter, int groupPosition,
            ExpandableListView listView, GroupState groupState, ChildContainer childView) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.listView = listView;
        this.groupState = groupState;
        this.childView = childView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The flag is cleared before notifying, so the refresh sees the real counts and types and
        // not the single container row.
        adapter.endAnimation(groupPosition);
        listView.collapseGroup(groupPosition);
        adapter.notifyDataSetChanged();
        groupState.cachedHeight = -1;
        childView.setTag(0);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
