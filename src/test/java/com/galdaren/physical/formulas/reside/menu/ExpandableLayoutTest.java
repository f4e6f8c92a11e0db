/*
 * Checks ExpandableLayout's header toggle with plain TextViews as header and content. After
 * onFinishInflate and a looper run the content starts GONE, and one header tap shows it at once.
 * Collapsing waits for a 400 ms animation, and a tap made while the expand animation is still
 * running leaves the layout expanded.
 */
package com.galdaren.physical.formulas.reside.menu;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ExpandableLayoutTest {

    private static void idle(long ms) {
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void headerTapExpandsAndCollapses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExpandableLayout layout = new ExpandableLayout(activity, null);
        TextView header = new TextView(activity);
        TextView content = new TextView(activity);
        content.setText("Content");
        layout.addView(header);
        layout.addView(content);
        // Called by hand because a layout built in code never goes through inflation.
        layout.onFinishInflate();
        activity.setContentView(layout);
        idle(0);
        assertEquals(View.GONE, content.getVisibility());

        header.performClick();
        assertEquals(View.VISIBLE, content.getVisibility());
        // This tap comes before any looper time passes, and the layout stays expanded after 400
        // ms.
        header.performClick();
        idle(400);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertTrue(layout.expanded);

        header.performClick();
        idle(400);
        assertEquals(View.GONE, content.getVisibility());
        assertFalse(layout.expanded);
    }
}
