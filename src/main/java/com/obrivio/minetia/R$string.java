/*
 * Maps string names to fixed int identifiers, one public static final int per name, with no
 * methods and no state beyond these constants. Callers read a field such as app_name to get its
 * number and pass that number on; nothing here turns a number back into text. Each field is a
 * constant variable of primitive type with a literal initializer, so javac copies its value into
 * every class that reads it, and those classes keep their own copies. Fields are listed roughly by
 * name rather than by value, and names that share a prefix tend to hold adjacent values.
 */
package com.obrivio.minetia;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so the compiler supplies
 * an implicit public one, but an instance carries nothing because every member is static. A value
 * changes only through an edit and a rebuild: a class compiled against an older copy keeps the old
 * inlined number, so renumbering here must be followed by recompiling every class that reads these
 * fields. Because the values are compile-time constants, they can also serve as switch case
 * labels.
 */
public final class R$string {
	/**
	 * ID_number breaks the lowercase pattern of its neighbours; Java field names are
	 * case-sensitive, so callers must use exactly this capitalisation.
	 */
	public static final int ID_number = 2131099924;
	public static final int about_minetia = 2131099956;
	/**
	 * The abs__ entries form one run of values from 2131099651 to 2131099663, just above app_name
	 * (2131099648), action_settings (2131099649) and hello_world (2131099650).
	 */
	public static final int abs__action_bar_home_description = 2131099651;
	public static final int abs__action_bar_up_description = 2131099652;
	public static final int abs__action_menu_overflow_description = 2131099653;
	public static final int abs__action_mode_done = 2131099654;
	public static final int abs__activity_chooser_view_see_all = 2131099655;
	public static final int abs__activitychooserview_choose_application = 2131099656;
	/**
	 * Field order and value order differ here. clear holds 2131099661, while query, listed after
	 * it, holds 2131099660 and search holds 2131099659. No code may assume that a later field has
	 * a larger value.
	 */
	public static final int abs__searchview_description_clear = 2131099661;
	public static final int abs__searchview_description_query = 2131099660;
	public static final int abs__searchview_description_search = 2131099659;
	public static final int abs__searchview_description_submit = 2131099662;
	public static final int abs__searchview_description_voice = 2131099663;
	public static final int abs__shareactionprovider_share_with = 2131099657;
	public static final int abs__shareactionprovider_share_with_application = 2131099658;
	/**
	 * account_balance (2131099907) and available_balance (2131099855) are 52 apart, so names that
	 * look alike do not imply nearby numbers.
	 */
	public static final int account_balance = 2131099907;
	public static final int accumulated_earnings = 2131099876;
	public static final int action_settings = 2131099649;
	public static final int add_bank_card = 2131099894;
	public static final int add_records = 2131099847;
	public static final int alipay = 2131099770;
	/**
	 * The *_client_inavailable constants fill the contiguous range 2131099710 to 2131099722,
	 * thirteen values from wechat to alipay. The spelling inavailable is part of every one of
	 * these names and must be written as is.
	 */
	public static final int alipay_client_inavailable = 2131099722;
	public static final int amount_collect = 2131099864;
	public static final int amount_collected = 2131099856;
	public static final int amount_froze = 2131099867;
	public static final int amount_frozen = 2131099857;
	public static final int app_close = 2131099786;
	/**
	 * app_name holds 2131099648, the smallest value in this class. The largest is pup_borrow_money
	 * at 2131099991, so every constant shown lies within a span of 343 above app_name.
	 */
	public static final int app_name = 2131099648;
	public static final int application_exception_running = 2131099780;
	public static final int autonym_certification = 2131099923;
	public static final int available_balance = 2131099855;
	public static final int baidutieba = 2131099767;
	public static final int baidutieba_client_inavailable = 2131099720;
	public static final int bank_card = 2131099859;
	public static final int bank_card_number = 2131099901;
	public static final int bank_card_tip = 2131099899;
	public static final int bank_city = 2131099902;
	public static final int bid = 2131099868;
	public static final int bidding = 2131099981;
	public static final int bind = 2131099904;
	public static final int binding_phone = 2131099927;
	public static final int bluetooth = 2131099757;
	public static final int bond_information = 2131099882;
	public static final int bonus_calculation = 2131099918;
	public static final int borrower_information = 2131099846;
	public static final int brake_frozen = 2131099870;
	public static final int btn_back = 2131099790;
	public static final int btn_cancel = 2131099787;
	public static final int btn_ok = 2131099789;
	public static final int call_phone = 2131099792;
	/**
	 * cancel (2131099674), btn_cancel (2131099787) and cancel_text (2131099983) are three distinct
	 * constants. Any code that compares against an exact number must use the field it means,
	 * because swapping one for another changes the value.
	 */
	public static final int cancel = 2131099674;
	public static final int cancel_text = 2131099983;
	public static final int card_no = 2131099909;
	public static final int check_updates = 2131099959;
	public static final int choose_bank = 2131099900;
	public static final int choose_bank_card = 2131099895;
	public static final int cities = 2131099906;
	public static final int commit = 2131099925;
	public static final int complete = 2131099782;
	public static final int contract = 2131099793;
	public static final int cost_description = 2131099952;
	public static final int coupon = 2131099861;
	public static final int current_rate = 2131099974;
	public static final int current_yield = 2131099877;
	public static final int customer_hotline = 2131099954;
	public static final int day_frozen_explain = 2131099871;
	public static final int day_frozen_info = 2131099872;
	public static final int dayday_first = 2131099971;
	public static final int dayday_turn_out = 2131099964;
	public static final int deposits_history = 2131099858;
	public static final int deposits_lists = 2131099978;
	public static final int didnot_register = 2131099941;
	public static final int douban = 2131099738;
	public static final int dropbox = 2131099748;
	public static final int earnings_yesterday = 2131099873;
	public static final int edit_recharge = 2131099892;
	public static final int edit_text = 2131099982;
	public static final int email = 2131099733;
	public static final int event_details = 2131099851;
	public static final int evernote = 2131099740;
	public static final int expected_arrive_tomorrow = 2131099913;
	public static final int facebook = 2131099729;
	public static final int facebookmessenger = 2131099766;
	public static final int finish = 2131099675;
	public static final int flickr = 2131099746;
	/**
	 * footer_hint_normal and footer_hint_ready hold adjacent values, 2131099671 and 2131099672,
	 * next to the pull_to_refresh labels below 2131099671.
	 */
	public static final int footer_hint_normal = 2131099671;
	public static final int footer_hint_ready = 2131099672;
	/**
	 * The forget_ entries run from 2131099833 to 2131099841, but forget_paypwd sits outside that
	 * run at 2131099945. A shared prefix does not guarantee a shared range.
	 */
	public static final int forget_find_pwd = 2131099833;
	public static final int forget_input_pwd = 2131099839;
	public static final int forget_labor_find_pwd = 2131099835;
	public static final int forget_paypwd = 2131099945;
	public static final int forget_phone_find_pwd = 2131099834;
	public static final int forget_reset_pwd = 2131099841;
	public static final int forget_sure_pwd = 2131099840;
	public static final int forget_verify_identity = 2131099837;
	public static final int forget_verify_phone = 2131099836;
	public static final int foursquare = 2131099743;
	public static final int gesture = 2131099935;
	public static final int gesture_password_guide_creat_btn = 2131099810;
	public static final int gesture_password_guide_text = 2131099809;
	public static final int get_money = 2131099976;
	public static final int google_plus_client_inavailable = 2131099711;
	public static final int googleplus = 2131099742;
	public static final int have_a_look = 2131099788;
	public static final int have_no_turnout = 2131099969;
	public static final int have_repayment = 2131099980;
	public static final int have_version = 2131099961;
	public static final int hello_world = 2131099650;
	public static final int homepage_activity = 2131099850;
	public static final int homepage_day = 2131099842;
	public static final int homepage_recommend_project = 2131099848;
	public static final int input_old_pwd = 2131099932;
	public static final int instagram = 2131099750;
	public static final int instagram_client_inavailable = 2131099714;
	public static final int instapager_email_or_password_incorrect = 2131099765;
	public static final int instapager_login_html = 2131099673;
	public static final int instapaper = 2131099760;
	public static final int instapaper_email = 2131099761;
	public static final int instapaper_login = 2131099763;
	public static final int instapaper_logining = 2131099764;
	public static final int instapaper_pwd = 2131099762;
	public static final int integral = 2131099860;
	public static final int integralforuse = 2131099884;
	public static final int interest_collect = 2131099866;
	public static final int kaixin = 2131099732;
	public static final int kakaostory = 2131099755;
	public static final int kakaostory_client_inavailable = 2131099718;
	public static final int kakaotalk = 2131099754;
	public static final int kakaotalk_client_inavailable = 2131099717;
	public static final int laiwang = 2131099768;
	public static final int laiwang_client_inavailable = 2131099721;
	public static final int laiwangmoments = 2131099769;
	public static final int latest_version = 2131099960;
	public static final int line = 2131099756;
	public static final int line_client_inavailable = 2131099716;
	public static final int linkedin = 2131099741;
	public static final int list_friends = 2131099682;
	/**
	 * lockpattern_ and lockscreen_ values run from 2131099794 to 2131099808. The
	 * gesture_password_guide pair continues directly at 2131099809 and 2131099810, while gesture
	 * itself is far off at 2131099935.
	 */
	public static final int lockpattern_confirm_button_text = 2131099800;
	public static final int lockpattern_continue_button_text = 2131099799;
	public static final int lockpattern_need_to_confirm = 2131099805;
	public static final int lockpattern_need_to_unlock_wrong = 2131099806;
	public static final int lockpattern_pattern_confirmed_header = 2131099807;
	public static final int lockpattern_pattern_entered_header = 2131099804;
	public static final int lockpattern_recording_incorrect_too_short = 2131099803;
	public static final int lockpattern_recording_inprogress = 2131099808;
	public static final int lockpattern_recording_intro_header = 2131099801;
	public static final int lockpattern_retry_button_text = 2131099798;
	public static final int lockpattern_settings_help_how_to_record = 2131099802;
	public static final int lockscreen_access_pattern_cell_added = 2131099796;
	public static final int lockscreen_access_pattern_cleared = 2131099795;
	public static final int lockscreen_access_pattern_detected = 2131099797;
	public static final int lockscreen_access_pattern_start = 2131099794;
	public static final int log_out = 2131099921;
	public static final int log_out_prompt = 2131099922;
	/**
	 * login holds 2131099811 and the login_ fields fill 2131099812 to 2131099822. login_password
	 * (2131099930) is separate from that run.
	 */
	public static final int login = 2131099811;
	public static final int login_bt_forget_pwd = 2131099820;
	public static final int login_bt_skip = 2131099814;
	public static final int login_ed_phone = 2131099813;
	public static final int login_ed_phone_number = 2131099819;
	public static final int login_ed_pwd = 2131099818;
	public static final int login_password = 2131099930;
	public static final int login_phone_error = 2131099815;
	public static final int login_phone_txt_one = 2131099816;
	public static final int login_phone_txt_two = 2131099817;
	public static final int login_pwd_input_error = 2131099822;
	public static final int login_pwd_null = 2131099821;
	public static final int login_txt = 2131099812;
	public static final int message = 2131099863;
	public static final int message_number = 2131099943;
	public static final int mingdao = 2131099753;
	public static final int mingdao_share_content = 2131099774;
	public static final int modification = 2131099937;
	public static final int modification_paypwd = 2131099946;
	public static final int modification_phone = 2131099928;
	public static final int modify_login_pwd = 2131099931;
	public static final int multi_share = 2131099679;
	public static final int net_notice = 2131099951;
	public static final int net_notice_info = 2131099953;
	public static final int neteasemicroblog = 2131099737;
	public static final int network_err = 2131099779;
	public static final int network_timeout_err = 2131099778;
	public static final int new_phone = 2131099929;
	public static final int next = 2131099784;
	public static final int no_bond_turnout = 2131099968;
	public static final int not_opened = 2131099940;
	public static final int not_set = 2131099938;
	public static final int old_payment_pwd = 2131099838;
	public static final int one_line_text = 2131099888;
	public static final int opened = 2131099939;
	public static final int out_now = 2131099883;
	public static final int out_of_count = 2131099970;
	public static final int out_of_memory_error = 2131099781;
	public static final int pay = 2131099854;
	public static final int payment_password = 2131099933;
	public static final int personal_center = 2131099852;
	public static final int pinterest = 2131099745;
	public static final int pinterest_client_inavailable = 2131099713;
	public static final int please_choose_card = 2131099896;
	public static final int pocket = 2131099759;
	public static final int poundage = 2131099911;
	public static final int principal_collect = 2131099865;
	public static final int products_introduction = 2131099845;
	public static final int prompt = 2131099785;
	public static final int provinces = 2131099905;
	/**
	 * pull_to_refresh (2131099684), release_to_refresh (2131099685) and refreshing (2131099686)
	 * are consecutive. The pull_to_refresh_*_label fields occupy the lower block 2131099664 to
	 * 2131099670, so the two groups are not adjacent.
	 */
	public static final int pull_to_refresh = 2131099684;
	public static final int pull_to_refresh_from_bottom_pull_label = 2131099668;
	public static final int pull_to_refresh_from_bottom_refreshing_label = 2131099670;
	public static final int pull_to_refresh_from_bottom_release_label = 2131099669;
	public static final int pull_to_refresh_loading_label = 2131099667;
	public static final int pull_to_refresh_pull_label = 2131099664;
	public static final int pull_to_refresh_refreshing_label = 2131099666;
	public static final int pull_to_refresh_release_label = 2131099665;
	/**
	 * The pup_ fields cover 2131099985 to 2131099991. Listed by name, their values read 985, 991,
	 * 990, 987, 989, 986, 988 in the low digits, which shows that name order says nothing about
	 * value order.
	 */
	public static final int pup_all = 2131099985;
	public static final int pup_borrow_money = 2131099991;
	public static final int pup_coupons = 2131099990;
	public static final int pup_investment = 2131099987;
	public static final int pup_option = 2131099989;
	public static final int pup_recharge = 2131099986;
	public static final int pup_withdraw = 2131099988;
	public static final int minetia_intro = 2131099950;
	public static final int minetia_more = 2131099957;
	public static final int minetia_version = 2131099958;
	public static final int qq = 2131099744;
	public static final int qq_client_inavailable = 2131099712;
	public static final int qzone = 2131099725;
	public static final int real_name = 2131099926;
	public static final int recently_earnings = 2131099879;
	public static final int recharge = 2131099890;
	public static final int recharge_bind = 2131099889;
	public static final int recharge_explain = 2131099891;
	public static final int recharge_ok = 2131099897;
	public static final int recommend_step = 2131099915;
	public static final int recommendation = 2131099916;
	public static final int recommended_award = 2131099862;
	public static final int recommended_info = 2131099844;
	public static final int refer_friend = 2131099962;
	public static final int refreshing = 2131099686;
	/**
	 * The register_ fields span 2131099823 to 2131099832, with register_now apart at 2131099783.
	 * register_verification_null is listed before register_pwd_different even though p precedes v,
	 * so the listing is not strictly alphabetical either.
	 */
	public static final int register = 2131099823;
	public static final int register_again_input_pwd = 2131099831;
	public static final int register_get_verification = 2131099830;
	public static final int register_input_pwd = 2131099827;
	public static final int register_now = 2131099783;
	public static final int register_sms_verification = 2131099829;
	public static final int register_sure_pwd = 2131099828;
	public static final int register_username = 2131099826;
	public static final int register_verification_null = 2131099825;
	public static final int register_pwd_different = 2131099824;
	public static final int registration_agreement = 2131099832;
	public static final int release_to_refresh = 2131099685;
	public static final int remember_paypwd = 2131099944;
	public static final int renren = 2131099731;
	public static final int repaymenting = 2131099979;
	public static final int reset_paypwd = 2131099949;
	public static final int reset_paypwd_hint = 2131099948;
	public static final int results_details = 2131099914;
	public static final int rights_message = 2131099973;
	public static final int roll_in = 2131099881;
	public static final int roll_out = 2131099880;
	public static final int roll_out_money = 2131099874;
	public static final int rule_description = 2131099917;
	public static final int see_details = 2131099843;
	public static final int select_a_friend = 2131099688;
	public static final int select_all = 2131099984;
	public static final int select_one_plat_at_least = 2131099681;
	public static final int service_tel = 2131099791;
	public static final int set = 2131099920;
	public static final int set_payment_password = 2131099934;
	public static final int shake2share = 2131099687;
	public static final int share = 2131099678;
	public static final int share_canceled = 2131099680;
	public static final int share_completed = 2131099689;
	public static final int share_failed = 2131099683;
	public static final int share_to = 2131099677;
	public static final int share_to_baidutieba = 2131099771;
	public static final int share_to_mingdao = 2131099775;
	public static final int share_to_qq = 2131099773;
	public static final int share_to_qzone = 2131099772;
	public static final int share_to_qzone_default = 2131099776;
	public static final int sharing = 2131099676;
	public static final int shortmessage = 2131099734;
	public static final int show_pwd = 2131099947;
	public static final int sinaweibo = 2131099723;
	public static final int slide_look_more = 2131099849;
	public static final int sohumicroblog = 2131099735;
	public static final int sohusuishenkan = 2131099736;
	public static final int special_note = 2131099919;
	/**
	 * The ssdk_recomm_ fields span 2131099690 to 2131099706. The share_before_ entries ascend in
	 * value from second (2131099695) through minute and hour to date (2131099698), while the
	 * listing shows them in the reverse order.
	 */
	public static final int ssdk_recomm_app_friends_title = 2131099691;
	public static final int ssdk_recomm_click_for_more = 2131099703;
	public static final int ssdk_recomm_close = 2131099702;
	public static final int ssdk_recomm_download = 2131099692;
	public static final int ssdk_recomm_friends_sharing = 2131099694;
	public static final int ssdk_recomm_share_before_date = 2131099698;
	public static final int ssdk_recomm_share_before_hour = 2131099697;
	public static final int ssdk_recomm_share_before_minute = 2131099696;
	public static final int ssdk_recomm_share_before_second = 2131099695;
	public static final int ssdk_recomm_share_completed = 2131099705;
	public static final int ssdk_recomm_share_failed = 2131099706;
	public static final int ssdk_recomm_share_msg_link = 2131099700;
	public static final int ssdk_recomm_share_share_to_another_plats = 2131099690;
	public static final int ssdk_recomm_share_to = 2131099699;
	public static final int ssdk_recomm_today_news = 2131099701;
	public static final int ssdk_recomm_view_count = 2131099693;
	public static final int ssdk_recomm_webpage_def_title = 2131099704;
	public static final int tel_number = 2131099942;
	public static final int tencentweibo = 2131099724;
	public static final int thismonthget = 2131099885;
	public static final int to_score = 2131099963;
	public static final int total_account = 2131099875;
	public static final int totalget = 2131099886;
	public static final int tumblr = 2131099747;
	/**
	 * turn_into holds 2131099893, far from the turn_out family at 2131099964 to 2131099977. Within
	 * that family, turnout_money and turnout_time are listed before turn_out_explain, another
	 * place where the listing departs from strict name order.
	 */
	public static final int turn_into = 2131099893;
	public static final int turn_out = 2131099966;
	public static final int turnout_money = 2131099975;
	public static final int turnout_time = 2131099972;
	public static final int turn_out_explain = 2131099965;
	public static final int turn_out_now = 2131099977;
	public static final int turned_out = 2131099967;
	public static final int turned_out_earnings = 2131099878;
	public static final int twitter = 2131099730;
	public static final int use_login_button = 2131099777;
	public static final int useintegral = 2131099887;
	public static final int vip = 2131099936;
	public static final int vkontakte = 2131099749;
	/**
	 * website (2131099708) sits between weibo_oauth_regiseter (2131099707) and
	 * weibo_upload_content (2131099709) by value, though it is listed before both. The spelling
	 * regiseter is part of the field name and must be used as is.
	 */
	public static final int website = 2131099708;
	public static final int wechat = 2131099726;
	public static final int wechat_client_inavailable = 2131099710;
	public static final int wechatfavorite = 2131099728;
	public static final int wechatmoments = 2131099727;
	public static final int weibo_oauth_regiseter = 2131099707;
	public static final int weibo_upload_content = 2131099709;
	public static final int whatsapp = 2131099758;
	public static final int whatsapp_client_inavailable = 2131099719;
	public static final int which_bank = 2131099903;
	public static final int whose_bank_card = 2131099898;
	public static final int withdraw = 2131099853;
	public static final int withdrawal_amount = 2131099910;
	public static final int withdrawal_submit = 2131099912;
	public static final int withdrawals = 2131099869;
	public static final int work_time = 2131099955;
	public static final int yixin = 2131099751;
	public static final int yixin_client_inavailable = 2131099715;
	public static final int yixinmoments = 2131099752;
	public static final int youdao = 2131099739;
	/**
	 * yuan comes last by name but falls mid-range by value. Its 2131099908 lies between
	 * account_balance at 2131099907 and card_no at 2131099909.
	 */
	public static final int yuan = 2131099908;
}
