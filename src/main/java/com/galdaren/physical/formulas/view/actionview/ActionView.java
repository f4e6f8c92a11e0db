package com.galdaren.physical.formulas.view.actionview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.galdaren.physical.formulas.R;

/**
 * Draws the lines of an Action (points in units of the view's size) in white, inside the padding.
 * A dotted action draws a round dot at the middle of each line instead.
 */
public class ActionView extends View {

    private Action action;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ActionView(Context context) {
        this(context, null);
    }

    public ActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ActionView);
        // The enum values of app:action, in attrs.xml order; none set means no action.
        switch (a.getInt(R.styleable.ActionView_action, -1)) {
            case 0:
                action = new DrawerAction();
                break;
            case 1:
                action = new BackAction();
                break;
            case 2:
                action = new CloseAction();
                break;
            case 3:
                action = new MoreAction();
                break;
            case 4:
                action = new PlusAction();
                break;
            default:
        }
        a.recycle();
    }

    /**
     * The action shows at once; animation is the kind of change asked for, and is not animated.
     */
    public void setAction(Action action, int animation) {
        this.action = action;
        invalidate();
    }

    public Action getAction() {
        return action;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (action == null) {
            return;
        }
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        int size = Math.min(w, h);
        // A copy is mapped, so the action itself keeps its unit points.
        Action copy = new Action(action.getPoints().clone(), null);
        copy.transform(getPaddingLeft() + (w - size) / 2f, getPaddingTop() + (h - size) / 2f, size, 1f);
        float[] p = copy.getPoints();
        for (int i = 0; i + 3 < p.length; i += 4) {
            if (action.isDotted()) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle((p[i] + p[i + 2]) / 2, (p[i + 1] + p[i + 3]) / 2,
                        Math.max(Math.abs(p[i + 2] - p[i]), Math.abs(p[i + 3] - p[i + 1])) / 2, paint);
            } else {
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(p[i], p[i + 1], p[i + 2], p[i + 3], paint);
            }
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.action = action;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        setAction(saved.action, 0);
    }

    /**
     * Keeps the action (never transformed here). It is parcelled as its class name and points, so
     * the kind of action, and with it isDotted, comes back too.
     */
    public static class SavedState extends View.BaseSavedState {
        Action action;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in) {
            super(in);
            String name = in.readString();
            if (name != null) {
                try {
                    action = (Action) Class.forName(name).newInstance();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                action.points = in.createFloatArray();
            }
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(action == null ? null : action.getClass().getName());
            if (action != null) {
                out.writeFloatArray(action.getPoints());
            }
        }

        public static final Parcelable.Creator CREATOR = new SavedStateCreator();
    }
}
