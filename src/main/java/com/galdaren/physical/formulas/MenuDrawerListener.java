/*
 * Keeps MenuActivity's home button in step with the drawer: opening the menu sets a BackAction,
 * closing it sets a DrawerAction, each through setAction with the same second argument.
 */
package com.galdaren.physical.formulas;

import com.galdaren.physical.formulas.reside.menu.MenuDrawerCallback;
import com.galdaren.physical.formulas.view.actionview.BackAction;
import com.galdaren.physical.formulas.view.actionview.DrawerAction;

class MenuDrawerListener implements MenuDrawerCallback {
    final MenuActivity activity;

    MenuDrawerListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuOpened() {
        activity.homeButton.setAction(new BackAction(), 1);
    }

    @Override
    public void onMenuClosed() {
        activity.homeButton.setAction(new DrawerAction(), 1);
    }
}
