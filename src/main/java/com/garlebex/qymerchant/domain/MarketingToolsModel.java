package com.garlebex.qymerchant.domain;

/**
 * One tile of a tools grid (marketing tools, income menu): an id the click switch routes on, a
 * drawable resource for the icon (0 = none) and a label.
 */
public class MarketingToolsModel {
    /**
     * The click switch routes on id, so ids must be unique within one grid.
     */
    private int id;
    /**
     * 0 means no icon, so check for it before loading a drawable.
     */
    private int icon;
    private String name;

    public MarketingToolsModel(int id, int icon, String name) {
        this.id = id;
        this.icon = icon;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
