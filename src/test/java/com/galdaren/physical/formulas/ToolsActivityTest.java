/*
 * Exercises the tools screen, a left menu of four calculator groups in which picking a child swaps
 * the fragment in fragment_activity and sets the title. Each test builds a fresh ToolsActivity,
 * and tearDown clears premium ownership. tapChild expands a group, runs the looper, clicks the
 * child by flat position and runs the looper again, so the fragment change and posted work are
 * done before title and tool read the result. Ads are counted from ActivityInitializer log lines
 * that contain "show".
 */
package com.galdaren.physical.formulas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ExpandableListView;

import com.galdaren.physical.formulas.billing.StoreBilling;
import com.galdaren.physical.formulas.reside.menu.FormulaListAdapter;
import com.galdaren.physical.formulas.util.UnlockChecker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolsActivityTest {

    private ToolsActivity a;

    @Before
    public void setUp() {
        a = Robolectric.buildActivity(ToolsActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        StoreBilling.setOwned(UnlockChecker.PREMIUM, false);
    }

    private String title() {
        return a.titleView.getText().toString();
    }

    private String tool() {
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment_activity).getClass().getSimpleName();
    }

    /**
     * Converts the packed position to the flat row index the list sees; the id passed is 0.
     */
    private void tap(long packed) {
        a.leftMenu.performItemClick(null, a.leftMenu.getFlatListPosition(packed), 0);
    }

    private void tapChild(int group, int child) {
        a.leftMenu.expandGroup(group);
        // idle(0) runs only work that is already due, not delayed work.
        Screens.idle(0);
        tap(ExpandableListView.getPackedPositionForChild(group, child));
        Screens.idle(0);
    }

    private long ads() {
        return ShadowLog.getLogsForTag("ActivityInitializer").stream().filter(l -> l.msg.contains("show")).count();
    }

    @Test
    public void menuOfToolsOpensFirstAndSelects() {
        Screens.idle(0);
        FormulaListAdapter m = a.menuAdapter;
        assertEquals(4, m.getGroupCount());
        String[] headers = {"Mechanics", "Heat and sound", "Optics", "Electricity"};
        // getRealChildrenCount gives the true sizes; getChildrenCount can report 1 while a header
        // animation runs.
        int[] sizes = {7, 4, 3, 3};
        for (int g = 0; g < 4; g++) {
            assertEquals(headers[g], m.getGroup(g).title);
            assertEquals(sizes[g], m.getRealChildrenCount(g));
        }
        assertEquals("Free fall", title());
        assertEquals("FreeFallFragment", tool());

        // The action view opens the menu, and picking a tool closes it.
        a.actionView.performClick();
        assertTrue(a.menuHelper.isOpened());
        tapChild(1, 1);
        assertEquals("Linear expansion", title());
        assertEquals("ProductOfThreeFragment", tool());
        assertFalse(a.menuHelper.isOpened());
        tapChild(0, 3);
        tapChild(3, 1);
        assertEquals("Electric power", title());
        assertEquals("ElectricPowerFragment", tool());
        // Three taps give a count of 4, so the opening Free fall selection counts too.
        assertEquals(4, a.selectionCount);
        assertEquals(0, ads());
        // The fifth selection, counting the opening one, logs the first ad.
        tapChild(0, 1);
        assertEquals("MaxHeightFragment", tool());
        assertEquals(1, ads());
    }

    @Test
    public void lockedToolNeedsPremium() {
        // Child 2 of Optics is locked: the tap shows the failure toast and keeps Free fall. With
        // premium owned, it opens Thin lens.
        tapChild(2, 2);
        assertEquals("Purchase failed , please try again a later", ShadowToast.getTextOfLatestToast());
        assertEquals("Free fall", title());
        assertEquals("FreeFallFragment", tool());
        StoreBilling.setOwned(UnlockChecker.PREMIUM, true);
        tapChild(2, 2);
        assertEquals("Thin lens", title());
        assertEquals("ThinLensFragment", tool());
    }

    @Test
    public void groupHeaderAnimatesCollapseAndExpand() {
        a.actionView.performClick();
        Screens.idle(0);
        FormulaListAdapter m = a.menuAdapter;
        // While the 400 ms animation runs, the group reports expanded with a single child. After
        // the collapse it is no longer expanded and shows all seven children. Expanding behaves
        // the same way.
        long header = ExpandableListView.getPackedPositionForGroup(0);
        tap(header);
        assertTrue(a.leftMenu.isGroupExpanded(0));
        assertEquals(1, m.getChildrenCount(0));
        Screens.idle(400);
        assertFalse(a.leftMenu.isGroupExpanded(0));
        assertEquals(7, m.getChildrenCount(0));
        tap(header);
        assertTrue(a.leftMenu.isGroupExpanded(0));
        assertEquals(1, m.getChildrenCount(0));
        Screens.idle(400);
        assertEquals(7, m.getChildrenCount(0));
    }

    @Test
    public void homeHidesKeyboardOpensMenuBackClosesThenLeaves() {
        Screens.idle(0);
        View field = a.findViewById(R.id.edt1);
        // Focus and the soft keyboard are set by hand so the home action has a keyboard to hide.
        shadowOf(a).setCurrentFocus(field);
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(field, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        a.actionView.performClick();
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertTrue(a.menuHelper.isOpened());
        // The first back only closes the menu; the second finishes the screen.
        a.onBackPressed();
        assertFalse(a.menuHelper.isOpened());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
