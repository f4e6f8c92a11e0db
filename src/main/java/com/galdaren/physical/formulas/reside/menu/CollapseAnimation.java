/*
 * Shrinks a view's layout height linearly from targetHeight to 0, requesting layout on each frame.
 * At the final frame it hides the view with GONE and marks the layout not expanded instead of
 * writing a height. willChangeBounds returns true because the view's bounds change.
 */
package com.galdaren.physical.formulas.reside.menu;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animate the collapse action
 */
class CollapseAnimation extends Animation {

    final ExpandableLayout layout;
    final View view;
    final int targetHeight;

    CollapseAnimation(ExpandableLayout layout, View view, int targetHeight) {
        this.layout = layout;
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime == 1f) {
            view.setVisibility(View.GONE);
            layout.expanded = false;
        } else {
            // Example: targetHeight 200 at interpolatedTime 0.25 gives 200 - 50 = 150.
            view.getLayoutParams().height = targetHeight - (int) (targetHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
