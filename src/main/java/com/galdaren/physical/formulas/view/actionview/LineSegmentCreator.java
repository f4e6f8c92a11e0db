/*
 * Rebuilds LineSegment objects from a Parcel; createFromParcel and newArray only forward to
 * createSegment and createArray.
 */
package com.galdaren.physical.formulas.view.actionview;

import android.os.Parcel;
import android.os.Parcelable;

final class LineSegmentCreator implements Parcelable.Creator {
    @Override
    public LineSegment createFromParcel(Parcel parcel) {
        return createSegment(parcel);
    }

    // Reads the one int array LineSegment writes.
    public LineSegment createSegment(Parcel parcel) { return new LineSegment(parcel.createIntArray());  }

    @Override
    public LineSegment[] newArray(int i) {
        return createArray(i);
    }

    /**
     * Every element of the new array starts as null.
     */
    public LineSegment[] createArray(int length) {
        return new LineSegment[length];
    }
}
