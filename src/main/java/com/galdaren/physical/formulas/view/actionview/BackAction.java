/*
 * Three lines from the shared start point (0.21875, 0.5) to upper-right, right and lower-right
 * ends.
 */
package com.galdaren.physical.formulas.view.actionview;

public class BackAction extends Action {
    public BackAction() {
        points = new float[] {
                0.21875f, 0.5f, 0.52f, 0.2f,
                0.21875f, 0.5f, 0.82f, 0.5f,
                0.21875f, 0.5f, 0.52f, 0.8f
        };
        // Groups point indices 0 and 8 into one segment and index 4 into another.
        segments.add(new LineSegment(0, 8));
        segments.add(new LineSegment(4));
    }
}
