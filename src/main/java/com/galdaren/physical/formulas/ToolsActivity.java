/*
 * Hosts the calculator tools screen behind a sliding side menu. onCreate applies the saved
 * language and then builds the helpers, the views and the menu in that order, because initMenu
 * sets titleView's text and ends by calling showItem, which needs the web view, the fragment
 * container and the fragment manager. The menu lists four groups of tools sliced from the
 * tool_menu array. showItem swaps in one fragment per tool, or for group index 4 loads an HTML
 * asset into the web view. The menu and purchase listeners are given this activity and can reach
 * its package-private fields.
 */
package com.galdaren.physical.formulas;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galdaren.physical.formulas.model.Topic;
import com.galdaren.physical.formulas.reside.menu.ChildItem;
import com.galdaren.physical.formulas.reside.menu.FormulaListAdapter;
import com.galdaren.physical.formulas.reside.menu.GroupItem;
import com.galdaren.physical.formulas.reside.menu.LeftExpandableListView;
import com.galdaren.physical.formulas.reside.menu.SlidingMenu;
import com.galdaren.physical.formulas.tools.GasTemperatureFragment;
import com.galdaren.physical.formulas.tools.CoulombForceFragment;
import com.galdaren.physical.formulas.tools.ElectricPowerFragment;
import com.galdaren.physical.formulas.tools.FreeFallFragment;
import com.galdaren.physical.formulas.tools.GravitationalForceFragment;
import com.galdaren.physical.formulas.tools.ImpactSpeedFragment;
import com.galdaren.physical.formulas.tools.InclineAccelerationFragment;
import com.galdaren.physical.formulas.tools.MaxHeightFragment;
import com.galdaren.physical.formulas.tools.OhmsLawFragment;
import com.galdaren.physical.formulas.tools.ProductOfThreeFragment;
import com.galdaren.physical.formulas.tools.ProjectileFragment;
import com.galdaren.physical.formulas.tools.ProportionSolverFragment;
import com.galdaren.physical.formulas.tools.RefractionChainFragment;
import com.galdaren.physical.formulas.tools.ScaledProductFragment;
import com.galdaren.physical.formulas.tools.SnellAngleFragment;
import com.galdaren.physical.formulas.tools.SpeedOfSoundFragment;
import com.galdaren.physical.formulas.tools.ThinLensFragment;
import com.galdaren.physical.formulas.util.ActivityInitializer;
import com.galdaren.physical.formulas.util.PhysicsUtils;
import com.galdaren.physical.formulas.util.UnlockChecker;
import com.galdaren.physical.formulas.view.actionview.ActionView;
import com.galdaren.physical.formulas.view.actionview.DrawerAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ToolsActivity extends FragmentActivity implements View.OnClickListener {
    ActionView actionView;
    LeftExpandableListView leftMenu;
    FormulaListAdapter menuAdapter;
    /**
     * Maps a group index to an ArrayList of Topic; initMenu fills indexes 0 to 3, and showItem
     * reads it by the same index.
     */
    HashMap itemsByGroup;
    SlidingMenu menuHelper;
    TextView titleView;
    Topic currentItem;
    private ToolsActivity self;
    private List groups;
    private FrameLayout fragmentContainer;
    private FragmentManager fragmentManager;
    /**
     * Flat list position of the checked menu row; 1 is the first child of group 0 while that group
     * is expanded, matching the row initMenu checks.
     */
    int checkedPosition = 1;
    int selectionCount = 1;
    private WebView webView;
    /**
     * Both are created in initHelpers during onCreate, before any view setup.
     */
    ActivityInitializer activityInitializer;
    UnlockChecker unlockChecker;

    /**
     * ActivityInitializer runs first, then unlockChecker is created with a ToolsPurchaseListener
     * bound to this activity.
     */
    private void initHelpers() {
        activityInitializer = new ActivityInitializer(this);
        activityInitializer.initialize();
        unlockChecker = new UnlockChecker(this, new ToolsPurchaseListener(this));
    }

    /**
     * Looks up the Topic by group and child before anything else, so both indexes must fall inside
     * the lists built by initMenu.
     */
    final void showItem(int groupIndex, int childIndex, int position) {
        currentItem = (Topic) ((ArrayList) itemsByGroup.get(groupIndex)).get(childIndex);
        // Group index 4 uses the web view and other groups use a fragment; the view not in use is
        // set to GONE so it takes no space.
        if (groupIndex == 4) {
            // Only one of the two views is ever laid out.
            webView.setVisibility(View.VISIBLE);
            fragmentContainer.setVisibility(View.GONE);
            // Asset pages are numbered from 1: child 0 loads conversion/1.html and child 2 loads
            // conversion/3.html.
            webView.loadUrl("file:///android_asset/conversion/" + (childIndex + 1) + ".html");
        } else {
            webView.setVisibility(View.GONE);
            fragmentContainer.setVisibility(View.VISIBLE);
            Fragment fragment = null;

            if (groupIndex == 0) {
                // Cases are one-based child numbers, so child 0 of group 0 maps to case 1; the
                // case counts per group, 7, 4, 3 and 3, match the slices initMenu takes from
                // tool_menu.
                switch (childIndex + 1) {
                    case 1:
                        fragment = new FreeFallFragment();
                        break;
                    case 2:
                        fragment = new MaxHeightFragment();
                        break;
                    case 3:
                        fragment = new ProjectileFragment();
                        break;
                    case 4:
                        fragment = new ImpactSpeedFragment();
                        break;
                    case 5:
                        fragment = new InclineAccelerationFragment();
                        break;
                    case 6:
                        fragment = new GravitationalForceFragment();
                        break;
                    case 7:
                        fragment = new ProportionSolverFragment();
                        break;
                    default:
                }
            }
            if (groupIndex == 1) {
                switch (childIndex + 1) {
                    case 1:
                        fragment = new GasTemperatureFragment();
                        break;
                    case 2:
                        fragment = new ProductOfThreeFragment();
                        break;
                    case 3:
                        fragment = new ScaledProductFragment();
                        break;
                    case 4:
                        fragment = new SpeedOfSoundFragment();
                        break;
                    default:
                }
            }
            if (groupIndex == 2) {
                switch (childIndex + 1) {
                    case 1:
                        fragment = new SnellAngleFragment();
                        break;
                    case 2:
                        fragment = new RefractionChainFragment();
                        break;
                    case 3:
                        fragment = new ThinLensFragment();
                        break;
                    default:
                }
            }
            if (groupIndex == 3) {
                switch (childIndex + 1) {
                    case 1:
                        fragment = new OhmsLawFragment();
                        break;
                    case 2:
                        fragment = new ElectricPowerFragment();
                        break;
                    case 3:
                        fragment = new CoulombForceFragment();
                        break;
                    default:
                }
            }

            // The old fragment is removed in its own transaction before the new one is added, so
            // the container ends up holding only the chosen tool; the commits are scheduled and
            // run in the order they were made.
            Fragment old = fragmentManager.findFragmentById(R.id.fragment_activity);
            if (old != null) {
                fragmentManager.beginTransaction().remove(old).commit();
            }
            fragmentManager.beginTransaction().add(R.id.fragment_activity, fragment).commit();

        }
    }

    /**
     * Hides the platform action bar when there is one; the layout carries its own bar view.
     */
    private void hideActionBar() {
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        // From API 17 on, the custom bar is forced left-to-right so it does not mirror under
        // right-to-left languages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            findViewById(R.id.action_bar_view).setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    /**
     * Must run before initMenu, which writes to titleView, and before showItem, which toggles the
     * web view and the fragment container.
     */
    private void initViews() {
        actionView = (ActionView) findViewById(R.id.actionbar_home);
        actionView.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title);
        fragmentContainer = (FrameLayout) findViewById(R.id.fragment_activity);
        webView = (WebView) findViewById(R.id.webView);
        // Lets scripts run in the asset pages shown for group index 4.
        webView.getSettings().setJavaScriptEnabled(true);
        titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A marquee scrolls only while the view is focused and selected, which is why focus is
        // requested and setSelected is called; a repeat limit of -1 makes it scroll without end.
        titleView.setFocusable(true);
        titleView.setFocusableInTouchMode(true);
        titleView.requestFocus();
        titleView.setSingleLine(true);
        titleView.setSelected(true);
        titleView.setMarqueeRepeatLimit(-1);
    }

    /**
     * Builds the side menu: first the SlidingMenu wrapper, then four groups whose child titles are
     * consecutive slices of tool_menu, then the adapter, the click listeners and the initial
     * selection.
     */
    private void initMenu() {
        itemsByGroup = new HashMap();
        menuHelper = new SlidingMenu(this, R.layout.customview_left, -1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            menuHelper.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            menuHelper.setUse3D(false);
        } else {
            menuHelper.setUse3D(false);
        }
        menuHelper.setBackground(R.drawable.menu_background);
        menuHelper.attachToActivity(this);
        menuHelper.setScaleValue(0.53F);
        groups = new ArrayList();
        String[] menuItems = getResources().getStringArray(R.array.tool_menu);
        int startTextArrayIndex;
        int endTextArrayIndex;

        for (int i = 0; i < 4; ++i) {
            GroupItem group = new GroupItem();
            // Group titles come from the string resources header_1 to header_4, looked up by name
            // at run time and capitalized through PhysicsUtils.
            group.title = PhysicsUtils.capitalize(getResources().getString(getResources().getIdentifier("header_" + (i + 1), "string", getPackageName())));
            ArrayList items = new ArrayList();
            // The slices are inclusive index ranges into tool_menu, 0-6, 7-10, 11-13 and 14-16,
            // giving 7, 4, 3 and 3 children, so the array needs at least 17 entries.
            switch (i) {
                case 0:
                    startTextArrayIndex = 0;
                    endTextArrayIndex = 6;
                    break;
                case 1:
                    startTextArrayIndex = 7;
                    endTextArrayIndex = 10;
                    break;
                case 2:
                    startTextArrayIndex = 11;
                    endTextArrayIndex = 13;
                    break;
                case 3:
                    startTextArrayIndex = 14;
                    endTextArrayIndex = 16;
                    break;
                default:
                    startTextArrayIndex = 0;
                    endTextArrayIndex = 6;
            }
            // Each child and its Topic are added in the same order, so child index j in a group
            // matches topic index j in itemsByGroup.
            for (int j = startTextArrayIndex; j <= endTextArrayIndex; ++j) {
                ChildItem child = new ChildItem();
                group.children.add(child);
                Topic item = new Topic();
                item.setTitle(menuItems[j]);
                child.text = item.getTitle();
                items.add(item);
            }
            // Keys are the boxed group indexes, the same int values showItem passes to get.
            itemsByGroup.put(i, items);
            groups.add(group);
        }

        menuAdapter = new FormulaListAdapter(this);
        menuAdapter.setGroups(groups);
        leftMenu = (LeftExpandableListView) menuHelper.getLeftMenuView().findViewById(R.id.left_menu);
        leftMenu.setAdapter(menuAdapter);
        // Half the display density in pixels, rounded by adding 0.5 before truncation: density 3.0
        // gives 2, density 1.0 gives 1, and density 0.75 gives 0.
        int dividerHeight = (int) ((getResources().getDisplayMetrics().density / 2F) + 0.5F);
        leftMenu.setDividerHeight(dividerHeight);
        leftMenu.setOnGroupClickListener(new ToolsGroupClickListener(this));
        leftMenu.setOnChildClickListener(new ToolsChildClickListener(this));
        // The screen starts on the first tool of group 0: its Topic becomes current and its title
        // is shown.
        currentItem = (Topic) ((ArrayList) itemsByGroup.get(0)).get(0);
        titleView.setText(Html.fromHtml(currentItem.getFormattedTitle()));
        // Group 0 is expanded before flat position 1 is checked, because that position is its
        // first child only while the group is open.
        leftMenu.expandGroup(0);
        leftMenu.setItemChecked(1, true);
        menuHelper.setMenuListener(new ToolsMenuListener(this));

        // Displays that same first tool; the third argument matches the checked flat position.
        showItem(0, 0, 1);
    }

    /**
     * Forwards every activity result to unlockChecker; the null check covers the case where it has
     * not been created yet.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (unlockChecker != null) {
            unlockChecker.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open menu first; only when the menu is closed does it leave the screen,
        // sliding out to the right.
        if (menuHelper.isOpened()) {
            menuHelper.closeMenu();
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.stay, R.anim.slide_out_right);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_home:
                // Hides the soft keyboard for whichever view holds focus before the menu opens.
                View focus = getCurrentFocus();
                if (focus != null) {
                    InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
                // ToolsMenuListener switches this to a BackAction once the menu reports it has
                // opened.
                actionView.setAction(new DrawerAction(), 1);
                menuHelper.openMenu(0);
            default:
        }
    }

    @Override   // android.app.Activity
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Reapplies the saved language after each configuration change this activity receives,
        // once super has handled the change.
        PhysicsUtils.applySavedLanguage(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved language is applied before super.onCreate and before the layout is inflated,
        // so the resources loaded below use it.
        PhysicsUtils.applySavedLanguage(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools);
        self = this;
        fragmentManager = getSupportFragmentManager();
        initHelpers();
        hideActionBar();
        initViews();
        initMenu();
    }

    /**
     * Home opens the menu only if it is closed and consumes the event either way; other items go
     * to the platform.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (!menuHelper.isOpened()) {
                    menuHelper.openMenu(0);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
