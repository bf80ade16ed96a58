/*
 * Resolves an Android layout resource id and a root view's tag to a concrete ViewDataBinding for
 * the twelve layouts listed here. The single-view getDataBinder first turns the resource id into a
 * small local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the view's tag against the
 * one tag string expected for that layout before building the matching BindingImpl. getLayoutId
 * goes the other way, from a tag string to a resource id, using InnerLayoutIdLookup, and
 * convertBrIdToString turns a BR id back into its variable name through InnerBrLookup.
 * collectDependencies returns five mapper instances from other packages.
 */
package com.welrorix.dynamics;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrorix.dynamics.databinding.ActivityDynamicDetailBindingImpl;
import com.welrorix.dynamics.databinding.ActivityDynamicListBindingImpl;
import com.welrorix.dynamics.databinding.ActivityDynamicNoticeBindingImpl;
import com.welrorix.dynamics.databinding.ActivityReleaseDynamicBindingImpl;
import com.welrorix.dynamics.databinding.DynamicFragmentBindingImpl;
import com.welrorix.dynamics.databinding.FragmentRootDynamicBindingImpl;
import com.welrorix.dynamics.databinding.HeaderviewDynamciDetailAllCommentsBindingImpl;
import com.welrorix.dynamics.databinding.ItemDynamicListType0BindingImpl;
import com.welrorix.dynamics.databinding.ItemDynamicListType1BindingImpl;
import com.welrorix.dynamics.databinding.ItemDynamicListType2BindingImpl;
import com.welrorix.dynamics.databinding.ItemDynamicListType3BindingImpl;
import com.welrorix.dynamics.databinding.ItemDynamicListType4BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean that the layout is not one of the twelve listed here.
   */
  private static final int LAYOUT_ACTIVITYDYNAMICDETAIL = 1;

  private static final int LAYOUT_ACTIVITYDYNAMICLIST = 2;

  private static final int LAYOUT_ACTIVITYDYNAMICNOTICE = 3;

  private static final int LAYOUT_ACTIVITYRELEASEDYNAMIC = 4;

  private static final int LAYOUT_DYNAMICFRAGMENT = 5;

  private static final int LAYOUT_FRAGMENTROOTDYNAMIC = 6;

  private static final int LAYOUT_HEADERVIEWDYNAMCIDETAILALLCOMMENTS = 7;

  private static final int LAYOUT_ITEMDYNAMICLISTTYPE0 = 8;

  private static final int LAYOUT_ITEMDYNAMICLISTTYPE1 = 9;

  private static final int LAYOUT_ITEMDYNAMICLISTTYPE2 = 10;

  private static final int LAYOUT_ITEMDYNAMICLISTTYPE3 = 11;

  private static final int LAYOUT_ITEMDYNAMICLISTTYPE4 = 12;

  /**
   * Maps R.layout resource ids to the local constants above. The capacity of 12 matches the twelve
   * entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_detail, LAYOUT_ACTIVITYDYNAMICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_list, LAYOUT_ACTIVITYDYNAMICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_notice, LAYOUT_ACTIVITYDYNAMICNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_release_dynamic, LAYOUT_ACTIVITYRELEASEDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_fragment, LAYOUT_DYNAMICFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_root_dynamic, LAYOUT_FRAGMENTROOTDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.headerview_dynamci_detail_all_comments, LAYOUT_HEADERVIEWDYNAMCIDETAILALLCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_list_type0, LAYOUT_ITEMDYNAMICLISTTYPE0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_list_type1, LAYOUT_ITEMDYNAMICLISTTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_list_type2, LAYOUT_ITEMDYNAMICLISTTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_list_type3, LAYOUT_ITEMDYNAMICLISTTYPE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_list_type4, LAYOUT_ITEMDYNAMICLISTTYPE4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gets the default 0, fails the > 0 test and falls through to return null.
    // A known one selects its case; for example, R.layout.dynamic_fragment yields 5 and reaches
    // the LAYOUT_DYNAMICFRAGMENT branch.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. An untagged view for a known layout throws
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name written as "layout/<name>_0". Any other
      // non-null tag throws IllegalArgumentException with the received value in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDYNAMICDETAIL: {
          if("layout/activity_dynamic_detail_0".equals(tag)) {
            return new ActivityDynamicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDYNAMICLIST: {
          if("layout/activity_dynamic_list_0".equals(tag)) {
            return new ActivityDynamicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDYNAMICNOTICE: {
          if("layout/activity_dynamic_notice_0".equals(tag)) {
            return new ActivityDynamicNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRELEASEDYNAMIC: {
          if("layout/activity_release_dynamic_0".equals(tag)) {
            return new ActivityReleaseDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_release_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICFRAGMENT: {
          if("layout/dynamic_fragment_0".equals(tag)) {
            return new DynamicFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOTDYNAMIC: {
          if("layout/fragment_root_dynamic_0".equals(tag)) {
            return new FragmentRootDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_root_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERVIEWDYNAMCIDETAILALLCOMMENTS: {
          if("layout/headerview_dynamci_detail_all_comments_0".equals(tag)) {
            return new HeaderviewDynamciDetailAllCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for headerview_dynamci_detail_all_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICLISTTYPE0: {
          if("layout/item_dynamic_list_type0_0".equals(tag)) {
            return new ItemDynamicListType0BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic_list_type0 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICLISTTYPE1: {
          if("layout/item_dynamic_list_type1_0".equals(tag)) {
            return new ItemDynamicListType1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic_list_type1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICLISTTYPE2: {
          if("layout/item_dynamic_list_type2_0".equals(tag)) {
            return new ItemDynamicListType2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic_list_type2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICLISTTYPE3: {
          if("layout/item_dynamic_list_type3_0".equals(tag)) {
            return new ItemDynamicListType3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic_list_type3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICLISTTYPE4: {
          if("layout/item_dynamic_list_type4_0".equals(tag)) {
            return new ItemDynamicListType4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic_list_type4 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. Every case in the switch either returns or throws, and
    // the cases cover the local ids 1 to 12 that the lookup can produce.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                       int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // For multi-root layouts, only the first view's tag is checked, and only for null. No layout
    // here builds a binding through this overload, so both known and unknown ids end in null
    // unless the RuntimeException fires.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without touching the map.
    if (tag == null) {
      return 0;
    }
    // The null check keeps an unknown tag from failing on unboxing and returns 0 instead. For
    // example, "layout/item_dynamic_list_type2_0" returns R.layout.item_dynamic_list_type2.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 or 1, so callers receive null for ids
    // they do not recognise.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below, and their order in the list is the
    // order of these add calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.welrorix.base.DataBinderMapperImpl());
    result.add(new com.welrorix.common.DataBinderMapperImpl());
    result.add(new com.welrorix.login.DataBinderMapperImpl());
    return result;
  }

  /**
   * Its static block runs the first time sKeys is read, so the map is filled on the first
   * getLayoutId call that gets past the null check.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder tests, and the values are the matching
     * resource ids. If a layout is added or renamed, this map, the constants and the switch must
     * change together, or getLayoutId and getDataBinder will disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_dynamic_detail_0", R.layout.activity_dynamic_detail);
      sKeys.put("layout/activity_dynamic_list_0", R.layout.activity_dynamic_list);
      sKeys.put("layout/activity_dynamic_notice_0", R.layout.activity_dynamic_notice);
      sKeys.put("layout/activity_release_dynamic_0", R.layout.activity_release_dynamic);
      sKeys.put("layout/dynamic_fragment_0", R.layout.dynamic_fragment);
      sKeys.put("layout/fragment_root_dynamic_0", R.layout.fragment_root_dynamic);
      sKeys.put("layout/headerview_dynamci_detail_all_comments_0", R.layout.headerview_dynamci_detail_all_comments);
      sKeys.put("layout/item_dynamic_list_type0_0", R.layout.item_dynamic_list_type0);
      sKeys.put("layout/item_dynamic_list_type1_0", R.layout.item_dynamic_list_type1);
      sKeys.put("layout/item_dynamic_list_type2_0", R.layout.item_dynamic_list_type2);
      sKeys.put("layout/item_dynamic_list_type3_0", R.layout.item_dynamic_list_type3);
      sKeys.put("layout/item_dynamic_list_type4_0", R.layout.item_dynamic_list_type4);
    }
  }

  /**
   * Maps local BR ids back to variable names, using the same pairs as BR: _all is 0 and viewModel
   * is 1. The capacity of 2 matches the two entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }
}
