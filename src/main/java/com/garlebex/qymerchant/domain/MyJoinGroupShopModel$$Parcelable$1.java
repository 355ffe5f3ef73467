/*
 * Rebuilds joined-group shops read back from a Parcel; the instance is stored in
 * MyJoinGroupShopModel$$Parcelable.CREATOR.
 */
package com.garlebex.qymerchant.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator that Android's Parcel machinery uses to rebuild MyJoinGroupShopModel$$Parcelable instances.
 */
class MyJoinGroupShopModel$$Parcelable$1 implements Parcelable.Creator<MyJoinGroupShopModel$$Parcelable> {
    @Override
    public MyJoinGroupShopModel$$Parcelable createFromParcel(Parcel parcel) {
        return new MyJoinGroupShopModel$$Parcelable(parcel);
    }

    @Override
    public MyJoinGroupShopModel$$Parcelable[] newArray(int size) {
        // Returns size null slots; for example, 4 gives four nulls.
        return new MyJoinGroupShopModel$$Parcelable[size];
    }
}
