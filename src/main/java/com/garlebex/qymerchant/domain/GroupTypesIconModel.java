package com.garlebex.qymerchant.domain;

/**
 * One selectable group type icon (ogti_ fields), Gson target.
 */
public class GroupTypesIconModel {
    /**
     * Filled only by Gson; field names must match the reply keys.
     */
    private String ogti_iconUrl;
    private int ogti_id;
    private String ogti_name;

    public String getOgti_iconUrl() {
        return ogti_iconUrl;
    }

    public int getOgti_id() {
        return ogti_id;
    }

    public String getOgti_name() {
        return ogti_name;
    }
}
