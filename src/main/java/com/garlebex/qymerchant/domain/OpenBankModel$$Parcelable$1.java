/*
 * Rebuilds OpenBankModel$$Parcelable values from a Parcel through its Parcel constructor, or makes
 * arrays of them; the instance sits in OpenBankModel$$Parcelable.CREATOR.
 */
package com.garlebex.qymerchant.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator that Android's Parcel machinery uses to rebuild OpenBankModel$$Parcelable instances.
 */
class OpenBankModel$$Parcelable$1 implements Parcelable.Creator<OpenBankModel$$Parcelable> {
    @Override
    public OpenBankModel$$Parcelable createFromParcel(Parcel parcel) {
        return new OpenBankModel$$Parcelable(parcel);
    }

    @Override
    public OpenBankModel$$Parcelable[] newArray(int size) {
        return new OpenBankModel$$Parcelable[size];
    }
}
