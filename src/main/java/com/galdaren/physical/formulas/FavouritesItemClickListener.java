/*
 * Forwards a tap on a favourites row to the activity's showItemPopup, passing only the row's
 * adapter position.
 */
package com.galdaren.physical.formulas;

import android.view.View;
import android.widget.AdapterView;

class FavouritesItemClickListener implements AdapterView.OnItemClickListener {
    final FavouritesActivity activity;

    FavouritesItemClickListener(FavouritesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        activity.showItemPopup(position);
    }
}
