/*
 * Moves one joined-group shop through a Parcel. The Parcel constructor and writeToParcel both call
 * static methods of b, and a plain shop model is turned into this subclass before it is sent.
 */
package com.garlebex.qymerchant.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.b;

/**
 * Parcelable subclass of MyJoinGroupShopModel, so it can be passed wherever the model type is expected.
 */
public class MyJoinGroupShopModel$$Parcelable extends MyJoinGroupShopModel implements Parcelable {
    public static final Parcelable.Creator<MyJoinGroupShopModel$$Parcelable> CREATOR = new MyJoinGroupShopModel$$Parcelable$1();

    public MyJoinGroupShopModel$$Parcelable(Parcel parcel) {
        b.b(this, parcel);
    }

    public MyJoinGroupShopModel$$Parcelable(MyJoinGroupShopModel model) {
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
