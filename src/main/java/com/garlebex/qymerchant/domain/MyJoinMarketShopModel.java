package com.garlebex.qymerchant.domain;

/**
 * One of the merchant's shops that joined a market, Gson target.
 */
public class MyJoinMarketShopModel {
    /**
     * Filled only by Gson by field name.
     */
    private String sh_name;
    private String sh_pic;

    public String getSh_name() {
        return sh_name;
    }

    public String getSh_pic() {
        return sh_pic;
    }
}
