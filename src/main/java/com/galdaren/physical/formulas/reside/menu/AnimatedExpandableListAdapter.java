/*
 * Base adapter for an expandable list that animates a group's children by standing in one
 * ChildContainer row for them while the group animates. Each group position has a GroupState,
 * created on first lookup, holding the animating and expanding flags, the anchor child and a
 * cached height. LeftExpandableListView links itself through setListView, then calls startExpand
 * or startCollapse before the list asks for children. While a group animates, getChildrenCount,
 * getChildType and getChildView report the container row. The end listeners call endAnimation and
 * notifyDataSetChanged so the real children come back. Subclasses implement the real count and
 * real views; the framework methods are final.
 */
package com.galdaren.physical.formulas.reside.menu;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

public abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Set only through setListView, which LeftExpandableListView.setAdapter calls; getChildView
     * reads the animation duration from it, so an animating group needs that link first.
     */
    private LeftExpandableListView listView;
    /**
     * Keyed by group position, not group identity; entries are never removed.
     */
    private SparseArray<GroupState> groupStates = new SparseArray<GroupState>();

    /**
     * -1 means no cached height, so the next collapse measures the children again.
     */
    public void resetHeight(int groupPos) {
        getGroupState(groupPos).cachedHeight = -1;
    }

    void setListView(LeftExpandableListView listView) {
        this.listView = listView;
    }

    /**
     * anchorChild becomes the first child folded into the container row; rows before it are drawn
     * at height 0.
     */
    void startExpand(int groupPos, int anchorChild) {
        GroupState state = getGroupState(groupPos);
        state.animating = true;
        state.startChild = anchorChild;
        state.expanding = true;
    }

    /**
     * Should return the real type if real views are different in types. It's important to match
     * this value with {@link #getBaseChildTypeCount()}. You should override {@link
     * #getRealChildType(int, int)} and {@link #getBaseChildTypeCount()} instead of this method.
     */
    public int getRealChildType(int groupPosition, int childPosition) {
        return 0;
    }

    /**
     * If {@link #getRealChildType(int, int)} returns different type according to different groups
     * or children, override this method to return the correct value.
     *
     * @see #getRealChildType(int, int)
     */
    public int getBaseChildTypeCount() {
        return 1;
    }

    /**
     * Subclasses supply the true data here; the final getChildrenCount and getChildView call these
     * methods when no animation runs.
     */
    public abstract int getRealChildrenCount(int groupPosition);

    /**
     * When filling a container this is called with a null convertView, so it must build a new view
     * that the container then holds.
     */
    public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent);

    /**
     * The third argument is the view type. getChildView casts the result to
     * AbsListView.LayoutParams, so overrides must return that class.
     */
    protected ViewGroup.LayoutParams createLayoutParams() {
        return new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                0);
    }

    void startCollapse(int groupPos, int anchorChild) {
        GroupState state = getGroupState(groupPos);
        state.animating = true;
        state.startChild = anchorChild;
        state.expanding = false;
    }

    /**
     * Once the flag is cleared, counts and types revert to the real ones; the caller must then
     * notify the list so it asks again.
     */
    final void endAnimation(int groupPos) {
        GroupState state = getGroupState(groupPos);
        state.animating = false;
    }

    //we create a new view to add animation
    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {
        final GroupState state = getGroupState(groupPosition);
        View result;
        if (state.animating) {
            // A recycled real child view cannot hold the animation, so a fresh container is made,
            // starting at height 0.
            if (!(convertView instanceof ChildContainer)) {
                convertView = new ChildContainer(parent.getContext());
                convertView.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, 0));
            }
            result = convertView;
            // Only the anchor row holds the container; getChildrenCount makes it the last row.
            if (childPosition >= state.startChild) {
                final ExpandableListView elv = (ExpandableListView) parent;
                ChildContainer container = (ChildContainer) result;
                container.clear();
                Drawable divider = elv.getDivider();
                container.setDivider(divider, 0, 0);
                // Children are measured at the parent's exact width, and by height at their fixed
                // layout height if it is positive, otherwise unbounded.
                int childrenWidthSpec = View.MeasureSpec
                        .makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
                int wrapContentHeightSpec = View.MeasureSpec
                        .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int parentHeight = parent.getHeight();
                int totalHeight = 0;
                int childCount = getRealChildrenCount(groupPosition);
                for (int i = state.startChild; i < childCount; i++) {
                    View child = getRealChildView(groupPosition, i, i == childCount - 1, null, parent);
                    AbsListView.LayoutParams params = (AbsListView.LayoutParams) child.getLayoutParams();
                    if (params == null) {
                        params = (AbsListView.LayoutParams) createLayoutParams();
                        child.setLayoutParams(params);
                    }
                    int h = params.height;
                    int childHeightSpec;
                    if (h > 0) {
                        childHeightSpec = View.MeasureSpec
                                .makeMeasureSpec(h, View.MeasureSpec.EXACTLY);
                    } else {
                        childHeightSpec = wrapContentHeightSpec;
                    }
                    child.measure(childrenWidthSpec, childHeightSpec);
                    totalHeight += child.getMeasuredHeight();
                    // Measuring stops once the children fill the parent, and the rest is estimated
                    // from the average. Example: 10 children of 100 px and a 450 px parent stop at
                    // i = 4 with 500, then add 500 / 5 * 5 = 500, for 1000.
                    if (totalHeight >= parentHeight) {
                        container.addChildView(child);
                        int estimateExtraHeight = totalHeight / (i + 1) * (childCount - i - 1);
                        totalHeight += estimateExtraHeight;
                        break;
                    } else {
                        container.addChildView(child);
                    }
                }
                // Tag 1 or 2 marks an expand or collapse already running on this container, so
                // repeated getChildView calls during layout do not restart it. The end listeners
                // reset the tag to 0.
                Object tag = container.getTag();
                int anim = tag == null ? 0 : (Integer) tag;
                if (state.expanding && anim != 1) {
                    HeightAnimation ani = new HeightAnimation(container, 0, totalHeight, state);
                    ani.setDuration(listView.getAnimationDuration());
                    ani.setAnimationListener(new ExpandEndListener(this, groupPosition, container));
                    container.startAnimation(ani);
                    container.setTag(1);
                } else if (!state.expanding && anim != 2) {
                    // A collapse uses a height cached earlier if one is set; otherwise it uses the
                    // height just measured.
                    if (state.cachedHeight == -1) {
                        state.cachedHeight = totalHeight;
                    }
                    HeightAnimation ani = new HeightAnimation(container, state.cachedHeight, 0, state);
                    ani.setDuration(listView.getAnimationDuration());
                    ani.setAnimationListener(new CollapseEndListener(this, groupPosition, elv, state,
                            container));
                    container.startAnimation(ani);
                    container.setTag(2);
                }
            } else {
                // Rows above the anchor stay in the list at zero height, so the container keeps
                // its screen position.
                result.getLayoutParams().height = 0;
            }
        } else {
            // When no animation runs, the call passes straight through, including a recycled view
            // of the real type.
            result = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        }
        return result;
    }

    /**
     * Type 0 is reserved for the container, and real types are shifted by one. Example: real types
     * 0 and 1 become 1 and 2, and getChildTypeCount returns 3.
     */
    public final int getChildType(int groupPosition, int childPosition) {
        final GroupState state = getGroupState(groupPosition);
        if (state.animating) {
            return 0;
        } else {
            return getRealChildType(groupPosition, childPosition) + 1;
        }
    }

    public final int getChildTypeCount() {
        return getBaseChildTypeCount() + 1;
    }

    //show the child counts specify the animating state(Expanding or Colapsing)
    public final int getChildrenCount(int groupPosition) {
        // Example: startChild 3 gives 4 rows, with rows 0 to 2 at zero height and row 3 as the
        // container.
        final GroupState state = getGroupState(groupPosition);
        if (state.animating) {
            return state.startChild + 1;
        } else {
            return getRealChildrenCount(groupPosition);
        }
    }

    private GroupState getGroupState(int groupPos) {
        GroupState state = groupStates.get(groupPos);
        if (state == null) {
            state = new GroupState();
            groupStates.put(groupPos, state);
        }
        return state;
    }
}
