package com.garlebex.qymerchant.domain;

import com.baoyz.pg.Parcelable;

/**
 * One business type (tr_ row); parent rows are filled by hand, their "list" children by Gson, and
 * placeholder rows carry tr_id -1. Returned by the type picker through its $$Parcelable subclass.
 */
@Parcelable
public class BusinessTypeItemModel {
    /**
     * -1 marks a placeholder row rather than a real type, so check it before sending the id on.
     */
    private int tr_id;
    private int tr_level;
    private int tr_model;
    private String tr_name;
    private int tr_parentId;

    /**
     * A parent's tr_id is the key of its children in BusinessTypeModel.childHashMap.
     */
    public int getTr_id() {
        return tr_id;
    }

    public String getTr_name() {
        return tr_name;
    }

    public void setTr_id(int tr_id) {
        this.tr_id = tr_id;
    }

    public void setTr_level(int tr_level) {
        this.tr_level = tr_level;
    }

    public void setTr_model(int tr_model) {
        this.tr_model = tr_model;
    }

    public void setTr_name(String tr_name) {
        this.tr_name = tr_name;
    }

    public void setTr_parentId(int tr_parentId) {
        this.tr_parentId = tr_parentId;
    }
}
