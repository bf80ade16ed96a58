/*
 * Builds the binding object for any of this module's eight bound layouts from a layout resource
 * id, and answers the reverse lookups of which layout a root-view tag names and which name a
 * binding variable id has. A layout id is first turned into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP, which picks the case in getDataBinder; that case checks the root
 * view's tag and constructs the matching BindingImpl. The tag strings appear both in getDataBinder
 * and in InnerLayoutIdLookup, and the names in InnerBrLookup mirror BR, so each pair must be
 * edited together.
 */
package com.welrorix.message;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrorix.message.databinding.ActivityBannerDetailBindingImpl;
import com.welrorix.message.databinding.ActivityChatBindingImpl;
import com.welrorix.message.databinding.ActivityChatSettingBindingImpl;
import com.welrorix.message.databinding.ActivitySystemMessageBindingImpl;
import com.welrorix.message.databinding.FragmentCallRecordBindingImpl;
import com.welrorix.message.databinding.FragmentCloseBindingImpl;
import com.welrorix.message.databinding.FragmentMoreBindingImpl;
import com.welrorix.message.databinding.FragmentRootMessageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and root-view tags to their binding classes. Layouts of
 * other modules are left to the mappers in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids 1 to 8 follow the order of the layout names; they only choose a case in
   * getDataBinder and are not resource ids.
   */
  private static final int LAYOUT_ACTIVITYBANNERDETAIL = 1;

  private static final int LAYOUT_ACTIVITYCHAT = 2;

  private static final int LAYOUT_ACTIVITYCHATSETTING = 3;

  private static final int LAYOUT_ACTIVITYSYSTEMMESSAGE = 4;

  private static final int LAYOUT_FRAGMENTCALLRECORD = 5;

  private static final int LAYOUT_FRAGMENTCLOSE = 6;

  private static final int LAYOUT_FRAGMENTMORE = 7;

  private static final int LAYOUT_FRAGMENTROOTMESSAGE = 8;

  /**
   * Local ids start at 1, because SparseIntArray.get returns 0 for a layout id not put here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    // Keys each resource id of the eight bound layouts to its local id; a layout id from another
    // module finds no entry here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.message.R.layout.activity_banner_detail, LAYOUT_ACTIVITYBANNERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.message.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.message.R.layout.activity_chat_setting, LAYOUT_ACTIVITYCHATSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.message.R.layout.activity_system_message, LAYOUT_ACTIVITYSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.message.R.layout.fragment_call_record, LAYOUT_FRAGMENTCALLRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.message.R.layout.fragment_close, LAYOUT_FRAGMENTCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.message.R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.message.R.layout.fragment_root_message, LAYOUT_FRAGMENTROOTMESSAGE);
  }

  /**
   * For a layout outside this module the lookup yields 0, and the method falls through to null
   * without reading the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_chat maps to 2 and leads to ActivityChatBindingImpl; an id never
    // put in the lookup gives 0, which fails the test below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view with no tag at all is a different error from a wrong tag: it throws
      // RuntimeException rather than IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The root view must carry exactly the tag "layout/<name>_0"; any other tag throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBANNERDETAIL: {
          if ("layout/activity_banner_detail_0".equals(tag)) {
            return new ActivityBannerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_banner_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATSETTING: {
          if ("layout/activity_chat_setting_0".equals(tag)) {
            return new ActivityChatSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMMESSAGE: {
          if ("layout/activity_system_message_0".equals(tag)) {
            return new ActivitySystemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALLRECORD: {
          if ("layout/fragment_call_record_0".equals(tag)) {
            return new FragmentCallRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOSE: {
          if ("layout/fragment_close_0".equals(tag)) {
            return new FragmentCloseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_close is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOTMESSAGE: {
          if ("layout/fragment_root_message_0".equals(tag)) {
            return new FragmentRootMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_root_message is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id unknown to this module, since every local id from 1 to 8 has a
    // case that either returns or throws.
    return null;
  }

  /**
   * None of this module's layouts is built from several root views: even for a known layout id it
   * only checks that the first view has a tag, then returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the mapping above: a root-view tag such as "layout/fragment_more_0" gives
   * R.layout.fragment_more, while a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 have names; any other id gets null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists five mappers for the libraries and modules this one builds on; the capacity of 5 matches
   * the five adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.welrorix.base.DataBinderMapperImpl());
    result.add(new com.welrorix.common.DataBinderMapperImpl());
    result.add(new com.welrorix.login.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in its own nested class, so the table is built only when convertBrIdToString first reads
   * it.
   */
  private static class InnerBrLookup {
    /**
     * Keys must equal the field values in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Built on first use by getLayoutId, in the same lazy way as InnerBrLookup; each entry pairs a
   * root-view tag with the layout it belongs to.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Its keys must equal the tags checked in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_banner_detail_0", com.welrorix.message.R.layout.activity_banner_detail);
      sKeys.put("layout/activity_chat_0", com.welrorix.message.R.layout.activity_chat);
      sKeys.put("layout/activity_chat_setting_0", com.welrorix.message.R.layout.activity_chat_setting);
      sKeys.put("layout/activity_system_message_0", com.welrorix.message.R.layout.activity_system_message);
      sKeys.put("layout/fragment_call_record_0", com.welrorix.message.R.layout.fragment_call_record);
      sKeys.put("layout/fragment_close_0", com.welrorix.message.R.layout.fragment_close);
      sKeys.put("layout/fragment_more_0", com.welrorix.message.R.layout.fragment_more);
      sKeys.put("layout/fragment_root_message_0", com.welrorix.message.R.layout.fragment_root_message);
    }
  }
}
