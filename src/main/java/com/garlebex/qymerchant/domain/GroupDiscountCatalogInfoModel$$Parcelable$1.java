/*
 * Rebuilds category group discounts read back from a Parcel; the one instance lives in the CREATOR
 * field of GroupDiscountCatalogInfoModel$$Parcelable.
 */
package com.garlebex.qymerchant.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator that Android's Parcel machinery uses to rebuild GroupDiscountCatalogInfoModel$$Parcelable instances.
 */
class GroupDiscountCatalogInfoModel$$Parcelable$1 implements Parcelable.Creator<GroupDiscountCatalogInfoModel$$Parcelable> {
    @Override
    public GroupDiscountCatalogInfoModel$$Parcelable createFromParcel(Parcel parcel) {
        return new GroupDiscountCatalogInfoModel$$Parcelable(parcel);
    }

    @Override
    public GroupDiscountCatalogInfoModel$$Parcelable[] newArray(int size) {
        // Slots start null; for example, size 3 gives three nulls.
        return new GroupDiscountCatalogInfoModel$$Parcelable[size];
    }
}
