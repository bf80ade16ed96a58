/*
 * Resolves a layout resource id and its root view's tag to the binding class for this module's
 * five layouts, and maps tags and variable ids back to names. getDataBinder turns the resource id
 * into a private index through INTERNAL_LAYOUT_ID_LOOKUP and checks the root's tag before building
 * the Impl. getLayoutId runs the other way, from tag to resource id, through InnerLayoutIdLookup.
 * Both tables cover the same five layouts, and InnerBrLookup holds the same id-to-name pairs as
 * BR.
 */
package com.welrorix.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrorix.login.databinding.ActivityLoginBindingImpl;
import com.welrorix.login.databinding.ActivityLoginAgainBindingImpl;
import com.welrorix.login.databinding.ActivityMobileNumberBindingBindingImpl;
import com.welrorix.login.databinding.ActivityRegisterInfoBindingImpl;
import com.welrorix.login.databinding.ActivityWebViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layouts to their binding classes. Layouts from other modules are resolved
 * through the mappers in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYLOGINAGAIN = 2;

  private static final int LAYOUT_ACTIVITYMOBILENUMBERBINDING = 3;

  private static final int LAYOUT_ACTIVITYREGISTERINFO = 4;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 5;

  /**
   * Keyed by R.layout id and valued by the private index; the capacity of 5 matches the five
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.login.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.login.R.layout.activity_login_again, LAYOUT_ACTIVITYLOGINAGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.login.R.layout.activity_mobile_number_binding, LAYOUT_ACTIVITYMOBILENUMBERBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.login.R.layout.activity_register_info, LAYOUT_ACTIVITYREGISTERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.login.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module gives 0 here, skips the switch and ends in null, which leaves the
    // layout to the mappers from collectDependencies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be checked, so this throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // The tag must match exactly: a root tagged "layout/activity_login_0" builds
          // ActivityLoginBindingImpl, and any other tag for this layout throws rather than
          // returning a binding for the wrong views.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINAGAIN: {
          if ("layout/activity_login_again_0".equals(tag)) {
            return new ActivityLoginAgainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_again is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOBILENUMBERBINDING: {
          if ("layout/activity_mobile_number_binding_0".equals(tag)) {
            return new ActivityMobileNumberBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobile_number_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERINFO: {
          if ("layout/activity_register_info_0".equals(tag)) {
            return new ActivityRegisterInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case, so this overload returns null even for a known layout whose first
      // view has a tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id other than 0 or 1, the two ids in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds three new mapper instances, and the list's capacity of 3 matches them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.welrorix.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static class, its map is built only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Maps each tag to its R.layout id, the reverse of the tag checks in getDataBinder, and is also
   * loaded only on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_login_0", com.welrorix.login.R.layout.activity_login);
      sKeys.put("layout/activity_login_again_0", com.welrorix.login.R.layout.activity_login_again);
      sKeys.put("layout/activity_mobile_number_binding_0", com.welrorix.login.R.layout.activity_mobile_number_binding);
      sKeys.put("layout/activity_register_info_0", com.welrorix.login.R.layout.activity_register_info);
      sKeys.put("layout/activity_web_view_0", com.welrorix.login.R.layout.activity_web_view);
    }
  }
}
