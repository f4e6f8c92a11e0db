/*
 * Places a LeftExpandableListView's group indicator between 0 and the indicator_width dimension in
 * pixels on each global layout pass while registered. From API 18 it sets relative bounds measured
 * from the start edge; below that it sets absolute left and right bounds.
 */
package com.galdaren.physical.formulas.reside.menu;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.galdaren.physical.formulas.R;

// Layout indicator at the right position
@SuppressWarnings("deprecation")
class IndicatorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final LeftExpandableListView listView;

    IndicatorLayoutListener(LeftExpandableListView listView) {
        this.listView = listView;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void onGlobalLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            listView.setIndicatorBoundsRelative(
                    0,
                    listView.getResources().getDimensionPixelSize(R.dimen.indicator_width));
        } else {
            listView.setIndicatorBounds(
                    0,
                    listView.getResources().getDimensionPixelSize(R.dimen.indicator_width));
        }
    }
}
