/*
 * Three very short horizontal lines stacked at y 0.25, 0.5 and 0.75. Among the shown subclasses it
 * is the only one whose isDotted returns true.
 */
package com.galdaren.physical.formulas.view.actionview;

public class MoreAction extends Action {

    public MoreAction() {
        points = new float[] {
                0.435f, 0.25f, 0.565f, 0.25f,
                0.435f, 0.5f, 0.565f, 0.5f,
                0.435f, 0.75f, 0.565f, 0.75f
        };
    }

    @Override
    public boolean isDotted() {
        return true;
    }
}
