/*
 * Parcelable holder of an int array of indices into an Action's points array, written and read
 * back as a single int array. getFirstIndex returns element 0.
 */
package com.galdaren.physical.formulas.view.actionview;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A POJO for line point definitions.
 *
 */
public class LineSegment implements Parcelable {

    public int[] indices;

    /**
     * Varargs: new LineSegment(0, 8) stores {0, 8}. A call with no arguments stores an empty
     * array, and getFirstIndex then throws ArrayIndexOutOfBoundsException.
     */
    public LineSegment(int... indices) {
        this.indices = indices;
    }

    private LineSegment(Parcel parcel) {
        indices = parcel.createIntArray();
    }

    public int getFirstIndex() {
        return indices[0];
    }


    public static final Parcelable.Creator CREATOR = new LineSegmentCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeIntArray(indices);
    }
}
