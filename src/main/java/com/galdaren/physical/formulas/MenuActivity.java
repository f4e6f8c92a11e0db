/*
 * Main screen that shows the formula contents of one topic and lets the user pick topics from a
 * sliding side menu. onCreate has a fixed order: the database and loaders first, then the language
 * cache, then views, then animations, then the menu. setupLeftMenu relies on initViews, because it
 * fills the shared items list and sets the title. The "more" popup opens and closes with scale
 * animations, and its buttons run their action after a delay. The favourite toggle writes the flag
 * through the database. Pressing back closes the drawer, or shows a rate prompt until a preference
 * is set. A version check runs on a plain thread when the network is connected.
 */
package com.galdaren.physical.formulas;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ListView;
import android.widget.TextView;

import com.galdaren.physical.formulas.adapters.MainItemAdapter;
import com.galdaren.physical.formulas.animation.FadeAnimationListener;
import com.galdaren.physical.formulas.model.Topic;
import com.galdaren.physical.formulas.database.DatabaseHelper;
import com.galdaren.physical.formulas.reside.menu.ChildItem;
import com.galdaren.physical.formulas.reside.menu.FormulaListAdapter;
import com.galdaren.physical.formulas.reside.menu.GroupItem;
import com.galdaren.physical.formulas.reside.menu.LeftExpandableListView;
import com.galdaren.physical.formulas.reside.menu.SlidingMenu;
import com.galdaren.physical.formulas.util.InterstitialAdLoader;
import com.galdaren.physical.formulas.util.PhysicsUtils;
import com.galdaren.physical.formulas.util.UnlockChecker;
import com.galdaren.physical.formulas.view.actionview.ActionView;
import com.galdaren.physical.formulas.view.actionview.CloseAction;
import com.galdaren.physical.formulas.view.actionview.DrawerAction;
import com.galdaren.physical.formulas.view.actionview.MoreAction;
import com.galdaren.physical.formulas.view.custom.LanguageDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MenuActivity extends FragmentActivity implements View.OnClickListener {
	
	LeftExpandableListView leftMenu;
	FormulaListAdapter leftMenuAdapter;
	/**
	 * Maps a group index (0, 1, …) to the ArrayList of Topic returned by
	 * database.getCategories(index + 1).
	 */
	HashMap itemsByGroup;
	private ActionView moreButton;
	MainItemAdapter adapter;
	SlidingMenu mDrawer;
	private ArrayList items;
	private ListView listView;
	private ScaleAnimation showAnimation;
	private ScaleAnimation hideAnimation;
	ActionView homeButton;
	MenuActivity instance;
	TextView titleView;
	/**
	 * Length in milliseconds of both popup scale animations. onClick delays button actions by 200
	 * ms, so the action starts after the 160 ms animation has ended.
	 */
	private long animationDuration = 160;
	private View morePopup;
	private View moreBackground;
	List menuGroups ;
	private DatabaseHelper database;
	/**
	 * The topic currently shown. Its favourite flag drives the favourites icon and is saved
	 * through the database.
	 */
	Topic currentItem;
	InterstitialAdLoader adLoader;
	UnlockChecker permissionHelper;
	/**
	 * Starts at 1, the same flat position that setupLeftMenu checks: with group 0 expanded,
	 * position 0 is the group header and position 1 is its first child.
	 */
	int checkedPosition = 1;
	int selectionCount = 1;
	/**
	 * onActivityResult uses this value to decide whether to reload the current topic's favourite
	 * flag. Any other request code goes to permissionHelper.
	 */
	int favouriteRequestCode = 111;
	private boolean rateShown = false;
	
	/**
	 * Starts loading an interstitial ad and creates the unlock checker with a listener for the
	 * remove-ads purchase.
	 */
	private void initLoaders() {
		adLoader = new InterstitialAdLoader(this);
		adLoader.load();
		permissionHelper = new UnlockChecker(this, new RemoveAdsPurchaseListener(this));
	}
	
	
	/**
	 * Passes topic id to loadContents together with items, the same list the adapter was built
	 * with, then redraws the list. initViews must have run first, because items and adapter are
	 * created there.
	 */
	final void refreshItem(final int id) {
		database.loadContents(id, items);
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Skips the check entirely when there is no network connection; otherwise runs it off the UI
	 * thread.
	 */
	private void startBackgroundDownload() {
		if (PhysicsUtils.isNetworkConnected(this)) {
			Thread thread = new Thread(new VersionCheckRunnable(this));
			thread.start();
		}
	}
	
	
	/**
	 * The pivot is (1.0, 0.0) relative to the popup itself, its top-right corner. The popup
	 * therefore grows out of that corner from scale 0 to 1 and shrinks back into it. This must run
	 * after initViews, because morePopup is given to the listeners when they are built.
	 */
	private void createAnimations() {
		showAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
			Animation.RELATIVE_TO_SELF, 1.0f,
			Animation.RELATIVE_TO_SELF, 0.0f);
		hideAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
			Animation.RELATIVE_TO_SELF, 1.0f,
			Animation.RELATIVE_TO_SELF, 0.0f);
		showAnimation.setDuration(animationDuration);
		showAnimation.setInterpolator(new AccelerateInterpolator());
		showAnimation.setAnimationListener(new FadeAnimationListener(morePopup, View.VISIBLE));
		hideAnimation.setDuration(animationDuration);
		hideAnimation.setInterpolator(new AccelerateInterpolator());
		hideAnimation.setAnimationListener(new FadeAnimationListener(morePopup, 1));
	}
	
	/**
	 * Hides the platform action bar in favour of the custom bar view. On API 17 and above, where
	 * setLayoutDirection exists, that view is forced left-to-right.
	 */
	private void hideActionBar() {
		if (getActionBar() != null) {
			getActionBar().hide();
		}
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			View actionBarView = findViewById(R.id.action_bar_view);
			actionBarView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
		}
	}
	
	/**
	 * items is created here and shared with the adapter, so later refreshes fill it in place.
	 */
	private void initViews() {
		morePopup = findViewById(R.id.more_popup);
		moreBackground = findViewById(R.id.more_background);
		moreButton = (ActionView) findViewById(R.id.btn_more);
		listView = (ListView) findViewById(R.id.listView);
		items = new ArrayList();
		adapter = new MainItemAdapter(this, items);
		listView.setAdapter(adapter);
		homeButton = (ActionView) findViewById(R.id.actionbar_home);
		homeButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title);
		// A marquee only scrolls while the TextView is single-line, focused and selected, which is
		// why all of these are set. A repeat limit of -1 means it repeats forever.
		titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		titleView.setFocusable(true);
		titleView.setFocusableInTouchMode(true);
		titleView.requestFocus();
		titleView.setSingleLine(true);
		titleView.setSelected(true);
		titleView.setMarqueeRepeatLimit(-1);
	}
	
	// Reads "key" : "value" lines from the language asset for the current locale.
	final void loadLanguageStrings() {
		// The cache is replaced on every call, so it stays empty when the language is unsupported
		// or the asset cannot be opened.
		PhysicsUtils.cache = new HashMap();
		if (PhysicsUtils.isSupportedLanguage()) {
			String language = Locale.getDefault().getLanguage();
			
			BufferedReader bufferedReader = null;
			try {
				bufferedReader = new BufferedReader(new InputStreamReader(getAssets().open("file/language." + language + ".js")));
				String line;
				while ((line = bufferedReader.readLine()) != null) {
					// Example: the line "g" : "gravity", splits into "g and gravity",. The key
					// drops its first character and becomes g, and the value drops its last two
					// characters and becomes gravity. The length checks skip lines whose parts are
					// too short. A value that itself contains the separator splits into three
					// parts and is dropped.
					String[] array = line.trim().split("\" : \"");
					if (array.length == 2 && array[0].length() > 1 && array[1].length() > 2) {
						String key = array[0].substring(1).trim();
						String value = array[1].substring(0, array[1].length() - 2);
						PhysicsUtils.cache.put(key, value);
					}
				}
			} catch (IOException exception)  {
				// On a read error, entries parsed so far stay in the cache.
				Log.d("FormulasApp", exception.toString());
			} finally {
				if (bufferedReader != null) try {
					bufferedReader.close();
				} catch (IOException e) {}
			}
		}
	}
	
	/**
	 * Builds the sliding drawer and fills its expandable list: one group per menu_items entry, and
	 * one child per topic in that group's category. It then selects the first topic, loads its
	 * contents, sets the title and favourite icon, and expands and checks the first entry.
	 */
	private void setupLeftMenu() {
		itemsByGroup = new HashMap();
		mDrawer = new SlidingMenu(this, R.layout.customview_left, -1);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
			mDrawer.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
		}
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			mDrawer.setUse3D(false);
		} else {
			mDrawer.setUse3D(false);
		}
		mDrawer.setBackground(R.drawable.menu_background);
		mDrawer.attachToActivity(this);
		mDrawer.setScaleValue(0.53f);
		menuGroups = new ArrayList();
		
		String[] menuItems = getResources().getStringArray(R.array.menu_items);
		// At most 12 groups are built, even when the string array is longer. Group i reads
		// category id i + 1.
		for (int i = 0; i < menuItems.length && i != 12; i++) {
			
			ArrayList categories = database.getCategories(i + 1);
			itemsByGroup.put(i, categories);
			GroupItem groupItem = new GroupItem();
			groupItem.title = menuItems[i];
			
			for (int j = 0; j < categories.size(); j++) {
				
				ChildItem childItem = new ChildItem();
				childItem.text = ((Topic) categories.get(j)).getFormattedTitle();
				groupItem.children.add(childItem);
			}
			menuGroups.add(groupItem);
		}
		leftMenuAdapter = new FormulaListAdapter(this);
		leftMenuAdapter.setGroups(menuGroups);
		leftMenu = (LeftExpandableListView) mDrawer.getLeftMenuView().findViewById(R.id.left_menu);
		leftMenu.setAdapter(leftMenuAdapter);
		// Rounds half the screen density to whole pixels. A density of 1.0 gives 1.0 → 1, 2.0
		// gives 1.5 → 1, 3.0 gives 2.0 → 2, and 0.75 gives 0.875 → 0.
		int height = (int) (getResources().getDisplayMetrics().density / 2.0f + 0.5f);
		leftMenu.setDividerHeight(height);
		leftMenu.setOnGroupClickListener(new GroupClickListener(this));
		leftMenu.setOnChildClickListener(new ChildClickListener(this));
		// Group 0 must contain at least one topic; an empty list here throws
		// IndexOutOfBoundsException.
		currentItem = (Topic) ((ArrayList) itemsByGroup.get(0)).get(0);
		refreshItem(currentItem.getId());
		titleView.setText(Html.fromHtml(currentItem.getFormattedTitle()));
		leftMenu.expandGroup(0);
		leftMenu.setItemChecked(1, true);
		mDrawer.setMenuListener(new MenuDrawerListener(this));
		// A flag of 1 marks a favourite, matching the toggle in onClick.
		if (currentItem.getFavourite() == 1) {
			findViewById(R.id.btn_ac_favourites).findViewById(R.id.image).setBackgroundResource(R.mipmap.ic_favorite_do);
		} else {
			findViewById(R.id.btn_ac_favourites).findViewById(R.id.image).setBackgroundResource(R.mipmap.ic_favorite);
		}
	}
	
	/**
	 * Opens the language picker with a listener built on this activity.
	 */
	final void showDialog() {
		LanguageDialog languageDialog = new LanguageDialog(this);
		languageDialog.setListener(new MenuTextUpdater(this));
		languageDialog.show();
	}
	
	/**
	 * Decides the direction from the popup's current visibility and swaps the button icon to
	 * match. clearAnimation stops any running scale before the new one starts.
	 */
	private void toggleMorePopup() {
		if (morePopup.getVisibility() == View.VISIBLE) {
			moreButton.setAction(new MoreAction(), 1);
			morePopup.clearAnimation();
			morePopup.startAnimation(hideAnimation);
			moreBackground.setVisibility(View.INVISIBLE);
		} else {
			moreButton.setAction(new CloseAction(), 1);
			morePopup.clearAnimation();
			morePopup.startAnimation(showAnimation);
			moreBackground.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == favouriteRequestCode) {
			database.loadFavourite(currentItem);
			if (currentItem.getFavourite() == 1) {
				findViewById(R.id.btn_ac_favourites).findViewById(R.id.image).setBackgroundResource(R.mipmap.ic_favorite_do);
			} else {
				findViewById(R.id.btn_ac_favourites).findViewById(R.id.image).setBackgroundResource(R.mipmap.ic_favorite);
			}
		} else {
			try {
				permissionHelper.handleActivityResult(requestCode, resultCode, data);
			} catch (Exception e) {}
		}
	}
	
	/**
	 * Shows a no-title dialog with cancel and rate buttons. Each button's listener receives this
	 * activity and the dialog.
	 */
	private void showRatePopup() {
		 Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View contentView = getLayoutInflater().inflate(R.layout.rate_popup_layout, null);
		View cancel = contentView.findViewById(R.id.btn_cancel);
		View rate = contentView.findViewById(R.id.btn_rate);
		cancel.setOnClickListener(new DialogExitListener(this, dialog));
		rate.setOnClickListener(new RateDialogListener(this, dialog));
		dialog.setContentView(contentView);
		dialog.show();
	}
	
	@Override
	public void onBackPressed() {
		if (mDrawer.isOpened()) {
			mDrawer.closeMenu();
		} else {
			 SharedPreferences settings = getSharedPreferences(getPackageName(), MODE_PRIVATE);
			if (!settings.getBoolean("rate", false)) {
				showRatePopup();
			} else {
				super.onBackPressed();
			}
		}
	}
	
	@Override
	public void onClick(final View view) {
		switch (view.getId()) {
			case R.id.more_background:
			case R.id.btn_tool:
			case R.id.btn_language:
			case R.id.btn_favourites:
			case R.id.btn_remove_ads:
			case R.id.btn_rate:
			case R.id.btn_more_parent:
				toggleMorePopup();
				new Handler().postDelayed(new MenuButtonRunnable(this, view), 200);
				break;
			case R.id.btn_privacy_policy:
				Intent intent1 = new Intent(this, PrivatePolicy.class);
				startActivity(intent1);
				overridePendingTransition(R.anim.slide_in_left, R.anim.stay);
				break;
			case R.id.actionbar_home:
				homeButton.setAction(new DrawerAction(), 1);
				mDrawer.openMenu(0);
				break;
			case R.id.btn_ac_favourites:
				if (currentItem.getFavourite() == 0) {
					currentItem.setFavourite(1);
					view.findViewById(R.id.image).setBackgroundResource(R.mipmap.ic_favorite_do);
				} else {
					currentItem.setFavourite(0);
					view.findViewById(R.id.image).setBackgroundResource(R.mipmap.ic_favorite);
				}
				database.updateFavourite(currentItem);
				break;
		}
		
	}
	
	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		PhysicsUtils.applySavedLanguage(this);
	}
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		PhysicsUtils.applySavedLanguage(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		instance = this;
		database = new DatabaseHelper(this);
		initLoaders();
		hideActionBar();
		loadLanguageStrings();
		initViews();
		createAnimations();
		setupLeftMenu();
		startBackgroundDownload();
	}
	
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean value;
		switch (item.getItemId()) {
			case android.R.id.home:
				if (!mDrawer.isOpened()) {
					mDrawer.openMenu(0);
				}
				value = true;
				break;
			default:
				value = super.onOptionsItemSelected(item);
		}
		return value;
	}
	
}
