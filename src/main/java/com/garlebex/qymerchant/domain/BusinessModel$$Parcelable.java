package com.garlebex.qymerchant.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.b;

/**
 * Parcelable subclass of BusinessModel, so it can be passed wherever the model type is expected.
 */
public class BusinessModel$$Parcelable extends BusinessModel implements Parcelable {
    /**
     * Android finds the Creator only through a public static field named CREATOR.
     */
    public static final Parcelable.Creator<BusinessModel$$Parcelable> CREATOR = new BusinessModel$$Parcelable$1();

    public BusinessModel$$Parcelable(Parcel parcel) {
        b.b(this, parcel);
    }

    /**
     * Turns the Gson-filled model into its parcelable form for the edit screen.
     */
    public BusinessModel$$Parcelable(BusinessModel model) {
        b.a(model, this);
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors in the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        b.a(this, parcel);
    }
}
