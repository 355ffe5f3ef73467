package com.garlebex.qymerchant.domain;

import com.baoyz.pg.Parcelable;

/**
 * One group discount on a category, as the list returns it: the fields of
 * AddGroupDiscountByCatalogModel and the category name.
 */
@Parcelable
public class GroupDiscountCatalogInfoModel extends AddGroupDiscountByCatalogModel {
    /**
     * Set by Gson from the reply; there is no setter, so it stays null on a model built in code.
     */
    private String scc_name;

    public String getScc_name() {
        return scc_name;
    }
}
