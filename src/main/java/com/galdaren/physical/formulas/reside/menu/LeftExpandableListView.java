/*
 * Expandable list that drives AnimatedExpandableListAdapter. expandGroupAnimated and
 * collapseGroupAnimated mark the group's state in the adapter, and the adapter's container row
 * then runs the height animation. They fall back to a plain expand or collapse when the group row
 * reaches the list's bottom edge. setAdapter accepts only that adapter type and links it back to
 * this view, which supplies the 300 ms duration.
 */
package com.galdaren.physical.formulas.reside.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.galdaren.physical.formulas.R;

/**
 * left side expandable list view to animate the expanding and collapsing
 *
 */
public class LeftExpandableListView extends ExpandableListView {

    private static final String TAG = AnimatedExpandableListAdapter.class.getSimpleName();
    private AnimatedExpandableListAdapter adapter;

    public LeftExpandableListView(Context context) {
        super(context);
    }

    public LeftExpandableListView(Context context, AttributeSet attrs) {
        // Only this constructor replaces the group indicator: with a drawable from API 21,
        // otherwise by setting the indicator bounds after layout.
        super(context, attrs);
        //overwrite the default arrow
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setGroupIndicator(getResources().getDrawable(R.drawable.arrow_indicator));
        } else {
            getViewTreeObserver().addOnGlobalLayoutListener(new IndicatorLayoutListener(this));
        }
    }

    public LeftExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Milliseconds, as passed to Animation.setDuration by the adapter.
     */
    final int getAnimationDuration() {
        return 300;
    }

    @SuppressLint("NewApi")
    public boolean expandGroupAnimated(int groupPos) {
        // The last group skips the container and uses the platform's animated expand instead.
        if (groupPos == adapter.getGroupCount() - 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // the last group uses the platform's animated expand
            return expandGroup(groupPos, true);
        } else {
            int groupFlatPos = getFlatListPosition(getPackedPositionForGroup(groupPos));
            if (groupFlatPos != -1) {
                // Index among the attached child views, since the flat position counts from the
                // first visible row.
                int childIndex = groupFlatPos - getFirstVisiblePosition();
                if (childIndex < getChildCount()) {
                    View v = getChildAt(childIndex);
                    // When the group row sits at or below the list's bottom, its children would be
                    // off-screen, so the group expands without animation after the cached height
                    // is cleared.
                    if (v.getBottom() >= getBottom()) {
                        // need to scroll down
                        adapter.resetHeight(groupPos);
                        return expandGroup(groupPos);
                    }
                }
            }
            // Anchor 0 puts every child into the container; expandGroup then makes the list ask
            // for children, which now count as one row.
            adapter.startExpand(groupPos, 0);
            return expandGroup(groupPos);
        }
    }

    public boolean collapseGroupAnimated(int groupPos) {
        int groupFlatPos = getFlatListPosition(getPackedPositionForGroup(groupPos));
        if (groupFlatPos != -1) {
            int childIndex = groupFlatPos - getFirstVisiblePosition();
            // A group row that is visible but at or below the bottom edge, or that is not on
            // screen, is collapsed without animation.
            if (childIndex >= 0 && childIndex < getChildCount()) {
                View v = getChildAt(childIndex);
                if (v.getBottom() >= getBottom()) {
                    return collapseGroup(groupPos);
                }
            } else {
                return collapseGroup(groupPos);
            }
        }
        // If the first visible row is a child of this group, that child becomes the anchor.
        // Example: child 4 showing at the top gives startChild 4, keeping the view in place.
        // Otherwise the anchor is 0.
        int anchorGroupFlatPos = getFirstVisiblePosition();
        long anchorPackedPos = getExpandableListPosition(anchorGroupFlatPos);
        int anchorChild = getPackedPositionChild(anchorPackedPos);
        int anchorGroup = getPackedPositionGroup(anchorPackedPos);
        if (anchorChild == -1 || anchorGroup != groupPos) {
            anchorChild = 0;
        }
        // The actual collapseGroup runs later in CollapseEndListener, so the return value gives
        // the expanded state before the animation finishes.
        adapter.startCollapse(groupPos, anchorChild);
        adapter.notifyDataSetChanged();
        return isGroupExpanded(groupPos);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof AnimatedExpandableListAdapter) {
            this.adapter = (AnimatedExpandableListAdapter) adapter;
            this.adapter.setListView(this);
        } else {
            // super.setAdapter has already run at this point. A null adapter fails here on
            // toString with a NullPointerException.
            throw new ClassCastException(adapter.toString()
                    + " must implement AnimatedExpandableListAdapter");
        }
    }
}
