package com.garlebex.qymerchant.domain;

import com.baoyz.pg.Parcelable;

/**
 * One group (circle) discount on a product sku, as the list returns it: the fields of
 * AddGroupDiscountModel and the product it is on. Passed to the edit screen through its
 * $$Parcelable subclass.
 */
@Parcelable
public class GroupDiscountModel extends AddGroupDiscountModel {
    /**
     * These fields come only from the list reply; with no setters, a model built in code has them
     * null and sku_id 0.
     */
    private String og_name;
    private int sku_id;
    private String sku_name;
    private String sku_pic;
    /**
     * Price and stock are strings as the reply sends them.
     */
    private String sku_price;
    private String sku_stock;

    public String getOg_name() {
        return og_name;
    }

    public int getSku_id() {
        return sku_id;
    }

    public String getSku_name() {
        return sku_name;
    }

    public String getSku_pic() {
        return sku_pic;
    }

    public String getSku_price() {
        return sku_price;
    }

    public String getSku_stock() {
        return sku_stock;
    }
}
