package com.garlebex.qymerchant.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.b;

/**
 * Parcelable subclass of GroupDiscountModel, so it can be passed wherever the model type is expected.
 */
public class GroupDiscountModel$$Parcelable extends GroupDiscountModel implements Parcelable {
    /**
     * Android finds the Creator only through this field name.
     */
    public static final Parcelable.Creator<GroupDiscountModel$$Parcelable> CREATOR = new GroupDiscountModel$$Parcelable$1();

    public GroupDiscountModel$$Parcelable(Parcel parcel) {
        b.b(this, parcel);
    }

    /**
     * Builds the parcelable form for the edit screen.
     */
    public GroupDiscountModel$$Parcelable(GroupDiscountModel model) {
        b.a(model, this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        b.a(this, parcel);
    }
}
