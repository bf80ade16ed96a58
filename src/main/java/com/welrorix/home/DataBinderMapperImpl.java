/*
 * Maps this module's layouts to their data-binding classes. A layout resource id is first turned
 * into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then equal
 * the expected "layout/<name>_0" string before the matching binding is built. getLayoutId runs the
 * other way, from tag to resource id. convertBrIdToString names the ids declared in BR, and
 * collectDependencies lists the mappers of the libraries and modules this one builds on.
 */
package com.welrorix.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrorix.home.databinding.ActivityRankingListBindingImpl;
import com.welrorix.home.databinding.ActivityVideoSpeedMatchingBindingImpl;
import com.welrorix.home.databinding.FragmentAudioSpeedMatchingBindingImpl;
import com.welrorix.home.databinding.FragmentCharmListBindingImpl;
import com.welrorix.home.databinding.FragmentFortuneListBindingImpl;
import com.welrorix.home.databinding.FragmentRankingListBindingImpl;
import com.welrorix.home.databinding.FragmentVideoSpeedMatchBindingImpl;
import com.welrorix.home.databinding.HomeFragmentBindingImpl;
import com.welrorix.home.databinding.ItemUserListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
   * "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYRANKINGLIST = 1;

  private static final int LAYOUT_ACTIVITYVIDEOSPEEDMATCHING = 2;

  private static final int LAYOUT_FRAGMENTAUDIOSPEEDMATCHING = 3;

  private static final int LAYOUT_FRAGMENTCHARMLIST = 4;

  private static final int LAYOUT_FRAGMENTFORTUNELIST = 5;

  private static final int LAYOUT_FRAGMENTRANKINGLIST = 6;

  private static final int LAYOUT_FRAGMENTVIDEOSPEEDMATCH = 7;

  private static final int LAYOUT_HOMEFRAGMENT = 8;

  private static final int LAYOUT_ITEMUSERLIST = 9;

  /**
   * Keys are R.layout ids and values are the local indices above; the capacity of 9 matches the
   * nine entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ranking_list, LAYOUT_ACTIVITYRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_speed_matching, LAYOUT_ACTIVITYVIDEOSPEEDMATCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_speed_matching, LAYOUT_FRAGMENTAUDIOSPEEDMATCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charm_list, LAYOUT_FRAGMENTCHARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fortune_list, LAYOUT_FRAGMENTFORTUNELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking_list, LAYOUT_FRAGMENTRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_speed_match, LAYOUT_FRAGMENTVIDEOSPEEDMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_list, LAYOUT_ITEMUSERLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id from another module the lookup yields 0, the if is skipped and null is
    // returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to a layout variant, so this fails at once instead
      // of building a binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag of its own layout. For example, a home_fragment root
      // tagged "layout/home_fragment_0" yields HomeFragmentBindingImpl, while any other tag throws
      // IllegalArgumentException naming the received value.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYRANKINGLIST: {
          if ("layout/activity_ranking_list_0".equals(tag)) {
            return new ActivityRankingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ranking_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOSPEEDMATCHING: {
          if ("layout/activity_video_speed_matching_0".equals(tag)) {
            return new ActivityVideoSpeedMatchingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_speed_matching is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIOSPEEDMATCHING: {
          if ("layout/fragment_audio_speed_matching_0".equals(tag)) {
            return new FragmentAudioSpeedMatchingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_speed_matching is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARMLIST: {
          if ("layout/fragment_charm_list_0".equals(tag)) {
            return new FragmentCharmListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charm_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORTUNELIST: {
          if ("layout/fragment_fortune_list_0".equals(tag)) {
            return new FragmentFortuneListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fortune_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKINGLIST: {
          if ("layout/fragment_ranking_list_0".equals(tag)) {
            return new FragmentRankingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ranking_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOSPEEDMATCH: {
          if ("layout/fragment_video_speed_match_0".equals(tag)) {
            return new FragmentVideoSpeedMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_speed_match is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERLIST: {
          if ("layout/item_user_list_0".equals(tag)) {
            return new ItemUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of the nine registered layouts.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout the first view must still carry a tag, but no case builds a binding from
    // several roots, so null comes back here too.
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
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_user_list_0" returns R.layout.item_user_list; a tag belonging to
    // another module is absent from the map and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds the data-binding base adapters mapper first, then the com.chad.library, base,
    // common and login mappers; the capacity of 5 equals the number of entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.welrorix.base.DataBinderMapperImpl());
    result.add(new com.welrorix.common.DataBinderMapperImpl());
    result.add(new com.welrorix.login.DataBinderMapperImpl());
    return result;
  }

  /**
   * Inverse of BR, from id to name; as a nested static class it is initialised only when first
   * used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Maps each tag string to its layout resource id, the reverse of the tag checks in
   * getDataBinder. Its keys must match those literals exactly.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_ranking_list_0", com.welrorix.home.R.layout.activity_ranking_list);
      sKeys.put("layout/activity_video_speed_matching_0", com.welrorix.home.R.layout.activity_video_speed_matching);
      sKeys.put("layout/fragment_audio_speed_matching_0", com.welrorix.home.R.layout.fragment_audio_speed_matching);
      sKeys.put("layout/fragment_charm_list_0", com.welrorix.home.R.layout.fragment_charm_list);
      sKeys.put("layout/fragment_fortune_list_0", com.welrorix.home.R.layout.fragment_fortune_list);
      sKeys.put("layout/fragment_ranking_list_0", com.welrorix.home.R.layout.fragment_ranking_list);
      sKeys.put("layout/fragment_video_speed_match_0", com.welrorix.home.R.layout.fragment_video_speed_match);
      sKeys.put("layout/home_fragment_0", com.welrorix.home.R.layout.home_fragment);
      sKeys.put("layout/item_user_list_0", com.welrorix.home.R.layout.item_user_list);
    }
  }
}
