/*
 * Shares a favourite as an image. It renders the row's view to a bitmap, saves it through
 * PhysicsUtils, sends it through a share chooser with the topic title as subject, and then
 * dismisses the dialog.
 */
package com.galdaren.physical.formulas;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.galdaren.physical.formulas.model.Topic;
import com.galdaren.physical.formulas.util.PhysicsUtils;

class ShareItemListener implements View.OnClickListener {
    final FavouritesActivity activity;
    final int position;
    final Dialog dialog;

    ShareItemListener(FavouritesActivity activity, int position, Dialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int firstVisible = activity.listView.getFirstVisiblePosition();
        int lastVisible = firstVisible + activity.listView.getChildCount() - 1;
        View v;
        // Off-screen rows have no child view, so the adapter builds a fresh one; visible rows
        // reuse the child already drawn.
        if (position < firstVisible || position > lastVisible) {
            v = activity.listView.getAdapter().getView(position, null, activity.listView);
        } else {
            // Children are indexed from the first visible row: with first visible 3 and position
            // 5, the child index is 2.
            final int childIndex = position - firstVisible;
            v = activity.listView.getChildAt(childIndex);
        }
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The canvas is filled with white first so that transparent parts of the row come out
        // white in the image.
        canvas.drawColor(Color.WHITE);
        v.draw(canvas);
        Uri imageUri = PhysicsUtils.saveTempBitmap(bitmap);

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        // position must still index favourites, the list the row was drawn from.
        share.putExtra(Intent.EXTRA_SUBJECT, ((Topic) activity.favourites.get(position)).getFormattedTitle());
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        activity.startActivity(Intent.createChooser(share, null));
        dialog.dismiss();
    }
}
