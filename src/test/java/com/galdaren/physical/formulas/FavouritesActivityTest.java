/*
 * Robolectric tests for FavouritesActivity and for the DatabaseHelper favourites it lists. mark()
 * flags topics in the app database before start() builds the activity. start() holds AsyncTask
 * work on a paused executor so the loading state can be checked, then runs that work. tap() clicks
 * a list row, presses one button in the dialog that opens and checks that the dialog has closed.
 * The last test covers a database copy that fails for want of assets.
 */
package com.galdaren.physical.formulas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdaren.physical.formulas.database.DatabaseHelper;
import com.galdaren.physical.formulas.model.Topic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FavouritesActivityTest {

    /**
     * Each id is marked by updating a Topic that has only its id and favourite flag set; the
     * helper is returned so a test can query it afterwards.
     */
    private static DatabaseHelper mark(int... ids) {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        for (int id : ids) {
            Topic t = new Topic();
            t.setId(id);
            t.setFavourite(1);
            db.updateFavourite(t);
        }
        return db;
    }

    private static FavouritesActivity start() {
        // Tasks queued on this executor do not run until runAll, so right after setup the progress
        // bar must still show and the list must still be hidden.
        PausedExecutorService bg = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(bg);
        FavouritesActivity a = Robolectric.buildActivity(FavouritesActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.progressBar.getVisibility());
        assertEquals(View.INVISIBLE, a.listView.getVisibility());
        // This runs the queued load, after which the progress bar must be hidden.
        bg.runAll();
        Screens.idle(0);
        assertEquals(View.INVISIBLE, a.progressBar.getVisibility());
        return a;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static void tap(FavouritesActivity a, int pos, int button) {
        // pos serves as both the position and the row id of the click.
        a.listView.performItemClick(a.listView.getChildAt(pos), pos, pos);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(button).performClick();
        Screens.idle(0);
        // Every button tested, cancel included, must close the dialog.
        assertFalse(d.isShowing());
    }

    @Test
    public void listsFavouritesAndLeaves() {
        // Topic 150 lists first as Speed with two lines and its third slot gone; 155 lists second
        // as Gas laws with the third slot shown.
        mark(150, 155);
        FavouritesActivity a = start();
        assertEquals(View.VISIBLE, a.listView.getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.no_items).getVisibility());
        assertEquals(2, a.listView.getChildCount());
        View row = a.listView.getChildAt(0);
        assertEquals("Speed", text(row.findViewById(R.id.title)));
        ViewGroup content = row.findViewById(R.id.content);
        Set<String> texts = new HashSet<>();
        // The lines are compared as a lower-cased set, so neither their order nor their case
        // matters.
        for (int i = 0; i < 2; i++) texts.add(text(content.getChildAt(i).findViewById(R.id.text)).toLowerCase());
        assertEquals(new HashSet<>(Arrays.asList("v = s / t (speed is distance over time)", "s = v * t (distance covered)")), texts);
        assertEquals(View.GONE, content.getChildAt(2).getVisibility());
        row = a.listView.getChildAt(1);
        assertEquals("Gas laws", text(row.findViewById(R.id.title)));
        assertEquals(View.VISIBLE, ((ViewGroup) row.findViewById(R.id.content)).getChildAt(2).getVisibility());

        // Both the home item and back must finish with the slide_out_right exit animation; a
        // second activity is started for the back case because the first is already finishing.
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());
        assertEquals(R.anim.slide_out_right, shadowOf(a).getPendingTransitionExitAnimationResourceId());
        FavouritesActivity b = start();
        b.onBackPressed();
        assertTrue(b.isFinishing());
        assertEquals(R.anim.slide_out_right, shadowOf(b).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void noFavouritesShowsEmptyView() {
        // Nothing is marked here, so only the empty view should show.
        FavouritesActivity a = start();
        assertEquals(View.INVISIBLE, a.listView.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.no_items).getVisibility());
    }

    @Test
    public void popupCancelShareRemove() {
        DatabaseHelper db = mark(150, 155);
        FavouritesActivity a = start();
        // Cancel on the Gas laws row changes nothing: both rows stay and no activity is started.
        tap(a, 1, R.id.cancel);
        assertEquals(2, a.listView.getAdapter().getCount());
        assertNull(shadowOf(a).getNextStartedActivity());

        // Share must write the image file and start a chooser wrapping an ACTION_SEND whose
        // subject is the row's title.
        tap(a, 1, R.id.share_btn);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Physical Formulas/Temp.png").exists());
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Gas laws", send.getStringExtra(Intent.EXTRA_SUBJECT));

        // Removing row 0 (Speed) leaves Gas laws as the only row, with its third line still shown
        // and one favourite left in the database.
        tap(a, 0, R.id.remove_btn);
        assertEquals(1, a.listView.getChildCount());
        View row = a.listView.getChildAt(0);
        assertEquals("Gas laws", text(row.findViewById(R.id.title)));
        assertEquals(View.VISIBLE, ((ViewGroup) row.findViewById(R.id.content)).getChildAt(2).getVisibility());
        assertEquals(1, db.getFavourites().size());
        // Removing the last favourite switches the screen to the empty view.
        tap(a, 0, R.id.remove_btn);
        assertEquals(0, db.getFavourites().size());
        assertEquals(View.VISIBLE, a.findViewById(R.id.no_items).getVisibility());
        assertEquals(View.INVISIBLE, a.listView.getVisibility());
    }

    @Test
    public void getFavouritesGroupsContentRows() {
        // The ids are marked as 155 then 150 but come back with 150 first, each with its content
        // rows grouped under it: 2 for 150 and 3 for 155.
        ArrayList<Topic> list = mark(155, 150).getFavourites();
        assertEquals(2, list.size());
        assertEquals(150, list.get(0).getId());
        assertEquals(2, list.get(0).getChildren().size());
        assertEquals(155, list.get(1).getId());
        assertEquals(3, list.get(1).getChildren().size());
    }

    @Test
    public void failedCopyLeavesNoEmptyDatabase() {
        Context app = RuntimeEnvironment.getApplication();
        // The wrapper swaps in a bare AssetManager, so the copy in the helper's constructor fails
        // with the Error checked below.
        Context noAssets = new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return new AssetManager();
            }
        };
        Error e = assertThrows(Error.class, () -> new DatabaseHelper(noAssets));
        assertEquals("Error copying database", e.getMessage());
        // A failed copy must leave no database file behind, and a helper built later on the real
        // context must still load and find no favourites.
        assertFalse(app.getDatabasePath("physical_formulas.db").exists());
        assertEquals(0, new DatabaseHelper(app).getFavourites().size());
    }
}
