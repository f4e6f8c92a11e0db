/*
 * Holds a flat array of endpoint coordinates for lines, plus a list of LineSegment index groups,
 * and can be written to and rebuilt from a Parcel. Subclasses fill in points from their
 * constructors in unit coordinates. transform maps those points in place to view space and records
 * a scale, which mirror then uses as the width to reflect x across. Only points and segments go
 * into the parcel.
 */
package com.galdaren.physical.formulas.view.actionview;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Action implements Parcelable {

    /**
     * Read in groups of four as x1, y1, x2, y2 for one line, which is the stride mirror uses.
     */
    protected float[] points;
    protected List segments = new ArrayList(3);
    protected boolean transformed = false;
    protected float scale = 1.f;

    /**
     * Reads in the same order writeToParcel writes: the points array first, then the typed segment
     * list.
     */
    Action(Parcel source) {
        points = source.createFloatArray();
        source.readTypedList(segments, LineSegment.CREATOR);
    }

    public Action() {    }

    public Action(float[] points, List lineSegments) {
        this.points = points;
        if (lineSegments != null) {
            segments.addAll(lineSegments);
        }
    }

    /**
     * Scaling runs before translation: with ds 100 and dx 10, x 0.5 becomes 60. The rescale value
     * is stored only for mirror to use.
     */
    public void transform(float dx, float dy, float ds, float rescale) {
        scale = rescale;
        transformed = true;
        Matrix m = new Matrix();
        m.preScale(ds, ds);
        m.postTranslate(dx, dy);
        m.mapPoints(points);
    }

    public void setSegments(List segments) {
        this.segments = segments;
    }

    public boolean isDotted() {
        return false;
    }

    /**
     * First pass: with scale 1, x 0.2 becomes 0.8. Second pass swaps the two endpoints of each
     * four-value group, so the array length must be a multiple of four.
     */
    public void mirror() {
        for (int i = 0; i<points.length; i+=2) {
            float x = points[i];
            points[i] = scale-x;
        }
        for (int i = 0; i<points.length; i+=4) {
            float x = points[i];
            float y = points[i+1];
            points[i] = points[i+2];
            points[i+1] = points[i+3];
            points[i+2] = x;
            points[i+3] = y;
        }
    }

    public float[] getPoints() {
        return points;
    }

    public List getSegments() {
        return segments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isTransformed() {
        return transformed;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloatArray(points);
        // transformed and scale are not written, so an Action rebuilt from the parcel reports
        // isTransformed false and scale 1.
        parcel.writeTypedList(segments);
    }

    public static final Parcelable.Creator CREATOR = new ActionCreator();
}
