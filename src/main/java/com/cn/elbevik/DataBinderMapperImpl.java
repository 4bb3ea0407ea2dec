/*
 * Turns Android layout resource ids and root-view tags into data-binding objects for this module's
 * layouts, and translates in the other direction from a tag string back to a resource id. A
 * request from the data-binding library enters with a resource id, which INTERNAL_LAYOUT_ID_LOOKUP
 * narrows to a small local number from 1 to 50. A switch on that number checks the root view's tag
 * and builds the matching binding class. getLayoutId resolves a tag string through the separate
 * InnerLayoutIdLookup table, and convertBrIdToString reads InnerBrLookup. All three tables are
 * static maps that are filled once when their class loads and then only read, so a layout must be
 * registered in each place that names it for lookups in both directions to agree.
 */
package com.cn.elbevik;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cn.elbevik.databinding.AcivityChatConfSetBindingImpl;
import com.cn.elbevik.databinding.AcivityChatSetSingleBindingImpl;
import com.cn.elbevik.databinding.AcivityChatSetTeamBindingImpl;
import com.cn.elbevik.databinding.AcivityMyChatBindingImpl;
import com.cn.elbevik.databinding.ActivityAboutUsBindingImpl;
import com.cn.elbevik.databinding.ActivityAddressBindingImpl;
import com.cn.elbevik.databinding.ActivityAgreementBindingImpl;
import com.cn.elbevik.databinding.ActivityCardGoodsListBindingImpl;
import com.cn.elbevik.databinding.ActivityChatCheckListBindingImpl;
import com.cn.elbevik.databinding.ActivityChatGroupListBindingImpl;
import com.cn.elbevik.databinding.ActivityChatTabBindingImpl;
import com.cn.elbevik.databinding.ActivityChatUpNameBindingImpl;
import com.cn.elbevik.databinding.ActivityCreateGroupNameTypeBindingImpl;
import com.cn.elbevik.databinding.ActivityEditAddressBindingImpl;
import com.cn.elbevik.databinding.ActivityExchangeBindingImpl;
import com.cn.elbevik.databinding.ActivityGoodsDetailBindingImpl;
import com.cn.elbevik.databinding.ActivityGoodsListBindingImpl;
import com.cn.elbevik.databinding.ActivityGroupApplysBindingImpl;
import com.cn.elbevik.databinding.ActivityInvitePageBindingImpl;
import com.cn.elbevik.databinding.ActivityLaunchBindingImpl;
import com.cn.elbevik.databinding.ActivityLoginBindingImpl;
import com.cn.elbevik.databinding.ActivityLogisticsBindingImpl;
import com.cn.elbevik.databinding.ActivityMainBindingImpl;
import com.cn.elbevik.databinding.ActivityMyAssetsBindingImpl;
import com.cn.elbevik.databinding.ActivityMyConsumptionBindingImpl;
import com.cn.elbevik.databinding.ActivityMyTeamBindingImpl;
import com.cn.elbevik.databinding.ActivityOfGoodsBindingImpl;
import com.cn.elbevik.databinding.ActivityOrderBindingImpl;
import com.cn.elbevik.databinding.ActivityOrderDetailBindingImpl;
import com.cn.elbevik.databinding.ActivityRealNameAuthBindingImpl;
import com.cn.elbevik.databinding.ActivitySearchChatBindingImpl;
import com.cn.elbevik.databinding.ActivitySetUpBindingImpl;
import com.cn.elbevik.databinding.ActivitySubmitOrderBindingImpl;
import com.cn.elbevik.databinding.ActivityUpNicknameBindingImpl;
import com.cn.elbevik.databinding.ActivityUpPwdBindingImpl;
import com.cn.elbevik.databinding.ActivityWebviewBindingImpl;
import com.cn.elbevik.databinding.FragmentChatListFriendsBindingImpl;
import com.cn.elbevik.databinding.FragmentChatListTeamBindingImpl;
import com.cn.elbevik.databinding.FragmentExchangeCardBindingImpl;
import com.cn.elbevik.databinding.FragmentExchangeForwardBindingImpl;
import com.cn.elbevik.databinding.FragmentMallBindingImpl;
import com.cn.elbevik.databinding.FragmentMessageBindingImpl;
import com.cn.elbevik.databinding.FragmentMineBindingImpl;
import com.cn.elbevik.databinding.FragmentMyAssetsListBindingImpl;
import com.cn.elbevik.databinding.FragmentPageBindingImpl;
import com.cn.elbevik.databinding.FragmentPwVersionBindingImpl;
import com.cn.elbevik.databinding.FragmentSearchGroupChatBindingImpl;
import com.cn.elbevik.databinding.FragmentSearchSingleChatBindingImpl;
import com.cn.elbevik.databinding.PopupVersionBindingImpl;
import com.cn.elbevik.databinding.RefreshListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data-binding library calls this mapper and then any mappers returned by collectDependencies.
 * A method here answers null or 0 when a layout or tag is not one of this module's own. Adding a
 * layout means adding a constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view
 * getDataBinder and an entry in InnerLayoutIdLookup, all using the same tag string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout numbers run from 1 through 50 with no gaps or repeats. They start at 1
   * because SparseIntArray.get answers 0 for a missing key, so 0 has to stay free to mean "not a
   * layout of this module". A duplicate value would make two layouts share one switch case.
   */
  private static final int LAYOUT_ACIVITYCHATCONFSET = 1;

  private static final int LAYOUT_ACIVITYCHATSETSINGLE = 2;

  private static final int LAYOUT_ACIVITYCHATSETTEAM = 3;

  private static final int LAYOUT_ACIVITYMYCHAT = 4;

  private static final int LAYOUT_ACTIVITYABOUTUS = 5;

  private static final int LAYOUT_ACTIVITYADDRESS = 6;

  private static final int LAYOUT_ACTIVITYAGREEMENT = 7;

  private static final int LAYOUT_ACTIVITYCARDGOODSLIST = 8;

  private static final int LAYOUT_ACTIVITYCHATCHECKLIST = 9;

  private static final int LAYOUT_ACTIVITYCHATGROUPLIST = 10;

  private static final int LAYOUT_ACTIVITYCHATTAB = 11;

  private static final int LAYOUT_ACTIVITYCHATUPNAME = 12;

  private static final int LAYOUT_ACTIVITYCREATEGROUPNAMETYPE = 13;

  private static final int LAYOUT_ACTIVITYEDITADDRESS = 14;

  private static final int LAYOUT_ACTIVITYEXCHANGE = 15;

  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 16;

  private static final int LAYOUT_ACTIVITYGOODSLIST = 17;

  private static final int LAYOUT_ACTIVITYGROUPAPPLYS = 18;

  private static final int LAYOUT_ACTIVITYINVITEPAGE = 19;

  private static final int LAYOUT_ACTIVITYLAUNCH = 20;

  private static final int LAYOUT_ACTIVITYLOGIN = 21;

  private static final int LAYOUT_ACTIVITYLOGISTICS = 22;

  private static final int LAYOUT_ACTIVITYMAIN = 23;

  private static final int LAYOUT_ACTIVITYMYASSETS = 24;

  private static final int LAYOUT_ACTIVITYMYCONSUMPTION = 25;

  private static final int LAYOUT_ACTIVITYMYTEAM = 26;

  private static final int LAYOUT_ACTIVITYOFGOODS = 27;

  private static final int LAYOUT_ACTIVITYORDER = 28;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 29;

  private static final int LAYOUT_ACTIVITYREALNAMEAUTH = 30;

  private static final int LAYOUT_ACTIVITYSEARCHCHAT = 31;

  private static final int LAYOUT_ACTIVITYSETUP = 32;

  private static final int LAYOUT_ACTIVITYSUBMITORDER = 33;

  private static final int LAYOUT_ACTIVITYUPNICKNAME = 34;

  private static final int LAYOUT_ACTIVITYUPPWD = 35;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 36;

  private static final int LAYOUT_FRAGMENTCHATLISTFRIENDS = 37;

  private static final int LAYOUT_FRAGMENTCHATLISTTEAM = 38;

  private static final int LAYOUT_FRAGMENTEXCHANGECARD = 39;

  private static final int LAYOUT_FRAGMENTEXCHANGEFORWARD = 40;

  private static final int LAYOUT_FRAGMENTMALL = 41;

  private static final int LAYOUT_FRAGMENTMESSAGE = 42;

  private static final int LAYOUT_FRAGMENTMINE = 43;

  private static final int LAYOUT_FRAGMENTMYASSETSLIST = 44;

  private static final int LAYOUT_FRAGMENTPAGE = 45;

  private static final int LAYOUT_FRAGMENTPWVERSION = 46;

  private static final int LAYOUT_FRAGMENTSEARCHGROUPCHAT = 47;

  private static final int LAYOUT_FRAGMENTSEARCHSINGLECHAT = 48;

  private static final int LAYOUT_POPUPVERSION = 49;

  /**
   * This is the highest local number. It equals the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys, and each of those tables receives
   * 50 entries.
   */
  private static final int LAYOUT_REFRESHLIST = 50;

  /**
   * Maps an R.layout resource id, which is a large resource integer, to one of the local numbers
   * above so the switch can branch on small constants. It is written only in the static block
   * below, when the class initializes, and read by both getDataBinder overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // Each put pairs a resource id with its own local constant, and no resource id appears twice.
    // If a resource id were repeated, the later put would replace the earlier one, and the first
    // layout would lose its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acivity_chat_conf_set, LAYOUT_ACIVITYCHATCONFSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acivity_chat_set_single, LAYOUT_ACIVITYCHATSETSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acivity_chat_set_team, LAYOUT_ACIVITYCHATSETTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acivity_my_chat, LAYOUT_ACIVITYMYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address, LAYOUT_ACTIVITYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_goods_list, LAYOUT_ACTIVITYCARDGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_check_list, LAYOUT_ACTIVITYCHATCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_group_list, LAYOUT_ACTIVITYCHATGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_tab, LAYOUT_ACTIVITYCHATTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_up_name, LAYOUT_ACTIVITYCHATUPNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_group_name_type, LAYOUT_ACTIVITYCREATEGROUPNAMETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_address, LAYOUT_ACTIVITYEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange, LAYOUT_ACTIVITYEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_detail, LAYOUT_ACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_list, LAYOUT_ACTIVITYGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_applys, LAYOUT_ACTIVITYGROUPAPPLYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_page, LAYOUT_ACTIVITYINVITEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logistics, LAYOUT_ACTIVITYLOGISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_assets, LAYOUT_ACTIVITYMYASSETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_consumption, LAYOUT_ACTIVITYMYCONSUMPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_team, LAYOUT_ACTIVITYMYTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_of_goods, LAYOUT_ACTIVITYOFGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name_auth, LAYOUT_ACTIVITYREALNAMEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_chat, LAYOUT_ACTIVITYSEARCHCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_up, LAYOUT_ACTIVITYSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_order, LAYOUT_ACTIVITYSUBMITORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_up_nickname, LAYOUT_ACTIVITYUPNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_up_pwd, LAYOUT_ACTIVITYUPPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_list_friends, LAYOUT_FRAGMENTCHATLISTFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_list_team, LAYOUT_FRAGMENTCHATLISTTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange_card, LAYOUT_FRAGMENTEXCHANGECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange_forward, LAYOUT_FRAGMENTEXCHANGEFORWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mall, LAYOUT_FRAGMENTMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_assets_list, LAYOUT_FRAGMENTMYASSETSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page, LAYOUT_FRAGMENTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pw_version, LAYOUT_FRAGMENTPWVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_group_chat, LAYOUT_FRAGMENTSEARCHGROUPCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_single_chat, LAYOUT_FRAGMENTSEARCHSINGLECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_version, LAYOUT_POPUPVERSION);
    // This is the fiftieth and last registration. After this block the table is only read, and no
    // code here removes or changes its entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refresh_list, LAYOUT_REFRESHLIST);
  }

  /**
   * Builds the binding for a single root view. The resource id is first narrowed to a local
   * number, then the root view's tag is compared with the one tag string that layout accepts, and
   * on a match a new binding object is built from the component and the view. The method answers
   * null only when the layout id is not registered here. That lets the caller go on to other
   * mappers. A registered layout with a missing or wrong tag throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id that was never put, SparseIntArray.get answers 0, and the if below then skips
    // straight to return null. For example, R.layout.activity_login gives 21, and
    // R.layout.activity_main gives 23.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view tells which layout file the view was inflated from. It is read
      // once here, before the switch, and reused by every case.
      final Object tag = view.getTag();
      // This check comes before the switch, so a registered layout whose root view carries no tag
      // fails with an unchecked RuntimeException rather than returning null. The caller therefore
      // cannot fall back to another mapper in that case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each local number from 1 to 50 has exactly one case, and the switch has no default. So
      // once localizedLayoutId is above 0, control always reaches a case that either returns or
      // throws, and never reaches the final return from inside the switch.
      switch(localizedLayoutId) {
        // Every case follows the same pattern: compare the tag with the literal "layout/<layout
        // name>_0" and build that layout's binding class on a match. The layout names with the
        // acivity_ prefix are the real resource names, and their tag strings must keep the same
        // spelling.
        case  LAYOUT_ACIVITYCHATCONFSET: {
          // The literal is placed on the left of equals, so a tag that is a different object type
          // simply fails the comparison and reaches the throw below. Because null was rejected
          // above, the tag is never null at this point.
          if ("layout/acivity_chat_conf_set_0".equals(tag)) {
            return  new AcivityChatConfSetBindingImpl(component, view);
          }
          // A wrong tag on a registered layout is reported with the tag's string form in the
          // message. For example, a view tagged "layout/acivity_my_chat_0" that arrives with the
          // id for acivity_chat_conf_set fails here, because each case accepts only its own
          // string.
          throw new IllegalArgumentException("The tag for acivity_chat_conf_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACIVITYCHATSETSINGLE: {
          if ("layout/acivity_chat_set_single_0".equals(tag)) {
            return  new AcivityChatSetSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for acivity_chat_set_single is invalid. Received: " + tag);
        }
        case  LAYOUT_ACIVITYCHATSETTEAM: {
          if ("layout/acivity_chat_set_team_0".equals(tag)) {
            return  new AcivityChatSetTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for acivity_chat_set_team is invalid. Received: " + tag);
        }
        case  LAYOUT_ACIVITYMYCHAT: {
          if ("layout/acivity_my_chat_0".equals(tag)) {
            return  new AcivityMyChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for acivity_my_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return  new ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESS: {
          if ("layout/activity_address_0".equals(tag)) {
            return  new ActivityAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGREEMENT: {
          if ("layout/activity_agreement_0".equals(tag)) {
            return  new ActivityAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDGOODSLIST: {
          if ("layout/activity_card_goods_list_0".equals(tag)) {
            return  new ActivityCardGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATCHECKLIST: {
          if ("layout/activity_chat_check_list_0".equals(tag)) {
            return  new ActivityChatCheckListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_check_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATGROUPLIST: {
          if ("layout/activity_chat_group_list_0".equals(tag)) {
            return  new ActivityChatGroupListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_group_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATTAB: {
          if ("layout/activity_chat_tab_0".equals(tag)) {
            return  new ActivityChatTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATUPNAME: {
          if ("layout/activity_chat_up_name_0".equals(tag)) {
            return  new ActivityChatUpNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_up_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEGROUPNAMETYPE: {
          if ("layout/activity_create_group_name_type_0".equals(tag)) {
            return  new ActivityCreateGroupNameTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_group_name_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITADDRESS: {
          if ("layout/activity_edit_address_0".equals(tag)) {
            return  new ActivityEditAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGE: {
          if ("layout/activity_exchange_0".equals(tag)) {
            return  new ActivityExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSDETAIL: {
          if ("layout/activity_goods_detail_0".equals(tag)) {
            return  new ActivityGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSLIST: {
          if ("layout/activity_goods_list_0".equals(tag)) {
            return  new ActivityGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPAPPLYS: {
          if ("layout/activity_group_applys_0".equals(tag)) {
            return  new ActivityGroupApplysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_applys is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEPAGE: {
          if ("layout/activity_invite_page_0".equals(tag)) {
            return  new ActivityInvitePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCH: {
          if ("layout/activity_launch_0".equals(tag)) {
            return  new ActivityLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
        }
        // Worked example: the id R.layout.activity_login looks up as 21 and lands here. A root tag
        // of "layout/activity_login_0" yields a new ActivityLoginBindingImpl. Any other non-null
        // tag throws an IllegalArgumentException that names activity_login.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return  new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGISTICS: {
          if ("layout/activity_logistics_0".equals(tag)) {
            return  new ActivityLogisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logistics is invalid. Received: " + tag);
        }
        // The string tested here, "layout/activity_main_0", is also a key in InnerLayoutIdLookup,
        // where it maps back to R.layout.activity_main. That is the id which leads to this case,
        // so going from tag to id and back to the binding returns to this same branch.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return  new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYASSETS: {
          if ("layout/activity_my_assets_0".equals(tag)) {
            return  new ActivityMyAssetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_assets is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCONSUMPTION: {
          if ("layout/activity_my_consumption_0".equals(tag)) {
            return  new ActivityMyConsumptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_consumption is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYTEAM: {
          if ("layout/activity_my_team_0".equals(tag)) {
            return  new ActivityMyTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_team is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFGOODS: {
          if ("layout/activity_of_goods_0".equals(tag)) {
            return  new ActivityOfGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_of_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDER: {
          if ("layout/activity_order_0".equals(tag)) {
            return  new ActivityOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return  new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAMEAUTH: {
          if ("layout/activity_real_name_auth_0".equals(tag)) {
            return  new ActivityRealNameAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHCHAT: {
          if ("layout/activity_search_chat_0".equals(tag)) {
            return  new ActivitySearchChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETUP: {
          if ("layout/activity_set_up_0".equals(tag)) {
            return  new ActivitySetUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMITORDER: {
          if ("layout/activity_submit_order_0".equals(tag)) {
            return  new ActivitySubmitOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPNICKNAME: {
          if ("layout/activity_up_nickname_0".equals(tag)) {
            return  new ActivityUpNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_up_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPPWD: {
          if ("layout/activity_up_pwd_0".equals(tag)) {
            return  new ActivityUpPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_up_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return  new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // From this case down to LAYOUT_FRAGMENTSEARCHSINGLECHAT, the layouts are those whose
        // names begin with fragment_. They are dispatched and checked in exactly the same way as
        // the activity layouts above.
        case  LAYOUT_FRAGMENTCHATLISTFRIENDS: {
          if ("layout/fragment_chat_list_friends_0".equals(tag)) {
            return  new FragmentChatListFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_list_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATLISTTEAM: {
          if ("layout/fragment_chat_list_team_0".equals(tag)) {
            return  new FragmentChatListTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_list_team is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXCHANGECARD: {
          if ("layout/fragment_exchange_card_0".equals(tag)) {
            return  new FragmentExchangeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exchange_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXCHANGEFORWARD: {
          if ("layout/fragment_exchange_forward_0".equals(tag)) {
            return  new FragmentExchangeForwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exchange_forward is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMALL: {
          if ("layout/fragment_mall_0".equals(tag)) {
            return  new FragmentMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return  new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return  new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYASSETSLIST: {
          if ("layout/fragment_my_assets_list_0".equals(tag)) {
            return  new FragmentMyAssetsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_assets_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGE: {
          if ("layout/fragment_page_0".equals(tag)) {
            return  new FragmentPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPWVERSION: {
          if ("layout/fragment_pw_version_0".equals(tag)) {
            return  new FragmentPwVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pw_version is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHGROUPCHAT: {
          if ("layout/fragment_search_group_chat_0".equals(tag)) {
            return  new FragmentSearchGroupChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_group_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHSINGLECHAT: {
          if ("layout/fragment_search_single_chat_0".equals(tag)) {
            return  new FragmentSearchSingleChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_single_chat is invalid. Received: " + tag);
        }
        // The popup_version layout is handled like any other layout. Its root view must carry the
        // tag "layout/popup_version_0" to get a PopupVersionBindingImpl.
        case  LAYOUT_POPUPVERSION: {
          if ("layout/popup_version_0".equals(tag)) {
            return  new PopupVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_version is invalid. Received: " + tag);
        }
        // This is the last case and covers local number 50, refresh_list. A new layout would take
        // the next free number and needs a case of its own here, or a matching id would fall out
        // of the switch and return null.
        case  LAYOUT_REFRESHLIST: {
          if ("layout/refresh_list_0".equals(tag)) {
            return  new RefreshListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refresh_list is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Returning null,
    // rather than throwing, leaves the layout to be resolved by another mapper.
    return null;
  }

  /**
   * This overload handles a layout whose content is split into several root views. It uses the
   * same lookup and the same null-tag check as the single-view overload, but no layout here has a
   * case in its switch.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array answers null before any lookup happens, so views[0] below is always
    // inside the array's bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-id lookup as in the single-view overload is used here. An id that is not
    // registered gives 0 and leads to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked. The other views in the array are not examined
      // by this method.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a registered layout whose first view has no tag throws
      // here, even though the switch below can produce nothing.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. After a registered id passes the tag check, control falls through
      // to return null, so this overload never builds a binding for any of the 50 layouts.
      switch(localizedLayoutId) {
      }
    }
    // This return covers an unregistered layout id and also any registered one whose first view is
    // tagged.
    return null;
  }

  /**
   * Resolves a root-view tag string, such as "layout/activity_order_0", to its R.layout resource
   * id. It answers 0 when the tag is null or not a key of InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is checked before the map lookup, so a null tag answers 0 without consulting or loading
    // the lookup table.
    if (tag == null) {
      return 0;
    }
    // This is the first access to InnerLayoutIdLookup, and it is what causes that holder class to
    // initialize and fill its map. Keys must match exactly, including letter case and the "_0"
    // ending. For example, "layout/activity_order" without the suffix is not found.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, so a missing key gives 0 rather than a
    // NullPointerException. The value 0 is also what the caller receives for a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a bindable property id in InnerBrLookup. Only id 0 is registered, and
   * SparseArray.get answers null for any other key, so every other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers the data-binding library should consult after this one. A new list is
   * built on each call, so callers can change the returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 matches the three add calls below. Adding a dependency beyond
    // these only makes the list grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // This entry is the base-adapters mapper from the data-binding library itself. The remaining
    // two entries come from the com.chad.library and com.cn.prisator packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.cn.prisator.DataBinderMapperImpl());
    // The list keeps insertion order: the base-adapters mapper first, then com.chad.library, then
    // com.cn.prisator.
    return result;
  }

  /**
   * A holder for the property-id names table. As a nested class, it is initialized the first time
   * convertBrIdToString reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity is 1 because the static block puts exactly one entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only registered key, and it is named "_all". Because it is the sole entry,
      // convertBrIdToString answers "_all" for 0 and null for everything else.
      sKeys.put(0, "_all");
    }
  }

  /**
   * A holder for the map from tag string to resource id that getLayoutId uses. It is filled on
   * first use, under the class-initialization rules of the Java language, and only read after
   * that.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 50 equals the number of puts below. Each key is the same tag string
     * that the matching switch case in getDataBinder tests against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(50);

    static {
      // Each entry reverses a switch case. Here, the tag "layout/acivity_chat_conf_set_0" maps to
      // R.layout.acivity_chat_conf_set. That id then looks up as local 1, whose case accepts
      // exactly this tag. Renaming a tag in one place but not the other would break this round
      // trip.
      sKeys.put("layout/acivity_chat_conf_set_0", com.cn.elbevik.R.layout.acivity_chat_conf_set);
      sKeys.put("layout/acivity_chat_set_single_0", com.cn.elbevik.R.layout.acivity_chat_set_single);
      sKeys.put("layout/acivity_chat_set_team_0", com.cn.elbevik.R.layout.acivity_chat_set_team);
      sKeys.put("layout/acivity_my_chat_0", com.cn.elbevik.R.layout.acivity_my_chat);
      sKeys.put("layout/activity_about_us_0", com.cn.elbevik.R.layout.activity_about_us);
      sKeys.put("layout/activity_address_0", com.cn.elbevik.R.layout.activity_address);
      sKeys.put("layout/activity_agreement_0", com.cn.elbevik.R.layout.activity_agreement);
      sKeys.put("layout/activity_card_goods_list_0", com.cn.elbevik.R.layout.activity_card_goods_list);
      sKeys.put("layout/activity_chat_check_list_0", com.cn.elbevik.R.layout.activity_chat_check_list);
      sKeys.put("layout/activity_chat_group_list_0", com.cn.elbevik.R.layout.activity_chat_group_list);
      sKeys.put("layout/activity_chat_tab_0", com.cn.elbevik.R.layout.activity_chat_tab);
      sKeys.put("layout/activity_chat_up_name_0", com.cn.elbevik.R.layout.activity_chat_up_name);
      sKeys.put("layout/activity_create_group_name_type_0", com.cn.elbevik.R.layout.activity_create_group_name_type);
      sKeys.put("layout/activity_edit_address_0", com.cn.elbevik.R.layout.activity_edit_address);
      sKeys.put("layout/activity_exchange_0", com.cn.elbevik.R.layout.activity_exchange);
      sKeys.put("layout/activity_goods_detail_0", com.cn.elbevik.R.layout.activity_goods_detail);
      sKeys.put("layout/activity_goods_list_0", com.cn.elbevik.R.layout.activity_goods_list);
      sKeys.put("layout/activity_group_applys_0", com.cn.elbevik.R.layout.activity_group_applys);
      sKeys.put("layout/activity_invite_page_0", com.cn.elbevik.R.layout.activity_invite_page);
      sKeys.put("layout/activity_launch_0", com.cn.elbevik.R.layout.activity_launch);
      sKeys.put("layout/activity_login_0", com.cn.elbevik.R.layout.activity_login);
      sKeys.put("layout/activity_logistics_0", com.cn.elbevik.R.layout.activity_logistics);
      sKeys.put("layout/activity_main_0", com.cn.elbevik.R.layout.activity_main);
      sKeys.put("layout/activity_my_assets_0", com.cn.elbevik.R.layout.activity_my_assets);
      sKeys.put("layout/activity_my_consumption_0", com.cn.elbevik.R.layout.activity_my_consumption);
      sKeys.put("layout/activity_my_team_0", com.cn.elbevik.R.layout.activity_my_team);
      sKeys.put("layout/activity_of_goods_0", com.cn.elbevik.R.layout.activity_of_goods);
      sKeys.put("layout/activity_order_0", com.cn.elbevik.R.layout.activity_order);
      sKeys.put("layout/activity_order_detail_0", com.cn.elbevik.R.layout.activity_order_detail);
      sKeys.put("layout/activity_real_name_auth_0", com.cn.elbevik.R.layout.activity_real_name_auth);
      sKeys.put("layout/activity_search_chat_0", com.cn.elbevik.R.layout.activity_search_chat);
      sKeys.put("layout/activity_set_up_0", com.cn.elbevik.R.layout.activity_set_up);
      sKeys.put("layout/activity_submit_order_0", com.cn.elbevik.R.layout.activity_submit_order);
      sKeys.put("layout/activity_up_nickname_0", com.cn.elbevik.R.layout.activity_up_nickname);
      sKeys.put("layout/activity_up_pwd_0", com.cn.elbevik.R.layout.activity_up_pwd);
      sKeys.put("layout/activity_webview_0", com.cn.elbevik.R.layout.activity_webview);
      sKeys.put("layout/fragment_chat_list_friends_0", com.cn.elbevik.R.layout.fragment_chat_list_friends);
      sKeys.put("layout/fragment_chat_list_team_0", com.cn.elbevik.R.layout.fragment_chat_list_team);
      sKeys.put("layout/fragment_exchange_card_0", com.cn.elbevik.R.layout.fragment_exchange_card);
      sKeys.put("layout/fragment_exchange_forward_0", com.cn.elbevik.R.layout.fragment_exchange_forward);
      sKeys.put("layout/fragment_mall_0", com.cn.elbevik.R.layout.fragment_mall);
      sKeys.put("layout/fragment_message_0", com.cn.elbevik.R.layout.fragment_message);
      sKeys.put("layout/fragment_mine_0", com.cn.elbevik.R.layout.fragment_mine);
      sKeys.put("layout/fragment_my_assets_list_0", com.cn.elbevik.R.layout.fragment_my_assets_list);
      sKeys.put("layout/fragment_page_0", com.cn.elbevik.R.layout.fragment_page);
      sKeys.put("layout/fragment_pw_version_0", com.cn.elbevik.R.layout.fragment_pw_version);
      sKeys.put("layout/fragment_search_group_chat_0", com.cn.elbevik.R.layout.fragment_search_group_chat);
      sKeys.put("layout/fragment_search_single_chat_0", com.cn.elbevik.R.layout.fragment_search_single_chat);
      sKeys.put("layout/popup_version_0", com.cn.elbevik.R.layout.popup_version);
      // This is the last of the 50 entries, and it covers refresh_list, the layout behind local
      // number 50. A layout added to the switch without an entry here can still be bound by
      // resource id, but getLayoutId would answer 0 for its tag.
      sKeys.put("layout/refresh_list_0", com.cn.elbevik.R.layout.refresh_list);
    }
  }
}
