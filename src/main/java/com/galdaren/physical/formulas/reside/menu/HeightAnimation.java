package com.galdaren.physical.formulas.reside.menu;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Moves a view's layout height from one value to another. The height shown is kept in the group
 * state, so a collapse that interrupts an expand starts from where the expand got to.
 */
class HeightAnimation extends Animation {

    final View view;
    final int from;
    final int to;
    final GroupState state;

    HeightAnimation(View view, int from, int to, GroupState state) {
        this.view = view;
        this.from = from;
        this.to = to;
        this.state = state;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // e.g. 0 to 200 at time 0.25 gives 50.
        int height = from + (int) ((to - from) * interpolatedTime);
        state.cachedHeight = height;
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
