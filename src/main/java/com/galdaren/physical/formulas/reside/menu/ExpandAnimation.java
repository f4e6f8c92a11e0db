/*
 * Grows a view's layout height linearly from 0 toward targetHeight, requesting layout on each
 * frame. At the final frame it marks the layout expanded and sets the height to WRAP_CONTENT, so
 * the content is no longer held to the measured target.
 */
package com.galdaren.physical.formulas.reside.menu;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animate the expand action
 */
class ExpandAnimation extends Animation {

    final ExpandableLayout layout;
    final View view;
    final int targetHeight;

    ExpandAnimation(ExpandableLayout layout, View view, int targetHeight) {
        this.layout = layout;
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime == 1f) {
            layout.expanded = true;
        }
        // Example: targetHeight 200 at 0.5 gives 100; the int cast truncates any fraction.
        view.getLayoutParams().height = interpolatedTime == 1
                ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (targetHeight * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
