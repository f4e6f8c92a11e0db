/*
 * Draws each Action subclass through ActionView onto a 100x100 bitmap and probes pixels that must
 * be lit or clear. It also checks that an action survives a parcel round trip, both through the
 * view's saved state and through Action.CREATOR.
 */
package com.galdaren.physical.formulas.view.actionview;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActionViewTest {
    /**
     * JUnit makes a new test instance per test method, so this view is shared only by the draws
     * within one test.
     */
    private final ActionView view = new ActionView(RuntimeEnvironment.getApplication());

    private Bitmap draw(Action action) {
        view.setAction(action, 0);
        // Layout gives the view its 100x100 bounds, and the action is drawn to fit them.
        view.layout(0, 0, 100, 100);
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return b;
    }

    private static boolean lit(Bitmap b, int x, int y) {
        // An alpha above 128 counts as drawn, so anti-aliased stroke edges near a probe point
        // still pass.
        return Color.alpha(b.getPixel(x, y)) > 128;
    }

    @Test
    public void drawsItsAction() {
        Bitmap b = draw(new DrawerAction());
        // The pixel at the centre must be exactly opaque white.
        assertEquals(Color.WHITE, b.getPixel(50, 50));
        // Each action gets points that must be lit and points that must stay clear, so drawing the
        // wrong shape fails at least one probe.
        assertTrue(lit(b, 50, 29) && lit(b, 20, 70));
        assertFalse(lit(b, 50, 40) || lit(b, 5, 50) || lit(b, 37, 65));
        b = draw(new BackAction());
        assertTrue(lit(b, 37, 65) && lit(b, 70, 50));
        assertFalse(lit(b, 50, 29) || lit(b, 15, 50));
        b = draw(new CloseAction());
        assertTrue(lit(b, 30, 30) && lit(b, 70, 29));
        assertFalse(lit(b, 50, 30));
        b = draw(new MoreAction());
        assertTrue(lit(b, 50, 30) && lit(b, 50, 75));
        assertFalse(lit(b, 50, 40) || lit(b, 40, 25));
        b = draw(new PlusAction());
        assertTrue(lit(b, 50, 30) && lit(b, 30, 50));
        assertFalse(lit(b, 30, 30));
    }

    @Test
    public void keepsActionAcrossSaveAndRestore() {
        view.setAction(new MoreAction(), 0);
        Parcel p = Parcel.obtain();
        view.onSaveInstanceState().writeToParcel(p, 0);
        // Rewind the parcel so reading starts from the first written byte instead of the end.
        p.setDataPosition(0);
        ActionView fresh = new ActionView(RuntimeEnvironment.getApplication());
        fresh.onRestoreInstanceState((Parcelable) ActionView.SavedState.CREATOR.createFromParcel(p));
        assertSame(MoreAction.class, fresh.getAction().getClass());
        // Restoring brings back the dotted flag as well as the class and the points.
        assertTrue(fresh.getAction().isDotted());
        assertArrayEquals(new MoreAction().getPoints(), fresh.getAction().getPoints(), 0f);
    }

    @Test
    public void actionParcelKeepsPointsAndSegments() {
        Parcel p = Parcel.obtain();
        new BackAction().writeToParcel(p, 0);
        p.setDataPosition(0);
        Action a = (Action) Action.CREATOR.createFromParcel(p);
        assertArrayEquals(new BackAction().getPoints(), a.getPoints(), 0f);
        assertEquals(2, a.getSegments().size());
        // The segments and their index arrays must come back in the order they were written.
        assertArrayEquals(new int[] {0, 8}, ((LineSegment) a.getSegments().get(0)).indices);
        assertArrayEquals(new int[] {4}, ((LineSegment) a.getSegments().get(1)).indices);
    }
}
