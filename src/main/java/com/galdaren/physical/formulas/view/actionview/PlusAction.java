/*
 * A vertical and a horizontal line through the centre form a cross, and the third line repeats the
 * vertical one.
 */
package com.galdaren.physical.formulas.view.actionview;

public class PlusAction extends Action {
    
    public PlusAction() {
        points = new float[] {
                .5f, 0.20833331f, .5f, .7916667f,
                .20833333f, 0.5f, .7916667f, 0.5f,
                .5f, 0.20833331f, .5f, .7916667f,
        };
    }
}
