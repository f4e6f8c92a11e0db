package com.galdaren.physical.formulas;

import android.app.Dialog;
import android.view.View;

import com.galdaren.physical.formulas.model.Topic;

class RemoveFavouriteListener implements View.OnClickListener {
    final FavouritesActivity activity;
    final int position;
    final Dialog dialog;

    RemoveFavouriteListener(FavouritesActivity activity, int position, Dialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // position must still index favourites. A flag of 0 marks the topic as no longer a favourite,
        // and it is persisted before the list redraws.
        Topic item = (Topic) activity.favourites.remove(position);
        item.setFavourite(0);
        activity.dataSource.updateFavourite(item);
        activity.adapter.notifyDataSetChanged();
        dialog.dismiss();
        activity.updateEmptyState();
    }
}
