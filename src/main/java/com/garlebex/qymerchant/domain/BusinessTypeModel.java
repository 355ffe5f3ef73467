package com.garlebex.qymerchant.domain;

import java.util.HashMap;
import java.util.List;

/**
 * The business type reply: the parent types, and their children keyed by the parent's tr_id. Built
 * by JsonResponseParser.parseBusinessType.
 */
public class BusinessTypeModel {
    private List<BusinessTypeItemModel> fatherTypeList;
    /**
     * The keys are Integer; a lookup with getTr_id autoboxes to a match, but a Long or String key
     * finds nothing.
     */
    private HashMap<Integer, List<BusinessTypeItemModel>> childHashMap;

    public List<BusinessTypeItemModel> getFatherTypeList() {
        return fatherTypeList;
    }

    public HashMap<Integer, List<BusinessTypeItemModel>> getChildHashMap() {
        return childHashMap;
    }

    public void setFatherTypeList(List<BusinessTypeItemModel> fatherTypeList) {
        this.fatherTypeList = fatherTypeList;
    }

    public void setChildHashMap(HashMap<Integer, List<BusinessTypeItemModel>> childHashMap) {
        this.childHashMap = childHashMap;
    }
}
