package com.garlebex.qymerchant.domain;

import com.baoyz.pg.Parcelable;

/**
 * One group (circle) discount on a product sku (spod_ fields), Gson target. Passed to the edit
 * screen through its $$Parcelable subclass.
 */
@Parcelable
public class GroupDiscountModel {
    private String og_name;
    private int sh_id;
    private int sku_id;
    private String sku_name;
    private String sku_pic;
    private String sku_price;
    private String sku_stock;
    private String spod_begin;
    private String spod_end;
    private int spod_id;
    private int spod_isLimitNumber;
    private int spod_isLimitTime;
    private int spod_number;
    private String spod_point;
    private String spod_pointSystem;

    public String getOg_name() {
        return og_name;
    }

    public int getSh_id() {
        return sh_id;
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

    public String getSpod_begin() {
        return spod_begin;
    }

    public String getSpod_end() {
        return spod_end;
    }

    public int getSpod_id() {
        return spod_id;
    }

    public int getSpod_isLimitNumber() {
        return spod_isLimitNumber;
    }

    public int getSpod_isLimitTime() {
        return spod_isLimitTime;
    }

    public int getSpod_number() {
        return spod_number;
    }

    public String getSpod_point() {
        return spod_point;
    }

    public String getSpod_pointSystem() {
        return spod_pointSystem;
    }
}
