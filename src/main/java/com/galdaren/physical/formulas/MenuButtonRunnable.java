/*
 * Runs the action for one MenuActivity drawer button, chosen by the view's id; an id that matches
 * no case does nothing.
 */
package com.galdaren.physical.formulas;

import android.content.Intent;
import android.view.View;

import com.galdaren.physical.formulas.util.PhysicsUtils;

/**
 * Handles the menu buttons.
 */
class MenuButtonRunnable implements Runnable {
    final MenuActivity activity;
    final View view;

    MenuButtonRunnable(MenuActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        switch (view.getId()) {
            case R.id.btn_favourites:
                // Started for a result with favouriteRequestCode so the activity can match the
                // result when it returns; slide_in_left with stay animates the new screen over the
                // old one.
                activity.startActivityForResult(
                        new Intent(activity, FavouritesActivity.class), activity.favouriteRequestCode
                );
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.stay);
                // Both screen-opening branches refresh adLoader after starting the new activity.
                activity.adLoader.refresh();
                break;
            case R.id.btn_language:
                activity.showDialog();
                break;
            case R.id.btn_remove_ads:
                activity.permissionHelper.purchase();
                break;
            case R.id.btn_rate:
                // Opens the store page through PhysicsUtils, passing the activity's instance
                // field.
                PhysicsUtils.openMarketPage(activity.instance);
                break;
            case R.id.btn_tool:
                activity.startActivity(
                        new Intent(activity, ToolsActivity.class)
                );
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.stay);
                activity.adLoader.refresh();
                break;
        }
    }
}
