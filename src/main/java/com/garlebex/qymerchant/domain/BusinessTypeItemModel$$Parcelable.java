/*
 * Carries a business type item through a Parcel. Both directions go through static calls on b, and
 * a plain item is first turned into this subclass.
 */
package com.garlebex.qymerchant.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.b;

/**
 * Parcelable subclass of BusinessTypeItemModel, so it can be passed wherever the model type is expected.
 */
public class BusinessTypeItemModel$$Parcelable extends BusinessTypeItemModel implements Parcelable {
    public static final Parcelable.Creator<BusinessTypeItemModel$$Parcelable> CREATOR = new BusinessTypeItemModel$$Parcelable$1();

    public BusinessTypeItemModel$$Parcelable(Parcel parcel) {
        b.b(this, parcel);
    }

    public BusinessTypeItemModel$$Parcelable(BusinessTypeItemModel model) {
        b.a(model, this);
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        b.a(this, parcel);
    }
}
