/*
 * Finishes an animated expand. It clears the group's animating flag and notifies the adapter, so
 * the single container row gives way to the real children. It resets the container's tag to 0, so
 * a reused container can start a new animation.
 */
package com.galdaren.physical.formulas.reside.menu;

import android.view.animation.Animation;

/**
 * Clear the tag of the content layout and refresh the whole list view
 */
class ExpandEndListener implements Animation.AnimationListener {

    final AnimatedExpandableListAdapter adapter;
    final int groupPosition;
    final ChildContainer childView;

    ExpandEndListener(AnimatedExpandableListAdapter adapter, int groupPosition, ChildContainer childView) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childView = childView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Clearing the flag before notifying lets the refresh report the real child count.
        adapter.endAnimation(groupPosition);
        adapter.notifyDataSetChanged();
        childView.setTag(0);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
