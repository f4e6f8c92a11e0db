/*
 * Two crossing diagonals in unit coordinates; the third line repeats the first, and no segments
 * are added.
 */
package com.galdaren.physical.formulas.view.actionview;

public class CloseAction extends Action {
    public CloseAction() {
        points = new float[] {
                0.239375f, 0.239375f, 0.760625f, 0.760625f,
                0.239375f, 0.760625f, 0.760625f, 0.239375f,
                0.239375f, 0.239375f, 0.760625f, 0.760625f,
        };
    }
}
