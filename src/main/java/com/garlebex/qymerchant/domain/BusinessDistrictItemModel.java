package com.garlebex.qymerchant.domain;

import com.baoyz.pg.Parcelable;

/**
 * One business district (aqp_ row) of the district reply; the parent rows are filled by hand, their
 * "list" children by Gson. Passed between screens through its $$Parcelable subclass.
 */
@Parcelable
public class BusinessDistrictItemModel {
    /**
     * ap_code, aqp_id, aqp_level and aqp_parent_code have setters only; they are carried through
     * parcels but never read back here.
     */
    private String ap_code;
    private String aqp_code;
    private int aqp_id;
    private int aqp_level;
    private String aqp_name;
    private String aqp_parent_code;

    /**
     * A parent row's aqp_code is the key of its children in BusinessDistrictModel.childHashMap.
     */
    public String getAqp_code() {
        return aqp_code;
    }

    public String getAqp_name() {
        return aqp_name;
    }

    public void setAp_code(String ap_code) {
        this.ap_code = ap_code;
    }

    public void setAqp_code(String aqp_code) {
        this.aqp_code = aqp_code;
    }

    public void setAqp_id(int aqp_id) {
        this.aqp_id = aqp_id;
    }

    public void setAqp_level(int aqp_level) {
        this.aqp_level = aqp_level;
    }

    public void setAqp_name(String aqp_name) {
        this.aqp_name = aqp_name;
    }

    public void setAqp_parent_code(String aqp_parent_code) {
        this.aqp_parent_code = aqp_parent_code;
    }
}
