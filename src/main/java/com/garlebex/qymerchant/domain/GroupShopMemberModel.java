package com.garlebex.qymerchant.domain;

/**
 * One member of a shop in a group (ogsm_ row with the member's me_ fields), Gson target.
 */
public class GroupShopMemberModel {
    /**
     * Filled by Gson by field name; there are no setters.
     */
    private String me_head;
    private String me_nickname;
    private int ogsm_id;

    public String getMe_head() {
        return me_head;
    }

    public String getMe_nickname() {
        return me_nickname;
    }

    public int getOgsm_id() {
        return ogsm_id;
    }
}
