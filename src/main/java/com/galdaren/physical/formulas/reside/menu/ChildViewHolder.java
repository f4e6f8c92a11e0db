/*
 * Caches a child row's title TextView, stored as the row's tag.
 */
package com.galdaren.physical.formulas.reside.menu;

import android.widget.TextView;

public class ChildViewHolder {
    public TextView titleView;
}
