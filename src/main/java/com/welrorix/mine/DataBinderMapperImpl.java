/*
 * Maps this module's layout resources to their binding classes, so a view inflated from one of
 * these layouts can be wrapped in its matching binding object. A static table turns each resource
 * id into a dense internal id from 1 to 52, and getDataBinder uses that id to pick one of two
 * helper switches, which check the root view's tag and build the binding. Two lazily loaded nested
 * tables answer the reverse questions: which resource id a tag string names, and which name a
 * numeric binding id has. collectDependencies lists the mappers of the other modules, so that one
 * lookup can reach layouts from every module.
 */
package com.welrorix.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrorix.mine.databinding.ActivityAboutUsBindingImpl;
import com.welrorix.mine.databinding.ActivityAccountAndSecurityBindingImpl;
import com.welrorix.mine.databinding.ActivityAddGreetBindingImpl;
import com.welrorix.mine.databinding.ActivityAudioIntroduceBindingImpl;
import com.welrorix.mine.databinding.ActivityBlackListBindingImpl;
import com.welrorix.mine.databinding.ActivityCallSettingBindingImpl;
import com.welrorix.mine.databinding.ActivityCancelAccountBindingImpl;
import com.welrorix.mine.databinding.ActivityChargeBindingImpl;
import com.welrorix.mine.databinding.ActivityChargeSettingBindingImpl;
import com.welrorix.mine.databinding.ActivityCloseListBindingImpl;
import com.welrorix.mine.databinding.ActivityCloseRankingListDescriptionBindingImpl;
import com.welrorix.mine.databinding.ActivityCommitSuccessBindingImpl;
import com.welrorix.mine.databinding.ActivityCustomerServiceBindingImpl;
import com.welrorix.mine.databinding.ActivityDiamondsRecordBindingImpl;
import com.welrorix.mine.databinding.ActivityEditPersonalSignatureBindingImpl;
import com.welrorix.mine.databinding.ActivityEditUserBaseInfoBindingImpl;
import com.welrorix.mine.databinding.ActivityEditUserInfoBindingImpl;
import com.welrorix.mine.databinding.ActivityGreetingSettingsBindingImpl;
import com.welrorix.mine.databinding.ActivityHelpAndFeedbackBindingImpl;
import com.welrorix.mine.databinding.ActivityInfoSettingBindingImpl;
import com.welrorix.mine.databinding.ActivityInviteFriendsBindingImpl;
import com.welrorix.mine.databinding.ActivityMemberCenterBindingImpl;
import com.welrorix.mine.databinding.ActivityMemberPurchaseRecordBindingImpl;
import com.welrorix.mine.databinding.ActivityMyAlbumBindingImpl;
import com.welrorix.mine.databinding.ActivityMyBillBindingImpl;
import com.welrorix.mine.databinding.ActivityMyCertificationBindingImpl;
import com.welrorix.mine.databinding.ActivityMyLabelBindingImpl;
import com.welrorix.mine.databinding.ActivityMyLevelBindingImpl;
import com.welrorix.mine.databinding.ActivityMyProfitBindingImpl;
import com.welrorix.mine.databinding.ActivityMyRelationshipBindingImpl;
import com.welrorix.mine.databinding.ActivityPointsExchangeDiamondBindingImpl;
import com.welrorix.mine.databinding.ActivityPointsWithdrawalBindingImpl;
import com.welrorix.mine.databinding.ActivityPointsWithdrawalExplainBindingImpl;
import com.welrorix.mine.databinding.ActivityRealNameAuthenticationBindingImpl;
import com.welrorix.mine.databinding.ActivityRealNameAuthenticationSuccessBindingImpl;
import com.welrorix.mine.databinding.ActivityRealPersonBindingImpl;
import com.welrorix.mine.databinding.ActivityRecommendedValueBindingImpl;
import com.welrorix.mine.databinding.ActivityReportBindingImpl;
import com.welrorix.mine.databinding.ActivitySettingBindingImpl;
import com.welrorix.mine.databinding.ActivityTaskCenterBindingImpl;
import com.welrorix.mine.databinding.ActivityUserCenterBindingImpl;
import com.welrorix.mine.databinding.ActivityWhoLikesMeBindingImpl;
import com.welrorix.mine.databinding.FragmentDiamondsRecordBindingImpl;
import com.welrorix.mine.databinding.FragmentMyInvitesBindingImpl;
import com.welrorix.mine.databinding.FragmentMyRelationShipBindingImpl;
import com.welrorix.mine.databinding.FragmentPointsExchangeDiamondBindingImpl;
import com.welrorix.mine.databinding.FragmentPointsExchangeDiamondRecordBindingImpl;
import com.welrorix.mine.databinding.FragmentPointsWithdrawalBindingImpl;
import com.welrorix.mine.databinding.FragmentPointsWithdrawalRecordBindingImpl;
import com.welrorix.mine.databinding.FragmentRewardRankingBindingImpl;
import com.welrorix.mine.databinding.MineFemaleFragmentBindingImpl;
import com.welrorix.mine.databinding.MineMaleFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup here is read-only after class initialisation, because both tables and the two
 * nested holders are filled once in static initialisers and never changed afterwards. Adding a
 * layout means touching four places in step: a new constant, a put into INTERNAL_LAYOUT_ID_LOOKUP,
 * a case in the helper that its number falls into, and a tag entry in InnerLayoutIdLookup. Missing
 * one of these makes the layout resolve to null, or to an exception, instead of a binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run densely from 1 to 52 in the same order as the imports. The value 0 is never
   * used, because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as
   * "this layout is not in this module". Renumbering must keep 0 free and keep each id in the
   * range that its helper method's switch covers.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTANDSECURITY = 2;

  private static final int LAYOUT_ACTIVITYADDGREET = 3;

  private static final int LAYOUT_ACTIVITYAUDIOINTRODUCE = 4;

  private static final int LAYOUT_ACTIVITYBLACKLIST = 5;

  private static final int LAYOUT_ACTIVITYCALLSETTING = 6;

  private static final int LAYOUT_ACTIVITYCANCELACCOUNT = 7;

  private static final int LAYOUT_ACTIVITYCHARGE = 8;

  private static final int LAYOUT_ACTIVITYCHARGESETTING = 9;

  private static final int LAYOUT_ACTIVITYCLOSELIST = 10;

  private static final int LAYOUT_ACTIVITYCLOSERANKINGLISTDESCRIPTION = 11;

  private static final int LAYOUT_ACTIVITYCOMMITSUCCESS = 12;

  private static final int LAYOUT_ACTIVITYCUSTOMERSERVICE = 13;

  private static final int LAYOUT_ACTIVITYDIAMONDSRECORD = 14;

  private static final int LAYOUT_ACTIVITYEDITPERSONALSIGNATURE = 15;

  private static final int LAYOUT_ACTIVITYEDITUSERBASEINFO = 16;

  private static final int LAYOUT_ACTIVITYEDITUSERINFO = 17;

  private static final int LAYOUT_ACTIVITYGREETINGSETTINGS = 18;

  private static final int LAYOUT_ACTIVITYHELPANDFEEDBACK = 19;

  private static final int LAYOUT_ACTIVITYINFOSETTING = 20;

  private static final int LAYOUT_ACTIVITYINVITEFRIENDS = 21;

  private static final int LAYOUT_ACTIVITYMEMBERCENTER = 22;

  private static final int LAYOUT_ACTIVITYMEMBERPURCHASERECORD = 23;

  private static final int LAYOUT_ACTIVITYMYALBUM = 24;

  private static final int LAYOUT_ACTIVITYMYBILL = 25;

  private static final int LAYOUT_ACTIVITYMYCERTIFICATION = 26;

  private static final int LAYOUT_ACTIVITYMYLABEL = 27;

  private static final int LAYOUT_ACTIVITYMYLEVEL = 28;

  private static final int LAYOUT_ACTIVITYMYPROFIT = 29;

  private static final int LAYOUT_ACTIVITYMYRELATIONSHIP = 30;

  private static final int LAYOUT_ACTIVITYPOINTSEXCHANGEDIAMOND = 31;

  private static final int LAYOUT_ACTIVITYPOINTSWITHDRAWAL = 32;

  private static final int LAYOUT_ACTIVITYPOINTSWITHDRAWALEXPLAIN = 33;

  private static final int LAYOUT_ACTIVITYREALNAMEAUTHENTICATION = 34;

  private static final int LAYOUT_ACTIVITYREALNAMEAUTHENTICATIONSUCCESS = 35;

  private static final int LAYOUT_ACTIVITYREALPERSON = 36;

  private static final int LAYOUT_ACTIVITYRECOMMENDEDVALUE = 37;

  private static final int LAYOUT_ACTIVITYREPORT = 38;

  private static final int LAYOUT_ACTIVITYSETTING = 39;

  private static final int LAYOUT_ACTIVITYTASKCENTER = 40;

  private static final int LAYOUT_ACTIVITYUSERCENTER = 41;

  private static final int LAYOUT_ACTIVITYWHOLIKESME = 42;

  private static final int LAYOUT_FRAGMENTDIAMONDSRECORD = 43;

  private static final int LAYOUT_FRAGMENTMYINVITES = 44;

  private static final int LAYOUT_FRAGMENTMYRELATIONSHIP = 45;

  private static final int LAYOUT_FRAGMENTPOINTSEXCHANGEDIAMOND = 46;

  private static final int LAYOUT_FRAGMENTPOINTSEXCHANGEDIAMONDRECORD = 47;

  private static final int LAYOUT_FRAGMENTPOINTSWITHDRAWAL = 48;

  private static final int LAYOUT_FRAGMENTPOINTSWITHDRAWALRECORD = 49;

  /**
   * With the value 50 this is the highest id that (50 - 1) / 50 = 0 sends to
   * internalGetViewDataBinding0; the next id starts the second group.
   */
  private static final int LAYOUT_FRAGMENTREWARDRANKING = 50;

  /**
   * With the value 51, (51 - 1) / 50 = 1, so this id and 52 are the only ones handled by
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_MINEFEMALEFRAGMENT = 51;

  private static final int LAYOUT_MINEMALEFRAGMENT = 52;

  /**
   * Keys are the real R.layout resource ids and values are the dense internal ids above; the
   * initial capacity of 52 matches the number of entries put below, so the array need not grow
   * while the class is initialised.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Runs once, when the class is first initialised, so the table is complete before any
    // getDataBinder call can read it. A resource id that is not put here makes get return 0, and
    // that layout then gets a null binding from this mapper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_account_and_security, LAYOUT_ACTIVITYACCOUNTANDSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_add_greet, LAYOUT_ACTIVITYADDGREET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_audio_introduce, LAYOUT_ACTIVITYAUDIOINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_black_list, LAYOUT_ACTIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_call_setting, LAYOUT_ACTIVITYCALLSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_cancel_account, LAYOUT_ACTIVITYCANCELACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_charge, LAYOUT_ACTIVITYCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_charge_setting, LAYOUT_ACTIVITYCHARGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_close_list, LAYOUT_ACTIVITYCLOSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_close_ranking_list_description, LAYOUT_ACTIVITYCLOSERANKINGLISTDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_commit_success, LAYOUT_ACTIVITYCOMMITSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_customer_service, LAYOUT_ACTIVITYCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_diamonds_record, LAYOUT_ACTIVITYDIAMONDSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_edit_personal_signature, LAYOUT_ACTIVITYEDITPERSONALSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_edit_user_base_info, LAYOUT_ACTIVITYEDITUSERBASEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_edit_user_info, LAYOUT_ACTIVITYEDITUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_greeting_settings, LAYOUT_ACTIVITYGREETINGSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_help_and_feedback, LAYOUT_ACTIVITYHELPANDFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_info_setting, LAYOUT_ACTIVITYINFOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_invite_friends, LAYOUT_ACTIVITYINVITEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_member_center, LAYOUT_ACTIVITYMEMBERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_member_purchase_record, LAYOUT_ACTIVITYMEMBERPURCHASERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_my_album, LAYOUT_ACTIVITYMYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_my_bill, LAYOUT_ACTIVITYMYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_my_certification, LAYOUT_ACTIVITYMYCERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_my_label, LAYOUT_ACTIVITYMYLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_my_level, LAYOUT_ACTIVITYMYLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_my_profit, LAYOUT_ACTIVITYMYPROFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_my_relationship, LAYOUT_ACTIVITYMYRELATIONSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_points_exchange_diamond, LAYOUT_ACTIVITYPOINTSEXCHANGEDIAMOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_points_withdrawal, LAYOUT_ACTIVITYPOINTSWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_points_withdrawal_explain, LAYOUT_ACTIVITYPOINTSWITHDRAWALEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_real_name_authentication, LAYOUT_ACTIVITYREALNAMEAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_real_name_authentication_success, LAYOUT_ACTIVITYREALNAMEAUTHENTICATIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_real_person, LAYOUT_ACTIVITYREALPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_recommended_value, LAYOUT_ACTIVITYRECOMMENDEDVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_task_center, LAYOUT_ACTIVITYTASKCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_user_center, LAYOUT_ACTIVITYUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.activity_who_likes_me, LAYOUT_ACTIVITYWHOLIKESME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.fragment_diamonds_record, LAYOUT_FRAGMENTDIAMONDSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.fragment_my_invites, LAYOUT_FRAGMENTMYINVITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.fragment_my_relation_ship, LAYOUT_FRAGMENTMYRELATIONSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.fragment_points_exchange_diamond, LAYOUT_FRAGMENTPOINTSEXCHANGEDIAMOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.fragment_points_exchange_diamond_record, LAYOUT_FRAGMENTPOINTSEXCHANGEDIAMONDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.fragment_points_withdrawal, LAYOUT_FRAGMENTPOINTSWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.fragment_points_withdrawal_record, LAYOUT_FRAGMENTPOINTSWITHDRAWALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.fragment_reward_ranking, LAYOUT_FRAGMENTREWARDRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.mine_female_fragment, LAYOUT_MINEFEMALEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrorix.mine.R.layout.mine_male_fragment, LAYOUT_MINEMALEFRAGMENT);
  }

  /**
   * Handles internal ids 1 to 50, which getDataBinder selects by integer division. Each case
   * accepts exactly one tag string and returns a new binding built on the given view. Any other
   * tag for that layout ends in an IllegalArgumentException and not in null, so a wrong tag fails
   * loudly instead of falling through to another mapper.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch is on the dense internal id and not on the resource id, so the case labels stay
    // compile-time constants even though R.layout values belong to another class.
    switch(internalId) {
      // Each case follows the same three steps: compare the tag, construct the binding from
      // component and view, and otherwise throw an exception naming the layout and the tag that
      // was received.
      case  LAYOUT_ACTIVITYABOUTUS: {
        // The literal comes first in equals, so a tag that is not a String, for example an
        // Integer, compares false and reaches the throw below instead of causing a
        // ClassCastException. getDataBinder has already rejected a null tag before this point.
        if ("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBindingImpl(component, view);
        }
        // The received tag goes into the message through string concatenation, so a wrong tag
        // object is shown by its toString value, which helps tell which inflated view reached the
        // wrong layout case.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTANDSECURITY: {
        if ("layout/activity_account_and_security_0".equals(tag)) {
          return new ActivityAccountAndSecurityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_and_security is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDGREET: {
        if ("layout/activity_add_greet_0".equals(tag)) {
          return new ActivityAddGreetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_greet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUDIOINTRODUCE: {
        if ("layout/activity_audio_introduce_0".equals(tag)) {
          return new ActivityAudioIntroduceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_introduce is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLACKLIST: {
        if ("layout/activity_black_list_0".equals(tag)) {
          return new ActivityBlackListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_black_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLSETTING: {
        if ("layout/activity_call_setting_0".equals(tag)) {
          return new ActivityCallSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCANCELACCOUNT: {
        if ("layout/activity_cancel_account_0".equals(tag)) {
          return new ActivityCancelAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cancel_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHARGE: {
        if ("layout/activity_charge_0".equals(tag)) {
          return new ActivityChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_charge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHARGESETTING: {
        if ("layout/activity_charge_setting_0".equals(tag)) {
          return new ActivityChargeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_charge_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLOSELIST: {
        if ("layout/activity_close_list_0".equals(tag)) {
          return new ActivityCloseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_close_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLOSERANKINGLISTDESCRIPTION: {
        if ("layout/activity_close_ranking_list_description_0".equals(tag)) {
          return new ActivityCloseRankingListDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_close_ranking_list_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMITSUCCESS: {
        if ("layout/activity_commit_success_0".equals(tag)) {
          return new ActivityCommitSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_commit_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMERSERVICE: {
        if ("layout/activity_customer_service_0".equals(tag)) {
          return new ActivityCustomerServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIAMONDSRECORD: {
        if ("layout/activity_diamonds_record_0".equals(tag)) {
          return new ActivityDiamondsRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_diamonds_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPERSONALSIGNATURE: {
        if ("layout/activity_edit_personal_signature_0".equals(tag)) {
          return new ActivityEditPersonalSignatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_personal_signature is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITUSERBASEINFO: {
        if ("layout/activity_edit_user_base_info_0".equals(tag)) {
          return new ActivityEditUserBaseInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_user_base_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITUSERINFO: {
        if ("layout/activity_edit_user_info_0".equals(tag)) {
          return new ActivityEditUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGREETINGSETTINGS: {
        if ("layout/activity_greeting_settings_0".equals(tag)) {
          return new ActivityGreetingSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_greeting_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPANDFEEDBACK: {
        if ("layout/activity_help_and_feedback_0".equals(tag)) {
          return new ActivityHelpAndFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_and_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINFOSETTING: {
        if ("layout/activity_info_setting_0".equals(tag)) {
          return new ActivityInfoSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_info_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITEFRIENDS: {
        if ("layout/activity_invite_friends_0".equals(tag)) {
          return new ActivityInviteFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBERCENTER: {
        if ("layout/activity_member_center_0".equals(tag)) {
          return new ActivityMemberCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBERPURCHASERECORD: {
        if ("layout/activity_member_purchase_record_0".equals(tag)) {
          return new ActivityMemberPurchaseRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_purchase_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYALBUM: {
        if ("layout/activity_my_album_0".equals(tag)) {
          return new ActivityMyAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYBILL: {
        if ("layout/activity_my_bill_0".equals(tag)) {
          return new ActivityMyBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCERTIFICATION: {
        if ("layout/activity_my_certification_0".equals(tag)) {
          return new ActivityMyCertificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_certification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYLABEL: {
        if ("layout/activity_my_label_0".equals(tag)) {
          return new ActivityMyLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYLEVEL: {
        if ("layout/activity_my_level_0".equals(tag)) {
          return new ActivityMyLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_level is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYPROFIT: {
        if ("layout/activity_my_profit_0".equals(tag)) {
          return new ActivityMyProfitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_profit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYRELATIONSHIP: {
        if ("layout/activity_my_relationship_0".equals(tag)) {
          return new ActivityMyRelationshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_relationship is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOINTSEXCHANGEDIAMOND: {
        if ("layout/activity_points_exchange_diamond_0".equals(tag)) {
          return new ActivityPointsExchangeDiamondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_points_exchange_diamond is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOINTSWITHDRAWAL: {
        if ("layout/activity_points_withdrawal_0".equals(tag)) {
          return new ActivityPointsWithdrawalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_points_withdrawal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOINTSWITHDRAWALEXPLAIN: {
        if ("layout/activity_points_withdrawal_explain_0".equals(tag)) {
          return new ActivityPointsWithdrawalExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_points_withdrawal_explain is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREALNAMEAUTHENTICATION: {
        if ("layout/activity_real_name_authentication_0".equals(tag)) {
          return new ActivityRealNameAuthenticationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_name_authentication is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREALNAMEAUTHENTICATIONSUCCESS: {
        if ("layout/activity_real_name_authentication_success_0".equals(tag)) {
          return new ActivityRealNameAuthenticationSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_name_authentication_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREALPERSON: {
        if ("layout/activity_real_person_0".equals(tag)) {
          return new ActivityRealPersonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_person is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECOMMENDEDVALUE: {
        if ("layout/activity_recommended_value_0".equals(tag)) {
          return new ActivityRecommendedValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recommended_value is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORT: {
        if ("layout/activity_report_0".equals(tag)) {
          return new ActivityReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASKCENTER: {
        if ("layout/activity_task_center_0".equals(tag)) {
          return new ActivityTaskCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERCENTER: {
        if ("layout/activity_user_center_0".equals(tag)) {
          return new ActivityUserCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWHOLIKESME: {
        if ("layout/activity_who_likes_me_0".equals(tag)) {
          return new ActivityWhoLikesMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_who_likes_me is invalid. Received: " + tag);
      }
      // Fragment layouts use the same check-then-construct pattern as the activity layouts above;
      // only the tag string and the binding class differ.
      case  LAYOUT_FRAGMENTDIAMONDSRECORD: {
        if ("layout/fragment_diamonds_record_0".equals(tag)) {
          return new FragmentDiamondsRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_diamonds_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYINVITES: {
        if ("layout/fragment_my_invites_0".equals(tag)) {
          return new FragmentMyInvitesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_invites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYRELATIONSHIP: {
        if ("layout/fragment_my_relation_ship_0".equals(tag)) {
          return new FragmentMyRelationShipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_relation_ship is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOINTSEXCHANGEDIAMOND: {
        if ("layout/fragment_points_exchange_diamond_0".equals(tag)) {
          return new FragmentPointsExchangeDiamondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_points_exchange_diamond is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOINTSEXCHANGEDIAMONDRECORD: {
        if ("layout/fragment_points_exchange_diamond_record_0".equals(tag)) {
          return new FragmentPointsExchangeDiamondRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_points_exchange_diamond_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOINTSWITHDRAWAL: {
        if ("layout/fragment_points_withdrawal_0".equals(tag)) {
          return new FragmentPointsWithdrawalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_points_withdrawal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOINTSWITHDRAWALRECORD: {
        if ("layout/fragment_points_withdrawal_record_0".equals(tag)) {
          return new FragmentPointsWithdrawalRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_points_withdrawal_record is invalid. Received: " + tag);
      }
      // With the value 50 this is the last case that group 0 handles. Moving any later layout into
      // this switch would also need the divisor in getDataBinder changed, or the id would be sent
      // to the other helper and miss.
      case  LAYOUT_FRAGMENTREWARDRANKING: {
        if ("layout/fragment_reward_ranking_0".equals(tag)) {
          return new FragmentRewardRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reward_ranking is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId falls outside 1 to 50. getDataBinder's divisor does not send
    // such ids here, so this null only shows up if the two get out of step.
    return null;
  }

  /**
   * Handles the group with index 1, which holds internal ids 51 and 52. A third group would need
   * both a new helper like this one and a new case in getDataBinder's switch.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Same pattern as in the first helper: an exact tag match builds the binding, and any other
      // non-null tag throws.
      case  LAYOUT_MINEFEMALEFRAGMENT: {
        if ("layout/mine_female_fragment_0".equals(tag)) {
          return new MineFemaleFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_female_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEMALEFRAGMENT: {
        if ("layout/mine_male_fragment_0".equals(tag)) {
          return new MineMaleFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_male_fragment is invalid. Received: " + tag);
      }
    }
    // An id in group 1 without a case here, such as 53 if one were added without a case, returns
    // null and looks to the caller like a layout this mapper does not own.
    return null;
  }

  /**
   * Turns one inflated root view and its resource id into a binding in three steps: translate the
   * id, require a tag, and dispatch to the helper for that group. The result is null when the
   * layout is not in this module. Under the DataBinderMapper contract, null tells the calling
   * mapper to try the others.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for any key it does not hold, so a resource id from another
    // module becomes 0 here rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids belong to this module; 0 skips the whole block and falls through to the
    // null at the end.
    if(localizedLayoutId > 0) {
      // The binding classes are chosen by the root view's tag, so an untagged view cannot be
      // matched. It is treated as an error rather than as "not mine", because the layout id has
      // already been found in this module.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per helper method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: internal id 1 gives (1 - 1) / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives
      // 50 / 50 = 1, and id 52 gives 51 / 50 = 1. So ids 1 to 50 reach the first helper, and 51
      // and 52 reach the second.
      switch(methodIndex) {
        case 0: {
          // The tag is passed in after the null check, so the helpers never see a null tag, and
          // their equals test only has to decide whether the tag matches.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts not in INTERNAL_LAYOUT_ID_LOOKUP, and for a group index with no case,
    // which for ids 1 to 52 cannot happen.
    return null;
  }

  /**
   * The variant for a layout whose content is given as several root views. A null or empty array
   * yields null at once. For a layout of this module, only the first view's tag is checked, and a
   * missing tag throws just as in the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length test comes before views[0] is read, so an empty array returns null instead of
    // throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if (localizedLayoutId > 0) {
        // Only the first view is inspected; tags on later views in the array are not read by this
        // method.
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
      // Every path that passes the checks above ends here, so for any layout id this method
      // returns null unless it throws because of a missing tag.
      return null;
  }

  /**
   * The reverse of the tag checks: maps a tag string such as "layout/activity_about_us_0" back to
   * its R.layout resource id. It returns 0 both for a null tag and for a tag that belongs to no
   * layout in this module, so the caller cannot tell those two cases apart from the result.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts null keys, so without this guard a null tag would simply miss. Returning 0
    // here makes that outcome explicit and skips the lookup.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys is the first access to InnerLayoutIdLookup, so the JVM fills that table on the
    // first call and not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The result is tested for null before auto-unboxing, because unboxing a missing Integer would
    // throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name recorded for a numeric binding id. Only ids 0 and 1 are known here; for any
   * other id, SparseArray.get returns null, and that null is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list of five mapper instances on every call, in a fixed order, so that layouts
   * from the other modules can also be resolved. Each call builds new objects, so a caller that
   * needs the same instances again must keep the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 equals the number of add calls below, so the list does not resize
    // while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The androidx baseAdapters mapper is added first; the module mappers follow in the order
    // shown.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.welrorix.base.DataBinderMapperImpl());
    result.add(new com.welrorix.common.DataBinderMapperImpl());
    result.add(new com.welrorix.login.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the numeric-id-to-name table as a nested class, so it is built only on the first
   * convertBrIdToString call, under the JVM's class initialisation guarantees.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Key 0 maps to "_all" and key 1 maps to "viewModel"; these two are the only entries, which
      // matches the capacity of 2.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Holds the tag-to-resource-id table used by getLayoutId, loaded on first use like
   * InnerBrLookup. Its 52 keys are the same strings that the helper switches compare tags against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

    static {
      // Each key here has to match, character for character, the literal in the matching helper
      // case. Otherwise getLayoutId and getDataBinder would disagree: a tag could resolve to a
      // layout id here and still throw IllegalArgumentException when the binding is built.
      sKeys.put("layout/activity_about_us_0", com.welrorix.mine.R.layout.activity_about_us);
      sKeys.put("layout/activity_account_and_security_0", com.welrorix.mine.R.layout.activity_account_and_security);
      sKeys.put("layout/activity_add_greet_0", com.welrorix.mine.R.layout.activity_add_greet);
      sKeys.put("layout/activity_audio_introduce_0", com.welrorix.mine.R.layout.activity_audio_introduce);
      sKeys.put("layout/activity_black_list_0", com.welrorix.mine.R.layout.activity_black_list);
      sKeys.put("layout/activity_call_setting_0", com.welrorix.mine.R.layout.activity_call_setting);
      sKeys.put("layout/activity_cancel_account_0", com.welrorix.mine.R.layout.activity_cancel_account);
      sKeys.put("layout/activity_charge_0", com.welrorix.mine.R.layout.activity_charge);
      sKeys.put("layout/activity_charge_setting_0", com.welrorix.mine.R.layout.activity_charge_setting);
      sKeys.put("layout/activity_close_list_0", com.welrorix.mine.R.layout.activity_close_list);
      sKeys.put("layout/activity_close_ranking_list_description_0", com.welrorix.mine.R.layout.activity_close_ranking_list_description);
      sKeys.put("layout/activity_commit_success_0", com.welrorix.mine.R.layout.activity_commit_success);
      sKeys.put("layout/activity_customer_service_0", com.welrorix.mine.R.layout.activity_customer_service);
      sKeys.put("layout/activity_diamonds_record_0", com.welrorix.mine.R.layout.activity_diamonds_record);
      sKeys.put("layout/activity_edit_personal_signature_0", com.welrorix.mine.R.layout.activity_edit_personal_signature);
      sKeys.put("layout/activity_edit_user_base_info_0", com.welrorix.mine.R.layout.activity_edit_user_base_info);
      sKeys.put("layout/activity_edit_user_info_0", com.welrorix.mine.R.layout.activity_edit_user_info);
      sKeys.put("layout/activity_greeting_settings_0", com.welrorix.mine.R.layout.activity_greeting_settings);
      sKeys.put("layout/activity_help_and_feedback_0", com.welrorix.mine.R.layout.activity_help_and_feedback);
      sKeys.put("layout/activity_info_setting_0", com.welrorix.mine.R.layout.activity_info_setting);
      sKeys.put("layout/activity_invite_friends_0", com.welrorix.mine.R.layout.activity_invite_friends);
      sKeys.put("layout/activity_member_center_0", com.welrorix.mine.R.layout.activity_member_center);
      sKeys.put("layout/activity_member_purchase_record_0", com.welrorix.mine.R.layout.activity_member_purchase_record);
      sKeys.put("layout/activity_my_album_0", com.welrorix.mine.R.layout.activity_my_album);
      sKeys.put("layout/activity_my_bill_0", com.welrorix.mine.R.layout.activity_my_bill);
      sKeys.put("layout/activity_my_certification_0", com.welrorix.mine.R.layout.activity_my_certification);
      sKeys.put("layout/activity_my_label_0", com.welrorix.mine.R.layout.activity_my_label);
      sKeys.put("layout/activity_my_level_0", com.welrorix.mine.R.layout.activity_my_level);
      sKeys.put("layout/activity_my_profit_0", com.welrorix.mine.R.layout.activity_my_profit);
      sKeys.put("layout/activity_my_relationship_0", com.welrorix.mine.R.layout.activity_my_relationship);
      sKeys.put("layout/activity_points_exchange_diamond_0", com.welrorix.mine.R.layout.activity_points_exchange_diamond);
      sKeys.put("layout/activity_points_withdrawal_0", com.welrorix.mine.R.layout.activity_points_withdrawal);
      sKeys.put("layout/activity_points_withdrawal_explain_0", com.welrorix.mine.R.layout.activity_points_withdrawal_explain);
      sKeys.put("layout/activity_real_name_authentication_0", com.welrorix.mine.R.layout.activity_real_name_authentication);
      sKeys.put("layout/activity_real_name_authentication_success_0", com.welrorix.mine.R.layout.activity_real_name_authentication_success);
      sKeys.put("layout/activity_real_person_0", com.welrorix.mine.R.layout.activity_real_person);
      sKeys.put("layout/activity_recommended_value_0", com.welrorix.mine.R.layout.activity_recommended_value);
      sKeys.put("layout/activity_report_0", com.welrorix.mine.R.layout.activity_report);
      sKeys.put("layout/activity_setting_0", com.welrorix.mine.R.layout.activity_setting);
      sKeys.put("layout/activity_task_center_0", com.welrorix.mine.R.layout.activity_task_center);
      sKeys.put("layout/activity_user_center_0", com.welrorix.mine.R.layout.activity_user_center);
      sKeys.put("layout/activity_who_likes_me_0", com.welrorix.mine.R.layout.activity_who_likes_me);
      sKeys.put("layout/fragment_diamonds_record_0", com.welrorix.mine.R.layout.fragment_diamonds_record);
      sKeys.put("layout/fragment_my_invites_0", com.welrorix.mine.R.layout.fragment_my_invites);
      sKeys.put("layout/fragment_my_relation_ship_0", com.welrorix.mine.R.layout.fragment_my_relation_ship);
      sKeys.put("layout/fragment_points_exchange_diamond_0", com.welrorix.mine.R.layout.fragment_points_exchange_diamond);
      sKeys.put("layout/fragment_points_exchange_diamond_record_0", com.welrorix.mine.R.layout.fragment_points_exchange_diamond_record);
      sKeys.put("layout/fragment_points_withdrawal_0", com.welrorix.mine.R.layout.fragment_points_withdrawal);
      sKeys.put("layout/fragment_points_withdrawal_record_0", com.welrorix.mine.R.layout.fragment_points_withdrawal_record);
      sKeys.put("layout/fragment_reward_ranking_0", com.welrorix.mine.R.layout.fragment_reward_ranking);
      // The last two entries are the layouts whose internal ids 51 and 52 go through
      // internalGetViewDataBinding1; here they are plain map entries like the rest.
      sKeys.put("layout/mine_female_fragment_0", com.welrorix.mine.R.layout.mine_female_fragment);
      sKeys.put("layout/mine_male_fragment_0", com.welrorix.mine.R.layout.mine_male_fragment);
    }
  }
}
