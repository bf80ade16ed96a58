/*
 * Builds a bottom-sheet beauty panel in code and drives the camera's beauty manager from it.
 * setBeautyInfo creates the tab buttons and selects the first tab. selectTab rebuilds the item
 * buttons, and selectItem moves the bar to the chosen item's stored level, applying filters at
 * once. Levels live on the ItemInfo objects themselves, so the bar, setBeautyManager and apply all
 * read the same values. setBeautyInfo must run before the other setters, since they read
 * mBeautyInfo, and a listener callback that returns true takes over and stops the panel's own
 * handling.
 */
package com.welrorix.tuikit_live.liteav.demo.beauty.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.welrorix.tuikit_live.liteav.demo.beauty.model.BeautyInfo;
import com.welrorix.tuikit_live.liteav.demo.beauty.model.ItemInfo;
import com.welrorix.tuikit_live.liteav.demo.beauty.model.TabInfo;

/**
 * A bottom panel of beauty tabs: pick a tab, then an item, and set its level (0 to 9) with the
 * bar; each change is applied to the camera's beauty manager at once. On the beauty tab the item
 * types are 0 smoothing, 1 whitening, 2 rosiness; on the filter tab the level is the filter's
 * strength.
 */
public class BeautyPanel extends BottomSheetDialog {
    public static final int TAB_TYPE_BEAUTY = 0;
    public static final int TAB_TYPE_FILTER = 1;
    public static final int ITEM_TYPE_BEAUTY_SMOOTH = 0;
    public static final int ITEM_TYPE_BEAUTY_WHITE = 1;
    public static final int ITEM_TYPE_BEAUTY_RUDDY = 2;

    public interface OnBeautyListener {
        void onTabChange(TabInfo tabInfo, int currentTabIndex);

        boolean onClose();

        boolean onClick(TabInfo tabInfo, int tabPosition, ItemInfo itemInfo, int itemPosition);

        boolean onLevelChanged(TabInfo tabInfo, int tabPosition, ItemInfo itemInfo, int itemPosition, int beautyLevel);
    }

    private final LinearLayout mTabs;
    private final LinearLayout mItems;
    private final SeekBar mLevel;
    private BeautyInfo mBeautyInfo;
    private TXBeautyManager mBeautyManager;
    private OnBeautyListener mListener;
    /**
     * Index into the tab list of the tab shown.
     */
    private int mTabIndex;
    /**
     * Index of the selected item within the shown tab; the bar edits that item.
     */
    private int mItemIndex;
    /**
     * The one filter in effect, kept across tab switches so the filter tab reopens on it and
     * setBeautyManager reapplies it.
     */
    private int mFilterIndex;

    public BeautyPanel(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        mLevel = new SeekBar(context);
        // Bar positions 0 to 9 match the item level range.
        mLevel.setMax(9);
        root.addView(mLevel);
        mItems = new LinearLayout(context);
        root.addView(mItems);
        mTabs = new LinearLayout(context);
        // The close button is added first; setBeautyInfo inserts tab buttons at positions 0 to
        // n-1, so close always ends up last in the row.
        root.addView(mTabs);
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setOnClickListener(v -> {
            if (mListener == null || !mListener.onClose()) {
                dismiss();
            }
        });
        mTabs.addView(close);
        setContentView(root);
        mLevel.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress from selectItem also fires this callback; ignoring changes not made
                // by the user keeps a mere selection from being treated as an edit.
                if (!fromUser) {
                    return;
                }
                TabInfo tab = currentTab();
                ItemInfo item = tab.getTabItemList().get(mItemIndex);
                if (mListener == null || !mListener.onLevelChanged(tab, mTabIndex, item, mItemIndex, progress)) {
                    item.setItemLevel(progress);
                    apply(tab, item);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setBeautyInfo(BeautyInfo beautyInfo) {
        mBeautyInfo = beautyInfo;
        for (int i = 0; i < beautyInfo.getBeautyTabList().size(); i++) {
            int index = i;
            Button tab = new Button(getContext());
            tab.setText(beautyInfo.getBeautyTabList().get(i).getTabName());
            tab.setOnClickListener(v -> selectTab(index));
            mTabs.addView(tab, i);
        }
        // Requires at least one tab, with at least one item in it, since selectTab(0) reads both.
        selectTab(0);
    }

    /** Applies every item's level to manager. */
    public void setBeautyManager(TXBeautyManager manager) {
        mBeautyManager = manager;
        // Every item of each beauty tab is applied; of the filter tab, only the item at
        // mFilterIndex is applied.
        for (TabInfo tab : mBeautyInfo.getBeautyTabList()) {
            if (tab.getTabType() == TAB_TYPE_BEAUTY) {
                for (ItemInfo item : tab.getTabItemList()) {
                    apply(tab, item);
                }
            }
        }
        TabInfo filters = filterTab();
        if (filters != null) {
            apply(filters, filters.getTabItemList().get(mFilterIndex));
        }
    }

    public void setCurrentBeautyIndex(int index) {
        // Assumes tab 0 is the beauty tab; index is an item position within it.
        selectTab(0);
        selectItem(index);
    }

    public void setCurrentFilterIndex(int index) {
        // Only the remembered filter changes; the shown tab and bar stay as they are until the
        // filter tab is selected again.
        mFilterIndex = index;
        TabInfo filters = filterTab();
        if (filters != null) {
            apply(filters, filters.getTabItemList().get(index));
        }
    }

    public void setOnBeautyListener(OnBeautyListener listener) {
        mListener = listener;
    }

    private TabInfo currentTab() {
        return mBeautyInfo.getBeautyTabList().get(mTabIndex);
    }

    private TabInfo filterTab() {
        for (TabInfo tab : mBeautyInfo.getBeautyTabList()) {
            if (tab.getTabType() == TAB_TYPE_FILTER) {
                return tab;
            }
        }
        return null;
    }

    private void selectTab(int index) {
        mTabIndex = index;
        TabInfo tab = currentTab();
        mItems.removeAllViews();
        for (int i = 0; i < tab.getTabItemList().size(); i++) {
            int itemIndex = i;
            Button item = new Button(getContext());
            item.setText(tab.getTabItemList().get(i).getItemName());
            item.setOnClickListener(v -> {
                // currentTab() is read at click time, but these buttons are rebuilt on each tab
                // switch, so it is the tab they were made for.
                if (mListener == null || !mListener.onClick(currentTab(), mTabIndex, currentTab().getTabItemList().get(itemIndex), itemIndex)) {
                    selectItem(itemIndex);
                }
            });
            mItems.addView(item);
        }
        if (mListener != null) {
            mListener.onTabChange(tab, index);
        }
        // The filter tab reopens on the remembered filter, which selectItem also reapplies; other
        // tabs start on their first item.
        selectItem(tab.getTabType() == TAB_TYPE_FILTER ? mFilterIndex : 0);
    }

    private void selectItem(int index) {
        mItemIndex = index;
        TabInfo tab = currentTab();
        ItemInfo item = tab.getTabItemList().get(index);
        // Picking a filter is itself a change and is applied now; picking a beauty item only shows
        // its level until the bar moves.
        if (tab.getTabType() == TAB_TYPE_FILTER) {
            mFilterIndex = index;
            apply(tab, item);
        }
        mLevel.setProgress(item.getItemLevel());
    }

    private void apply(TabInfo tab, ItemInfo item) {
        // Before a manager is set, levels are only stored on the items; setBeautyManager applies
        // them later.
        if (mBeautyManager == null) {
            return;
        }
        if (tab.getTabType() == TAB_TYPE_FILTER) {
            // Filter strength is a fraction: level 9 gives 1.0, and level 3 gives about 0.33.
            mBeautyManager.setFilterStrength(item.getItemLevel() / 9f);
        } else if (item.getItemType() == ITEM_TYPE_BEAUTY_SMOOTH) {
            // Beauty levels go to the manager as the raw 0 to 9 value.
            mBeautyManager.setBeautyLevel(item.getItemLevel());
        } else if (item.getItemType() == ITEM_TYPE_BEAUTY_WHITE) {
            mBeautyManager.setWhitenessLevel(item.getItemLevel());
        } else if (item.getItemType() == ITEM_TYPE_BEAUTY_RUDDY) {
            mBeautyManager.setRuddyLevel(item.getItemLevel());
        }
    }
}
