/*
 * Lets a district item travel through a Parcel. The Parcel constructor and writeToParcel both call
 * static methods of b, and the model constructor turns a plain item into this subclass before it
 * is sent.
 */
package com.garlebex.qymerchant.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.b;

/**
 * Parcelable subclass of BusinessDistrictItemModel, so it can be passed wherever the model type is expected.
 */
public class BusinessDistrictItemModel$$Parcelable extends BusinessDistrictItemModel implements Parcelable {
    public static final Parcelable.Creator<BusinessDistrictItemModel$$Parcelable> CREATOR = new BusinessDistrictItemModel$$Parcelable$1();

    public BusinessDistrictItemModel$$Parcelable(Parcel parcel) {
        b.b(this, parcel);
    }

    public BusinessDistrictItemModel$$Parcelable(BusinessDistrictItemModel model) {
        b.a(model, this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The flags argument is not passed on.
        b.a(this, parcel);
    }
}
