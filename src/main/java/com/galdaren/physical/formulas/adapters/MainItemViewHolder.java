/*
 * Per-row cache of an item's text, image and divider views, stored as the row's tag.
 */
package com.galdaren.physical.formulas.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class MainItemViewHolder {
    TextView text;
    ImageView image;

    View divider;

    final MainItemAdapter adapter;

    MainItemViewHolder(MainItemAdapter adapter) {
        this.adapter = adapter;
    }

}
