package com.galdaren.physical.formulas.reside.menu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One list row standing for the children of an animating group: it draws the real child views one
 * under another, with the divider between them, clipped to its own (animated) height.
 */
class ChildContainer extends View {

    private final List<View> views = new ArrayList<View>();
    private Drawable divider;
    private int dividerWidth;
    private int dividerHeight;

    ChildContainer(Context context) {
        super(context);
    }

    void clear() {
        views.clear();
    }

    void setDivider(Drawable divider, int dividerWidth, int dividerHeight) {
        this.divider = divider;
        this.dividerWidth = dividerWidth;
        this.dividerHeight = dividerHeight;
    }

    /**
     * The view comes measured; it is laid out at its measured size.
     */
    void addChildView(View child) {
        child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        views.add(child);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        int y = 0;
        for (int i = 0; i < views.size() && y < getHeight(); i++) {
            View child = views.get(i);
            canvas.save();
            canvas.translate(0, y);
            child.draw(canvas);
            canvas.restore();
            y += child.getHeight();
            if (divider != null && i < views.size() - 1) {
                divider.setBounds(0, y, dividerWidth, y + dividerHeight);
                divider.draw(canvas);
                y += dividerHeight;
            }
        }
        canvas.restore();
    }
}
