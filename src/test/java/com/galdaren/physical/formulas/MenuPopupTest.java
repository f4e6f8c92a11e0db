/*
 * Covers the popup behind the more button on the main screen, along with the dialogs raised by
 * leaving the app or by a newer version. Each test gets a fresh MenuActivity from start, and reset
 * clears premium ownership, the locale and PhysicsUtils.cache afterwards. Timing runs on the main
 * looper's clock: more waits 200 ms for the popup to open, and most item actions fire 200 ms after
 * their tap, so pick waits again. Screens.idle moves the clock forward, next reads back started
 * intents and icon reads the favourites star.
 */
package com.galdaren.physical.formulas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galdaren.physical.formulas.animation.FadeAnimationListener;
import com.galdaren.physical.formulas.billing.StoreBilling;
import com.galdaren.physical.formulas.database.DatabaseHelper;
import com.galdaren.physical.formulas.model.Topic;
import com.galdaren.physical.formulas.util.PhysicsUtils;
import com.galdaren.physical.formulas.util.UnlockChecker;
import com.galdaren.physical.formulas.view.actionview.ActionView;
import com.galdaren.physical.formulas.view.actionview.CloseAction;
import com.galdaren.physical.formulas.view.actionview.MoreAction;
import com.galdaren.physical.formulas.view.custom.LanguageDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MenuPopupTest {
    /**
     * Store page that both the rate and update buttons must open.
     */
    private static final String MARKET = "market://details?id=com.galdaren.physical.formulas";
    private MenuActivity a;

    @Before
    public void start() {
        a = Screens.startMenu();
    }

    @After
    public void reset() {
        StoreBilling.setOwned(UnlockChecker.PREMIUM, false);
        Locale.setDefault(new Locale("en"));
        // The translation cache is left null here, not replaced by an empty map.
        PhysicsUtils.cache = null;
    }

    private View v(int id) {
        return a.findViewById(id);
    }

    /**
     * Taps the button's parent view and lets the 200 ms opening run.
     */
    private void more() {
        v(R.id.btn_more_parent).performClick();
        Screens.idle(200);
    }

    /** Opens the popup and taps the item; its action is due 200 ms later. */
    private void pick(int id) {
        more();
        v(id).performClick();
        Screens.idle(200);
    }

    /**
     * Each call consumes one started intent, so null means nothing more was started.
     */
    private Intent next() {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Resource id of the favourites star image, ic_favorite or ic_favorite_do here.
     */
    private int icon() {
        return shadowOf(v(R.id.btn_ac_favourites).findViewById(R.id.image).getBackground()).getCreatedFromResId();
    }

    @Test
    public void moreTogglesPopup() {
        View popup = v(R.id.more_popup);
        ActionView btn = (ActionView) v(R.id.btn_more);
        // Once open, the popup and its background are visible and the button's action is
        // CloseAction.
        more();
        assertEquals(View.VISIBLE, popup.getVisibility());
        assertEquals(View.VISIBLE, v(R.id.more_background).getVisibility());
        assertTrue(btn.getAction() instanceof CloseAction);
        // Closing is animated: right after the tap the popup is still visible. Only after 200 ms
        // are the popup and background INVISIBLE, not GONE, with MoreAction back.
        v(R.id.btn_more_parent).performClick();
        assertEquals(View.VISIBLE, popup.getVisibility());
        Screens.idle(200);
        assertEquals(View.INVISIBLE, popup.getVisibility());
        assertEquals(View.INVISIBLE, v(R.id.more_background).getVisibility());
        assertTrue(btn.getAction() instanceof MoreAction);
        more();
        // Tapping the background closes the popup the same way.
        v(R.id.more_background).performClick();
        Screens.idle(200);
        assertEquals(View.INVISIBLE, popup.getVisibility());
        assertTrue(btn.getAction() instanceof MoreAction);
    }

    @Test
    public void itemsRunAfter200ms() {
        more();
        v(R.id.btn_tool).performClick();
        // Tools has not started at 199 ms; ToolsActivity starts at 200 ms.
        Screens.idle(199);
        assertNull(next());
        Screens.idle(1);
        assertEquals(ToolsActivity.class.getName(), next().getComponent().getClassName());
        // Language opens a LanguageDialog, which is dismissed before the next item.
        pick(R.id.btn_language);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LanguageDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // Rate starts an ACTION_VIEW intent for the store page.
        pick(R.id.btn_rate);
        Intent market = next();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(MARKET, market.getDataString());
        more();
        // No idle follows this tap, so PrivatePolicy starts at once rather than after 200 ms.
        v(R.id.btn_privacy_policy).performClick();
        assertEquals(PrivatePolicy.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void favouritesReturnReloadsIcon() {
        pick(R.id.btn_favourites);
        // Favourites is started for a result with request code 111.
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(FavouritesActivity.class.getName(), r.intent.getComponent().getClassName());
        assertEquals(111, r.requestCode);
        assertEquals(R.mipmap.ic_favorite, icon());
        Topic t = new Topic();
        t.setId(150);
        t.setFavourite(1);
        // Marks topic 150 as favourite behind the screen's back, then delivers RESULT_OK. The star
        // turning to ic_favorite_do shows the result reloads the current topic's flag.
        new DatabaseHelper(a).updateFavourite(t);
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, null);
        assertEquals(R.mipmap.ic_favorite_do, icon());
    }

    @Test
    public void removeAds() {
        // Without premium the item shows the failure toast and the ad view stays visible. With
        // premium owned, the same item sets it GONE.
        pick(R.id.btn_remove_ads);
        assertEquals("Purchase failed , please try again a later", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, v(R.id.view_ad).getVisibility());
        StoreBilling.setOwned(UnlockChecker.PREMIUM, true);
        pick(R.id.btn_remove_ads);
        assertEquals(View.GONE, v(R.id.view_ad).getVisibility());
    }

    @Test
    public void frenchRenamesScreen() {
        pick(R.id.btn_language);
        RadioGroup group = ShadowDialog.getLatestDialog().findViewById(R.id.language);
        // There are fourteen language buttons, and here their ids equal their indexes: id 0 is
        // checked at first, and child 5 (French) reports id 5 later.
        assertEquals(14, group.getChildCount());
        assertEquals(0, group.getCheckedRadioButtonId());
        ((RadioButton) group.getChildAt(5)).setChecked(true);
        // Checking the button alone stores "fr" under Language and changes the default locale. It
        // also renames the menu, title, list rows and popup labels.
        assertEquals("fr", a.getSharedPreferences(a.getPackageName(), 0).getString("Language", null));
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("Mécanique", a.leftMenuAdapter.getGroup(0).title);
        assertEquals("Vitesse", a.leftMenuAdapter.getChild(0, 0).text);
        assertEquals("Vitesse", ((TextView) v(R.id.title)).getText().toString());
        // After 20 ms the list rows are rebuilt; row 1 holds Speed's second formula in French.
        Screens.idle(20);
        View row = ((ListView) v(R.id.listView)).getChildAt(1);
        assertEquals("s = v * t (distance parcourue)", ((TextView) row.findViewById(R.id.text)).getText());
        assertEquals("Outils", ((TextView) v(R.id.btn_tool).findViewById(R.id.text)).getText());
        // Reopening the dialog shows the saved choice checked.
        pick(R.id.btn_language);
        group = ShadowDialog.getLatestDialog().findViewById(R.id.language);
        assertEquals(5, group.getCheckedRadioButtonId());
    }

    @Test
    public void backUntilRated() {
        // While offline, back shows a rate dialog, and cancel finishes the screen.
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(a.isFinishing());
        // On a fresh screen, rate opens the store page and closes the dialog, but while offline no
        // rate preference is stored.
        a = Screens.startMenu();
        a.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_rate).performClick();
        assertEquals(MARKET, next().getDataString());
        assertFalse(d.isShowing());
        assertFalse(a.getSharedPreferences(a.getPackageName(), 0).contains("rate"));
        // On Wi-Fi, rating leaves the screen open, and the next back finishes it with no dialog
        // tap.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate).performClick();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void versionNotice() {
        // "3.0.0" raises no dialog; "3.1.0" raises one with a visible title and that version in
        // its text.
        new RateDialogRunnable(new VersionCheckRunnable(a), "3.0.0").run();
        assertNull(ShadowDialog.getLatestDialog());
        new RateDialogRunnable(new VersionCheckRunnable(a), "3.1.0").run();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Version 3.1.0 of Physical formulas is available. Would you like to update?",
                ((TextView) d.findViewById(R.id.content)).getText().toString());
        assertEquals(View.VISIBLE, d.findViewById(R.id.title).getVisibility());
        // The update button opens the store page and closes the dialog. Cancel closes it without
        // starting anything.
        d.findViewById(R.id.btn_rate).performClick();
        assertEquals(MARKET, next().getDataString());
        assertFalse(d.isShowing());
        new RateDialogRunnable(new VersionCheckRunnable(a), "3.1.0").run();
        d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_cancel).performClick();
        assertFalse(d.isShowing());
        assertNull(next());
    }

    @Test
    public void fadeListenerModes() {
        View view = new View(a);
        view.setVisibility(View.INVISIBLE);
        FadeAnimationListener show = new FadeAnimationListener(view, View.VISIBLE);
        show.onAnimationEnd(null);
        show.onAnimationRepeat(null);
        assertEquals(View.INVISIBLE, view.getVisibility());
        show.onAnimationStart(null);
        assertEquals(View.VISIBLE, view.getVisibility());
        FadeAnimationListener hide = new FadeAnimationListener(view, 1);
        hide.onAnimationStart(null);
        hide.onAnimationRepeat(null);
        assertEquals(View.VISIBLE, view.getVisibility());
        hide.onAnimationEnd(null);
        assertEquals(View.INVISIBLE, view.getVisibility());
    }
}
