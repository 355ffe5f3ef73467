package com.garlebex.qymerchant.domain;

import com.baoyz.pg.Parcelable;

/**
 * The merchant's company (co_ fields), Gson target of the company info reply. Passed to the edit
 * screen through its $$Parcelable subclass.
 */
@Parcelable
public class BusinessModel {
    /**
     * Gson sets these fields by name and there are no setters, so renaming a field loses its value
     * from the reply.
     */
    private int co_id;
    private String co_legalPresonHandPic;
    private String co_license;
    private String co_licensePic;
    private String co_name;

    public int getCo_id() {
        return co_id;
    }

    public String getCo_legalPresonHandPic() {
        return co_legalPresonHandPic;
    }

    public String getCo_license() {
        return co_license;
    }

    public String getCo_licensePic() {
        return co_licensePic;
    }

    public String getCo_name() {
        return co_name;
    }
}
