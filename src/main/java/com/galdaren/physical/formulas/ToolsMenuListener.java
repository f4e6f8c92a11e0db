/*
 * Keeps ToolsActivity's home action view in step with the side menu: opening shows a BackAction
 * and closing restores a DrawerAction, each set with the same second argument.
 */
package com.galdaren.physical.formulas;

import com.galdaren.physical.formulas.reside.menu.MenuDrawerCallback;
import com.galdaren.physical.formulas.view.actionview.BackAction;
import com.galdaren.physical.formulas.view.actionview.DrawerAction;

class ToolsMenuListener implements MenuDrawerCallback {
    final ToolsActivity activity;

    ToolsMenuListener(ToolsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuOpened() {
        activity.actionView.setAction(new BackAction(), 1);
    }

    @Override
    public void onMenuClosed() {
        activity.actionView.setAction(new DrawerAction(), 1);
    }
}
