package com.garlebex.qymerchant.domain;

import com.baoyz.pg.Parcelable;

/**
 * One group (circle) discount on a catalog (spodc_ fields), Gson target. Passed to the edit screen
 * through its $$Parcelable subclass.
 */
@Parcelable
public class GroupDiscountCatalogInfoModel {
    private int scc_id;
    private String scc_name;
    private int sh_id;
    private String spodc_begin;
    private String spodc_end;
    private int spodc_id;
    private int spodc_isLimitTime;
    private String spodc_point;
    private String spodc_pointSystem;
    private int spodc_useState;

    public int getScc_id() {
        return scc_id;
    }

    public String getScc_name() {
        return scc_name;
    }

    public int getSh_id() {
        return sh_id;
    }

    public String getSpodc_begin() {
        return spodc_begin;
    }

    public String getSpodc_end() {
        return spodc_end;
    }

    public int getSpodc_id() {
        return spodc_id;
    }

    public int getSpodc_isLimitTime() {
        return spodc_isLimitTime;
    }

    public String getSpodc_point() {
        return spodc_point;
    }

    public String getSpodc_pointSystem() {
        return spodc_pointSystem;
    }

    public int getSpodc_useState() {
        return spodc_useState;
    }
}
