package com.garlebex.qymerchant.domain;

import com.baoyz.pg.Parcelable;

/**
 * One of the merchant's shops that joined a group, Gson target. Passed to the member screen through
 * its $$Parcelable subclass.
 */
@Parcelable
public class MyJoinGroupShopModel {
    /**
     * Set only by Gson or when unparcelled, since there are no setters.
     */
    private int sh_id;
    private String sh_memo;
    private String sh_name;
    private String sh_pic;

    public int getSh_id() {
        return sh_id;
    }

    public String getSh_memo() {
        return sh_memo;
    }

    public String getSh_name() {
        return sh_name;
    }

    public String getSh_pic() {
        return sh_pic;
    }
}
