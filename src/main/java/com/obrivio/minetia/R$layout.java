package com.obrivio.minetia;

/**
 * Integer IDs for each layout resource, passed to calls such as setContentView or
 * LayoutInflater.inflate. Every field is a compile-time constant, so Java copies its value into
 * each class that reads it. Changing a number here without recompiling those classes leaves them
 * holding the old ID.
 */
public final class R$layout
{

    /**
     * IDs follow the Android 0xPPTTEEEE form. 2130903040 is 0x7F030000: package byte 0x7F, type
     * byte 0x03 for layouts, entry index 0. Each later name adds one to the index.
     */
    public static final int abs__action_bar_home = 2130903040;
    public static final int abs__action_bar_tab = 2130903041;
    public static final int abs__action_bar_tab_bar_view = 2130903042;
    public static final int abs__action_bar_title_item = 2130903043;
    public static final int abs__action_menu_item_layout = 2130903044;
    public static final int abs__action_menu_layout = 2130903045;
    public static final int abs__action_mode_bar = 2130903046;
    public static final int abs__action_mode_close_item = 2130903047;
    public static final int abs__activity_chooser_view = 2130903048;
    public static final int abs__activity_chooser_view_list_item = 2130903049;
    public static final int abs__list_menu_item_checkbox = 2130903050;
    public static final int abs__list_menu_item_icon = 2130903051;
    public static final int abs__list_menu_item_radio = 2130903052;
    public static final int abs__popup_menu_item_layout = 2130903053;
    public static final int abs__screen_action_bar = 2130903054;
    public static final int abs__screen_action_bar_overlay = 2130903055;
    public static final int abs__screen_simple = 2130903056;
    public static final int abs__screen_simple_overlay_action_mode = 2130903057;
    public static final int abs__search_dropdown_item_icons_2line = 2130903058;
    public static final int abs__search_view = 2130903059;
    public static final int abs__simple_dropdown_hint = 2130903060;
    /**
     * Entries are numbered in name order, so the abs__ group sorts before actionbar_main_custom. A
     * new layout whose name sorts earlier renumbers every entry after it. The values must stay in
     * step with the packaged resource table, or lookups fail with Resources.NotFoundException or
     * load the wrong layout.
     */
    public static final int actionbar_main_custom = 2130903061;
    public static final int activity_add_card = 2130903062;
    public static final int activity_amountcollected = 2130903063;
    public static final int activity_autonym_certification = 2130903064;
    public static final int activity_available = 2130903065;
    public static final int activity_bank_card = 2130903066;
    public static final int activity_binding_new_phone = 2130903067;
    public static final int activity_binding_old_phone = 2130903068;
    public static final int activity_bond_information = 2130903069;
    public static final int activity_choose_bank_card = 2130903070;
    public static final int activity_cities = 2130903071;
    public static final int activity_contract = 2130903072;
    public static final int activity_cost_description = 2130903073;
    public static final int activity_coupons = 2130903074;
    public static final int activity_day_information = 2130903075;
    public static final int activity_day_win = 2130903076;
    public static final int activity_dayday_turnout = 2130903077;
    public static final int activity_deposits_history = 2130903078;
    public static final int activity_forget_pwd_reset = 2130903079;
    public static final int activity_forget_pwd_verify = 2130903080;
    public static final int activity_frozenexplain = 2130903081;
    public static final int activity_frozenmoney = 2130903082;
    public static final int activity_guide_help = 2130903083;
    public static final int activity_homepage = 2130903084;
    public static final int activity_integral = 2130903085;
    public static final int activity_login_pwd = 2130903086;
    public static final int activity_main = 2130903087;
    public static final int activity_message = 2130903088;
    public static final int activity_messagedetails = 2130903089;
    public static final int activity_modification_paypwd = 2130903090;
    public static final int activity_modify_login_pwd = 2130903091;
    public static final int activity_more = 2130903092;
    public static final int activity_net_notice = 2130903093;
    public static final int activity_netnotice_info = 2130903094;
    public static final int activity_new_guide = 2130903095;
    public static final int activity_old_accout = 2130903096;
    public static final int activity_old_cast_project = 2130903097;
    public static final int activity_payment_method_explain = 2130903098;
    public static final int activity_paypwd_authentication = 2130903099;
    public static final int activity_personal_center = 2130903100;
    public static final int activity_province = 2130903101;
    public static final int activity_minetia_about = 2130903102;
    public static final int activity_recharge = 2130903103;
    public static final int activity_recharge_explain = 2130903104;
    public static final int activity_recommend = 2130903105;
    public static final int activity_recommend_info = 2130903106;
    public static final int activity_recommend_list = 2130903107;
    public static final int activity_recommendation = 2130903108;
    public static final int activity_register = 2130903109;
    public static final int activity_registration_agreement = 2130903110;
    public static final int activity_remember_payment_pwd_or_not = 2130903111;
    public static final int activity_remember_set_paypwd = 2130903112;
    public static final int activity_reset_paypwd = 2130903113;
    public static final int activity_scan_code = 2130903114;
    public static final int activity_set = 2130903115;
    public static final int activity_set_paypwd = 2130903116;
    public static final int activity_special = 2130903117;
    public static final int activity_special_info = 2130903118;
    public static final int activity_turnout_explain = 2130903119;
    public static final int activity_view_pager = 2130903120;
    public static final int activity_webview = 2130903121;
    public static final int activity_welcome = 2130903122;
    public static final int activity_withdraw = 2130903123;
    public static final int activity_withdraw_info = 2130903124;
    /**
     * activtiy_please_choose_bankcard sorts after every activity_ name because t follows i. That
     * is why it sits here at 2130903125, index 85.
     */
    public static final int activtiy_please_choose_bankcard = 2130903125;
    public static final int adapter_available_list_item = 2130903126;
    public static final int adapter_bankcard_list_item = 2130903127;
    public static final int adapter_baseimage_item = 2130903128;
    public static final int adapter_bidding_list_item = 2130903129;
    public static final int adapter_bond_information_list_item = 2130903130;
    public static final int adapter_browser_info = 2130903131;
    public static final int adapter_cities_list_item = 2130903132;
    public static final int adapter_coupons_list_item = 2130903133;
    public static final int adapter_day_win_info_one = 2130903134;
    public static final int adapter_day_win_info_two = 2130903135;
    public static final int adapter_day_win_info_two_llay = 2130903136;
    public static final int adapter_empty = 2130903137;
    public static final int adapter_have_turnedout_list_item = 2130903138;
    public static final int adapter_imagview = 2130903139;
    public static final int adapter_message_list_item = 2130903140;
    public static final int adapter_netnotice_list_item = 2130903141;
    public static final int adapter_province_list_item = 2130903142;
    public static final int adapter_recharge_list_item = 2130903143;
    public static final int adapter_recommend_friends_list_item = 2130903144;
    public static final int adapter_recommend_item = 2130903145;
    public static final int adapter_recommend_list_item = 2130903146;
    public static final int adapter_recommend_more_item = 2130903147;
    public static final int adapter_recommend_project_info_one = 2130903148;
    public static final int adapter_recommend_project_info_two = 2130903149;
    public static final int adapter_repayment_list_item = 2130903150;
    public static final int adapter_reproject_info_two_llay = 2130903151;
    public static final int adapter_ririwin_contract_list_item = 2130903152;
    public static final int adapter_special_item = 2130903153;
    public static final int adapter_turnout_list_item = 2130903154;
    public static final int adapter_withdraw_list_item = 2130903155;
    public static final int at_ririwin_contract = 2130903156;
    public static final int at_service = 2130903157;
    public static final int custom_marker_view = 2130903158;
    public static final int dialog_call_phone = 2130903159;
    public static final int dialog_dayday_turnout = 2130903160;
    public static final int dialog_loading_progress = 2130903161;
    public static final int dialog_look_contract = 2130903162;
    public static final int dialog_out_of_count = 2130903163;
    public static final int dialog_payment_method = 2130903164;
    public static final int dialog_progress = 2130903165;
    public static final int dialog_racharge_success = 2130903166;
    public static final int dialog_roll_in_money = 2130903167;
    public static final int dialog_share = 2130903168;
    public static final int dialog_traders_password = 2130903169;
    public static final int dialog_withdraw_sure = 2130903170;
    /**
     * There are no gaps and no repeated values. Each constant is exactly one more than the one
     * before, as fragment_day_day 2130903171 follows dialog_withdraw_sure 2130903170.
     */
    public static final int fragment_day_day = 2130903171;
    public static final int fragment_recommend = 2130903172;
    public static final int gesturepasswordcreate = 2130903173;
    public static final int gesturepasswordguide = 2130903174;
    public static final int gesturepasswordunlock = 2130903175;
    public static final int layout_borrower_information = 2130903176;
    public static final int line = 2130903177;
    public static final int page = 2130903178;
    public static final int pop_window = 2130903179;
    public static final int pull_refresh_listview_footer = 2130903180;
    public static final int pull_to_refresh_header_horizontal = 2130903181;
    public static final int pull_to_refresh_header_vertical = 2130903182;
    public static final int qfy = 2130903183;
    public static final int sherlock_spinner_dropdown_item = 2130903184;
    public static final int sherlock_spinner_item = 2130903185;
    public static final int skyblue_editpage = 2130903186;
    public static final int skyblue_editpage_at_layout = 2130903187;
    public static final int skyblue_editpage_inc_image_layout = 2130903188;
    public static final int skyblue_share_actionbar = 2130903189;
    public static final int skyblue_share_platform_list = 2130903190;
    public static final int skyblue_share_platform_list_item = 2130903191;
    /**
     * This is the last entry. 2130903192 is 0x7F030098, index 152, so the type holds 153 layouts
     * in total.
     */
    public static final int swipeback_layout = 2130903192;

    /**
     * No instance is ever needed. All members are static and the constructor holds no state.
     */
    public R$layout()
    {
    }
}
