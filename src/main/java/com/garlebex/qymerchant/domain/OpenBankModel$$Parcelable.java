package com.garlebex.qymerchant.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.b;

/**
 * Parcelable subclass of OpenBankModel, so it can be passed wherever the model type is expected.
 */
public class OpenBankModel$$Parcelable extends OpenBankModel implements Parcelable {
    /**
     * Must keep the name CREATOR, or unparcelling fails.
     */
    public static final Parcelable.Creator<OpenBankModel$$Parcelable> CREATOR = new OpenBankModel$$Parcelable$1();

    public OpenBankModel$$Parcelable(Parcel parcel) {
        b.b(this, parcel);
    }

    /**
     * Builds the parcelable form from a plain model.
     */
    public OpenBankModel$$Parcelable(OpenBankModel model) {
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
