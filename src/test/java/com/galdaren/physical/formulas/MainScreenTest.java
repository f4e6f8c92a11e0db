/*
 * Drives the main formula screen under Robolectric: tests start MenuActivity through
 * Screens.startMenu, tap entries in the left expandable menu, then read back the title, the shown
 * list, the favourite star's drawable and ad log lines. The helpers tap, shown, star, icon and ads
 * turn view state into strings, resource ids and counts, so assertions compare plain values.
 * Premium ownership, the default locale and PhysicsUtils.cache are static state, so restore resets
 * all three after each test. launch covers the splash on its own, and the last tests call
 * UnlockChecker, the language loader and LeftExpandableListView directly.
 */
package com.galdaren.physical.formulas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.galdaren.physical.formulas.billing.StoreBilling;
import com.galdaren.physical.formulas.database.DatabaseHelper;
import com.galdaren.physical.formulas.model.Topic;
import com.galdaren.physical.formulas.reside.menu.LeftExpandableListView;
import com.galdaren.physical.formulas.util.PhysicsUtils;
import com.galdaren.physical.formulas.util.PurchaseListener;
import com.galdaren.physical.formulas.util.UnlockChecker;
import com.galdaren.physical.formulas.view.actionview.BackAction;
import com.galdaren.physical.formulas.view.actionview.DrawerAction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Screen under test; launch, unlockCheckerAsksTheStore and leftMenuRefusesOtherAdapters never
     * set it.
     */
    private MenuActivity a;

    @After
    public void restore() {
        // setOwned is called statically, so a premium flag left on would unlock topics in later
        // tests.
        StoreBilling.setOwned(UnlockChecker.PREMIUM, false);
        // languageFileLines switches to French; English again so later titles match the English
        // strings.
        Locale.setDefault(new Locale("en"));
        // Fresh empty translation cache so entries loaded under French do not carry over.
        PhysicsUtils.cache = new HashMap();
    }

    /**
     * Opens the drawer with the home button, expands group g, then clicks child c. The child is
     * addressed by flat row position, which shifts with whichever groups above it are expanded, so
     * that position must be computed after expandGroup. The id argument passed is c.
     */
    private void tap(int g, int c) {
        a.homeButton.performClick();
        a.leftMenu.expandGroup(g);
        a.leftMenu.performItemClick(null, a.leftMenu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), c);
    }

    /**
     * Title, a colon, then each item's display title separated by spaces, as in "Temperature: T =
     * t + 273 (kelvin from celsius)". The loop stops one short of getCount, so the adapter's last
     * item is left out.
     */
    private String shown() {
        ListAdapter l = ((ListView) a.findViewById(R.id.listView)).getAdapter();
        String s = a.titleView.getText() + ":";
        for (int i = 0; i < l.getCount() - 1; i++) s += " " + ((Topic) l.getItem(i)).getDisplayTitle();
        return s;
    }

    /**
     * Resource id Robolectric recorded when the drawable was created, so drawables can be compared
     * with R ids.
     */
    private static int res(Drawable d) {
        return shadowOf(d).getCreatedFromResId();
    }

    /**
     * Which image the favourites action button shows; in these tests it is ic_favorite or
     * ic_favorite_do.
     */
    private int star() {
        return res(a.findViewById(R.id.btn_ac_favourites).findViewById(R.id.image).getBackground());
    }

    /**
     * Builds the menu row for group g, child c from the adapter and returns the id of its left
     * compound drawable; locked entries carry ic_lock.
     */
    private int icon(int g, int c) {
        return res(((TextView) a.leftMenuAdapter.getChildView(g, c, false, null, a.leftMenu)).getCompoundDrawables()[0]);
    }

    /**
     * Ads are measured as InterstitialAdLoader log lines that begin with "would show".
     */
    private static long ads() {
        return ShadowLog.getLogsForTag("InterstitialAdLoader").stream().filter(l -> l.msg.startsWith("would show")).count();
    }

    @Test
    public void launch() {
        // The stored show_qc is false while the static flag starts out true, so the assertion
        // after create shows SplashActivity takes the flag from the preference.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.galdaren.physical.formulas", 0)
                .edit().putBoolean("show_qc", false).commit();
        PhysicsUtils.showQc = true;
        SplashActivity s = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertFalse(PhysicsUtils.showQc);
        // Nothing has started at 299 ms and MenuActivity starts at 300 ms, entering with
        // push_right_in.
        Screens.idle(299);
        assertNull(shadowOf(s).getNextStartedActivity());
        Screens.idle(1);
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(R.anim.push_right_in, shadowOf(s).getPendingTransitionEnterAnimationResourceId());
        // The splash finishes 100 ms after that start, 400 ms in total (299 + 1 + 99 + 1).
        Screens.idle(99);
        assertFalse(s.isFinishing());
        Screens.idle(1);
        assertTrue(s.isFinishing());
    }

    @Test
    public void browseTopics() {
        // Marks topic id 153 as favourite before the screen exists; the filled star after tap(1,
        // 0) ties that id to Temperature.
        Topic heat = new Topic();
        heat.setId(153);
        heat.setFavourite(1);
        new DatabaseHelper(RuntimeEnvironment.getApplication()).updateFavourite(heat);
        // The screen opens on Speed, whose star is plain, with four menu groups.
        a = Screens.startMenu();
        assertEquals(4, a.leftMenuAdapter.getGroupCount());
        assertEquals("Optics", a.leftMenuAdapter.getGroup(2).title);
        assertEquals("Gas laws", a.leftMenuAdapter.getChild(1, 2).text);
        assertEquals("Speed: v = s / t (speed is distance over time) s = v * t (distance covered)", shown());
        assertEquals("f01.png", ((Topic) a.adapter.getItem(0)).getLocalizedImage());
        assertEquals(R.mipmap.ic_favorite, star());
        // Picking a topic also closes the drawer that tap opened.
        tap(1, 0);
        assertEquals("Temperature: T = t + 273 (kelvin from celsius)", shown());
        assertEquals(R.mipmap.ic_favorite_do, star());
        assertFalse(a.mDrawer.isOpened());
        tap(0, 1);
        assertEquals("Acceleration: a = (v - u) / t (change of speed over time)", shown());
        assertEquals(R.mipmap.ic_favorite, star());
        // The first two picks show no ad; the third shows one.
        assertEquals(0, ads());
        tap(1, 1);
        assertEquals(1, ads());
    }

    @Test
    public void lockedTopic() {
        a = Screens.startMenu();
        // In group 1, child 2 carries the lock and child 1 does not.
        assertEquals(R.drawable.ic_lock, icon(1, 2));
        assertNotEquals(R.drawable.ic_lock, icon(1, 1));
        // Without premium the tap only brings a failed-purchase toast; Speed stays shown and the
        // drawer stays open.
        tap(1, 2);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Purchase failed"));
        assertTrue(shown().startsWith("Speed:"));
        assertTrue(a.mDrawer.isOpened());
        // Once premium is owned, the same tap opens Gas laws and closes the drawer. Locks also go
        // from other groups, such as group 3 child 2.
        StoreBilling.setOwned(UnlockChecker.PREMIUM, true);
        tap(1, 2);
        assertEquals("Gas laws: p * V = n * R * T (ideal gas) p / T = const (fixed volume) V / T = const (fixed pressure)", shown());
        assertFalse(a.mDrawer.isOpened());
        assertNotEquals(R.drawable.ic_lock, icon(1, 2));
        assertNotEquals(R.drawable.ic_lock, icon(3, 2));
    }

    @Test
    public void groupHeaderToggles() {
        a = Screens.startMenu();
        a.homeButton.performClick();
        // Clicking the group header row, not a child, toggles the group: the first click expands
        // group 2 and the second collapses it.
        int pos = a.leftMenu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(2));
        a.leftMenu.performItemClick(null, pos, 2);
        assertTrue(a.leftMenu.isGroupExpanded(2));
        a.leftMenu.performItemClick(null, pos, 2);
        assertFalse(a.leftMenu.isGroupExpanded(2));
    }

    @Test
    public void favouriteStar() {
        a = Screens.startMenu();
        View star = a.findViewById(R.id.btn_ac_favourites);
        // Id 150 is read back after each star click, so the star acts on the topic shown at start.
        // Each click writes the flag to the database and flips the icon.
        Topic speed = new Topic();
        speed.setId(150);
        DatabaseHelper db = new DatabaseHelper(a);
        star.performClick();
        db.loadFavourite(speed);
        assertEquals(1, speed.getFavourite());
        assertEquals(R.mipmap.ic_favorite_do, star());
        star.performClick();
        db.loadFavourite(speed);
        assertEquals(0, speed.getFavourite());
        assertEquals(R.mipmap.ic_favorite, star());
    }

    @Test
    public void homeOpensMenu() {
        a = Screens.startMenu();
        // Home opens the drawer and swaps its action to BackAction. Back closes the drawer and
        // restores DrawerAction, with no dialog shown and no finish.
        a.findViewById(R.id.actionbar_home).performClick();
        assertTrue(a.mDrawer.isOpened());
        assertTrue(a.homeButton.getAction() instanceof BackAction);
        a.onBackPressed();
        assertFalse(a.mDrawer.isOpened());
        assertTrue(a.homeButton.getAction() instanceof DrawerAction);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(a.isFinishing());
        a.homeButton.performClick();
        // A down and up at 90% of the drawer's width, half its height, close the open drawer.
        float x = a.mDrawer.getWidth() * 0.9f, y = a.mDrawer.getHeight() / 2f;
        a.mDrawer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        a.mDrawer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        assertFalse(a.mDrawer.isOpened());
    }

    @Test
    public void twoThirdsOfEachGroupAreFree() {
        a = Screens.startMenu();
        // The listener is called directly, bypassing the view's click dispatch.
        ChildClickListener click = new ChildClickListener(a);
        for (int g = 0; g < 4; g++) {
            a.leftMenu.expandGroup(g);
            for (int c = 0; c < 3; c++) {
                // Cleared so each check sees only the toast from this click.
                ShadowToast.reset();
                click.onChildClick(a.leftMenu, null, g, c, c);
                boolean free = c < 2;
                // Only children 0 and 1 of every group open: a free child becomes currentItem, the
                // same object held in itemsByGroup. A locked child leaves currentItem on another
                // item, shows a toast and has the lock icon.
                assertEquals(free, a.currentItem == ((List) a.itemsByGroup.get(g)).get(c));
                assertEquals(free, ShadowToast.getLatestToast() == null);
                assertEquals(free, icon(g, c) != R.drawable.ic_lock);
            }
        }
    }

    @Test
    public void unlockCheckerAsksTheStore() {
        // Slots count success callbacks, failure callbacks and unlocked-callback runs, in that
        // order.
        int[] n = new int[3];
        UnlockChecker u = new UnlockChecker(Robolectric.buildActivity(Activity.class).get(), new PurchaseListener() {
            public void onPurchaseSuccess() { n[0]++; }
            public void onPurchaseFailed() { n[1]++; }
        });
        u.requestUnlock(() -> n[2]++);
        // Without premium, requestUnlock and purchase together report two failures and never run
        // the callback: {0, 2, 0}.
        u.purchase();
        assertArrayEquals(new int[] {0, 2, 0}, n);
        StoreBilling.setOwned(UnlockChecker.PREMIUM, true);
        u.requestUnlock(() -> n[2]++);
        // With premium owned, the same pair adds one success and one callback run: {1, 2, 1}.
        u.purchase();
        assertArrayEquals(new int[] {1, 2, 1}, n);
    }

    @Test
    public void languageFileLines() {
        a = Screens.startMenu();
        // Under French, loadLanguageStrings fills PhysicsUtils.cache with English lines as keys
        // and French lines as values, 30 entries in all.
        Locale.setDefault(Locale.FRENCH);
        a.loadLanguageStrings();
        assertEquals("1. VITESSE", PhysicsUtils.cache.get("1. SPEED"));
        assertEquals("U = R * I (loi d'Ohm)", PhysicsUtils.cache.get("U = R * I (Ohm law)"));
        assertEquals("P = I * I * R (chaleur dans une r\u00e9sistance)", PhysicsUtils.cache.get("P = I * I * R (heat in a resistor)"));
        assertEquals(30, PhysicsUtils.cache.size());
    }

    /**
     * Giving LeftExpandableListView a platform SimpleExpandableListAdapter must throw
     * ClassCastException.
     */
    @Test(expected = ClassCastException.class)
    public void leftMenuRefusesOtherAdapters() {
        new LeftExpandableListView(RuntimeEnvironment.getApplication()).setAdapter(new SimpleExpandableListAdapter(
                RuntimeEnvironment.getApplication(), new ArrayList<>(), 0, null, null, new ArrayList<>(), 0, null, null));
    }
}
