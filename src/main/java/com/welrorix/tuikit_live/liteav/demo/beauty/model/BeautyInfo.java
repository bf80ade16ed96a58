package com.welrorix.tuikit_live.liteav.demo.beauty.model;

import java.util.List;

/**
 * What the beauty panel offers: its tabs.
 */
public class BeautyInfo {
    private List<TabInfo> beauty_tab_list;

    public List<TabInfo> getBeautyTabList() {
        return beauty_tab_list;
    }
}
