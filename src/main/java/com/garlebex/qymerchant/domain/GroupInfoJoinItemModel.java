/*
 * Read-only row that Gson fills from one join application. There are no setters, so only
 * deserialization gives the fields values, and a field missing from the reply stays null or 0.
 */
package com.garlebex.qymerchant.domain;

/**
 * One shop's application to join a group (ogs_ fields), a row of GroupInfoModel.list.
 */
public class GroupInfoJoinItemModel {
    private String ogs_applySummary;
    private String ogs_createTime;
    private int ogs_id;
    /**
     * Kept as the raw status number.
     */
    private int ogs_status;
    private String sh_name;
    private String sh_pic;

    public String getOgs_applySummary() {
        return ogs_applySummary;
    }

    public String getOgs_createTime() {
        return ogs_createTime;
    }

    public int getOgs_id() {
        return ogs_id;
    }

    public int getOgs_status() {
        return ogs_status;
    }

    public String getSh_name() {
        return sh_name;
    }

    public String getSh_pic() {
        return sh_pic;
    }
}
