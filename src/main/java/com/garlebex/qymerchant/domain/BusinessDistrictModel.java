package com.garlebex.qymerchant.domain;

import java.util.HashMap;
import java.util.List;

/**
 * The business district reply: the parent districts, and their children keyed by the parent's
 * aqp_code. Built by JsonResponseParser.parseBusinessDistrict.
 */
public class BusinessDistrictModel {
    private List<BusinessDistrictItemModel> fatherList;
    /**
     * Keyed by the parent's aqp_code, so look up children with a fatherList row's getAqp_code.
     */
    private HashMap<String, List<BusinessDistrictItemModel>> childHashMap;

    public List<BusinessDistrictItemModel> getFatherList() {
        return fatherList;
    }

    /**
     * Returns the held map, so changes made through it show in this model.
     */
    public HashMap<String, List<BusinessDistrictItemModel>> getChildHashMap() {
        return childHashMap;
    }

    public void setFatherList(List<BusinessDistrictItemModel> fatherList) {
        this.fatherList = fatherList;
    }

    public void setChildHashMap(HashMap<String, List<BusinessDistrictItemModel>> childHashMap) {
        this.childHashMap = childHashMap;
    }
}
