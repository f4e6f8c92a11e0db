package com.galdaren.physical.formulas.reside.menu;

/**
 * Remove blocking the animation (dont allow the click event disturb
 * the animating process)
 */
class ClickResetTask implements Runnable {

    final ExpandClickListener owner;

    ClickResetTask(ExpandClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Lets clicks on the layout through again once the animation time has passed.
        owner.layout.animating = false;
    }
}
