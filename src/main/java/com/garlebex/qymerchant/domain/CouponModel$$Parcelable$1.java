/*
 * Rebuilds a coupon from a Parcel through its Parcel constructor, or makes arrays of the type;
 * Android reaches this object through CouponModel$$Parcelable.CREATOR.
 */
package com.garlebex.qymerchant.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator that Android's Parcel machinery uses to rebuild CouponModel$$Parcelable instances.
 */
class CouponModel$$Parcelable$1 implements Parcelable.Creator<CouponModel$$Parcelable> {
    @Override
    public CouponModel$$Parcelable createFromParcel(Parcel parcel) {
        return new CouponModel$$Parcelable(parcel);
    }

    @Override
    public CouponModel$$Parcelable[] newArray(int size) {
        return new CouponModel$$Parcelable[size];
    }
}
