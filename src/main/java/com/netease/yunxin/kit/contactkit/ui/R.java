package com.netease.yunxin.kit.contactkit.ui;

/**
 * Resource references for contact module.
 */
public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int avatarCornerRadius = 2130903124;
        public static int divideLineColor = 2130903565;
        public static int head_img_src = 2130903743;
        public static int head_img_visible = 2130903744;
        public static int head_title = 2130903745;
        public static int head_title_color = 2130903746;
        public static int indexBarPressBackground = 2130903792;
        public static int indexBarTextColor = 2130903793;
        public static int indexBarTextColorPress = 2130903794;
        public static int indexBarTextSize = 2130903795;
        public static int indexTextColor = 2130903797;
        public static int indexTextSize = 2130903799;
        public static int nameTextColor = 2130904234;
        public static int nameTextSize = 2130904235;
        public static int right_img_second_src = 2130904363;
        public static int right_img_src = 2130904364;
        public static int showIndexBar = 2130904654;
        public static int showSelector = 2130904657;
    }

    public static final class color {
        private color() {
        }

        public static int color_14131b = 2131034183;
        public static int color_337eff = 2131034186;
        public static int color_3eaf96 = 2131034188;
        public static int color_4d000000 = 2131034189;
        public static int color_525c8c = 2131034192;
        public static int color_537ff4 = 2131034193;
        public static int color_58be6b = 2131034195;
        public static int color_666666 = 2131034198;
        public static int color_8f8f8f = 2131034200;
        public static int color_929299 = 2131034201;
        public static int color_a6adb6 = 2131034209;
        public static int color_b3b7bc = 2131034210;
        public static int color_d9d9d9 = 2131034220;
        public static int color_dbdde4 = 2131034221;
        public static int color_dbe0e8 = 2131034222;
        public static int color_e5e5e5 = 2131034229;
        public static int color_e6605c = 2131034230;
        public static int color_e9eff5 = 2131034234;
        public static int color_ededed = 2131034236;
        public static int color_ededef = 2131034237;
        public static int color_eff1f4 = 2131034239;
        public static int color_f24957 = 2131034240;
        public static int color_f2f4f5 = 2131034241;
        public static int color_f5f8fc = 2131034242;
        public static int color_f7f7f7 = 2131034243;
        public static int color_ffffff = 2131034251;
        public static int color_white = 2131034253;
        public static int fun_contact_page_bg_color = 2131034329;
        public static int fun_contact_search_edit_bg_color = 2131034330;
        public static int fun_contact_search_hit_text_color = 2131034331;
        public static int fun_contact_search_item_bg_color = 2131034332;
        public static int fun_contact_search_item_name_color = 2131034333;
        public static int fun_contact_search_item_nick_color = 2131034334;
        public static int fun_contact_search_item_title_color = 2131034335;
        public static int title_color = 2131035124;
        public static int title_transfer = 2131035125;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int dimen_100_dp = 2131099801;
        public static int dimen_10_dp = 2131099803;
        public static int dimen_115_dp = 2131099806;
        public static int dimen_118_dp = 2131099807;
        public static int dimen_12_dp = 2131099810;
        public static int dimen_13_dp = 2131099811;
        public static int dimen_14_dp = 2131099813;
        public static int dimen_15_dp = 2131099815;
        public static int dimen_16_dp = 2131099816;
        public static int dimen_188_dp = 2131099817;
        public static int dimen_18_dp = 2131099818;
        public static int dimen_1_dp = 2131099821;
        public static int dimen_20_dp = 2131099822;
        public static int dimen_23_dp = 2131099825;
        public static int dimen_24_dp = 2131099826;
        public static int dimen_25_dp = 2131099827;
        public static int dimen_26_dp = 2131099828;
        public static int dimen_28_dp = 2131099829;
        public static int dimen_32_dp = 2131099832;
        public static int dimen_3_dp = 2131099838;
        public static int dimen_42_dp = 2131099840;
        public static int dimen_46_dp = 2131099844;
        public static int dimen_4_dp = 2131099847;
        public static int dimen_52_dp = 2131099849;
        public static int dimen_55_dp = 2131099851;
        public static int dimen_56_dp = 2131099852;
        public static int dimen_5_dp = 2131099854;
        public static int dimen_60_dp = 2131099855;
        public static int dimen_6_dp = 2131099859;
        public static int dimen_7_dp = 2131099864;
        public static int dimen_8_dp = 2131099867;
        public static int dimen_9_dp = 2131099872;
        public static int image_contact_width_height = 2131100276;
        public static int image_head_width_height = 2131100277;
        public static int image_operate_margin = 2131100278;
        public static int image_operate_width_height = 2131100279;
        public static int page_margin_left_right = 2131101146;
        public static int page_title_bar_height = 2131101147;
        public static int page_title_size = 2131101148;
        public static int text_size_11 = 2131101199;
        public static int text_size_12 = 2131101200;
        public static int text_size_13 = 2131101201;
        public static int text_size_14 = 2131101202;
        public static int text_size_16 = 2131101203;
        public static int text_size_22 = 2131101206;
        public static int text_size_8 = 2131101208;
        public static int verify_action_max_len = 2131101222;
        public static int verify_name_max_len = 2131101223;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int bg_search_et = 2131165448;
        public static int bg_shape_red_dot = 2131165451;
        public static int fun_bg_search_et = 2131165528;
        public static int fun_bottom_dialog_bg = 2131165538;
        public static int fun_contact_select_confirm_btn_bg = 2131165540;
        public static int fun_contact_top_search_bg = 2131165541;
        public static int fun_ic_contact_add_friend = 2131165573;
        public static int fun_ic_contact_empty = 2131165574;
        public static int fun_positive_btn_bg = 2131165590;
        public static int fun_radio_button_not_selected = 2131165591;
        public static int fun_radio_button_selected = 2131165592;
        public static int fun_radio_button_selector = 2131165593;
        public static int fun_selected_user_bg = 2131165594;
        public static int fun_switch_thumb_off = 2131165596;
        public static int fun_switch_thumb_on = 2131165597;
        public static int fun_switch_thumb_selector = 2131165598;
        public static int fun_switch_track_off = 2131165599;
        public static int fun_switch_track_on = 2131165600;
        public static int fun_switch_track_selector = 2131165601;
        public static int ic_back = 2131165621;
        public static int ic_clear = 2131165642;
        public static int ic_contact_empty = 2131165649;
        public static int ic_right_arrow = 2131165749;
        public static int ic_search = 2131165751;
        public static int negative_btn_bg = 2131166144;
        public static int positive_btn_bg = 2131166226;
        public static int radio_button_not_selected = 2131166294;
        public static int radio_button_selected = 2131166295;
        public static int radio_button_selector = 2131166296;
        public static int switch_thumb_off = 2131166334;
        public static int switch_thumb_on = 2131166335;
        public static int switch_thumb_selector = 2131166336;
        public static int switch_track_off = 2131166337;
        public static int switch_track_on = 2131166338;
        public static int switch_track_selector = 2131166339;
        public static int view_normal_selector = 2131166489;
    }

    public static final class id {
        private id() {
        }

        public static int add_friend_empty_layout = 2131230855;
        public static int add_friend_empty_tv = 2131230856;
        public static int avatar_view = 2131230883;
        public static int cancelBtn = 2131231062;
        public static int cavUserIcon = 2131231071;
        public static int clearIv = 2131231146;
        public static int contactList = 2131231180;
        public static int contact_body_layout = 2131231182;
        public static int contact_body_top_layout = 2131231183;
        public static int contact_bottom_layout = 2131231184;
        public static int contact_empty_tv = 2131231185;
        public static int contact_empty_view = 2131231186;
        public static int contact_fragment_container = 2131231187;
        public static int contact_header_layout = 2131231189;
        public static int contact_layout = 2131231190;
        public static int contact_listView = 2131231192;
        public static int contact_listview = 2131231193;
        public static int contact_title_layout = 2131231195;
        public static int contact_user = 2131231196;
        public static int divide_line1 = 2131231291;
        public static int divide_line2 = 2131231292;
        public static int divide_line3 = 2131231293;
        public static int divide_line_top_for_title = 2131231294;
        public static int edt_comment = 2131231332;
        public static int emptyIv = 2131231341;
        public static int emptyLayout = 2131231342;
        public static int emptyStateIv = 2131231343;
        public static int empty_layout = 2131231346;
        public static int empty_ll = 2131231347;
        public static int empty_state_iv = 2131231348;
        public static int empty_tv = 2131231350;
        public static int etSearch = 2131231374;
        public static int et_add_friend_account = 2131231375;
        public static int fl_iv_icon = 2131231413;
        public static int global_title_bar = 2131231440;
        public static int gone = 2131231442;
        public static int index_bar = 2131231501;
        public static int invisible = 2131231517;
        public static int ivClear = 2131231532;
        public static int ivEmpty = 2131231543;
        public static int ivTip = 2131231562;
        public static int iv_add_friend_back = 2131231564;
        public static int iv_arrow = 2131231566;
        public static int iv_friend_clear = 2131231574;
        public static int iv_icon = 2131231575;
        public static int iv_verify_result = 2131231619;
        public static int layout_add_friend_input = 2131232279;
        public static int layout_add_friend_title = 2131232280;
        public static int line_bottom = 2131232307;
        public static int lly_friend = 2131232391;
        public static int lly_operate = 2131232392;
        public static int lly_verify = 2131232393;
        public static int lly_verify_result = 2131232394;
        public static int nameTv = 2131232550;
        public static int nickTv = 2131232588;
        public static int rb_selector = 2131232732;
        public static int rly_comment = 2131232785;
        public static int root_view = 2131232790;
        public static int rvSearch = 2131232804;
        public static int rv_selected = 2131232810;
        public static int sc_black_list = 2131232825;
        public static int searchEt = 2131232843;
        public static int searchRv = 2131232845;
        public static int title = 2131233010;
        public static int titleDivide = 2131233013;
        public static int tvCancel = 2131233121;
        public static int tvDelete = 2131233133;
        public static int tvName = 2131233166;
        public static int tvNickName = 2131233168;
        public static int tvTip = 2131233206;
        public static int tv_Tips = 2131233224;
        public static int tv_accept = 2131233225;
        public static int tv_account = 2131233226;
        public static int tv_action = 2131233227;
        public static int tv_add_friend_more = 2131233228;
        public static int tv_add_friend_title = 2131233229;
        public static int tv_birthday = 2131233239;
        public static int tv_chat = 2131233241;
        public static int tv_comment = 2131233243;
        public static int tv_comment_name = 2131233244;
        public static int tv_delete = 2131233251;
        public static int tv_dialog_content = 2131233254;
        public static int tv_dialog_positive = 2131233257;
        public static int tv_dialog_title = 2131233258;
        public static int tv_email = 2131233266;
        public static int tv_email_title = 2131233267;
        public static int tv_name = 2131233281;
        public static int tv_number = 2131233303;
        public static int tv_phone = 2131233309;
        public static int tv_reject = 2131233313;
        public static int tv_relieve = 2131233314;
        public static int tv_signature = 2131233321;
        public static int tv_signature_title = 2131233322;
        public static int tv_title = 2131233329;
        public static int tv_verify_result = 2131233331;
        public static int unread_tv = 2131233340;
        public static int visible = 2131233383;
    }

    public static final class layout {
        private layout() {
        }

        public static int add_friend_activity = 2131427414;
        public static int base_list_activity_layout = 2131427421;
        public static int black_list_view_holder = 2131427444;
        public static int comment_activity_layout = 2131427489;
        public static int contact_activity = 2131427497;
        public static int contact_alert_dialog_layout = 2131427498;
        public static int contact_fragment = 2131427499;
        public static int contact_list_item_container_layout = 2131427500;
        public static int contact_list_view = 2131427501;
        public static int contact_selector_activity_layout = 2131427502;
        public static int contact_view_layout = 2131427503;
        public static int entrance_contact_view_holder = 2131427532;
        public static int friend_contact_view_holder = 2131427546;
        public static int friend_selected_view_holder = 2131427547;
        public static int fun_add_friend_activity = 2131427550;
        public static int fun_black_list_view_holder = 2131427551;
        public static int fun_comment_activity_layout = 2131427585;
        public static int fun_contact_activity = 2131427586;
        public static int fun_contact_bottom_confirm_dialog = 2131427587;
        public static int fun_contact_fragment = 2131427588;
        public static int fun_contact_selector_activity_layout = 2131427589;
        public static int fun_contact_top_search_view = 2131427590;
        public static int fun_entrance_contact_view_holder = 2131427596;
        public static int fun_friend_contact_view_holder = 2131427597;
        public static int fun_friend_selected_view_holder = 2131427598;
        public static int fun_search_activity = 2131427599;
        public static int fun_search_title_view_holder = 2131427600;
        public static int fun_search_user_view_holder = 2131427601;
        public static int fun_team_list_view_holder = 2131427604;
        public static int fun_user_info_activity_layout = 2131427616;
        public static int fun_verify_list_view_holder = 2131427617;
        public static int global_search_activity = 2131427620;
        public static int search_title_item_layout = 2131428013;
        public static int search_user_item_layout = 2131428014;
        public static int team_list_view_holder = 2131428025;
        public static int user_info_activity_layout = 2131428044;
        public static int user_info_layout = 2131428045;
        public static int verify_list_view_holder = 2131428047;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int fun_ic_contact_black_list = 2131558413;
        public static int fun_ic_contact_my_computer = 2131558414;
        public static int fun_ic_contact_my_group = 2131558415;
        public static int fun_ic_contact_verfiy_msg = 2131558416;
        public static int ic_agree_status = 2131558417;
        public static int ic_back = 2131558418;
        public static int ic_contact_black_list = 2131558419;
        public static int ic_contact_my_computer = 2131558420;
        public static int ic_contact_my_group = 2131558421;
        public static int ic_contact_verfiy_msg = 2131558422;
        public static int ic_reject_status = 2131558424;
        public static int ic_search = 2131558425;
        public static int ic_title_bar_more = 2131558426;
    }

    public static final class string {
        private string() {
        }

        public static int accept_your_friend_apply = 2131755035;
        public static int add_black_error = 2131755039;
        public static int add_black_list = 2131755040;
        public static int add_friend = 2131755041;
        public static int add_friend_operate_fail = 2131755042;
        public static int add_friend_operate_success = 2131755043;
        public static int add_friend_search_empty_tips = 2131755044;
        public static int add_friend_search_error = 2131755045;
        public static int add_friend_search_hint = 2131755046;
        public static int add_friend_title = 2131755047;
        public static int agree_add_friend_fail = 2131755078;
        public static int agree_apply_join_team_fail = 2131755079;
        public static int agree_invite_team_fail = 2131755080;
        public static int apply_to_join_group = 2131755087;
        public static int birthday = 2131755092;
        public static int black_list = 2131755093;
        public static int black_list_tips = 2131755094;
        public static int cancel = 2131755113;
        public static int chat = 2131755120;
        public static int clear_all = 2131755303;
        public static int comment_name = 2131755305;
        public static int contact_black_list_relieve = 2131755313;
        public static int contact_error_tips = 2131755314;
        public static int contact_list_black_list = 2131755315;
        public static int contact_list_my_computer = 2131755316;
        public static int contact_list_my_group = 2131755317;
        public static int contact_list_verify_msg = 2131755318;
        public static int contact_network_error_tip = 2131755319;
        public static int contact_selector_max_count = 2131755320;
        public static int contact_selector_over_count = 2131755321;
        public static int contact_team_be_removed_content = 2131755322;
        public static int contact_team_be_removed_title = 2131755323;
        public static int contact_title = 2131755324;
        public static int contact_user_info_account = 2131755325;
        public static int contact_user_info_nickname = 2131755326;
        public static int contact_verify_agree = 2131755327;
        public static int contact_verify_agreed = 2131755328;
        public static int contact_verify_expired = 2131755329;
        public static int contact_verify_reject = 2131755330;
        public static int contact_verify_rejected = 2131755331;
        public static int delete_contact_account = 2131755347;
        public static int delete_friend = 2131755348;
        public static int direct_add_your_friend_apply = 2131755357;
        public static int disagree_add_friend_fail = 2131755358;
        public static int disagree_apply_join_team_fail = 2131755359;
        public static int disagree_invite_team_fail = 2131755360;
        public static int email = 2131755361;
        public static int friend_apply = 2131755382;
        public static int fun_contact_search = 2131755389;
        public static int fun_contact_search_hint_text = 2131755390;
        public static int fun_selector_close = 2131755392;
        public static int global_search_empty = 2131755410;
        public static int global_search_friend_title = 2131755411;
        public static int global_search_group_title = 2131755412;
        public static int global_search_hint = 2131755413;
        public static int global_search_team_title = 2131755414;
        public static int global_search_title = 2131755415;
        public static int invited_to_join_group = 2131755439;
        public static int my_team = 2131755635;
        public static int notify_message = 2131755660;
        public static int personal_signature = 2131755691;
        public static int phone = 2131755692;
        public static int reject_your_friend_apply = 2131755782;
        public static int remove_black_fail = 2131755783;
        public static int save = 2131755795;
        public static int select = 2131755802;
        public static int select_empty_tips = 2131755803;
        public static int selector_friend_empty = 2131755804;
        public static int selector_sure = 2131755805;
        public static int selector_sure_without_num = 2131755806;
        public static int verify_agree_message_text = 2131756115;
        public static int verify_duplicate_fail = 2131756116;
        public static int verify_empty_text = 2131756117;
        public static int verify_max_count_text = 2131756118;
        public static int verify_msg = 2131756119;
    }

    public static final class style {
        private style() {
        }

        public static int FunContactBottomDialogTheme = 2131820867;
        public static int FunSelectorRadioBtn = 2131820868;
        public static int SelectorRadioBtn = 2131820942;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] ContactListView = {2130903124, 2130903565, 2130903797, 2130903799, 2130904234, 2130904235, 2130904654, 2130904657};
        public static int ContactListView_avatarCornerRadius = 0;
        public static int ContactListView_divideLineColor = 1;
        public static int ContactListView_indexTextColor = 2;
        public static int ContactListView_indexTextSize = 3;
        public static int ContactListView_nameTextColor = 4;
        public static int ContactListView_nameTextSize = 5;
        public static int ContactListView_showIndexBar = 6;
        public static int ContactListView_showSelector = 7;
        public static int[] IndexBar = {2130903792, 2130903793, 2130903794, 2130903795};
        public static int IndexBar_indexBarPressBackground = 0;
        public static int IndexBar_indexBarTextColor = 1;
        public static int IndexBar_indexBarTextColorPress = 2;
        public static int IndexBar_indexBarTextSize = 3;
        public static int[] TitleBarView = {2130903743, 2130903744, 2130903745, 2130903746, 2130904363, 2130904364};
        public static int TitleBarView_head_img_src = 0;
        public static int TitleBarView_head_img_visible = 1;
        public static int TitleBarView_head_title = 2;
        public static int TitleBarView_head_title_color = 3;
        public static int TitleBarView_right_img_second_src = 4;
        public static int TitleBarView_right_img_src = 5;
    }
}
