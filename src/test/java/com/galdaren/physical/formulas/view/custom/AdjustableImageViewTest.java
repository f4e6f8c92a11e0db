/*
 * Inflates main_item_layout into a ScrollView to get its AdjustableImageView, gives it a 200x100
 * drawable, and checks the measured size under different specs, with a height cap and with
 * adjustViewBounds turned off.
 */
package com.galdaren.physical.formulas.view.custom;

import static org.junit.Assert.*;

import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.View.MeasureSpec;
import android.widget.ScrollView;

import com.galdaren.physical.formulas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdjustableImageViewTest {

    private static String measure(AdjustableImageView v, int w, int h) {
        v.measure(w, h);
        return v.getMeasuredWidth() + "x" + v.getMeasuredHeight();
    }

    @Test
    public void sizesFromDrawableRatio() {
        ScrollView scroll = new ScrollView(RuntimeEnvironment.getApplication());
        // Inflating into a ScrollView gives the image the same parent layout params it has in the
        // app.
        LayoutInflater.from(scroll.getContext()).inflate(R.layout.main_item_layout, scroll);
        AdjustableImageView v = scroll.findViewById(R.id.image);
        ShapeDrawable d = new ShapeDrawable();
        d.setIntrinsicWidth(200);
        d.setIntrinsicHeight(100);
        v.setImageDrawable(d);
        int w400 = MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY);
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // An exact width of 400 and a 2:1 ratio give a height of 400 / 2 = 200.
        assertEquals("400x200", measure(v, w400, free));
        v.setMaxHeight(150);
        // The 150 cap cuts the height, and the width stays at the exact 400.
        assertEquals("400x150", measure(v, w400, free));
        // An exact height of 100 sets the width by the ratio: 100 × 2 = 200, well under the 1000
        // limit.
        assertEquals("200x100", measure(v, MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY)));
        v.setAdjustViewBounds(false);
        // Without adjustViewBounds the height is the drawable's own 100, not 200 from the ratio.
        assertEquals("400x100", measure(v, w400, free));
    }
}
