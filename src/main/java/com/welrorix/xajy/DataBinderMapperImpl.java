/*
 * Lets data binding create binding objects for this module's three activity layouts and resolve
 * its layout and variable ids. An inflated root view's layout id is turned into a small local
 * constant, and the view's tag is checked before the matching binding class is built. Tag strings
 * map back to layout ids, and variable ids map back to names, through two nested lookup tables.
 * Bindings for layouts from other modules are reached through the mapper list returned by
 * collectDependencies.
 */
package com.welrorix.xajy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrorix.xajy.databinding.ActivityMainBindingImpl;
import com.welrorix.xajy.databinding.ActivityNoviceGuidanceBindingImpl;
import com.welrorix.xajy.databinding.ActivitySplashBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYNOVICEGUIDANCE = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  /**
   * Keys are R.layout ids and values are the local constants 1 to 3; SparseIntArray.get returns 0
   * for a missing key, which is why callers test for a value above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.xajy.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.xajy.R.layout.activity_novice_guidance, LAYOUT_ACTIVITYNOVICEGUIDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.xajy.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the activity_splash layout id gives 3, and any layout id from another module
    // gives 0, so the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A bound root view carries its layout tag; without one, the binding class cannot be chosen,
      // so an exception is thrown rather than null returned.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The tag must match exactly, so a matching layout id with a different tag string still
          // throws IllegalArgumentException.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOVICEGUIDANCE: {
          if ("layout/activity_novice_guidance_0".equals(tag)) {
            return new ActivityNoviceGuidanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_novice_guidance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for known layouts this overload returns null once the tag
      // check passes, and it throws only when the tag is null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, which is also the result for any tag not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no name, so an unknown id gives null here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Nine mappers are added, matching the initial capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.welrorix.base.DataBinderMapperImpl());
    result.add(new com.welrorix.common.DataBinderMapperImpl());
    result.add(new com.welrorix.dynamics.DataBinderMapperImpl());
    result.add(new com.welrorix.home.DataBinderMapperImpl());
    result.add(new com.welrorix.login.DataBinderMapperImpl());
    result.add(new com.welrorix.message.DataBinderMapperImpl());
    result.add(new com.welrorix.mine.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static class, its table is built only on the first call that reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps each "layout/<name>_0" tag to its R.layout id, the reverse of the check made in
     * getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_main_0", com.welrorix.xajy.R.layout.activity_main);
      sKeys.put("layout/activity_novice_guidance_0", com.welrorix.xajy.R.layout.activity_novice_guidance);
      sKeys.put("layout/activity_splash_0", com.welrorix.xajy.R.layout.activity_splash);
    }
  }
}
