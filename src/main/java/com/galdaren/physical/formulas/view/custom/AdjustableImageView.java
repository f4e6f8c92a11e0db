/*
 * ImageView that, when adjust-bounds is on and exactly one dimension is EXACTLY, derives the other
 * dimension from the drawable's intrinsic aspect ratio. It caps height at the value last passed to
 * setMaxHeight. The two overridden setters copy their values into fields because onMeasure reads
 * those fields. Under an ancestor that delays child pressed state, the computed size is used as
 * is; otherwise it is clamped to the measure spec sizes. A missing drawable, adjust-bounds off, or
 * both or neither dimension exact falls back to ImageView's own measuring.
 */
package com.galdaren.physical.formulas.view.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

public class AdjustableImageView extends ImageView {
	boolean adjustBounds;

    /**
     * Stays 0 until setMaxHeight is called, so both adjusted paths measure a height of 0 before
     * that.
     */
    private int maxHeightLimit;

    public AdjustableImageView(Context context) {
		super(context);
	}

	public AdjustableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdjustableImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Walks up through ViewGroup ancestors and returns true at the first one whose
	 * shouldDelayChildPressedState is true. It returns false once it reaches a non-ViewGroup
	 * parent or the top.
	 */
	private boolean hasDelayingParent() {
		ViewParent parent = this.getParent();
		while(parent != null && parent instanceof ViewGroup) {
			if (((ViewGroup) parent).shouldDelayChildPressedState()) {
				return true;
			}
			parent = parent.getParent();
		}
		return false;
	}

	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable d = getDrawable();
		if (d == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		if (!adjustBounds) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		} else {
			// ADJUST BOUNDS
			int dw = d.getIntrinsicWidth();
			int dh = d.getIntrinsicHeight();
		
			int heightSize = MeasureSpec.getSize(heightMeasureSpec);
			int widthSize = MeasureSpec.getSize(widthMeasureSpec); 
			int heightMode = MeasureSpec.getMode(heightMeasureSpec);
			int widthMode = MeasureSpec.getMode(widthMeasureSpec);

            if (heightMode == MeasureSpec.EXACTLY && widthMode != MeasureSpec.EXACTLY) {
                // fixed height
                int height = Math.min(heightSize, maxHeightLimit);
                // Example: height 200 with a 100x50 drawable gives width 200*100/50 = 400. Integer
                // division truncates, and an intrinsic height of 0 throws ArithmeticException.
                int width = height * dw / dh;
                if (hasDelayingParent()) {
					setMeasuredDimension(width, height);
				} else {
                    // not inside a scrolling container: clamp to the available size
                    setMeasuredDimension(Math.min(width, widthSize), Math.min(height, heightSize));
                }
			} else if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
                // fixed width
                int height = Math.min(widthSize * dh / dw, maxHeightLimit);
                // Height came from widthSize*dh/dw, capped by maxHeightLimit: width 300 with a
                // 100x50 drawable gives 150.
                int width = widthSize;
                if (hasDelayingParent()) {
					setMeasuredDimension(width, height);
				} else {
                    // not inside a scrolling container: clamp to the available size
                    setMeasuredDimension(Math.min(width, widthSize), Math.min(height, heightSize));
                }
			} else {
				// Both dimensions are exact, or neither is, so no aspect-ratio adjustment is made.
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			}
		}
	}

	/**
	 * onMeasure branches on adjustBounds, so the value is kept here as well as passed on to
	 * ImageView.
	 */
	@Override public void setAdjustViewBounds(boolean adjustViewBounds) {
		adjustBounds = adjustViewBounds;
		super.setAdjustViewBounds(adjustViewBounds);
	}

    @Override
    public void setMaxHeight(int maxHeight) {
        super.setMaxHeight(maxHeight);

        // Used as the height cap in both adjusted paths of onMeasure.
        this.maxHeightLimit = maxHeight;
    }
}
