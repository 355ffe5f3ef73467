/*
 * Android calls this object, held in the CREATOR field of BusinessDistrictItemModel$$Parcelable,
 * to rebuild district items read back from a Parcel.
 */
package com.garlebex.qymerchant.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator that Android's Parcel machinery uses to rebuild BusinessDistrictItemModel$$Parcelable instances.
 */
class BusinessDistrictItemModel$$Parcelable$1 implements Parcelable.Creator<BusinessDistrictItemModel$$Parcelable> {
    @Override
    public BusinessDistrictItemModel$$Parcelable createFromParcel(Parcel parcel) {
        return new BusinessDistrictItemModel$$Parcelable(parcel);
    }

    @Override
    public BusinessDistrictItemModel$$Parcelable[] newArray(int size) {
        // Returns size null slots; for example, 2 gives two nulls.
        return new BusinessDistrictItemModel$$Parcelable[size];
    }
}
