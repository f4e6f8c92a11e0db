/*
 * Loads the favourites for FavouritesActivity. AsyncTask runs onPreExecute, then doInBackground on
 * a worker thread, then onPostExecute on the UI thread, so the data source is read off the UI
 * thread while views change only on it.
 */
package com.galdaren.physical.formulas;

import android.os.AsyncTask;
import android.view.View;

import com.galdaren.physical.formulas.adapters.FavouritesAdapter;

/**
 * Loads all user's saved favourites in background, shows progress bar during
 * that time.
 */
class LoadFavouritesTask extends AsyncTask {

    final FavouritesActivity activity;

    LoadFavouritesTask(FavouritesActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        // Writes the shared favourites field; the adapter is built from it only after this
        // returns.
        activity.favourites = activity.dataSource.getFavourites();
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        // The adapter is created and set before the progress bar is hidden and updateEmptyState
        // runs.
        activity.adapter = new FavouritesAdapter(activity, activity.favourites);
        activity.listView.setAdapter(activity.adapter);
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.updateEmptyState();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.listView.setVisibility(View.INVISIBLE);
    }
}
