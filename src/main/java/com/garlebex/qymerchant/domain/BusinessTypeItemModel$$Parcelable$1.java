/*
 * Rebuilds business type items read back from a Parcel; the single instance sits in the CREATOR
 * field of BusinessTypeItemModel$$Parcelable.
 */
package com.garlebex.qymerchant.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator that Android's Parcel machinery uses to rebuild BusinessTypeItemModel$$Parcelable instances.
 */
class BusinessTypeItemModel$$Parcelable$1 implements Parcelable.Creator<BusinessTypeItemModel$$Parcelable> {
    @Override
    public BusinessTypeItemModel$$Parcelable createFromParcel(Parcel parcel) {
        // Each call reads one item through the Parcel constructor.
        return new BusinessTypeItemModel$$Parcelable(parcel);
    }

    @Override
    public BusinessTypeItemModel$$Parcelable[] newArray(int size) {
        return new BusinessTypeItemModel$$Parcelable[size];
    }
}
