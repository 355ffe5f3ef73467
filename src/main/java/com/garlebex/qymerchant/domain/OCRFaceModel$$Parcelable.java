package com.garlebex.qymerchant.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.b;

/**
 * Parcelable subclass of OCRFaceModel, so it can be passed wherever the model type is expected.
 */
public class OCRFaceModel$$Parcelable extends OCRFaceModel implements Parcelable {
    /**
     * Android looks up the Creator by this exact field name.
     */
    public static final Parcelable.Creator<OCRFaceModel$$Parcelable> CREATOR = new OCRFaceModel$$Parcelable$1();

    public OCRFaceModel$$Parcelable(Parcel parcel) {
        b.b(this, parcel);
    }

    /**
     * Builds the parcelable form so the OCR result can travel in a result Intent.
     */
    public OCRFaceModel$$Parcelable(OCRFaceModel model) {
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
