package com.garlebex.qymerchant.domain;

/**
 * One product type tag (a drug class or a catering trade). JsonResponseParser fills it by hand from
 * classid/classname or tr_id/tr_name.
 */
public class BatchAddProductTypeModel {
    /**
     * Holds classid or tr_id, depending on the source; 0 until set.
     */
    private int typeID;
    private String typeName;

    public int getTypeID() {
        return typeID;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeID(int typeID) {
        this.typeID = typeID;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
