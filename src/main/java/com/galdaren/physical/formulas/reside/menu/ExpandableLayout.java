package com.galdaren.physical.formulas.reside.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A header (child 0, a TextView with the arrow as its left drawable) over a content view (child 1);
 * a click on the header expands or collapses the content.
 */
public class ExpandableLayout extends LinearLayout {

    boolean animating = false;
    boolean expanded = false;
    int animationDuration = 300;
    View contentView;
    TextView arrowView;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        arrowView = (TextView) getChildAt(0);
        contentView = getChildAt(1);
        contentView.setVisibility(GONE);
        arrowView.setOnClickListener(new ExpandClickListener(this));
    }

    /**
     * Measures the content at this layout's width, then grows it from 0 to that height.
     */
    void expandView(View view) {
        view.getLayoutParams().height = 0;
        view.setVisibility(VISIBLE);
        view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        Animation animation = new ExpandAnimation(this, view, view.getMeasuredHeight());
        animation.setDuration(animationDuration);
        view.startAnimation(animation);
    }

    void collapseView(View view) {
        Animation animation = new CollapseAnimation(this, view, view.getHeight());
        animation.setDuration(animationDuration);
        view.startAnimation(animation);
    }
}
