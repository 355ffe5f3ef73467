package com.garlebex.qymerchant.domain;

import com.baoyz.pg.Parcelable;

/**
 * The fields read from an ID card photo by the OCR service; JsonResponseParser fills them by hand.
 * Returned to the bank card screen through its $$Parcelable subclass.
 */
@Parcelable
public class OCRFaceModel {
    /**
     * Only name and ocrFlag have getters; the other fields are set and carried through parcels but
     * never read here.
     */
    private String address;
    private String brith;
    private String idCard;
    private String name;
    private String nation;
    /**
     * false unless setOcrFlag(true) has been called.
     */
    private boolean ocrFlag;
    private String sex;

    public String getName() {
        return name;
    }

    public boolean isOcrFlag() {
        return ocrFlag;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBrith(String brith) {
        this.brith = brith;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setOcrFlag(boolean ocrFlag) {
        this.ocrFlag = ocrFlag;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
