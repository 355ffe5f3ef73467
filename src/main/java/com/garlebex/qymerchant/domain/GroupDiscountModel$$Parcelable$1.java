/*
 * Rebuilds a sku group discount from a Parcel through its Parcel constructor, or makes arrays of
 * it; Android finds this object in GroupDiscountModel$$Parcelable.CREATOR.
 */
package com.garlebex.qymerchant.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator that Android's Parcel machinery uses to rebuild GroupDiscountModel$$Parcelable instances.
 */
class GroupDiscountModel$$Parcelable$1 implements Parcelable.Creator<GroupDiscountModel$$Parcelable> {
    @Override
    public GroupDiscountModel$$Parcelable createFromParcel(Parcel parcel) {
        return new GroupDiscountModel$$Parcelable(parcel);
    }

    @Override
    public GroupDiscountModel$$Parcelable[] newArray(int size) {
        return new GroupDiscountModel$$Parcelable[size];
    }
}
