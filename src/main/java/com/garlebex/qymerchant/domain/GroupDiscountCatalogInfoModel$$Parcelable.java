/*
 * Lets a category group discount go through a Parcel. Writing and the Parcel constructor both call
 * static methods of b, and the model constructor turns a plain instance into this subclass.
 */
package com.garlebex.qymerchant.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.b;

/**
 * Parcelable subclass of GroupDiscountCatalogInfoModel, so it can be passed wherever the model type is expected.
 */
public class GroupDiscountCatalogInfoModel$$Parcelable extends GroupDiscountCatalogInfoModel implements Parcelable {
    public static final Parcelable.Creator<GroupDiscountCatalogInfoModel$$Parcelable> CREATOR = new GroupDiscountCatalogInfoModel$$Parcelable$1();

    public GroupDiscountCatalogInfoModel$$Parcelable(Parcel parcel) {
        b.b(this, parcel);
    }

    public GroupDiscountCatalogInfoModel$$Parcelable(GroupDiscountCatalogInfoModel model) {
        b.a(model, this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // What is written here must be what the Parcel constructor reads back, in the same order.
        b.a(this, parcel);
    }
}
