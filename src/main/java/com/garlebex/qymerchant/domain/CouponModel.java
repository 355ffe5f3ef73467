package com.garlebex.qymerchant.domain;

import com.baoyz.pg.Parcelable;

/**
 * A coupon of the shop's coupon list: the fields of AddCouponModel, passed to the edit screen through
 * its $$Parcelable subclass.
 */
@Parcelable
public class CouponModel extends AddCouponModel {
}
