/*
 * Lists the user's favourite items and offers a remove and share popup for each. onCreate applies
 * the saved language, inflates the layout, starts an interstitial ad load, wires the views and
 * database helper, and then starts LoadFavouritesTask with this activity. showItemPopup builds a
 * dialog and gives each of its buttons a listener that receives this activity, the tapped index
 * and the dialog. updateEmptyState switches between the list and the "no items" view based on the
 * size of favourites.
 */
package com.galdaren.physical.formulas;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.galdaren.physical.formulas.adapters.FavouritesAdapter;
import com.galdaren.physical.formulas.database.DatabaseHelper;
import com.galdaren.physical.formulas.util.InterstitialAdLoader;
import com.galdaren.physical.formulas.util.PhysicsUtils;

import java.util.ArrayList;

public class FavouritesActivity extends Activity {
	
	DatabaseHelper dataSource;
	FavouritesAdapter adapter;
	ProgressBar progressBar;
	/**
	 * updateEmptyState calls size() on this list, so it must be assigned before that method runs.
	 */
	ArrayList favourites;
	ListView listView;
	private View emptyView;
	private InterstitialAdLoader adLoader;
	
	private void startLoader() {
		adLoader = new InterstitialAdLoader(this);
		adLoader.load();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate and setContentView, so any locale it sets is in place before
		// the layout and title strings are resolved.
		PhysicsUtils.applySavedLanguage(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_favourites);
		startLoader();
		// initViews runs before the load task starts, so dataSource, listView and progressBar are
		// already set when the task begins.
		initViews();
		loadFavouritesAsync();
		setupActionBar();
	}
	
	/**
	 * With an empty list the list is hidden and the placeholder is shown; otherwise the reverse.
	 * INVISIBLE keeps each hidden view's layout space.
	 */
	final void updateEmptyState() {
		if(favourites.size() == 0){
			listView.setVisibility(View.INVISIBLE);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.INVISIBLE);
		}
	}
	
	private void setupActionBar() {
		setTitle(R.string.favourites);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.color_common));
	}
	
	private void loadFavouritesAsync() {
		LoadFavouritesTask loadFavouritesTask = new LoadFavouritesTask(this);
		loadFavouritesTask.execute();
	}
	
	
	/**
	 * Each listener gets the dialog so it can close it, and the remove and share listeners also
	 * get selectedIndex to find the item.
	 */
	final void showItemPopup(int selectedIndex) {
		final Dialog dialog = new Dialog(this);
		// The no-title feature has to be requested before setContentView, which is why this call
		// comes first.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View contentView = getLayoutInflater().inflate(R.layout.favourites_popup_layout, null);
		View cancel = contentView.findViewById(R.id.cancel);
		View removeButton = contentView.findViewById(R.id.remove_btn);
		View shareButton = contentView.findViewById(R.id.share_btn);
		cancel.setOnClickListener(new DismissDialogListener(this, dialog));
		removeButton.setOnClickListener(new RemoveFavouriteListener(this, selectedIndex, dialog));
		shareButton.setOnClickListener(new ShareItemListener(this, selectedIndex, dialog));
		dialog.setContentView(contentView);
		dialog.show();
	}
	
	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		PhysicsUtils.applySavedLanguage(this);
	}
	
	private void initViews() {
		listView = (ListView) findViewById(R.id.listView);
		emptyView = findViewById(R.id.no_items);
		progressBar = (ProgressBar)findViewById(R.id.progressBar);
		dataSource = new DatabaseHelper(this);
		listView.setOnItemClickListener(new FavouritesItemClickListener(this));
		
		
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Plays the slide-out exit animation while the activity finishes.
		overridePendingTransition(R.anim.stay, R.anim.slide_out_right);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
			case android.R.id.home:
				// The home button acts as back, then falls through to super, which supplies the
				// return value.
				onBackPressed();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
}
