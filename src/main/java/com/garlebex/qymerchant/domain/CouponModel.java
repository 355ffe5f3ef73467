package com.garlebex.qymerchant.domain;

import com.baoyz.pg.Parcelable;

/**
 * One coupon (spc_ fields), Gson target of the coupon list and coupon replies. Passed to the edit
 * screen through its $$Parcelable subclass.
 */
@Parcelable
public class CouponModel {
    private int sh_id;
    private String spc_begin;
    private String spc_couponBegin;
    private String spc_couponEnd;
    private String spc_cutMoney;
    private String spc_end;
    private int spc_id;
    private int spc_isLimitCouponTime;
    private int spc_isLimitGetNumber;
    private int spc_isLimitNumber;
    private int spc_isLimitTime;
    private String spc_name;
    private String spc_number;
    private int spc_objID;
    private int spc_objType;
    private String spc_orderMoney;

    public int getSh_id() {
        return sh_id;
    }

    public String getSpc_begin() {
        return spc_begin;
    }

    public String getSpc_couponBegin() {
        return spc_couponBegin;
    }

    public String getSpc_couponEnd() {
        return spc_couponEnd;
    }

    public String getSpc_cutMoney() {
        return spc_cutMoney;
    }

    public String getSpc_end() {
        return spc_end;
    }

    public int getSpc_id() {
        return spc_id;
    }

    public int getSpc_isLimitCouponTime() {
        return spc_isLimitCouponTime;
    }

    public int getSpc_isLimitGetNumber() {
        return spc_isLimitGetNumber;
    }

    public int getSpc_isLimitNumber() {
        return spc_isLimitNumber;
    }

    public int getSpc_isLimitTime() {
        return spc_isLimitTime;
    }

    public String getSpc_name() {
        return spc_name;
    }

    public String getSpc_number() {
        return spc_number;
    }

    public int getSpc_objID() {
        return spc_objID;
    }

    public int getSpc_objType() {
        return spc_objType;
    }

    public String getSpc_orderMoney() {
        return spc_orderMoney;
    }
}
