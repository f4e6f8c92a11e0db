/*
 * Three equal horizontal lines at y of about 0.293, 0.5 and 0.707, with no segments.
 */
package com.galdaren.physical.formulas.view.actionview;

public class DrawerAction extends Action {

    public DrawerAction() {
        points = new float[] {
                0.1375f, 0.29299998f, 0.8625f, 0.29299998f,
                0.1375f, 0.5f, 0.8625f, 0.5f,
                0.1375f, 0.707f, 0.8625f, 0.707f
        };
    }
}
