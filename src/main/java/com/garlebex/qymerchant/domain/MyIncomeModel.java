package com.garlebex.qymerchant.domain;

/**
 * The shop's income totals (sf_ fields), Gson target of the income reply. The amounts are strings.
 */
public class MyIncomeModel {
    /**
     * Every total, the order count included, is a string as sent, so parse it before comparing or
     * adding.
     */
    private String sf_allOrderCount;
    private String sf_allowWithdrawMoney;
    private String sf_alreadyExportMoney;
    private String sf_shopMoney;
    private String sf_surplusMoney;

    public String getSf_allOrderCount() {
        return sf_allOrderCount;
    }

    public String getSf_allowWithdrawMoney() {
        return sf_allowWithdrawMoney;
    }

    public String getSf_alreadyExportMoney() {
        return sf_alreadyExportMoney;
    }

    public String getSf_shopMoney() {
        return sf_shopMoney;
    }

    public String getSf_surplusMoney() {
        return sf_surplusMoney;
    }
}
