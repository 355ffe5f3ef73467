/*
 * Holds one product in the catering batch list. Gson fills the pd_ fields and barcode, which have
 * no setters, and the screen then edits the name, catalog ids and name, price, stock and check
 * mark through setters.
 */
package com.garlebex.qymerchant.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * One catering product row of the smart catering reply (Gson). Like its batch-list siblings it
 * starts checked, with an empty catalog list and empty price, stock and catalog name that the
 * merchant sets before the batch add.
 */
public class CateringProductModel {
    private int pd_id;
    private String pd_name;
    private String pd_mainpic_url;
    private String pd_pic_url;
    private String pd_detailurl;
    private String barcode;
    /**
     * getScc_idList returns this same list, so adding ids through it changes the model;
     * setScc_idList keeps the caller's list rather than copying it.
     */
    private List<Integer> scc_idList = new ArrayList<>();
    private String sccName = "";
    /**
     * Price and stock are kept as the entered text; nothing here parses them or checks a range.
     */
    private String productPrice = "";
    private String productStocks = "";
    /**
     * Gson creates the object through the default constructor, so these starting values remain
     * when the reply lacks the field.
     */
    private boolean checked = true;

    public int getPd_id() {
        return pd_id;
    }

    public String getPd_name() {
        return pd_name;
    }

    public String getPd_mainpic_url() {
        return pd_mainpic_url;
    }

    public String getPd_pic_url() {
        return pd_pic_url;
    }

    public String getPd_detailurl() {
        return pd_detailurl;
    }

    public String getBarcode() {
        return barcode;
    }

    public List<Integer> getScc_idList() {
        return scc_idList;
    }

    public String getSccName() {
        return sccName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductStocks() {
        return productStocks;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setPd_name(String pd_name) {
        this.pd_name = pd_name;
    }

    public void setScc_idList(List<Integer> scc_idList) {
        this.scc_idList = scc_idList;
    }

    public void setSccName(String sccName) {
        this.sccName = sccName;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductStocks(String productStocks) {
        this.productStocks = productStocks;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
