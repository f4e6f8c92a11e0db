/*
 * Parcelable.Creator for Action: createFromParcel delegates to the package-level Action(Parcel)
 * constructor, and newArray allocates an array of the requested length.
 */
package com.galdaren.physical.formulas.view.actionview;

import android.os.Parcel;
import android.os.Parcelable;

final class ActionCreator implements Parcelable.Creator {
    @Override
    public Action createFromParcel(Parcel parcel) {
        return createAction(parcel);
    }

    public Action createAction(Parcel parcel) { return new Action(parcel);  }

    @Override
    public Action[] newArray(int i) {
        return createArray(i);
    }

    public Action[] createArray(int length) {
        return new Action[length];
    }
}
