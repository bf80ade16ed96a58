package com.welrorix.tuikit_live.liteav.demo.beauty.model;

import java.util.List;

/**
 * One tab of the beauty panel (type 0 beauty, 1 filter) and its items.
 */
public class TabInfo {
    private int tab_id;
    private int tab_type;
    private String tab_name;
    private List<ItemInfo> tab_item_list;

    public int getTabId() {
        return tab_id;
    }

    public int getTabType() {
        return tab_type;
    }

    public String getTabName() {
        return tab_name;
    }

    public List<ItemInfo> getTabItemList() {
        return tab_item_list;
    }
}
