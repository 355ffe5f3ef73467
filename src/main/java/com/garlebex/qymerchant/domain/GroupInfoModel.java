package com.garlebex.qymerchant.domain;

import java.util.List;

/**
 * A group (og_ fields) with its join applications in list, Gson target of the group detail reply.
 */
public class GroupInfoModel {
    /**
     * null rather than empty when the reply has no list key, so check before iterating.
     */
    private List<GroupInfoJoinItemModel> list;
    private String og_logo;
    private String og_name;
    private String og_summary;

    public List<GroupInfoJoinItemModel> getList() {
        return list;
    }

    public String getOg_logo() {
        return og_logo;
    }

    public String getOg_name() {
        return og_name;
    }

    public String getOg_summary() {
        return og_summary;
    }
}
