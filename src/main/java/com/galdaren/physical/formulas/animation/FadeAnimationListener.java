/*
 * Animation listener that adjusts a target view's visibility. In VISIBLE mode it shows the view
 * when the animation starts, in mode 1 it hides it when the animation ends, and any other mode
 * leaves visibility alone at both ends.
 */
package com.galdaren.physical.formulas.animation;

import android.view.View;
import android.view.animation.Animation;

public class FadeAnimationListener implements Animation.AnimationListener {

    private View target = null;
    private int visibility = View.VISIBLE;

    public FadeAnimationListener(View target, int visibility){
        super();
        this.target = target;
        this.visibility = visibility;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The view is shown as the animation starts, so the animation is visible from its first
        // frame.
        if (View.VISIBLE == visibility){
            target.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // mode 1 marks a fade-out: hide the view once the animation ends
        if (1 == visibility){
            target.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
