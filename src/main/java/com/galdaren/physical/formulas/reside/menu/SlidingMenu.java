package com.galdaren.physical.formulas.reside.menu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Side menu behind an activity's content. Opening shrinks the content and slides it to the right,
 * uncovering the left menu; a tap on the shrunken content closes it again. The state and the
 * listener calls change at once; the animation is only visual.
 */
public class SlidingMenu extends FrameLayout {

    private static final int DURATION = 250;

    private final View leftMenu;
    private View content;
    private float scaleValue = 0.75f;
    private boolean opened = false;
    private MenuDrawerCallback listener;
    /**
     * Whether the touch that went down while open is on the content.
     */
    private boolean touchOnContent;

    /**
     * rightMenuLayout is not used (the callers pass -1, for none).
     */
    public SlidingMenu(Activity activity, int leftMenuLayout, int rightMenuLayout) {
        super(activity);
        leftMenu = LayoutInflater.from(activity).inflate(leftMenuLayout, this, false);
        // Hidden, and so out of reach of touches, until the menu opens.
        leftMenu.setVisibility(INVISIBLE);
        addView(leftMenu);
    }

    /**
     * The menu only slides and scales; the callers pass false.
     */
    public void setUse3D(boolean use3D) {
    }

    public void setBackground(int drawableId) {
        setBackgroundResource(drawableId);
    }

    /**
     * Moves the window's content into this layout, over the menu, and puts this layout in its place.
     */
    public void attachToActivity(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = decor.getChildAt(0);
        decor.removeViewAt(0);
        addView(content);
        decor.addView(this, 0);
    }

    public void setScaleValue(float scaleValue) {
        this.scaleValue = scaleValue;
    }

    public View getLeftMenuView() {
        return leftMenu;
    }

    public void setMenuListener(MenuDrawerCallback listener) {
        this.listener = listener;
    }

    /**
     * direction is not used: there is only the left menu.
     */
    public void openMenu(int direction) {
        if (opened) {
            return;
        }
        opened = true;
        leftMenu.setVisibility(VISIBLE);
        // Scaling about a point past the right edge moves the content right as it shrinks.
        content.setPivotX(content.getWidth() * 1.5f);
        content.setPivotY(content.getHeight() * 0.5f);
        content.animate().scaleX(scaleValue).scaleY(scaleValue).setDuration(DURATION);
        if (listener != null) {
            listener.onMenuOpened();
        }
    }

    public void closeMenu() {
        if (!opened) {
            return;
        }
        opened = false;
        leftMenu.setVisibility(INVISIBLE);
        content.animate().scaleX(1f).scaleY(1f).setDuration(DURATION);
        if (listener != null) {
            listener.onMenuClosed();
        }
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * While open, a touch on the place the shrunken content takes closes the menu (on release), and
     * every other touch goes to the menu, whether or not the animation has run.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!opened) {
            return super.dispatchTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float px = content.getPivotX();
            float py = content.getPivotY();
            touchOnContent = ev.getX() >= px * (1 - scaleValue)
                    && ev.getY() >= py * (1 - scaleValue)
                    && ev.getY() <= py + (content.getHeight() - py) * scaleValue;
        }
        if (touchOnContent) {
            if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                closeMenu();
            }
            return true;
        }
        ev.offsetLocation(-leftMenu.getLeft(), -leftMenu.getTop());
        boolean handled = leftMenu.dispatchTouchEvent(ev);
        ev.offsetLocation(leftMenu.getLeft(), leftMenu.getTop());
        return handled;
    }
}
