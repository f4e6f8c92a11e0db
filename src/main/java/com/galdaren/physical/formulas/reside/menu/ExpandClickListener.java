/*
 * Toggles an ExpandableLayout on click. A visible content view is collapsed and the arrow gets the
 * open icon; otherwise the view is expanded and the arrow gets the close icon. The layout's
 * animating flag ignores further clicks until a ClickResetTask, posted animationDuration
 * milliseconds later, clears it.
 */
package com.galdaren.physical.formulas.reside.menu;

import android.os.Handler;
import android.view.View;

import com.galdaren.physical.formulas.R;

/**
 * when the expander header is clicked, animate the content layout
 */
class ExpandClickListener implements View.OnClickListener {

    final ExpandableLayout layout;

    ExpandClickListener(ExpandableLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (!layout.animating) {
            if (layout.contentView.getVisibility() == View.VISIBLE) {
                layout.collapseView(layout.contentView);
                layout.arrowView.setCompoundDrawablesWithIntrinsicBounds(layout.getContext().getResources().getDrawable(R.drawable.expander_open_mtrl_alpha), null, null, null);
            } else {
            	layout.expandView(layout.contentView);
                layout.arrowView.setCompoundDrawablesWithIntrinsicBounds(layout.getContext().getResources().getDrawable(R.drawable.expander_close_mtrl_alpha), null, null, null);
            }
            layout.animating = true;
            // The Handler uses the looper of the thread that received the click.
            new Handler().postDelayed(new ClickResetTask(this), layout.animationDuration);
        }
    }
}
