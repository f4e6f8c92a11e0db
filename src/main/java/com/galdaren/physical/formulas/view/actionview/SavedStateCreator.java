/*
 * Parcelable.Creator for ActionView.SavedState. The interface overrides delegate to the typed
 * methods: createState builds a state through the SavedState(Parcel) constructor, and createArray
 * allocates an array of the given length.
 */
package com.galdaren.physical.formulas.view.actionview;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public ActionView.SavedState createFromParcel(Parcel parcel) {
        return createState(parcel);
    }

    public ActionView.SavedState createState(Parcel parcel) { return new ActionView.SavedState(parcel);  }

    @Override
    public ActionView.SavedState[] newArray(int i) {
        return createArray(i);
    }

    public ActionView.SavedState[] createArray(int length) {
        return new ActionView.SavedState[length];
    }
}
