/*
 * Per-row cache of the title view and entry block, attached as the row's tag.
 */
package com.galdaren.physical.formulas.adapters;

import android.widget.LinearLayout;
import android.widget.TextView;

class FavouritesViewHolder {

    TextView title;

    LinearLayout content;

    final FavouritesAdapter adapter;

    FavouritesViewHolder(FavouritesAdapter adapter){
        this.adapter = adapter;
    }
}
