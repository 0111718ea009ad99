/*
 * Maps this app's 44 layout resources to their data-binding classes, and maps binding variable ids
 * back to their names. A layout id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a private
 * number from 1 to 44, which picks a case in the switch of getDataBinder. That case then checks
 * the root view's tag string before it constructs the matching binding class. getLayoutId runs the
 * other way, from a tag string to a layout resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads names from InnerBrLookup. All three tables are static, filled once in
 * static initializers, and only read afterwards; collectDependencies adds three mappers from other
 * modules.
 */
package com.cq1080.newsapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cq1080.newsapp.databinding.ActivityAdBindingImpl;
import com.cq1080.newsapp.databinding.ActivityMainBindingImpl;
import com.cq1080.newsapp.databinding.ActivityMyCollectBindingImpl;
import com.cq1080.newsapp.databinding.ActivityMyHistoryBindingImpl;
import com.cq1080.newsapp.databinding.ActivityNewsDetailBindingImpl;
import com.cq1080.newsapp.databinding.ActivityNicknameSchoolPhoneBindingImpl;
import com.cq1080.newsapp.databinding.ActivityNightModeBindingImpl;
import com.cq1080.newsapp.databinding.ActivityPersonalInfoBindingImpl;
import com.cq1080.newsapp.databinding.ActivitySearchBindingImpl;
import com.cq1080.newsapp.databinding.ActivitySelectCityBindingImpl;
import com.cq1080.newsapp.databinding.ActivitySplashBindingImpl;
import com.cq1080.newsapp.databinding.ActivityStartAdBindingImpl;
import com.cq1080.newsapp.databinding.ActivityWebBindingImpl;
import com.cq1080.newsapp.databinding.DialogUpdateBindingImpl;
import com.cq1080.newsapp.databinding.FragmentAboutUsBindingImpl;
import com.cq1080.newsapp.databinding.FragmentBrowsingHistoryBindingImpl;
import com.cq1080.newsapp.databinding.FragmentFeedbackBindingImpl;
import com.cq1080.newsapp.databinding.FragmentFeedbackDetailsBindingImpl;
import com.cq1080.newsapp.databinding.FragmentHomeBindingImpl;
import com.cq1080.newsapp.databinding.FragmentIWantToFeedbackBindingImpl;
import com.cq1080.newsapp.databinding.FragmentMineBindingImpl;
import com.cq1080.newsapp.databinding.FragmentMyCollectBindingImpl;
import com.cq1080.newsapp.databinding.FragmentMyNewsBindingImpl;
import com.cq1080.newsapp.databinding.FragmentMyNicknameSchoolPhoneBindingImpl;
import com.cq1080.newsapp.databinding.FragmentNewsBindingImpl;
import com.cq1080.newsapp.databinding.FragmentNewsDetailBindingImpl;
import com.cq1080.newsapp.databinding.FragmentPersonalBindingImpl;
import com.cq1080.newsapp.databinding.FragmentSearchBindingImpl;
import com.cq1080.newsapp.databinding.FragmentSearchResultBindingImpl;
import com.cq1080.newsapp.databinding.FragmentSelectCityBindingImpl;
import com.cq1080.newsapp.databinding.FragmentSettingBindingImpl;
import com.cq1080.newsapp.databinding.FragmentVersionInfoBindingImpl;
import com.cq1080.newsapp.databinding.ItemNetBindingImpl;
import com.cq1080.newsapp.databinding.ItemRvAdBindingImpl;
import com.cq1080.newsapp.databinding.ItemRvCollectBindingImpl;
import com.cq1080.newsapp.databinding.ItemRvFeedbackBindingImpl;
import com.cq1080.newsapp.databinding.ItemRvHistoryBindingImpl;
import com.cq1080.newsapp.databinding.ItemRvHotTopBindingImpl;
import com.cq1080.newsapp.databinding.ItemRvNews0BindingImpl;
import com.cq1080.newsapp.databinding.ItemRvNews1BindingImpl;
import com.cq1080.newsapp.databinding.ItemRvNews23BindingImpl;
import com.cq1080.newsapp.databinding.ItemRvSearchCompleteBindingImpl;
import com.cq1080.newsapp.databinding.ItemRvTypeBindingImpl;
import com.cq1080.newsapp.databinding.MenuLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the DataBinderMapper contract for the layouts of this package: it is a binding
 * factory plus two reverse lookups. It keeps no per-instance state, so every instance answers the
 * same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The LAYOUT_ constants are private case keys, used only by INTERNAL_LAYOUT_ID_LOOKUP and the
   * switch below. Two things matter about them: each must be distinct so one layout picks exactly
   * one case, and each must be greater than zero because 0 is what the lookup returns for an
   * unknown layout.
   */
  private static final int LAYOUT_ACTIVITYAD = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYMYCOLLECT = 3;

  private static final int LAYOUT_ACTIVITYMYHISTORY = 4;

  private static final int LAYOUT_ACTIVITYNEWSDETAIL = 5;

  private static final int LAYOUT_ACTIVITYNICKNAMESCHOOLPHONE = 6;

  private static final int LAYOUT_ACTIVITYNIGHTMODE = 7;

  private static final int LAYOUT_ACTIVITYPERSONALINFO = 8;

  private static final int LAYOUT_ACTIVITYSEARCH = 9;

  private static final int LAYOUT_ACTIVITYSELECTCITY = 10;

  private static final int LAYOUT_ACTIVITYSPLASH = 11;

  private static final int LAYOUT_ACTIVITYSTARTAD = 12;

  private static final int LAYOUT_ACTIVITYWEB = 13;

  private static final int LAYOUT_DIALOGUPDATE = 14;

  private static final int LAYOUT_FRAGMENTABOUTUS = 15;

  private static final int LAYOUT_FRAGMENTBROWSINGHISTORY = 16;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 17;

  private static final int LAYOUT_FRAGMENTFEEDBACKDETAILS = 18;

  private static final int LAYOUT_FRAGMENTHOME = 19;

  private static final int LAYOUT_FRAGMENTIWANTTOFEEDBACK = 20;

  private static final int LAYOUT_FRAGMENTMINE = 21;

  private static final int LAYOUT_FRAGMENTMYCOLLECT = 22;

  private static final int LAYOUT_FRAGMENTMYNEWS = 23;

  private static final int LAYOUT_FRAGMENTMYNICKNAMESCHOOLPHONE = 24;

  private static final int LAYOUT_FRAGMENTNEWS = 25;

  private static final int LAYOUT_FRAGMENTNEWSDETAIL = 26;

  private static final int LAYOUT_FRAGMENTPERSONAL = 27;

  private static final int LAYOUT_FRAGMENTSEARCH = 28;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 29;

  private static final int LAYOUT_FRAGMENTSELECTCITY = 30;

  private static final int LAYOUT_FRAGMENTSETTING = 31;

  private static final int LAYOUT_FRAGMENTVERSIONINFO = 32;

  private static final int LAYOUT_ITEMNET = 33;

  /**
   * The values follow the sorted order of the layout names rather than the order of these
   * declarations, so item_rv_ad gets 35 while the search-complete item declared further down gets
   * 34.
   */
  private static final int LAYOUT_ITEMRVAD = 35;

  private static final int LAYOUT_ITEMRVCOLLECT = 36;

  private static final int LAYOUT_ITEMRVFEEDBACK = 37;

  private static final int LAYOUT_ITEMRVHISTORY = 38;

  private static final int LAYOUT_ITEMRVHOTTOP = 39;

  private static final int LAYOUT_ITEMRVNEWS0 = 40;

  private static final int LAYOUT_ITEMRVNEWS1 = 41;

  private static final int LAYOUT_ITEMRVNEWS23 = 42;

  /**
   * 34 sits between item_net (33) and item_rv_ad (35) because the layout name
   * item_rv__search_complete has a double underscore, and '_' sorts before 'a', so it comes ahead
   * of item_rv_ad.
   */
  private static final int LAYOUT_ITEMRVSEARCHCOMPLETE = 34;

  private static final int LAYOUT_ITEMRVTYPE = 43;

  private static final int LAYOUT_MENULAYOUT = 44;

  /**
   * Translates R.layout resource ids, which are large and arbitrary, into the small dense numbers
   * above so a switch can dispatch on them. The initial capacity of 44 equals the number of
   * entries put in the static block, so the array does not grow while it is being filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Each put pairs one R.layout id with its LAYOUT_ constant. A layout missing here is treated
    // as unknown by both getDataBinder overloads, which then return null even if a binding class
    // exists for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad, LAYOUT_ACTIVITYAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_collect, LAYOUT_ACTIVITYMYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_history, LAYOUT_ACTIVITYMYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nickname_school_phone, LAYOUT_ACTIVITYNICKNAMESCHOOLPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_night_mode, LAYOUT_ACTIVITYNIGHTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info, LAYOUT_ACTIVITYPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_city, LAYOUT_ACTIVITYSELECTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_ad, LAYOUT_ACTIVITYSTARTAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browsing_history, LAYOUT_FRAGMENTBROWSINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_details, LAYOUT_FRAGMENTFEEDBACKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_i_want_to_feedback, LAYOUT_FRAGMENTIWANTTOFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_collect, LAYOUT_FRAGMENTMYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_news, LAYOUT_FRAGMENTMYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_nickname_school_phone, LAYOUT_FRAGMENTMYNICKNAMESCHOOLPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_detail, LAYOUT_FRAGMENTNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal, LAYOUT_FRAGMENTPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_city, LAYOUT_FRAGMENTSELECTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_version_info, LAYOUT_FRAGMENTVERSIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_net, LAYOUT_ITEMNET);
    // The search-complete layout is registered here, right after item_net, matching its number 34
    // in the sorted sequence.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv__search_complete, LAYOUT_ITEMRVSEARCHCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_ad, LAYOUT_ITEMRVAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_collect, LAYOUT_ITEMRVCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_feedback, LAYOUT_ITEMRVFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_history, LAYOUT_ITEMRVHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_hot_top, LAYOUT_ITEMRVHOTTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_news0, LAYOUT_ITEMRVNEWS0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_news1, LAYOUT_ITEMRVNEWS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_news23, LAYOUT_ITEMRVNEWS23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_type, LAYOUT_ITEMRVTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_layout, LAYOUT_MENULAYOUT);
  }

  /**
   * Builds the binding for a single root view. The result depends on three inputs together:
   * whether layoutId is in the table, whether the view has a tag, and whether that tag equals the
   * one string expected for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold. Since every stored value is between
    // 1 and 44, a result of 0 means layoutId is not one of this app's layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip all checks and reach the final return null. The view's tag is never
    // read in that case, so an untagged view with a foreign layout id does not throw here.
    if(localizedLayoutId > 0) {
      // The tag is the only thing that ties the inflated view to a layout version. It is read once
      // and compared as a String in every case, so a tag of any other type never matches and falls
      // through to that case's IllegalArgumentException.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is rejected before the switch with a
      // RuntimeException, not an IllegalArgumentException. Callers that catch only one of these
      // types see different behavior for a missing tag and a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with "layout/<name>_0", return a new
      // binding of the matching class on success, and throw otherwise. No case falls through to
      // another, because each one either returns or throws.
      switch(localizedLayoutId) {
        // Worked example: layoutId R.layout.activity_ad maps to 1, which selects this case. A view
        // tagged "layout/activity_ad_0" gets a new ActivityAdBindingImpl, while a view tagged
        // "layout/activity_main_0" throws with "Received: layout/activity_main_0" in the message.
        case  LAYOUT_ACTIVITYAD: {
          // The literal is written first in the equals call, so the comparison is safe for any tag
          // object. Null cannot reach this point anyway, because of the check before the switch.
          if ("layout/activity_ad_0".equals(tag)) {
            return new ActivityAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ad is invalid. Received: " + tag);
        }
        // Same pattern as above: R.layout.activity_main maps to 2, and only the tag
        // "layout/activity_main_0" yields an ActivityMainBindingImpl.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOLLECT: {
          if ("layout/activity_my_collect_0".equals(tag)) {
            return new ActivityMyCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYHISTORY: {
          if ("layout/activity_my_history_0".equals(tag)) {
            return new ActivityMyHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSDETAIL: {
          if ("layout/activity_news_detail_0".equals(tag)) {
            return new ActivityNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNICKNAMESCHOOLPHONE: {
          if ("layout/activity_nickname_school_phone_0".equals(tag)) {
            return new ActivityNicknameSchoolPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nickname_school_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNIGHTMODE: {
          if ("layout/activity_night_mode_0".equals(tag)) {
            return new ActivityNightModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_night_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALINFO: {
          if ("layout/activity_personal_info_0".equals(tag)) {
            return new ActivityPersonalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCITY: {
          if ("layout/activity_select_city_0".equals(tag)) {
            return new ActivitySelectCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARTAD: {
          if ("layout/activity_start_ad_0".equals(tag)) {
            return new ActivityStartAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // The dialog layout goes through the same tag check as the activity and fragment layouts;
        // there is no separate path for dialogs.
        case  LAYOUT_DIALOGUPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTUS: {
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBROWSINGHISTORY: {
          if ("layout/fragment_browsing_history_0".equals(tag)) {
            return new FragmentBrowsingHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_browsing_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACKDETAILS: {
          if ("layout/fragment_feedback_details_0".equals(tag)) {
            return new FragmentFeedbackDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_details is invalid. Received: " + tag);
        }
        // Example: R.layout.fragment_home gives 19, and the expected tag is
        // "layout/fragment_home_0". A binding is built only when both the id and the tag agree.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIWANTTOFEEDBACK: {
          if ("layout/fragment_i_want_to_feedback_0".equals(tag)) {
            return new FragmentIWantToFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_i_want_to_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCOLLECT: {
          if ("layout/fragment_my_collect_0".equals(tag)) {
            return new FragmentMyCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYNEWS: {
          if ("layout/fragment_my_news_0".equals(tag)) {
            return new FragmentMyNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYNICKNAMESCHOOLPHONE: {
          if ("layout/fragment_my_nickname_school_phone_0".equals(tag)) {
            return new FragmentMyNicknameSchoolPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_nickname_school_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSDETAIL: {
          if ("layout/fragment_news_detail_0".equals(tag)) {
            return new FragmentNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONAL: {
          if ("layout/fragment_personal_0".equals(tag)) {
            return new FragmentPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULT: {
          if ("layout/fragment_search_result_0".equals(tag)) {
            return new FragmentSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTCITY: {
          if ("layout/fragment_select_city_0".equals(tag)) {
            return new FragmentSelectCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_city is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERSIONINFO: {
          if ("layout/fragment_version_info_0".equals(tag)) {
            return new FragmentVersionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_version_info is invalid. Received: " + tag);
        }
        // The item_ layouts that follow are looked up and checked exactly like the screen layouts
        // above; they have no special handling for list rows.
        case  LAYOUT_ITEMNET: {
          if ("layout/item_net_0".equals(tag)) {
            return new ItemNetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_net is invalid. Received: " + tag);
        }
        // This case is keyed by LAYOUT_ITEMRVSEARCHCOMPLETE (34). The expected tag keeps the
        // double underscore of the layout name, so a tag spelled
        // "layout/item_rv_search_complete_0" would be rejected.
        case  LAYOUT_ITEMRVSEARCHCOMPLETE: {
          if ("layout/item_rv__search_complete_0".equals(tag)) {
            return new ItemRvSearchCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv__search_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVAD: {
          if ("layout/item_rv_ad_0".equals(tag)) {
            return new ItemRvAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVCOLLECT: {
          if ("layout/item_rv_collect_0".equals(tag)) {
            return new ItemRvCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVFEEDBACK: {
          if ("layout/item_rv_feedback_0".equals(tag)) {
            return new ItemRvFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVHISTORY: {
          if ("layout/item_rv_history_0".equals(tag)) {
            return new ItemRvHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVHOTTOP: {
          if ("layout/item_rv_hot_top_0".equals(tag)) {
            return new ItemRvHotTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_hot_top is invalid. Received: " + tag);
        }
        // The three news item layouts (news0, news1, news23) each have their own case and tag
        // string, so a row inflated from one of them cannot be bound with another's class.
        case  LAYOUT_ITEMRVNEWS0: {
          if ("layout/item_rv_news0_0".equals(tag)) {
            return new ItemRvNews0BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_news0 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVNEWS1: {
          if ("layout/item_rv_news1_0".equals(tag)) {
            return new ItemRvNews1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_news1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVNEWS23: {
          if ("layout/item_rv_news23_0".equals(tag)) {
            return new ItemRvNews23BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_news23 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVTYPE: {
          if ("layout/item_rv_type_0".equals(tag)) {
            return new ItemRvTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_type is invalid. Received: " + tag);
        }
        // menu_layout has the highest number, 44, which equals the number of constants and the
        // capacity given to both lookup tables.
        case  LAYOUT_MENULAYOUT: {
          if ("layout/menu_layout_0".equals(tag)) {
            return new MenuLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP. Every known id either
    // returns a binding or throws inside the switch.
    return null;
  }

  /**
   * Overload for layouts whose root is several views. For the layouts listed here it never builds
   * a binding: it returns null in every case, and throws only when the first view of a known
   * layout has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array before views[0] is touched, so no index or null error
    // can come from that access.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table lookup as the single-view overload, so 0 again means an unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; tags on views[1] and later are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both known and unknown layouts end here with null once the tag check has passed.
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag string such as "layout/item_net_0" into
   * R.layout.item_net. A result of 0 means no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a key it does not hold, and the null is turned into 0 on the
    // next line. For example, "layout/item_net_1" is not a key, so the method returns 0 and does
    // not throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary unboxes only the non-null case, so a missing key cannot cause a
    // NullPointerException from unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the variable name stored for a binding variable id, or null when the id is not in
   * InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key. For example, 0 gives "_all", 13 gives
    // "version", and 14 or any negative id gives null, which is returned to the caller as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Other mappers consulted for layouts this class does not know, such as those from the base
   * adapters library and the two com.brirotia modules. The list capacity of 3 matches the three entries
   * added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call creates a new list and three new mapper instances; nothing is cached between
    // calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.brirotia.dialog.DataBinderMapperImpl());
    result.add(new com.brirotia.refreshview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable names that convertBrIdToString returns, keyed by id. As a nested static
   * class, it is initialized only when first used.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 14 matches the ids 0 through 13 put in the static block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 maps to "_all" rather than to one of the variable names; the names proper run from 1
      // to 13 in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "api");
      sKeys.put(2, "basic");
      sKeys.put(3, "data");
      sKeys.put(4, "feedback");
      sKeys.put(5, "history");
      sKeys.put(6, "img");
      sKeys.put(7, "myNews");
      sKeys.put(8, "news");
      sKeys.put(9, "topSearch");
      sKeys.put(10, "type");
      // "userInfo" at 11 and "userinfo" at 12 are separate entries. The names differ only in case,
      // so a lookup must use the exact id of the spelling wanted.
      sKeys.put(11, "userInfo");
      sKeys.put(12, "userinfo");
      sKeys.put(13, "version");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId. Its keys are the same "layout/<name>_0" strings that
   * getDataBinder compares against, so for each of the 44 layouts the two directions agree.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(44) rounds its table up to 64 buckets, giving a resize threshold of 48 at the
     * default load factor. The 44 entries below therefore fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // Each value is the fully qualified R.layout id, the same id used as a key in
      // INTERNAL_LAYOUT_ID_LOOKUP. As a result, getLayoutId(tag) fed back into getDataBinder
      // selects the case whose tag check accepts that same tag.
      sKeys.put("layout/activity_ad_0", com.cq1080.newsapp.R.layout.activity_ad);
      sKeys.put("layout/activity_main_0", com.cq1080.newsapp.R.layout.activity_main);
      sKeys.put("layout/activity_my_collect_0", com.cq1080.newsapp.R.layout.activity_my_collect);
      sKeys.put("layout/activity_my_history_0", com.cq1080.newsapp.R.layout.activity_my_history);
      sKeys.put("layout/activity_news_detail_0", com.cq1080.newsapp.R.layout.activity_news_detail);
      sKeys.put("layout/activity_nickname_school_phone_0", com.cq1080.newsapp.R.layout.activity_nickname_school_phone);
      sKeys.put("layout/activity_night_mode_0", com.cq1080.newsapp.R.layout.activity_night_mode);
      sKeys.put("layout/activity_personal_info_0", com.cq1080.newsapp.R.layout.activity_personal_info);
      sKeys.put("layout/activity_search_0", com.cq1080.newsapp.R.layout.activity_search);
      sKeys.put("layout/activity_select_city_0", com.cq1080.newsapp.R.layout.activity_select_city);
      sKeys.put("layout/activity_splash_0", com.cq1080.newsapp.R.layout.activity_splash);
      sKeys.put("layout/activity_start_ad_0", com.cq1080.newsapp.R.layout.activity_start_ad);
      sKeys.put("layout/activity_web_0", com.cq1080.newsapp.R.layout.activity_web);
      sKeys.put("layout/dialog_update_0", com.cq1080.newsapp.R.layout.dialog_update);
      sKeys.put("layout/fragment_about_us_0", com.cq1080.newsapp.R.layout.fragment_about_us);
      sKeys.put("layout/fragment_browsing_history_0", com.cq1080.newsapp.R.layout.fragment_browsing_history);
      sKeys.put("layout/fragment_feedback_0", com.cq1080.newsapp.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_feedback_details_0", com.cq1080.newsapp.R.layout.fragment_feedback_details);
      sKeys.put("layout/fragment_home_0", com.cq1080.newsapp.R.layout.fragment_home);
      sKeys.put("layout/fragment_i_want_to_feedback_0", com.cq1080.newsapp.R.layout.fragment_i_want_to_feedback);
      sKeys.put("layout/fragment_mine_0", com.cq1080.newsapp.R.layout.fragment_mine);
      sKeys.put("layout/fragment_my_collect_0", com.cq1080.newsapp.R.layout.fragment_my_collect);
      sKeys.put("layout/fragment_my_news_0", com.cq1080.newsapp.R.layout.fragment_my_news);
      sKeys.put("layout/fragment_my_nickname_school_phone_0", com.cq1080.newsapp.R.layout.fragment_my_nickname_school_phone);
      sKeys.put("layout/fragment_news_0", com.cq1080.newsapp.R.layout.fragment_news);
      sKeys.put("layout/fragment_news_detail_0", com.cq1080.newsapp.R.layout.fragment_news_detail);
      sKeys.put("layout/fragment_personal_0", com.cq1080.newsapp.R.layout.fragment_personal);
      sKeys.put("layout/fragment_search_0", com.cq1080.newsapp.R.layout.fragment_search);
      sKeys.put("layout/fragment_search_result_0", com.cq1080.newsapp.R.layout.fragment_search_result);
      sKeys.put("layout/fragment_select_city_0", com.cq1080.newsapp.R.layout.fragment_select_city);
      sKeys.put("layout/fragment_setting_0", com.cq1080.newsapp.R.layout.fragment_setting);
      sKeys.put("layout/fragment_version_info_0", com.cq1080.newsapp.R.layout.fragment_version_info);
      sKeys.put("layout/item_net_0", com.cq1080.newsapp.R.layout.item_net);
      // The double-underscore key must match the tag literal in the search-complete case exactly;
      // otherwise getLayoutId would return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/item_rv__search_complete_0", com.cq1080.newsapp.R.layout.item_rv__search_complete);
      sKeys.put("layout/item_rv_ad_0", com.cq1080.newsapp.R.layout.item_rv_ad);
      sKeys.put("layout/item_rv_collect_0", com.cq1080.newsapp.R.layout.item_rv_collect);
      sKeys.put("layout/item_rv_feedback_0", com.cq1080.newsapp.R.layout.item_rv_feedback);
      sKeys.put("layout/item_rv_history_0", com.cq1080.newsapp.R.layout.item_rv_history);
      sKeys.put("layout/item_rv_hot_top_0", com.cq1080.newsapp.R.layout.item_rv_hot_top);
      sKeys.put("layout/item_rv_news0_0", com.cq1080.newsapp.R.layout.item_rv_news0);
      sKeys.put("layout/item_rv_news1_0", com.cq1080.newsapp.R.layout.item_rv_news1);
      sKeys.put("layout/item_rv_news23_0", com.cq1080.newsapp.R.layout.item_rv_news23);
      sKeys.put("layout/item_rv_type_0", com.cq1080.newsapp.R.layout.item_rv_type);
      // The last entry gives menu_layout; the map then holds 44 keys, one for each switch case in
      // getDataBinder.
      sKeys.put("layout/menu_layout_0", com.cq1080.newsapp.R.layout.menu_layout);
    }
  }
}
