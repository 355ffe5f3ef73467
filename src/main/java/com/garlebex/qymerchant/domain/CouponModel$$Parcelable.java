package com.garlebex.qymerchant.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.b;

/**
 * Parcelable subclass of CouponModel, so it can be passed wherever the model type is expected.
 */
public class CouponModel$$Parcelable extends CouponModel implements Parcelable {
    /**
     * Android reads the Creator from this field by its exact name.
     */
    public static final Parcelable.Creator<CouponModel$$Parcelable> CREATOR = new CouponModel$$Parcelable$1();

    public CouponModel$$Parcelable(Parcel parcel) {
        b.b(this, parcel);
    }

    /**
     * Builds the parcelable form of a listed coupon.
     */
    public CouponModel$$Parcelable(CouponModel model) {
        b.a(model, this);
    }

    @Override
    public int describeContents() {
        // No file descriptors are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        b.a(this, parcel);
    }
}
