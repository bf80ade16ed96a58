package com.welrorix.tuikit_live.liteav.demo.beauty.model;

/**
 * One item of a beauty panel tab: its name, type (what it sets) and level (0 to 9).
 */
public class ItemInfo {
    private int item_id;
    private int item_type;
    private String item_name;
    private int item_level;

    public int getItemId() {
        return item_id;
    }

    public int getItemType() {
        return item_type;
    }

    public String getItemName() {
        return item_name;
    }

    public int getItemLevel() {
        return item_level;
    }

    public void setItemLevel(int level) {
        item_level = level;
    }
}
