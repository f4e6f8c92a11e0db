package com.galdaren.physical.formulas.reside.menu;

/**
 * Animation state of one group in AnimatedExpandableListAdapter.
 */
class GroupState {
    boolean animating = false;
    boolean expanding = false;
    /**
     * First child shown in the animating ChildContainer.
     */
    int startChild;
    /**
     * Height the children were last shown at; -1 means none.
     */
    int cachedHeight = -1;
}
