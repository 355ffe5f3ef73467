package com.garlebex.qymerchant.domain;

/**
 * One product of the product search reply, Gson target.
 */
public class NormalProductModel {
    /**
     * A long here, unlike the int pd_id in CateringProductModel; do not narrow it to int.
     */
    private long pd_id;
    private String pd_mainImg;
    private String pd_name;

    public long getPd_id() {
        return pd_id;
    }

    public String getPd_mainImg() {
        return pd_mainImg;
    }

    public String getPd_name() {
        return pd_name;
    }
}
