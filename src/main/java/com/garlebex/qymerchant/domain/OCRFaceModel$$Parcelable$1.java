/*
 * Rebuilds ID card OCR results from a Parcel through the Parcel constructor, or makes arrays of
 * them; Android reaches this object through OCRFaceModel$$Parcelable.CREATOR.
 */
package com.garlebex.qymerchant.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator that Android's Parcel machinery uses to rebuild OCRFaceModel$$Parcelable instances.
 */
class OCRFaceModel$$Parcelable$1 implements Parcelable.Creator<OCRFaceModel$$Parcelable> {
    @Override
    public OCRFaceModel$$Parcelable createFromParcel(Parcel parcel) {
        return new OCRFaceModel$$Parcelable(parcel);
    }

    @Override
    public OCRFaceModel$$Parcelable[] newArray(int size) {
        return new OCRFaceModel$$Parcelable[size];
    }
}
