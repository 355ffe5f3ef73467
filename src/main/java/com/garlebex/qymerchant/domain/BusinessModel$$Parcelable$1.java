/*
 * Rebuilds the company model from a Parcel through its Parcel constructor, or makes arrays of it;
 * the instance that Android calls is stored in BusinessModel$$Parcelable.CREATOR.
 */
package com.garlebex.qymerchant.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator that Android's Parcel machinery uses to rebuild BusinessModel$$Parcelable instances.
 */
class BusinessModel$$Parcelable$1 implements Parcelable.Creator<BusinessModel$$Parcelable> {
    @Override
    public BusinessModel$$Parcelable createFromParcel(Parcel parcel) {
        return new BusinessModel$$Parcelable(parcel);
    }

    @Override
    public BusinessModel$$Parcelable[] newArray(int size) {
        return new BusinessModel$$Parcelable[size];
    }
}
