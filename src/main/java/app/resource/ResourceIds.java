/*
 * Defines 615 named int constants and nothing else: there are no methods, no changing state and no
 * required call order, so any code may read them at any time. Each field is a compile-time
 * constant, so Java copies its number into every class that reads it when that class is compiled.
 * Changing a value here has no effect on callers that were already compiled until they are
 * rebuilt. Down the listing each value is larger than the one before, from 2131361794 to
 * 2131364387, so no two constants share a value. That span holds 2594 possible numbers, so most
 * numbers inside it match no constant.
 */
package app.resource;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one and it can still be instantiated, though an instance holds no state
 * because every member is static. Because each field is a constant variable, it can serve as a
 * case label in a switch. Since the values strictly rise, a switch over any subset of them never
 * has duplicate labels.
 */
public final class ResourceIds {
  /**
   * BOTH, at 2131361794, is the smallest value in the class. The uppercase fields BOTTOM, GONE,
   * NONE, TOP and VISIBLE are separate from the lowercase bottom, gone, none, top and visible
   * further down, because Java names are case-sensitive. Their values differ: GONE is 2131361802,
   * while gone is 2131362629. Code that compares against the wrong spelling compiles but never
   * matches.
   */
  public static final int BOTH = 2131361794;
  public static final int BOTTOM = 2131361795;
  public static final int BOTTOM_END = 2131361796;
  public static final int BOTTOM_START = 2131361797;
  /**
   * GONE and INVISIBLE hold the adjacent values 2131361802 and 2131361803, but VISIBLE sits apart
   * at 2131361828. None of these three can be derived from another by adding a fixed offset.
   */
  public static final int GONE = 2131361802;
  public static final int INVISIBLE = 2131361803;
  public static final int NONE = 2131361807;
  /**
   * TOP, TOP_END and TOP_START take the consecutive values 2131361821 to 2131361823. BOTTOM,
   * BOTTOM_END and BOTTOM_START take 2131361795 to 2131361797. Each TOP variant is therefore
   * exactly 26 above its BOTTOM counterpart, for example 2131361822 minus 2131361796 for the END
   * pair.
   */
  public static final int TOP = 2131361821;
  public static final int TOP_END = 2131361822;
  public static final int TOP_START = 2131361823;
  public static final int VISIBLE = 2131361828;
  /**
   * about_version_code is the first lowercase name, and at 2131361838 it is larger than every
   * uppercase constant above it. The uppercase block therefore stays within 2131361794 to
   * 2131361828.
   */
  public static final int about_version_code = 2131361838;
  /**
   * accessibility_action_clickable_span, at 2131361840, sits one below
   * accessibility_custom_action_0. A downward walk of one step from the custom-action base lands
   * on it rather than on another custom action.
   */
  public static final int accessibility_action_clickable_span = 2131361840;
  /**
   * The 32 custom-action constants take the consecutive values 2131361841 to 2131361872. They are
   * numbered in the order their names sort as text, not by numeric suffix: 0, 1, 10 through 19, 2,
   * 20 through 29, 3, 30, 31, then 4 through 9. So accessibility_custom_action_0 + 2 gives
   * 2131361843, which is accessibility_custom_action_10, while accessibility_custom_action_2 is
   * 2131361853. Turning a numeric index into one of these needs an explicit table or switch, not
   * addition.
   */
  public static final int accessibility_custom_action_0 = 2131361841;
  public static final int accessibility_custom_action_1 = 2131361842;
  public static final int accessibility_custom_action_10 = 2131361843;
  public static final int accessibility_custom_action_11 = 2131361844;
  public static final int accessibility_custom_action_12 = 2131361845;
  public static final int accessibility_custom_action_13 = 2131361846;
  public static final int accessibility_custom_action_14 = 2131361847;
  public static final int accessibility_custom_action_15 = 2131361848;
  public static final int accessibility_custom_action_16 = 2131361849;
  public static final int accessibility_custom_action_17 = 2131361850;
  public static final int accessibility_custom_action_18 = 2131361851;
  public static final int accessibility_custom_action_19 = 2131361852;
  /**
   * Worked check of the text order: suffix 0 sits at +0 and suffix 1 at +1. The ten values for 10
   * to 19 fill +2 to +11, so accessibility_custom_action_2 lands at 2131361841 + 12, which is
   * 2131361853.
   */
  public static final int accessibility_custom_action_2 = 2131361853;
  public static final int accessibility_custom_action_20 = 2131361854;
  public static final int accessibility_custom_action_21 = 2131361855;
  public static final int accessibility_custom_action_22 = 2131361856;
  public static final int accessibility_custom_action_23 = 2131361857;
  public static final int accessibility_custom_action_24 = 2131361858;
  public static final int accessibility_custom_action_25 = 2131361859;
  public static final int accessibility_custom_action_26 = 2131361860;
  public static final int accessibility_custom_action_27 = 2131361861;
  public static final int accessibility_custom_action_28 = 2131361862;
  public static final int accessibility_custom_action_29 = 2131361863;
  public static final int accessibility_custom_action_3 = 2131361864;
  public static final int accessibility_custom_action_30 = 2131361865;
  public static final int accessibility_custom_action_31 = 2131361866;
  /**
   * Suffixes 4 to 9 close the run at 2131361867 to 2131361872. Here suffix and position agree, so
   * accessibility_custom_action_4 + 5 equals accessibility_custom_action_9, but that agreement
   * does not hold across the whole family.
   */
  public static final int accessibility_custom_action_4 = 2131361867;
  public static final int accessibility_custom_action_5 = 2131361868;
  public static final int accessibility_custom_action_6 = 2131361869;
  public static final int accessibility_custom_action_7 = 2131361870;
  public static final int accessibility_custom_action_8 = 2131361871;
  public static final int accessibility_custom_action_9 = 2131361872;
  /**
   * From action_bar at 2131361892 through actions and activity_chooser_view_content at 2131361910,
   * the 19 constants fill every value with no gap. So action_bar + k covers exactly this group for
   * k from 0 to 18.
   */
  public static final int action_bar = 2131361892;
  public static final int action_bar_activity_content = 2131361893;
  public static final int action_bar_container = 2131361894;
  public static final int action_bar_root = 2131361895;
  public static final int action_bar_spinner = 2131361896;
  public static final int action_bar_subtitle = 2131361897;
  public static final int action_bar_title = 2131361898;
  public static final int action_container = 2131361899;
  public static final int action_context_bar = 2131361900;
  public static final int action_divider = 2131361901;
  public static final int action_image = 2131361902;
  public static final int action_menu_divider = 2131361903;
  public static final int action_menu_presenter = 2131361904;
  public static final int action_mode_bar = 2131361905;
  public static final int action_mode_bar_stub = 2131361906;
  public static final int action_mode_close_button = 2131361907;
  public static final int action_text = 2131361908;
  public static final int actions = 2131361909;
  public static final int activity_chooser_view_content = 2131361910;
  /**
   * add and alertTitle are adjacent at 2131361931 and 2131361932. The step from
   * activity_chooser_view_content (2131361910) up to add is 21, and the numbers in between match
   * no constant here.
   */
  public static final int add = 2131361931;
  public static final int alertTitle = 2131361932;
  public static final int announce = 2131361940;
  public static final int async = 2131361955;
  public static final int audio_rtc_choose = 2131361956;
  public static final int auto = 2131361957;
  public static final int auto_focus = 2131361961;
  public static final int back_layout = 2131361971;
  public static final int blank_layer = 2131361999;
  public static final int blocking = 2131362000;
  public static final int bottom = 2131362002;
  public static final int brightness_progressbar = 2131362010;
  public static final int btn_go = 2131362029;
  public static final int btn_qs_submit = 2131362031;
  public static final int btn_rollcall = 2131362034;
  public static final int btn_submit = 2131362036;
  public static final int buttonPanel = 2131362040;
  public static final int cancel_button = 2131362045;
  public static final int cancel_rtc_apply = 2131362046;
  /**
   * cb_multi_0 to cb_multi_5 occupy 2131362063 to 2131362068. For a suffix i from 0 to 5,
   * cb_multi_0 + i equals cb_multi_i; for example, i = 3 gives 2131362066, which is cb_multi_3.
   * With i = 6 the sum is 2131362069, which no constant here holds, so an index must be
   * range-checked first.
   */
  public static final int cb_multi_0 = 2131362063;
  public static final int cb_multi_1 = 2131362064;
  public static final int cb_multi_2 = 2131362065;
  public static final int cb_multi_3 = 2131362066;
  public static final int cb_multi_4 = 2131362067;
  public static final int cb_multi_5 = 2131362068;
  public static final int center = 2131362074;
  public static final int chat_container = 2131362088;
  public static final int chat_emoji_iv = 2131362089;
  public static final int chat_emoji_recyclerView = 2131362090;
  public static final int chat_et = 2131362091;
  public static final int chat_item_layout = 2131362093;
  public static final int chat_layout_rootView = 2131362094;
  public static final int chat_send_layout = 2131362095;
  public static final int chat_send_tv = 2131362096;
  public static final int checkbox = 2131362099;
  public static final int checked = 2131362100;
  /**
   * chip, chip1, chip2, chip3 and chip_group are the five consecutive values 2131362104 to
   * 2131362108. chip + 2 is chip2 (2131362106), but chip + 4 reaches chip_group rather than
   * another chip.
   */
  public static final int chip = 2131362104;
  public static final int chip1 = 2131362105;
  public static final int chip2 = 2131362106;
  public static final int chip3 = 2131362107;
  public static final int chip_group = 2131362108;
  public static final int choose_type_desc = 2131362109;
  public static final int chronometer = 2131362110;
  public static final int clear_text = 2131362126;
  public static final int close = 2131362129;
  public static final int close_announce = 2131362130;
  public static final int confirm_button = 2131362147;
  public static final int confirm_stop = 2131362148;
  public static final int container = 2131362150;
  public static final int content = 2131362151;
  public static final int contentPanel = 2131362152;
  public static final int content_layer = 2131362153;
  public static final int coordinator = 2131362159;
  public static final int cup_img = 2131362177;
  public static final int custom = 2131362179;
  public static final int customPanel = 2131362180;
  public static final int cut = 2131362181;
  public static final int date_picker_actions = 2131362183;
  /**
   * decode, decode_failed and decode_succeeded hold 2131362191 to 2131362193. encode_failed and
   * encode_succeeded sit at 2131362471 and 2131362472, so each encode value is exactly 279 above
   * the decode value with the same ending. Plain decode has no such partner: 2131362191 + 279 is
   * 2131362470, which matches no constant.
   */
  public static final int decode = 2131362191;
  public static final int decode_failed = 2131362192;
  public static final int decode_succeeded = 2131362193;
  public static final int decor_content_parent = 2131362194;
  public static final int default_activity_button = 2131362195;
  public static final int default_fab_id = 2131362196;
  public static final int design_bottom_sheet = 2131362199;
  public static final int design_menu_item_action_area = 2131362200;
  public static final int design_menu_item_action_area_stub = 2131362201;
  public static final int design_menu_item_text = 2131362202;
  public static final int design_navigation_view = 2131362203;
  public static final int dialog_button = 2131362212;
  /**
   * Between dialog_button at 2131362212 and doc_scale_type at 2131362448 the values jump by 236.
   * No constant here uses the numbers in between, so the range cannot be treated as dense.
   */
  public static final int doc_scale_type = 2131362448;
  public static final int dropdown_menu = 2131362462;
  public static final int duration_image_tip = 2131362463;
  public static final int duration_progressbar = 2131362464;
  public static final int edit_query = 2131362469;
  public static final int encode_failed = 2131362471;
  public static final int encode_succeeded = 2131362472;
  public static final int end = 2131362473;
  public static final int expand_activities_button = 2131362526;
  public static final int expanded_menu = 2131362529;
  public static final int fab_top = 2131362531;
  public static final int fade = 2131362532;
  public static final int fill = 2131362558;
  public static final int filled = 2131362564;
  public static final int fixed = 2131362570;
  public static final int floating = 2131362590;
  public static final int floating_layout = 2131362591;
  public static final int forever = 2131362594;
  public static final int ghost_view = 2131362624;
  public static final int ghost_view_holder = 2131362625;
  public static final int gone = 2131362629;
  public static final int gridview = 2131362652;
  public static final int group_divider = 2131362654;
  public static final int home = 2131362672;
  public static final int hung_up_rtc = 2131362675;
  public static final int icon = 2131362678;
  public static final int icon_group = 2131362680;
  /**
   * The id_ constants run from id_chat_bottom at 2131362681 through id_qa_send at 2131362714.
   * There is one hole at 2131362687, between id_item_emoji and id_msg_tips. id_try follows at
   * 2131362716 after another skipped value, so a walk by index over this family hits both holes.
   */
  public static final int id_chat_bottom = 2131362681;
  public static final int id_choose_dialog_cancel = 2131362682;
  public static final int id_choose_dialog_line = 2131362683;
  public static final int id_choose_dialog_ok = 2131362684;
  public static final int id_error_layout = 2131362685;
  public static final int id_item_emoji = 2131362686;
  public static final int id_msg_tips = 2131362688;
  public static final int id_popup_window_anim_view = 2131362689;
  public static final int id_popup_window_body_view = 2131362690;
  public static final int id_popup_window_outside_view = 2131362691;
  public static final int id_popup_window_view = 2131362692;
  /**
   * id_private_chat_back through id_private_chat_user_list form ten consecutive values, 2131362693
   * to 2131362702. The five id_private_ head, msg, time and user constants follow directly, up to
   * 2131362707.
   */
  public static final int id_private_chat_back = 2131362693;
  public static final int id_private_chat_close = 2131362694;
  public static final int id_private_chat_list = 2131362695;
  public static final int id_private_chat_msg_layout = 2131362696;
  public static final int id_private_chat_msg_mask = 2131362697;
  public static final int id_private_chat_title = 2131362698;
  public static final int id_private_chat_top_layout = 2131362699;
  public static final int id_private_chat_user_close = 2131362700;
  public static final int id_private_chat_user_layout = 2131362701;
  public static final int id_private_chat_user_list = 2131362702;
  public static final int id_private_head = 2131362703;
  public static final int id_private_msg = 2131362704;
  public static final int id_private_time = 2131362705;
  public static final int id_private_user_head = 2131362706;
  public static final int id_private_user_name = 2131362707;
  /**
   * id_push_chat_emoji through id_push_emoji_grid take 2131362708 to 2131362712. id_qa_input and
   * id_qa_send continue straight on at 2131362713 and 2131362714.
   */
  public static final int id_push_chat_emoji = 2131362708;
  public static final int id_push_chat_input = 2131362709;
  public static final int id_push_chat_layout = 2131362710;
  public static final int id_push_chat_send = 2131362711;
  public static final int id_push_emoji_grid = 2131362712;
  public static final int id_qa_input = 2131362713;
  public static final int id_qa_send = 2131362714;
  public static final int id_try = 2131362716;
  public static final int image = 2131362720;
  public static final int img_announce_close = 2131362732;
  public static final int img_announce_expand = 2131362733;
  public static final int img_announce_icon = 2131362734;
  public static final int info = 2131362750;
  public static final int italic = 2131362755;
  public static final int item_touch_helper_previous_elevation = 2131362763;
  public static final int iv_close = 2131362784;
  public static final int iv_close_popup = 2131362788;
  public static final int iv_ke_live_head = 2131362819;
  public static final int iv_ke_live_photo = 2131362820;
  public static final int iv_lottery_loading = 2131362832;
  public static final int iv_lottery_nav = 2131362833;
  public static final int iv_new_live_prize = 2131362837;
  public static final int iv_new_live_seckill = 2131362838;
  public static final int iv_portrait_full_live_close = 2131362846;
  public static final int iv_portrait_live_close = 2131362847;
  public static final int iv_portrait_live_full = 2131362848;
  /**
   * The iv_qs_ sign constants form one unbroken run of 14 values. The two double values are
   * 2131362853 and 2131362854, the six multi values are 2131362855 to 2131362860, and the six
   * single values are 2131362861 to 2131362866. Within a family, base + i is correct, but past the
   * end it runs into the next family: iv_qs_double_select_sign_0 + 2 is 2131362855, which is
   * iv_qs_multi_select_sign_0. Indexes must be bounded by 2, 6 and 6 respectively.
   */
  public static final int iv_qs_double_select_sign_0 = 2131362853;
  public static final int iv_qs_double_select_sign_1 = 2131362854;
  public static final int iv_qs_multi_select_sign_0 = 2131362855;
  public static final int iv_qs_multi_select_sign_1 = 2131362856;
  public static final int iv_qs_multi_select_sign_2 = 2131362857;
  public static final int iv_qs_multi_select_sign_3 = 2131362858;
  public static final int iv_qs_multi_select_sign_4 = 2131362859;
  public static final int iv_qs_multi_select_sign_5 = 2131362860;
  /**
   * iv_qs_single_select_sign_0 + 5 is 2131362866, which is iv_qs_single_select_sign_5. One more
   * step gives 2131362867, which matches no constant.
   */
  public static final int iv_qs_single_select_sign_0 = 2131362861;
  public static final int iv_qs_single_select_sign_1 = 2131362862;
  public static final int iv_qs_single_select_sign_2 = 2131362863;
  public static final int iv_qs_single_select_sign_3 = 2131362864;
  public static final int iv_qs_single_select_sign_4 = 2131362865;
  public static final int iv_qs_single_select_sign_5 = 2131362866;
  /**
   * Every ke_ constant, from ke_chat_emoji_recyclerView at 2131362909 to ke_tv_send_chat at
   * 2131362970, sits in one gapless block of 62 values. So ke_chat_emoji_recyclerView + k covers
   * the whole group and nothing else for k from 0 to 61, and k = 61 yields ke_tv_send_chat.
   */
  public static final int ke_chat_emoji_recyclerView = 2131362909;
  public static final int ke_cl_portrait_room_layout = 2131362910;
  public static final int ke_cl_replay_room_layout = 2131362911;
  public static final int ke_et_chat_input = 2131362912;
  public static final int ke_et_send_view = 2131362913;
  public static final int ke_full_input_layout = 2131362914;
  public static final int ke_guideline = 2131362915;
  public static final int ke_iv_add_avatar = 2131362916;
  public static final int ke_iv_add_function = 2131362917;
  public static final int ke_iv_chat_emoji = 2131362918;
  public static final int ke_iv_live_customer = 2131362919;
  public static final int ke_iv_live_prize = 2131362920;
  public static final int ke_iv_live_seckill = 2131362921;
  public static final int ke_iv_load_icon = 2131362922;
  public static final int ke_iv_load_view = 2131362923;
  public static final int ke_iv_portrait_live_close = 2131362924;
  public static final int ke_iv_send_emoji = 2131362925;
  public static final int ke_live_buy = 2131362926;
  public static final int ke_live_buy_layout = 2131362927;
  public static final int ke_live_chat_recyclerView = 2131362928;
  public static final int ke_live_dm = 2131362929;
  public static final int ke_live_end_layout = 2131362930;
  public static final int ke_live_full_screen = 2131362931;
  public static final int ke_live_function_layout = 2131362932;
  public static final int ke_live_lines = 2131362933;
  public static final int ke_live_loading_layout = 2131362934;
  public static final int ke_live_lock = 2131362935;
  public static final int ke_live_no_start_layout = 2131362936;
  public static final int ke_live_online_number = 2131362937;
  public static final int ke_live_preview_photo = 2131362938;
  public static final int ke_live_product_layout = 2131362939;
  public static final int ke_live_send_barrage_emoji_view_layout = 2131362940;
  public static final int ke_live_share = 2131362941;
  public static final int ke_live_state = 2131362942;
  public static final int ke_live_switch = 2131362943;
  public static final int ke_live_title = 2131362944;
  public static final int ke_live_top_layout = 2131362945;
  public static final int ke_no_start_layout = 2131362946;
  public static final int ke_portrait_option_layout = 2131362947;
  public static final int ke_portrait_top_layout = 2131362948;
  /**
   * The ke_replay_ constants take 15 consecutive values, from 2131362949 for
   * ke_replay_bottom_layout to 2131362963 for ke_replay_top_layout. They run in the text order of
   * the part after the prefix.
   */
  public static final int ke_replay_bottom_layout = 2131362949;
  public static final int ke_replay_close = 2131362950;
  public static final int ke_replay_end_time = 2131362951;
  public static final int ke_replay_full_screen = 2131362952;
  public static final int ke_replay_lock = 2131362953;
  public static final int ke_replay_on_off_iv = 2131362954;
  public static final int ke_replay_online_count = 2131362955;
  public static final int ke_replay_progressbar = 2131362956;
  public static final int ke_replay_share = 2131362957;
  public static final int ke_replay_speed = 2131362958;
  public static final int ke_replay_start_time = 2131362959;
  public static final int ke_replay_state = 2131362960;
  public static final int ke_replay_switch = 2131362961;
  public static final int ke_replay_title = 2131362962;
  public static final int ke_replay_top_layout = 2131362963;
  public static final int ke_rtc_layout = 2131362964;
  public static final int ke_send_barrage_emoji_view = 2131362965;
  public static final int ke_send_chat_layout = 2131362966;
  public static final int ke_tv_end = 2131362967;
  public static final int ke_tv_loading = 2131362968;
  public static final int ke_tv_no_start = 2131362969;
  public static final int ke_tv_send_chat = 2131362970;
  public static final int labeled = 2131362972;
  public static final int largeLabel = 2131362973;
  public static final int launch_product_query = 2131362975;
  public static final int left = 2131362981;
  /**
   * line1 and line3 are adjacent values (2131362992 and 2131362993) even though their suffixes
   * differ by two, and no line2 exists here. A suffix therefore cannot be turned into a value by
   * adding it to line1.
   */
  public static final int line1 = 2131362992;
  public static final int line3 = 2131362993;
  public static final int lines_recyclerview = 2131363009;
  public static final int listMode = 2131363010;
  public static final int list_item = 2131363011;
  public static final int live_room_introduce = 2131363020;
  public static final int live_room_title = 2131363022;
  public static final int live_send_barrage_emoji_view = 2131363024;
  public static final int live_video_container = 2131363025;
  public static final int ll_answer = 2131363027;
  public static final int ll_lottery_lose = 2131363047;
  public static final int ll_lottery_win = 2131363048;
  public static final int ll_qa_single_layout = 2131363054;
  public static final int ll_qs_checkboxs = 2131363055;
  public static final int ll_room = 2131363060;
  public static final int lottery_close = 2131363080;
  public static final int lottery_code = 2131363081;
  public static final int lottery_nav_tips = 2131363082;
  public static final int lottery_winnner_name = 2131363083;
  public static final int masked = 2131363101;
  public static final int message = 2131363107;
  public static final int mini = 2131363109;
  public static final int month_grid = 2131363115;
  public static final int month_navigation_bar = 2131363116;
  public static final int month_navigation_fragment_toggle = 2131363117;
  public static final int month_navigation_next = 2131363118;
  public static final int month_navigation_previous = 2131363119;
  public static final int month_title = 2131363120;
  /**
   * The eight mtrl_calendar_ constants run without a gap from 2131363123 to 2131363130. The nine
   * mtrl_picker_ constants run from 2131363135 to 2131363143. Four other mtrl_ values sit between
   * them, at 2131363131 to 2131363134, so the two groups cannot be indexed as one family.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131363123;
  public static final int mtrl_calendar_days_of_week = 2131363124;
  public static final int mtrl_calendar_frame = 2131363125;
  public static final int mtrl_calendar_main_pane = 2131363126;
  public static final int mtrl_calendar_months = 2131363127;
  public static final int mtrl_calendar_selection_frame = 2131363128;
  public static final int mtrl_calendar_text_input_frame = 2131363129;
  public static final int mtrl_calendar_year_selector_frame = 2131363130;
  public static final int mtrl_card_checked_layer_id = 2131363131;
  public static final int mtrl_child_content_container = 2131363132;
  public static final int mtrl_internal_children_alpha_tag = 2131363133;
  public static final int mtrl_motion_snapshot_view = 2131363134;
  public static final int mtrl_picker_fullscreen = 2131363135;
  public static final int mtrl_picker_header = 2131363136;
  public static final int mtrl_picker_header_selection_text = 2131363137;
  public static final int mtrl_picker_header_title_and_selection = 2131363138;
  public static final int mtrl_picker_header_toggle = 2131363139;
  public static final int mtrl_picker_text_input_date = 2131363140;
  public static final int mtrl_picker_text_input_range_end = 2131363141;
  public static final int mtrl_picker_text_input_range_start = 2131363142;
  public static final int mtrl_picker_title_text = 2131363143;
  public static final int multiply = 2131363144;
  public static final int navigation_header_container = 2131363151;
  public static final int network_error = 2131363153;
  /**
   * The seven new_live_chat_ constants hold 2131363162 to 2131363168, and new_live_customer_iv
   * follows at 2131363169. The remaining new_live_ values then jump to 2131363173, 2131363174,
   * 2131363176, 2131363181 to 2131363183, and 2131363185 to 2131363186, so the wider new_live_
   * family is not contiguous.
   */
  public static final int new_live_chat_background_view = 2131363162;
  public static final int new_live_chat_content_tv = 2131363163;
  public static final int new_live_chat_head_iv = 2131363164;
  public static final int new_live_chat_iv = 2131363165;
  public static final int new_live_chat_name_tv = 2131363166;
  public static final int new_live_chat_recyclerView = 2131363167;
  public static final int new_live_chat_send_tv = 2131363168;
  public static final int new_live_customer_iv = 2131363169;
  public static final int new_live_function_layout = 2131363173;
  public static final int new_live_line_cut_popup_recyclerView = 2131363174;
  public static final int new_live_no_start_layout = 2131363176;
  public static final int new_live_send_barrage_et = 2131363181;
  public static final int new_live_send_emoji_iv = 2131363182;
  public static final int new_live_show_hide_barrage_iv = 2131363183;
  public static final int new_live_tv_portrait_prepare = 2131363185;
  public static final int new_live_tv_portrait_prepare_time = 2131363186;
  public static final int none = 2131363212;
  public static final int normal = 2131363213;
  public static final int notification_background = 2131363215;
  public static final int notification_main_column = 2131363216;
  public static final int notification_main_column_container = 2131363217;
  /**
   * off and on are adjacent, at 2131363223 and 2131363224, in name order. By contrast, checked
   * (2131362100) and unchecked (2131364245) are far apart, so neither pair can be relied on to
   * show a general one-step rule for opposites.
   */
  public static final int off = 2131363223;
  public static final int on = 2131363224;
  public static final int option = 2131363225;
  public static final int option_checkbox = 2131363228;
  public static final int option_container = 2131363229;
  public static final int option_content = 2131363230;
  public static final int option_desc = 2131363231;
  public static final int option_radio = 2131363232;
  public static final int other_prize = 2131363234;
  public static final int outline = 2131363235;
  /**
   * pad_full_iv_circuit_cut through pad_iv_portrait_cut fill 2131363238 to 2131363243, then
   * pad_iv_rtc_cut jumps to 2131363246. As a result, no single offset maps each full variant to
   * its plain one: the circuit pair differs by 4 (2131363242 minus 2131363238), while the rtc pair
   * differs by 7 (2131363246 minus 2131363239).
   */
  public static final int pad_full_iv_circuit_cut = 2131363238;
  public static final int pad_full_iv_rtc_cut = 2131363239;
  public static final int pad_full_iv_screen_cut = 2131363240;
  public static final int pad_full_iv_video_cut = 2131363241;
  public static final int pad_iv_circuit_cut = 2131363242;
  public static final int pad_iv_portrait_cut = 2131363243;
  public static final int pad_iv_rtc_cut = 2131363246;
  public static final int pad_iv_video_cut = 2131363247;
  public static final int parallax = 2131363253;
  public static final int parentPanel = 2131363255;
  public static final int parent_matrix = 2131363257;
  public static final int password_toggle = 2131363260;
  public static final int pc_chat_img = 2131363264;
  public static final int pc_chat_single_msg = 2131363265;
  public static final int pc_chat_single_name = 2131363266;
  public static final int pc_chat_system_broadcast = 2131363267;
  public static final int pin = 2131363292;
  public static final int popuplayout = 2131363315;
  public static final int portrait_option_layout = 2131363316;
  /**
   * The four portrait_tv_ cut constants are consecutive, from 2131363317 to 2131363320. The
   * pad_iv_ set with the same four endings is not: its rtc and video values come three steps after
   * its portrait value.
   */
  public static final int portrait_tv_circuit_cut = 2131363317;
  public static final int portrait_tv_portrait_cut = 2131363318;
  public static final int portrait_tv_rtc_cut = 2131363319;
  public static final int portrait_tv_video_cut = 2131363320;
  public static final int practice_answer_desc = 2131363323;
  public static final int practice_people_num = 2131363324;
  public static final int practice_result_desc = 2131363325;
  public static final int practice_result_emoji = 2131363326;
  public static final int practiceing_desc = 2131363327;
  public static final int practiceing_over_desc = 2131363328;
  public static final int private_chat_layout = 2131363333;
  public static final int prize_viewer_name = 2131363335;
  public static final int progress_circular = 2131363342;
  public static final int progress_horizontal = 2131363343;
  public static final int qa_separate_line = 2131363346;
  public static final int qs_close = 2131363360;
  public static final int qs_line = 2131363361;
  public static final int qs_select_layout = 2131363362;
  public static final int qs_select_nav = 2131363363;
  public static final int qs_summary_count = 2131363364;
  public static final int qs_summary_layout = 2131363365;
  public static final int qs_summary_list = 2131363366;
  public static final int qs_summary_nav = 2131363367;
  public static final int qs_summary_order = 2131363368;
  public static final int qs_summary_progressBar = 2131363369;
  public static final int qs_vote_people_number = 2131363370;
  public static final int questionnaire_list = 2131363383;
  public static final int questionnaire_title = 2131363384;
  public static final int quit = 2131363385;
  public static final int radio = 2131363387;
  /**
   * rb_double_0 and rb_double_1 are 2131363392 and 2131363393, and rb_multi_0 starts at
   * 2131363395, skipping 2131363394. So rb_double_0 + 2 matches no constant, and rb_multi_0 + i
   * equals rb_multi_i only for i from 0 to 5.
   */
  public static final int rb_double_0 = 2131363392;
  public static final int rb_double_1 = 2131363393;
  public static final int rb_multi_0 = 2131363395;
  public static final int rb_multi_1 = 2131363396;
  public static final int rb_multi_2 = 2131363397;
  public static final int rb_multi_3 = 2131363398;
  public static final int rb_multi_4 = 2131363399;
  public static final int rb_multi_5 = 2131363400;
  public static final int re_handle_announce = 2131363405;
  public static final int re_handle_announce_tip = 2131363406;
  /**
   * replay_current_time and replay_duration are adjacent at 2131363431 and 2131363432.
   * replay_play_icon, replay_progressbar and replay_speed then sit at 2131363436, 2131363437 and
   * 2131363439, with gaps between some of them.
   */
  public static final int replay_current_time = 2131363431;
  public static final int replay_duration = 2131363432;
  public static final int replay_play_icon = 2131363436;
  public static final int replay_progressbar = 2131363437;
  public static final int replay_speed = 2131363439;
  public static final int restart_preview = 2131363445;
  public static final int result_layout = 2131363446;
  public static final int return_scan_result = 2131363448;
  public static final int rg_qs_double = 2131363451;
  public static final int rg_qs_multi = 2131363452;
  public static final int right = 2131363455;
  public static final int right_icon = 2131363468;
  public static final int right_side = 2131363472;
  public static final int right_summary_progressBar = 2131363473;
  public static final int rl_lottery_nav = 2131363507;
  public static final int rl_pc_portrait_layout = 2131363514;
  public static final int rl_portrait_live_bottom_layout = 2131363517;
  public static final int rl_portrait_live_top_layout = 2131363518;
  public static final int rl_qa_input_layout = 2131363519;
  /**
   * Like the iv_qs_ sign constants, the rl_qs_ select constants make one run of 14 values in the
   * same family order. The double values are at 2131363520 and 2131363521, the mulit values at
   * 2131363522 to 2131363527, and the single values at 2131363528 to 2131363533. So each rl_qs_
   * value is exactly 667 above the iv_qs_ value in the same position, for example 2131363533 minus
   * 2131362866. As in that run, rl_qs_double_select_1 + 1 is already rl_qs_mulit_select_0.
   */
  public static final int rl_qs_double_select_0 = 2131363520;
  public static final int rl_qs_double_select_1 = 2131363521;
  public static final int rl_qs_mulit_select_0 = 2131363522;
  public static final int rl_qs_mulit_select_1 = 2131363523;
  public static final int rl_qs_mulit_select_2 = 2131363524;
  public static final int rl_qs_mulit_select_3 = 2131363525;
  public static final int rl_qs_mulit_select_4 = 2131363526;
  public static final int rl_qs_mulit_select_5 = 2131363527;
  public static final int rl_qs_single_select_0 = 2131363528;
  public static final int rl_qs_single_select_1 = 2131363529;
  public static final int rl_qs_single_select_2 = 2131363530;
  public static final int rl_qs_single_select_3 = 2131363531;
  public static final int rl_qs_single_select_4 = 2131363532;
  public static final int rl_qs_single_select_5 = 2131363533;
  public static final int rl_vote = 2131363547;
  public static final int rollcall_end = 2131363548;
  public static final int rollcall_reverse_time = 2131363549;
  public static final int root_chat_send_ex = 2131363554;
  public static final int rounded = 2131363560;
  public static final int row_index_key = 2131363562;
  public static final int rtc_applying = 2131363564;
  public static final int rtc_applying_desc = 2131363565;
  public static final int rtc_choose_layout = 2131363566;
  public static final int rtc_ing = 2131363567;
  public static final int rtc_ing_time = 2131363568;
  public static final int rtc_layout = 2131363569;
  public static final int rv_qa_container = 2131363583;
  public static final int save_non_transition_alpha = 2131363588;
  public static final int save_overlay_view = 2131363589;
  public static final int scale = 2131363594;
  public static final int screen = 2131363602;
  public static final int scrollIndicatorDown = 2131363604;
  public static final int scrollIndicatorUp = 2131363605;
  public static final int scrollView = 2131363606;
  public static final int scrollable = 2131363608;
  public static final int search_badge = 2131363610;
  public static final int search_bar = 2131363611;
  public static final int search_book_contents_failed = 2131363612;
  public static final int search_book_contents_succeeded = 2131363613;
  public static final int search_button = 2131363614;
  public static final int search_close_btn = 2131363615;
  public static final int search_edit_frame = 2131363616;
  public static final int search_go_btn = 2131363617;
  public static final int search_mag_icon = 2131363618;
  public static final int search_plate = 2131363619;
  public static final int search_src_text = 2131363620;
  public static final int search_voice_btn = 2131363622;
  public static final int select_count = 2131363628;
  public static final int select_dialog_listview = 2131363629;
  public static final int select_precent = 2131363631;
  public static final int select_proportion = 2131363632;
  public static final int selected = 2131363633;
  public static final int self_prize = 2131363634;
  public static final int self_qa_invisible = 2131363635;
  public static final int shortcut = 2131363641;
  public static final int sign_in_title = 2131363650;
  public static final int slide = 2131363656;
  public static final int smallLabel = 2131363657;
  public static final int snackbar_action = 2131363670;
  public static final int snackbar_text = 2131363671;
  public static final int spacer = 2131363679;
  public static final int split = 2131363689;
  public static final int split_action_bar = 2131363690;
  public static final int src_atop = 2131363695;
  public static final int src_in = 2131363696;
  public static final int src_over = 2131363697;
  public static final int start = 2131363705;
  public static final int statis_list = 2131363713;
  public static final int stretch = 2131363717;
  public static final int subject_content = 2131363723;
  public static final int subject_edit = 2131363724;
  public static final int subject_index = 2131363725;
  public static final int subject_type = 2131363726;
  public static final int submenuarrow = 2131363727;
  public static final int submit_area = 2131363729;
  /**
   * svr_local_render and svr_remote_render are adjacent at 2131363734 and 2131363735, local before
   * remote in name order.
   */
  public static final int svr_local_render = 2131363734;
  public static final int svr_remote_render = 2131363735;
  public static final int tabMode = 2131363739;
  /**
   * The four tag_accessibility_ constants are consecutive, from 2131363743 to 2131363746.
   * tag_screen_reader_focusable then skips to 2131363750, and tag_transition_group to 2131363753,
   * before the two tag_unhandled_ values at 2131363754 and 2131363755.
   */
  public static final int tag_accessibility_actions = 2131363743;
  public static final int tag_accessibility_clickable_spans = 2131363744;
  public static final int tag_accessibility_heading = 2131363745;
  public static final int tag_accessibility_pane_title = 2131363746;
  public static final int tag_screen_reader_focusable = 2131363750;
  public static final int tag_transition_group = 2131363753;
  public static final int tag_unhandled_key_event_manager = 2131363754;
  public static final int tag_unhandled_key_listeners = 2131363755;
  /**
   * The four test_ tint constants are consecutive, from 2131363761 to 2131363764. The checkbox
   * pair comes before the radiobutton pair, and within each pair the android value comes before
   * the app value.
   */
  public static final int test_checkbox_android_button_tint = 2131363761;
  public static final int test_checkbox_app_button_tint = 2131363762;
  public static final int test_radiobutton_android_button_tint = 2131363763;
  public static final int test_radiobutton_app_button_tint = 2131363764;
  public static final int text = 2131363765;
  public static final int text2 = 2131363766;
  public static final int textSpacerNoButtons = 2131363768;
  public static final int textSpacerNoTitle = 2131363769;
  public static final int text_input_end_icon = 2131363771;
  public static final int text_input_start_icon = 2131363772;
  /**
   * The six textinput_ constants fill 2131363779 to 2131363784 with no gap, so textinput_counter +
   * k covers them for k from 0 to 5.
   */
  public static final int textinput_counter = 2131363779;
  public static final int textinput_error = 2131363780;
  public static final int textinput_helper_text = 2131363781;
  public static final int textinput_placeholder = 2131363782;
  public static final int textinput_prefix_text = 2131363783;
  public static final int textinput_suffix_text = 2131363784;
  public static final int time = 2131363786;
  public static final int timer = 2131363787;
  public static final int tip = 2131363788;
  public static final int title = 2131363790;
  public static final int titleDividerNoCustom = 2131363792;
  public static final int title_template = 2131363800;
  public static final int top = 2131363809;
  public static final int topPanel = 2131363810;
  public static final int top_announce_layout = 2131363811;
  public static final int touch_outside = 2131363818;
  public static final int transition_current_scene = 2131363822;
  public static final int transition_layout_save = 2131363823;
  public static final int transition_position = 2131363824;
  public static final int transition_scene_layoutid_cache = 2131363825;
  public static final int transition_transform = 2131363826;
  public static final int true_flag = 2131363828;
  /**
   * The tv_ constants are widely spaced: tv_brightness is 2131363864 and tv_current is 2131363934,
   * a jump of 70. Only tv_line_cut_item, tv_line_cut_title and tv_line_name sit together, at
   * 2131364027 to 2131364029, so index arithmetic does not apply across this group.
   */
  public static final int tv_brightness = 2131363864;
  public static final int tv_current = 2131363934;
  public static final int tv_delta = 2131363943;
  public static final int tv_duration = 2131363960;
  public static final int tv_full_live_title = 2131363987;
  public static final int tv_intro_title = 2131364013;
  public static final int tv_ke_live_content = 2131364017;
  public static final int tv_line_cut_item = 2131364027;
  public static final int tv_line_cut_title = 2131364028;
  public static final int tv_line_name = 2131364029;
  public static final int tv_portrait_live_title = 2131364090;
  public static final int tv_question = 2131364118;
  public static final int tv_question_name = 2131364122;
  public static final int tv_question_time = 2131364123;
  public static final int tv_result_title = 2131364133;
  public static final int tv_speed_name = 2131364163;
  public static final int tv_user_result = 2131364213;
  public static final int tv_video_no_play_tip = 2131364220;
  public static final int tv_volume = 2131364233;
  public static final int unchecked = 2131364245;
  public static final int uniform = 2131364248;
  public static final int unlabeled = 2131364249;
  public static final int up = 2131364250;
  public static final int user_head_view = 2131364262;
  public static final int video_doc_switch = 2131364270;
  public static final int video_progressBar = 2131364274;
  /**
   * video_quality_index_0 to _2 hold 2131364275 to 2131364277, and video_source_index_0 to _2 hold
   * 2131364280 to 2131364282. video_rtc_choose and video_source_audio sit between them at
   * 2131364278 and 2131364279. For i from 0 to 2, video_source_index_i is video_quality_index_i
   * plus 5. However, video_quality_index_0 + 3 reaches video_rtc_choose, not a fourth quality
   * constant.
   */
  public static final int video_quality_index_0 = 2131364275;
  public static final int video_quality_index_1 = 2131364276;
  public static final int video_quality_index_2 = 2131364277;
  public static final int video_rtc_choose = 2131364278;
  public static final int video_source_audio = 2131364279;
  public static final int video_source_index_0 = 2131364280;
  public static final int video_source_index_1 = 2131364281;
  public static final int video_source_index_2 = 2131364282;
  public static final int view_offset_helper = 2131364308;
  /**
   * visible, at 2131364325, is a different constant from VISIBLE at 2131361828; the two differ by
   * 2497. The same case split applies to gone against GONE, none against NONE, and top against
   * TOP.
   */
  public static final int visible = 2131364325;
  public static final int volume_image_tip = 2131364327;
  public static final int volume_progressbar = 2131364328;
  public static final int webview = 2131364345;
  public static final int withinBounds = 2131364349;
  public static final int wrap_content = 2131364351;
  public static final int wrong_summary_progressBar = 2131364368;
  /**
   * zero_corner_chip, at 2131364387, is the largest value here. It lies only 16119260 below
   * Integer.MAX_VALUE (2147483647), so adding more than that to it overflows to a negative int.
   * Every value is positive, so 0 and any negative number never equal one of these constants.
   */
  public static final int zero_corner_chip = 2131364387;
}
