/*
 * Holds a flat table of named int values and nothing else: no methods, no instance state and no
 * code beyond field initialisation. Most fields are constant expressions given right in their
 * declarations. A smaller set is declared blank and gets its values from the static block at the
 * end, which assigns them in the order they are declared. Other code only reads these fields; the
 * one ordering rule is that class initialisation must finish before the blank fields hold anything
 * but 0, and Java's class initialisation handles that. Declaration order follows rising value in
 * the stretches traced below, including where the names do not sort alphabetically.
 */
package app.res.ids2;

/**
 * Being final, the class cannot be subclassed. With no declared constructor it still gets Java's
 * implicit public constructor, so it can be instantiated, though an instance carries no fields of
 * its own and every value is read statically.
 */
public final class ViewIds {
	/**
	 * Fields written as `static final int` with a literal are constant variables. javac copies
	 * their values, such as 2131361793 here, straight into any class that refers to them. Such a
	 * reference does not even trigger initialisation of this class. If a value here changes, the
	 * classes that use it keep the old number until they are recompiled too.
	 */
	public static final int BLOCK = 2131361793;
	public static final int BOTH = 2131361794;
	public static final int BOTTOM = 2131361795;
	public static final int BOTTOM_END = 2131361796;
	public static final int BOTTOM_START = 2131361797;
	/**
	 * FixedBehind (2131361800) and FixedFront (2131361801) break the all-caps pattern of the lines
	 * around them. They are still ordinary constant variables, and their values keep the ascending
	 * run going after BOTTOM_START at 2131361797.
	 */
	public static final int FixedBehind = 2131361800;
	public static final int FixedFront = 2131361801;
	public static final int GONE = 2131361802;
	public static final int INVISIBLE = 2131361803;
	public static final int LEFT = 2131361804;
	public static final int MatchLayout = 2131361806;
	public static final int NONE = 2131361807;
	public static final int NORMAL = 2131361808;
	public static final int NO_DEBUG = 2131361809;
	/**
	 * Java names are case-sensitive, so NORMAL (2131361808), Normal (2131361810) and the lowercase
	 * normal further down (2131363213) are three separate fields with three different values.
	 * Picking the wrong casing compiles without complaint and yields a different number.
	 */
	public static final int Normal = 2131361810;
	/**
	 * Number (2131361811) is a field name here, not the java.lang.Number type. An unqualified
	 * Number inside this class still means the type in type positions; only the expression
	 * ViewIds.Number reaches this int.
	 */
	public static final int Number = 2131361811;
	public static final int RIGHT = 2131361812;
	public static final int SELECT = 2131361814;
	public static final int SHOW_ALL = 2131361816;
	public static final int SHOW_PATH = 2131361817;
	public static final int SHOW_PROGRESS = 2131361818;
	public static final int Scale = 2131361820;
	public static final int TOP = 2131361821;
	public static final int TOP_END = 2131361822;
	public static final int TOP_START = 2131361823;
	public static final int TRIANGLE = 2131361824;
	public static final int Translate = 2131361827;
	public static final int VISIBLE = 2131361828;
	/**
	 * The lowercase section starts here. Its values keep rising from the uppercase block, with a
	 * gap: TRIANGLE, Translate and VISIBLE end at 2131361828, and this field is 2131361834, so no
	 * value is reused across the case boundary in this stretch.
	 */
	public static final int about_app_content = 2131361834;
	public static final int about_app_icon = 2131361835;
	public static final int about_app_name = 2131361836;
	public static final int about_app_version = 2131361837;
	public static final int about_version_code = 2131361838;
	public static final int accelerate = 2131361839;
	public static final int accessibility_action_clickable_span = 2131361840;
	/**
	 * The numeric suffixes do not map to values by simple addition. The fields are laid out in
	 * text order (0, 1, 10 through 19, 2, 20 through 29, 3, 30, 31, 4 through 9), and the values
	 * rise by one in that order. So _0 is 2131361841, _1 is 2131361842 and _10 is 2131361843.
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
	 * Following the text-order layout, _2 comes after _19 (2131361852) and gets 2131361853.
	 * Computing 2131361841 plus 2 would give 2131361843, which is the value of _10. Index-based
	 * arithmetic over this family picks the wrong field.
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
	/**
	 * _3 is 2131361864, directly after _29 at 2131361863. _30 and _31 follow at 2131361865 and
	 * 2131361866 before _4 resumes the run.
	 */
	public static final int accessibility_custom_action_3 = 2131361864;
	public static final int accessibility_custom_action_30 = 2131361865;
	public static final int accessibility_custom_action_31 = 2131361866;
	public static final int accessibility_custom_action_4 = 2131361867;
	public static final int accessibility_custom_action_5 = 2131361868;
	public static final int accessibility_custom_action_6 = 2131361869;
	public static final int accessibility_custom_action_7 = 2131361870;
	public static final int accessibility_custom_action_8 = 2131361871;
	/**
	 * _9 closes the family at 2131361872. Thirty-two names cover the thirty-two consecutive values
	 * 2131361841 through 2131361872. The next field, action0, jumps to 2131361889.
	 */
	public static final int accessibility_custom_action_9 = 2131361872;
	public static final int action0 = 2131361889;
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
	public static final int activity_live_loading = 2131361921;
	/**
	 * Declared blank, so the compiler does not treat it as a constant variable. It cannot appear
	 * as a switch case label. Code in other classes reads it at run time, which first forces
	 * ViewIds to initialise. The static block gives it 2131361924, between activity_live_loading
	 * (2131361921) and add (2131361931).
	 */
	public static final int activity_new_live_play;
	public static final int add = 2131361931;
	public static final int alertTitle = 2131361932;
	public static final int aligned = 2131361933;
	public static final int all = 2131361934;
	public static final int always = 2131361937;
	public static final int animateToEnd = 2131361938;
	public static final int animateToStart = 2131361939;
	public static final int announce = 2131361940;
	public static final int announcement_rootView = 2131361941;
	/**
	 * Blank here; the static block sets 2131361950. That slots between announcement_rootView at
	 * 2131361941 and asConfigured at 2131361954, so the rising order of the declarations is kept
	 * even for values assigned later.
	 */
	public static final int area_header;
	public static final int asConfigured = 2131361954;
	public static final int async = 2131361955;
	public static final int audio_rtc_choose = 2131361956;
	public static final int auto = 2131361957;
	public static final int autoComplete = 2131361958;
	public static final int autoCompleteToEnd = 2131361959;
	public static final int autoCompleteToStart = 2131361960;
	public static final int auto_focus = 2131361961;
	public static final int back = 2131361969;
	public static final int backButton = 2131361970;
	public static final int back_layout = 2131361971;
	public static final int bar_left = 2131361972;
	public static final int bar_left_btn = 2131361973;
	public static final int bar_panel = 2131361974;
	public static final int bar_right = 2131361975;
	public static final int bar_right_btn = 2131361976;
	public static final int bar_title = 2131361978;
	public static final int barrier_title = 2131361980;
	public static final int base_content = 2131361981;
	public static final int base_title = 2131361982;
	public static final int base_web_progressBar = 2131361983;
	public static final int base_web_title = 2131361984;
	public static final int base_web_title_view = 2131361985;
	/**
	 * Gets 2131361986 in the static block. That is exactly one more than base_web_title_view
	 * (2131361985) and one less than baseline (2131361987), so the inline and the late-assigned
	 * values form one unbroken run here.
	 */
	public static final int base_web_wenView;
	public static final int baseline = 2131361987;
	public static final int basex5_layout = 2131361988;
	public static final int basex5_refresh = 2131361989;
	public static final int basex5_web = 2131361990;
	public static final int beginning = 2131361992;
	public static final int blank_layer = 2131361999;
	public static final int blocking = 2131362000;
	public static final int bottom = 2131362002;
	public static final int bottomLine = 2131362004;
	public static final int bottom_line = 2131362008;
	public static final int bounce = 2131362009;
	public static final int brightness_progressbar = 2131362010;
	public static final int btn1 = 2131362014;
	public static final int btn2 = 2131362015;
	public static final int btn3 = 2131362016;
	public static final int btnCheck = 2131362018;
	public static final int btnOk = 2131362021;
	/**
	 * btn_camera and btn_cancel on the next line are both blank. The static block gives them
	 * 2131362023 and 2131362024, which fill the space between btnOk (2131362021) and btn_change_it
	 * (2131362025).
	 */
	public static final int btn_camera;
	public static final int btn_cancel;
	public static final int btn_change_it = 2131362025;
	public static final int btn_commit = 2131362026;
	/**
	 * Set to 2131362028 in the static block, between btn_commit (2131362026) and btn_go
	 * (2131362029). As a blank final it must be assigned exactly once there, or the class fails to
	 * compile.
	 */
	public static final int btn_file;
	public static final int btn_go = 2131362029;
	public static final int btn_qs_submit = 2131362031;
	public static final int btn_rollcall = 2131362034;
	public static final int btn_submit = 2131362036;
	public static final int btn_voice_delete = 2131362039;
	public static final int buttonPanel = 2131362040;
	/**
	 * Static block value 2131362041, one past buttonPanel (2131362040). Until ViewIds finishes
	 * initialising the field holds the default 0, but any read from outside the class first runs
	 * that initialisation.
	 */
	public static final int button_line;
	public static final int cameraView = 2131362043;
	public static final int cancel_action = 2131362044;
	public static final int cancel_button = 2131362045;
	public static final int cancel_rtc_apply = 2131362046;
	public static final int capture_layout = 2131362055;
	/**
	 * cb_multi_0 through cb_multi_5 take the consecutive values 2131362063 to 2131362068, so here
	 * each suffix does equal its offset from the _0 value. cb_original then skips to 2131362070.
	 */
	public static final int cb_multi_0 = 2131362063;
	public static final int cb_multi_1 = 2131362064;
	public static final int cb_multi_2 = 2131362065;
	public static final int cb_multi_3 = 2131362066;
	public static final int cb_multi_4 = 2131362067;
	public static final int cb_multi_5 = 2131362068;
	public static final int cb_original = 2131362070;
	public static final int center = 2131362074;
	public static final int center_horizontal = 2131362078;
	public static final int center_vertical = 2131362080;
	public static final int chain = 2131362081;
	public static final int chatView_title = 2131362087;
	public static final int chat_container = 2131362088;
	public static final int chat_emoji_iv = 2131362089;
	public static final int chat_emoji_recyclerView = 2131362090;
	public static final int chat_et = 2131362091;
	/**
	 * Assigned 2131362092 in the static block, between chat_et (2131362091) and chat_item_layout
	 * (2131362093). It is not usable in a switch case label, unlike the chat_ fields around it
	 * that have inline literals.
	 */
	public static final int chat_fragment;
	public static final int chat_item_layout = 2131362093;
	public static final int chat_layout_rootView = 2131362094;
	public static final int chat_send_layout = 2131362095;
	public static final int chat_send_tv = 2131362096;
	/**
	 * The static block sets 2131362097, which lands between chat_send_tv (2131362096) and check
	 * (2131362098).
	 */
	public static final int chat_view;
	public static final int check = 2131362098;
	public static final int checkbox = 2131362099;
	public static final int checked = 2131362100;
	public static final int chip = 2131362104;
	public static final int chip1 = 2131362105;
	public static final int chip2 = 2131362106;
	public static final int chip3 = 2131362107;
	public static final int chip_group = 2131362108;
	public static final int choose_type_desc = 2131362109;
	public static final int chronometer = 2131362110;
	public static final int cl_button_zone = 2131362112;
	public static final int cl_content_no_title = 2131362113;
	public static final int cl_content_with_title = 2131362114;
	/**
	 * Blank until the static block assigns 2131362116. The neighbours cl_content_with_title
	 * (2131362114) and cl_speed_parent (2131362122) leave room for it.
	 */
	public static final int cl_course_item;
	public static final int cl_speed_parent = 2131362122;
	public static final int clear_text = 2131362126;
	public static final int clip_horizontal = 2131362127;
	public static final int clip_vertical = 2131362128;
	public static final int close = 2131362129;
	public static final int close_announce = 2131362130;
	public static final int cmbkb_contentLayout = 2131362134;
	public static final int cmbkb_ivNote = 2131362135;
	public static final int cmbkb_safeSign = 2131362136;
	public static final int cmbkb_tvComplete = 2131362137;
	public static final int cmbkb_tvLabel = 2131362138;
	public static final int cmbkb_tvNote = 2131362139;
	public static final int cmbkeyboard_view = 2131362140;
	public static final int collapseActionView = 2131362142;
	public static final int compatible = 2131362146;
	public static final int confirm_button = 2131362147;
	public static final int confirm_stop = 2131362148;
	public static final int container = 2131362150;
	public static final int content = 2131362151;
	public static final int contentPanel = 2131362152;
	public static final int content_layer = 2131362153;
	public static final int controls_shadow = 2131362157;
	public static final int controls_wrapper = 2131362158;
	public static final int coordinator = 2131362159;
	public static final int cos = 2131362160;
	public static final int cup_img = 2131362177;
	public static final int custom = 2131362179;
	public static final int customPanel = 2131362180;
	public static final int cut = 2131362181;
	public static final int date_picker_actions = 2131362183;
	public static final int day = 2131362184;
	public static final int decelerate = 2131362189;
	public static final int decelerateAndComplete = 2131362190;
	public static final int decode = 2131362191;
	public static final int decode_failed = 2131362192;
	public static final int decode_succeeded = 2131362193;
	public static final int decor_content_parent = 2131362194;
	public static final int default_activity_button = 2131362195;
	public static final int default_fab_id = 2131362196;
	public static final int deltaRelative = 2131362197;
	public static final int design_bottom_sheet = 2131362199;
	public static final int design_menu_item_action_area = 2131362200;
	public static final int design_menu_item_action_area_stub = 2131362201;
	public static final int design_menu_item_text = 2131362202;
	public static final int design_navigation_view = 2131362203;
	public static final int dialog_again = 2131362204;
	public static final int dialog_bottom = 2131362205;
	public static final int dialog_btn_line = 2131362208;
	public static final int dialog_btn_line_complaints = 2131362209;
	public static final int dialog_btn_line_great = 2131362210;
	public static final int dialog_btn_right = 2131362211;
	public static final int dialog_button = 2131362212;
	public static final int dialog_button_portrait = 2131362213;
	public static final int dialog_complaints = 2131362214;
	/**
	 * Receives 2131362215 from the static block, between dialog_complaints (2131362214) and
	 * dialog_get_prize_close (2131362217).
	 */
	public static final int dialog_container;
	public static final int dialog_get_prize_close = 2131362217;
	public static final int dialog_get_prize_edit_address = 2131362218;
	public static final int dialog_get_prize_switch_orientation = 2131362219;
	public static final int dialog_get_prize_switch_orientation_tv = 2131362220;
	public static final int dialog_get_prize_title = 2131362221;
	public static final int dialog_great = 2131362222;
	public static final int dialog_lin = 2131362223;
	public static final int dialog_line = 2131362224;
	public static final int dialog_msg = 2131362225;
	public static final int dialog_title = 2131362226;
	public static final int dialog_title_zone = 2131362227;
	/**
	 * dilog_left and dilog_right (2131362228, 2131362229) are spelled this way in the code and are
	 * distinct from any dialog_ field. A lookup written with the dialog_ spelling will not find
	 * them.
	 */
	public static final int dilog_left = 2131362228;
	public static final int dilog_right = 2131362229;
	public static final int disableHome = 2131362232;
	/**
	 * The briderix_ fields come after disableHome and before doc_scale_type, which is not
	 * alphabetical. Their values 2131362290, 2131362291 and 2131362299 still sit between
	 * disableHome (2131362232) and doc_scale_type (2131362448), so value order is preserved here.
	 */
	public static final int briderix_live_marketing = 2131362290;
	public static final int briderix_loading = 2131362291;
	public static final int briderix_marketing = 2131362299;
	public static final int doc_scale_type = 2131362448;
	public static final int dragDown = 2131362456;
	public static final int dragEnd = 2131362457;
	public static final int dragLeft = 2131362458;
	public static final int dragRight = 2131362459;
	public static final int dragStart = 2131362460;
	public static final int dragUp = 2131362461;
	public static final int dropdown_menu = 2131362462;
	public static final int duration_image_tip = 2131362463;
	public static final int duration_progressbar = 2131362464;
	public static final int easeIn = 2131362465;
	public static final int easeInOut = 2131362466;
	public static final int easeOut = 2131362467;
	public static final int edit_cmbinput = 2131362468;
	public static final int edit_query = 2131362469;
	public static final int encode_failed = 2131362471;
	public static final int encode_succeeded = 2131362472;
	public static final int end = 2131362473;
	public static final int end_padder = 2131362474;
	public static final int end_viewstub = 2131362475;
	public static final int enterAlways = 2131362477;
	public static final int enterAlwaysCollapsed = 2131362478;
	public static final int exitUntilCollapsed = 2131362524;
	public static final int expand_activities_button = 2131362526;
	public static final int expanded_menu = 2131362529;
	public static final int fab_top = 2131362531;
	public static final int fade = 2131362532;
	public static final int faq_delete_camera_one = 2131362544;
	public static final int feedback_btn_commit = 2131362555;
	public static final int feedback_contact = 2131362556;
	public static final int feedback_content = 2131362557;
	public static final int fill = 2131362558;
	public static final int fillCenter = 2131362559;
	public static final int fillEnd = 2131362560;
	public static final int fillStart = 2131362561;
	public static final int fill_horizontal = 2131362562;
	public static final int fill_vertical = 2131362563;
	public static final int filled = 2131362564;
	public static final int first_image = 2131362565;
	public static final int fitCenter = 2131362566;
	public static final int fitEnd = 2131362567;
	public static final int fitStart = 2131362568;
	public static final int fixed = 2131362570;
	public static final int fl_content = 2131362571;
	public static final int fl_dialog_content = 2131362573;
	/**
	 * The static block assigns 2131362577, between fl_dialog_content (2131362573) and
	 * fl_placeholder (2131362580).
	 */
	public static final int fl_os_submit;
	public static final int fl_placeholder = 2131362580;
	public static final int fl_web_parent = 2131362584;
	public static final int flip = 2131362589;
	public static final int floating = 2131362590;
	public static final int floating_layout = 2131362591;
	public static final int folder_list = 2131362592;
	public static final int forever = 2131362594;
	public static final int fragment_container_view_tag = 2131362597;
	/**
	 * Gets 2131362598 later in the static block. That sits between fragment_container_view_tag
	 * (2131362597) and frame_live_chat (2131362599).
	 */
	public static final int frameInfoLayout;
	public static final int frame_live_chat = 2131362599;
	public static final int frame_live_play = 2131362600;
	public static final int frame_title_hint = 2131362601;
	public static final int frame_video_info = 2131362602;
	public static final int frame_video_play = 2131362603;
	public static final int front = 2131362605;
	public static final int full_tv_circuit_cut = 2131362608;
	public static final int full_tv_portrait_cut = 2131362609;
	public static final int full_tv_video_cut = 2131362610;
	public static final int get_prize_submit = 2131362617;
	public static final int get_prize_user_address = 2131362618;
	public static final int get_prize_user_area = 2131362619;
	public static final int get_prize_user_area_ic = 2131362620;
	public static final int get_prize_user_area_rel = 2131362621;
	public static final int get_prize_user_name = 2131362622;
	public static final int get_prize_user_phone = 2131362623;
	public static final int ghost_view = 2131362624;
	public static final int ghost_view_holder = 2131362625;
	public static final int glide_custom_view_target_tag = 2131362627;
	public static final int glide_tag = 2131362628;
	/**
	 * This lowercase gone is 2131362629, while GONE near the top is 2131361802. The same split
	 * applies to invisible/INVISIBLE (2131362754 vs 2131361803) and visible/VISIBLE (2131364325 vs
	 * 2131361828).
	 */
	public static final int gone = 2131362629;
	public static final int gridview = 2131362652;
	public static final int group_btn = 2131362653;
	public static final int group_divider = 2131362654;
	public static final int group_title = 2131362659;
	public static final int head_arrowImageView = 2131362665;
	public static final int head_contentLayout = 2131362666;
	public static final int head_lastUpdatedTextView = 2131362667;
	public static final int head_progressBar = 2131362668;
	public static final int head_tipsTextView = 2131362669;
	public static final int home = 2131362672;
	public static final int homeAsUp = 2131362673;
	public static final int honorRequest = 2131362674;
	public static final int hung_up_rtc = 2131362675;
	public static final int ib_delete = 2131362677;
	public static final int icon = 2131362678;
	public static final int icon_group = 2131362680;
	public static final int id_chat_bottom = 2131362681;
	public static final int id_choose_dialog_cancel = 2131362682;
	public static final int id_choose_dialog_line = 2131362683;
	public static final int id_choose_dialog_ok = 2131362684;
	public static final int id_error_layout = 2131362685;
	public static final int id_item_emoji = 2131362686;
	public static final int id_ll_loadingLinearLayout = 2131362687;
	public static final int id_msg_tips = 2131362688;
	public static final int id_popup_window_anim_view = 2131362689;
	public static final int id_popup_window_body_view = 2131362690;
	public static final int id_popup_window_outside_view = 2131362691;
	public static final int id_popup_window_view = 2131362692;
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
	public static final int id_push_chat_emoji = 2131362708;
	public static final int id_push_chat_input = 2131362709;
	public static final int id_push_chat_layout = 2131362710;
	public static final int id_push_chat_send = 2131362711;
	public static final int id_push_emoji_grid = 2131362712;
	public static final int id_qa_input = 2131362713;
	public static final int id_qa_send = 2131362714;
	public static final int id_recycler = 2131362715;
	public static final int id_try = 2131362716;
	public static final int ifRoom = 2131362717;
	public static final int ignore = 2131362718;
	public static final int ignoreRequest = 2131362719;
	public static final int image = 2131362720;
	public static final int image_doteroot = 2131362721;
	public static final int image_flash = 2131362722;
	public static final int image_preview = 2131362723;
	public static final int image_supplementary = 2131362724;
	public static final int image_switch = 2131362725;
	public static final int image_view_crop = 2131362726;
	public static final int image_view_logo = 2131362727;
	public static final int image_view_state_aspect_ratio = 2131362728;
	public static final int image_view_state_rotate = 2131362729;
	public static final int image_view_state_scale = 2131362730;
	public static final int image_viewpager = 2131362731;
	public static final int img_announce_close = 2131362732;
	public static final int img_announce_expand = 2131362733;
	public static final int img_announce_icon = 2131362734;
	public static final int img_close = 2131362735;
	/**
	 * Static block value 2131362736, one above img_close (2131362735) and one below img_header
	 * (2131362737).
	 */
	public static final int img_course;
	public static final int img_header = 2131362737;
	public static final int img_rush_close = 2131362739;
	public static final int img_seckill_close = 2131362740;
	public static final int img_seckill_done = 2131362741;
	public static final int img_time = 2131362743;
	public static final int immersion_fits_layout_overlap = 2131362745;
	public static final int immersion_navigation_bar_view = 2131362746;
	public static final int immersion_status_bar_view = 2131362747;
	public static final int indicator_container = 2131362748;
	public static final int indicator_view = 2131362749;
	public static final int info = 2131362750;
	/**
	 * Set to 2131362751 in the static block, between info (2131362750) and info_layout
	 * (2131362752).
	 */
	public static final int info_fragment;
	public static final int info_layout = 2131362752;
	public static final int invisible = 2131362754;
	public static final int italic = 2131362755;
	public static final int item1 = 2131362756;
	public static final int item2 = 2131362757;
	public static final int item3 = 2131362758;
	public static final int item_divider = 2131362760;
	public static final int item_name = 2131362761;
	public static final int item_touch_helper_previous_elevation = 2131362763;
	public static final int ivArrow = 2131362765;
	public static final int ivImage = 2131362766;
	public static final int ivPicture = 2131362767;
	public static final int ivPlay = 2131362768;
	public static final int ivPoint = 2131362769;
	public static final int iv_arrow = 2131362772;
	public static final int iv_back = 2131362774;
	public static final int iv_close = 2131362784;
	public static final int iv_close_btn = 2131362785;
	public static final int iv_close_popup = 2131362788;
	public static final int iv_dialog_bg = 2131362801;
	/**
	 * Assigned 2131362802 in the static block, between iv_dialog_bg (2131362801) and iv_dot
	 * (2131362803).
	 */
	public static final int iv_dialog_close;
	public static final int iv_dot = 2131362803;
	public static final int iv_error_logo = 2131362806;
	public static final int iv_ke_live_head = 2131362819;
	public static final int iv_ke_live_photo = 2131362820;
	public static final int iv_left_back = 2131362825;
	public static final int iv_left_close = 2131362826;
	public static final int iv_load_circle = 2131362827;
	public static final int iv_load_logo = 2131362828;
	public static final int iv_loadingImageView = 2131362829;
	public static final int iv_logo = 2131362830;
	public static final int iv_lottery_loading = 2131362832;
	public static final int iv_lottery_nav = 2131362833;
	public static final int iv_lucky_draw_dialog_close = 2131362834;
	public static final int iv_new_live_prize = 2131362837;
	public static final int iv_new_live_seckill = 2131362838;
	/**
	 * Receives 2131362840, between iv_new_live_seckill (2131362838) and iv_photo (2131362841).
	 * Being blank, a read of it from another class makes the JVM initialise ViewIds first.
	 */
	public static final int iv_os_dismiss;
	public static final int iv_photo = 2131362841;
	public static final int iv_play = 2131362843;
	public static final int iv_pop_close = 2131362845;
	public static final int iv_portrait_full_live_close = 2131362846;
	public static final int iv_portrait_live_close = 2131362847;
	public static final int iv_portrait_live_full = 2131362848;
	public static final int iv_privacy_author = 2131362850;
	public static final int iv_privacy_safe = 2131362851;
	/**
	 * The double, multi and single _sign_ families each count up by one with their suffix: double
	 * 0..1 is 2131362853..2131362854, multi 0..5 is 2131362855..2131362860, single 0..5 is
	 * 2131362861..2131362866. The families sit back to back with no gap.
	 */
	public static final int iv_qs_double_select_sign_0 = 2131362853;
	public static final int iv_qs_double_select_sign_1 = 2131362854;
	public static final int iv_qs_multi_select_sign_0 = 2131362855;
	public static final int iv_qs_multi_select_sign_1 = 2131362856;
	public static final int iv_qs_multi_select_sign_2 = 2131362857;
	public static final int iv_qs_multi_select_sign_3 = 2131362858;
	public static final int iv_qs_multi_select_sign_4 = 2131362859;
	public static final int iv_qs_multi_select_sign_5 = 2131362860;
	public static final int iv_qs_single_select_sign_0 = 2131362861;
	public static final int iv_qs_single_select_sign_1 = 2131362862;
	public static final int iv_qs_single_select_sign_2 = 2131362863;
	public static final int iv_qs_single_select_sign_3 = 2131362864;
	public static final int iv_qs_single_select_sign_4 = 2131362865;
	public static final int iv_qs_single_select_sign_5 = 2131362866;
	public static final int iv_refresh_circle = 2131362869;
	public static final int iv_refresh_logo = 2131362870;
	/**
	 * The static block gives 2131362871, between iv_refresh_logo (2131362870) and iv_right
	 * (2131362872).
	 */
	public static final int iv_replay_download;
	public static final int iv_right = 2131362872;
	public static final int iv_right_btn = 2131362873;
	public static final int iv_tab_icon = 2131362887;
	public static final int iv_text = 2131362888;
	/**
	 * Assigned 2131362889, between iv_text (2131362888) and iv_title_icon (2131362891).
	 */
	public static final int iv_thum;
	public static final int iv_title_icon = 2131362891;
	public static final int iv_user_icon = 2131362895;
	public static final int iv_video = 2131362896;
	/**
	 * Set to 2131362898 in the static block; iv_video is 2131362896 and iv_voiceimage is
	 * 2131362899.
	 */
	public static final int iv_video_shade;
	public static final int iv_voiceimage = 2131362899;
	public static final int jumpToEnd = 2131362904;
	public static final int jumpToStart = 2131362905;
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
	public static final int last_refresh_time = 2131362974;
	public static final int launch_product_query = 2131362975;
	public static final int layout = 2131362976;
	public static final int layout_aspect_ratio = 2131362977;
	public static final int layout_rotate_wheel = 2131362979;
	public static final int layout_scale_wheel = 2131362980;
	/**
	 * Lowercase left (2131362981) is a different field from LEFT (2131361804), and leftButton
	 * (2131362982) and left_back (2131362983) are different again.
	 */
	public static final int left = 2131362981;
	public static final int leftButton = 2131362982;
	public static final int left_back = 2131362983;
	public static final int lin_information = 2131362987;
	public static final int lin_location = 2131362988;
	public static final int lin_seckill_item = 2131362989;
	public static final int lin_storage = 2131362990;
	public static final int line = 2131362991;
	public static final int line1 = 2131362992;
	public static final int line3 = 2131362993;
	public static final int line_horizontal = 2131363001;
	public static final int linear = 2131363003;
	public static final int lines_recyclerview = 2131363009;
	public static final int listMode = 2131363010;
	public static final int list_item = 2131363011;
	public static final int listview_header_arrow = 2131363012;
	public static final int listview_header_content = 2131363013;
	public static final int listview_header_progressbar = 2131363014;
	public static final int listview_header_text = 2131363015;
	/**
	 * Static block value 2131363016, between listview_header_text (2131363015) and
	 * live_chat_send_ex (2131363017).
	 */
	public static final int live_barrage;
	public static final int live_chat_send_ex = 2131363017;
	public static final int live_doc = 2131363018;
	/**
	 * Gets 2131363019, one after live_doc (2131363018) and one before live_room_introduce
	 * (2131363020).
	 */
	public static final int live_portrait_container_viewpager;
	public static final int live_room_introduce = 2131363020;
	public static final int live_room_layout = 2131363021;
	public static final int live_room_title = 2131363022;
	public static final int live_rtc_view = 2131363023;
	public static final int live_send_barrage_emoji_view = 2131363024;
	public static final int live_video_container = 2131363025;
	public static final int live_video_load_view = 2131363026;
	public static final int ll_answer = 2131363027;
	public static final int ll_base_web_error = 2131363029;
	public static final int ll_content = 2131363035;
	/**
	 * Assigned 2131363036, between ll_content (2131363035) and ll_dialog_content (2131363037).
	 */
	public static final int ll_dialog;
	public static final int ll_dialog_content = 2131363037;
	public static final int ll_faq_container = 2131363038;
	public static final int ll_live_layout = 2131363046;
	public static final int ll_lottery_lose = 2131363047;
	public static final int ll_lottery_win = 2131363048;
	public static final int ll_navigation_bar = 2131363049;
	/**
	 * Receives 2131363052 from the static block, between ll_navigation_bar (2131363049) and
	 * ll_qa_single_layout (2131363054). rl_pc_live_msg_layout further down is a separate inline
	 * field with 2131363512.
	 */
	public static final int ll_pc_live_msg_layout;
	public static final int ll_qa_single_layout = 2131363054;
	public static final int ll_qs_checkboxs = 2131363055;
	public static final int ll_room = 2131363060;
	public static final int ll_tap = 2131363064;
	public static final int ll_video_container = 2131363067;
	public static final int loading = 2131363070;
	public static final int loading_end_text = 2131363071;
	public static final int loading_progressbar = 2131363073;
	public static final int loading_text = 2131363074;
	public static final int loading_view = 2131363075;
	public static final int loading_viewstub = 2131363076;
	public static final int logView1 = 2131363077;
	public static final int longImg = 2131363079;
	public static final int lottery_close = 2131363080;
	public static final int lottery_code = 2131363081;
	public static final int lottery_nav_tips = 2131363082;
	public static final int lottery_winnner_name = 2131363083;
	public static final int lucky_draw_prize_item_pic = 2131363085;
	public static final int lucky_draw_prize_item_price = 2131363086;
	public static final int lucky_draw_prize_item_price_lay = 2131363087;
	public static final int lucky_draw_prize_item_title = 2131363088;
	public static final int lucky_draw_tabLayout = 2131363089;
	public static final int lucky_draw_tab_lay = 2131363090;
	public static final int lucky_draw_user_item_lay = 2131363091;
	public static final int lucky_draw_user_item_name = 2131363092;
	public static final int lucky_draw_user_item_no_data = 2131363093;
	public static final int lucky_draw_user_item_prize = 2131363094;
	public static final int lucky_draw_user_item_time = 2131363095;
	public static final int masked = 2131363101;
	public static final int media_actions = 2131363102;
	public static final int menu_crop = 2131363104;
	public static final int menu_loader = 2131363105;
	public static final int message = 2131363107;
	public static final int middle = 2131363108;
	public static final int mini = 2131363109;
	public static final int mixed = 2131363113;
	public static final int month = 2131363114;
	public static final int month_grid = 2131363115;
	public static final int month_navigation_bar = 2131363116;
	public static final int month_navigation_fragment_toggle = 2131363117;
	public static final int month_navigation_next = 2131363118;
	public static final int month_navigation_previous = 2131363119;
	public static final int month_title = 2131363120;
	public static final int motion_base = 2131363121;
	public static final int msg_textView = 2131363122;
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
	public static final int musicSeekBar = 2131363145;
	public static final int nav_controller_view_tag = 2131363148;
	public static final int nav_host_fragment_container = 2131363149;
	public static final int navigation_bar = 2131363150;
	public static final int navigation_header_container = 2131363151;
	public static final int network_error = 2131363153;
	public static final int network_error_text = 2131363154;
	public static final int network_error_viewstub = 2131363155;
	public static final int never = 2131363157;
	public static final int newLive_replay_tablayout = 2131363158;
	/**
	 * The static block sets 2131363159, one above newLive_replay_tablayout (2131363158). The next
	 * declared field, new_live_chat_background_view, starts at 2131363162.
	 */
	public static final int newLive_tablayout_view;
	public static final int new_live_chat_background_view = 2131363162;
	public static final int new_live_chat_content_tv = 2131363163;
	public static final int new_live_chat_head_iv = 2131363164;
	public static final int new_live_chat_iv = 2131363165;
	public static final int new_live_chat_name_tv = 2131363166;
	public static final int new_live_chat_recyclerView = 2131363167;
	public static final int new_live_chat_send_tv = 2131363168;
	public static final int new_live_customer_iv = 2131363169;
	/**
	 * Blank; the static block gives 2131363170, between new_live_customer_iv (2131363169) and
	 * new_live_dialog_cancel (2131363171).
	 */
	public static final int new_live_customer_iv_docView;
	public static final int new_live_dialog_cancel = 2131363171;
	public static final int new_live_dialog_ok = 2131363172;
	public static final int new_live_function_layout = 2131363173;
	public static final int new_live_line_cut_popup_recyclerView = 2131363174;
	/**
	 * Assigned 2131363175, between new_live_line_cut_popup_recyclerView (2131363174) and
	 * new_live_no_start_layout (2131363176).
	 */
	public static final int new_live_lock_iv;
	public static final int new_live_no_start_layout = 2131363176;
	public static final int new_live_replay_back_iv = 2131363177;
	/**
	 * This field and the next two are assigned 2131363178, 2131363179 and 2131363180 in the static
	 * block. They fill the run between new_live_replay_back_iv (2131363177) and
	 * new_live_send_barrage_et (2131363181).
	 */
	public static final int new_live_replay_full_screen_progressBar;
	public static final int new_live_replay_portrait_progressBar;
	public static final int new_live_replay_speed_layout;
	public static final int new_live_send_barrage_et = 2131363181;
	public static final int new_live_send_emoji_iv = 2131363182;
	public static final int new_live_show_hide_barrage_iv = 2131363183;
	public static final int new_live_title = 2131363184;
	public static final int new_live_tv_portrait_prepare = 2131363185;
	public static final int new_live_tv_portrait_prepare_time = 2131363186;
	public static final int nextButton = 2131363207;
	/**
	 * Static block value 2131363210, between nextButton (2131363207) and none (2131363212).
	 */
	public static final int no_album;
	/**
	 * none (2131363212) is distinct from NONE (2131361807). Likewise off and on below are plain
	 * constants 2131363223 and 2131363224.
	 */
	public static final int none = 2131363212;
	public static final int normal = 2131363213;
	public static final int notification_background = 2131363215;
	public static final int notification_main_column = 2131363216;
	public static final int notification_main_column_container = 2131363217;
	public static final int notify_imageView = 2131363218;
	public static final int notify_progressBar = 2131363219;
	public static final int notify_textView = 2131363220;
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
	public static final int packed = 2131363236;
	public static final int pad_Live_tablayout_view = 2131363237;
	public static final int pad_full_iv_circuit_cut = 2131363238;
	public static final int pad_full_iv_rtc_cut = 2131363239;
	public static final int pad_full_iv_screen_cut = 2131363240;
	public static final int pad_full_iv_video_cut = 2131363241;
	public static final int pad_iv_circuit_cut = 2131363242;
	public static final int pad_iv_portrait_cut = 2131363243;
	/**
	 * pad_iv_replay_screen_cut and pad_iv_replay_video_doc_cut get 2131363244 and 2131363245.
	 * Those sit between pad_iv_portrait_cut (2131363243) and pad_iv_rtc_cut (2131363246).
	 */
	public static final int pad_iv_replay_screen_cut;
	public static final int pad_iv_replay_video_doc_cut;
	public static final int pad_iv_rtc_cut = 2131363246;
	public static final int pad_iv_video_cut = 2131363247;
	/**
	 * This field and the four after it, through pad_replay_back_iv, get the consecutive values
	 * 2131363248 to 2131363252 in the static block. That fills the stretch from pad_iv_video_cut
	 * (2131363247) up to parallax (2131363253).
	 */
	public static final int pad_live_chat_send_ex;
	public static final int pad_live_room_layout;
	public static final int pad_live_rtc_view;
	public static final int pad_live_video_load_view;
	public static final int pad_replay_back_iv;
	public static final int parallax = 2131363253;
	public static final int parent = 2131363254;
	public static final int parentPanel = 2131363255;
	public static final int parentRelative = 2131363256;
	public static final int parent_matrix = 2131363257;
	public static final int password_toggle = 2131363260;
	public static final int path = 2131363261;
	public static final int pathRelative = 2131363262;
	public static final int pc_chat_img = 2131363264;
	public static final int pc_chat_single_msg = 2131363265;
	public static final int pc_chat_single_name = 2131363266;
	public static final int pc_chat_system_broadcast = 2131363267;
	public static final int percent = 2131363269;
	public static final int performance = 2131363270;
	public static final int permission_img_information = 2131363271;
	public static final int permission_img_ocation = 2131363272;
	public static final int permission_img_storage = 2131363273;
	public static final int permission_tv_information = 2131363274;
	public static final int permission_tv_location = 2131363275;
	public static final int permission_tv_storage = 2131363276;
	public static final int permission_view_line = 2131363277;
	public static final int person_video_list_honey_count = 2131363278;
	public static final int phone_error_textview = 2131363279;
	public static final int phone_loading_icon = 2131363280;
	public static final int phone_loading_textview = 2131363281;
	public static final int photoView = 2131363282;
	public static final int pictureLeftBack = 2131363283;
	public static final int picture_id_preview = 2131363284;
	public static final int picture_recycler = 2131363285;
	public static final int picture_right = 2131363286;
	public static final int picture_title = 2131363287;
	public static final int picture_tv_cancel = 2131363288;
	public static final int picture_tv_ok = 2131363289;
	public static final int picture_tv_photo = 2131363290;
	public static final int picture_tv_video = 2131363291;
	public static final int pin = 2131363292;
	public static final int playButton = 2131363293;
	/**
	 * Assigned 2131363298, between playButton (2131363293) and player_txt_biger (2131363300).
	 */
	public static final int player_loading_bar;
	public static final int player_txt_biger = 2131363300;
	public static final int player_txt_smaller = 2131363301;
	public static final int popup_list = 2131363312;
	public static final int popup_parent_layout = 2131363313;
	public static final int popuplayout = 2131363315;
	public static final int portrait_option_layout = 2131363316;
	public static final int portrait_tv_circuit_cut = 2131363317;
	public static final int portrait_tv_portrait_cut = 2131363318;
	public static final int portrait_tv_rtc_cut = 2131363319;
	public static final int portrait_tv_video_cut = 2131363320;
	public static final int position = 2131363321;
	public static final int postLayout = 2131363322;
	public static final int practice_answer_desc = 2131363323;
	public static final int practice_people_num = 2131363324;
	public static final int practice_result_desc = 2131363325;
	public static final int practice_result_emoji = 2131363326;
	public static final int practiceing_desc = 2131363327;
	public static final int practiceing_over_desc = 2131363328;
	public static final int preview_image = 2131363330;
	public static final int preview_pager = 2131363331;
	public static final int previousButton = 2131363332;
	public static final int private_chat_layout = 2131363333;
	public static final int prize_result_marquee = 2131363334;
	public static final int prize_viewer_name = 2131363335;
	public static final int prize_wheel_container = 2131363336;
	public static final int prize_wheel_view = 2131363337;
	public static final int progressTextView = 2131363340;
	public static final int progress_circular = 2131363342;
	public static final int progress_horizontal = 2131363343;
	/**
	 * progress_layout and progressbar_supplement receive 2131363344 and 2131363345. They follow
	 * progress_horizontal (2131363343) and precede qa_separate_line (2131363346).
	 */
	public static final int progress_layout;
	public static final int progressbar_supplement;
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
	/**
	 * Static block value 2131363375, between qs_vote_people_number (2131363370) and
	 * questionnaire_list (2131363383).
	 */
	public static final int question_fragment;
	public static final int questionnaire_list = 2131363383;
	public static final int questionnaire_title = 2131363384;
	public static final int quit = 2131363385;
	public static final int radio = 2131363387;
	/**
	 * rb_double_0 and rb_double_1 are 2131363392 and 2131363393. rb_multi_0 through rb_multi_5
	 * then run 2131363395 to 2131363400, so rb_multi_n equals 2131363395 plus n.
	 */
	public static final int rb_double_0 = 2131363392;
	public static final int rb_double_1 = 2131363393;
	public static final int rb_multi_0 = 2131363395;
	public static final int rb_multi_1 = 2131363396;
	public static final int rb_multi_2 = 2131363397;
	public static final int rb_multi_3 = 2131363398;
	public static final int rb_multi_4 = 2131363399;
	public static final int rb_multi_5 = 2131363400;
	public static final int re_btj = 2131363404;
	public static final int re_handle_announce = 2131363405;
	public static final int re_handle_announce_tip = 2131363406;
	public static final int re_upload = 2131363407;
	public static final int recommend_flag = 2131363408;
	public static final int rectangles = 2131363409;
	public static final int recycle_view_seckill = 2131363410;
	/**
	 * recyclerView_supplementary (2131363413) and recycler_supplementary (2131363414) differ only
	 * in spelling and case. Each is its own field, assigned in the static block.
	 */
	public static final int recyclerView_supplementary;
	public static final int recycler_supplementary;
	/**
	 * recycler_view here is 2131363415. The blank recyclerview on the next line becomes
	 * 2131363416, so the underscore alone separates two different values.
	 */
	public static final int recycler_view = 2131363415;
	/**
	 * Set to 2131363416 in the static block. It is not a constant variable, unlike recycler_view
	 * above, so only recycler_view could serve as a switch case label.
	 */
	public static final int recyclerview;
	public static final int refreshPool = 2131363419;
	public static final int refreshText = 2131363420;
	public static final int refresh_status_textview = 2131363422;
	public static final int replay_big_fulkl_scereen = 2131363426;
	/**
	 * replay_big_full_screen_rootView, replay_big_live_layout, replay_catalog_child_layout and
	 * replay_catalog_recyclerView take 2131363427 through 2131363430. They follow
	 * replay_big_fulkl_scereen at 2131363426, which is a separate field with its own spelling.
	 */
	public static final int replay_big_full_screen_rootView;
	public static final int replay_big_live_layout;
	public static final int replay_catalog_child_layout;
	public static final int replay_catalog_recyclerView;
	public static final int replay_current_time = 2131363431;
	public static final int replay_duration = 2131363432;
	/**
	 * These three blank fields are set to 2131363433, 2131363434 and 2131363435. They lie between
	 * replay_duration (2131363432) and replay_play_icon (2131363436).
	 */
	public static final int replay_menu_couser_list_iv;
	public static final int replay_menu_layout;
	public static final int replay_on_off_iv;
	public static final int replay_play_icon = 2131363436;
	/**
	 * replay_progressbar and replay_seekBar_layout get 2131363437 and 2131363438, just before
	 * replay_speed at 2131363439.
	 */
	public static final int replay_progressbar;
	public static final int replay_seekBar_layout;
	public static final int replay_speed = 2131363439;
	/**
	 * replay_speed_tv, replay_supplementary and replay_textureview_live_play are assigned
	 * 2131363440 to 2131363442. restart_preview then jumps to 2131363445.
	 */
	public static final int replay_speed_tv;
	public static final int replay_supplementary;
	public static final int replay_textureview_live_play;
	public static final int restart_preview = 2131363445;
	public static final int result_layout = 2131363446;
	public static final int return_scan_result = 2131363448;
	public static final int reverseSawtooth = 2131363449;
	public static final int rg_qs_double = 2131363451;
	public static final int rg_qs_multi = 2131363452;
	/**
	 * Lowercase right (2131363455) is separate from RIGHT (2131361812). The blank right_fragment a
	 * few lines down gets 2131363467 in the static block, just below right_icon (2131363468).
	 */
	public static final int right = 2131363455;
	public static final int rightButton = 2131363456;
	public static final int right_fragment;
	public static final int right_icon = 2131363468;
	public static final int right_side = 2131363472;
	public static final int right_summary_progressBar = 2131363473;
	public static final int rlAlbum = 2131363476;
	public static final int rlSeekBar = 2131363477;
	/**
	 * Receives 2131363479, between rlSeekBar (2131363477) and rl_area_thum (2131363480).
	 */
	public static final int rl_area_album;
	public static final int rl_area_thum = 2131363480;
	public static final int rl_dialog_title = 2131363492;
	public static final int rl_faq_askimage = 2131363498;
	public static final int rl_faq_askimageadd = 2131363499;
	public static final int rl_faq_askvoice = 2131363500;
	public static final int rl_live_state = 2131363503;
	public static final int rl_loadingLinearLayout = 2131363504;
	public static final int rl_loading_layout = 2131363505;
	public static final int rl_lottery_nav = 2131363507;
	public static final int rl_os_bg = 2131363510;
	public static final int rl_pc_live_msg_layout = 2131363512;
	/**
	 * Assigned 2131363513, between rl_pc_live_msg_layout (2131363512) and rl_pc_portrait_layout
	 * (2131363514).
	 */
	public static final int rl_pc_live_top_layout;
	public static final int rl_pc_portrait_layout = 2131363514;
	/**
	 * Static block value 2131363515, between rl_pc_portrait_layout (2131363514) and
	 * rl_portrait_live_bottom_layout (2131363517).
	 */
	public static final int rl_pc_replay_msg_layout;
	public static final int rl_portrait_live_bottom_layout = 2131363517;
	public static final int rl_portrait_live_top_layout = 2131363518;
	public static final int rl_qa_input_layout = 2131363519;
	public static final int rl_qs_double_select_0 = 2131363520;
	public static final int rl_qs_double_select_1 = 2131363521;
	/**
	 * The rl_qs_ families keep their spelling (mulit, not multi) and count up by suffix. double
	 * 0..1 is 2131363520..2131363521, mulit 0..5 is 2131363522..2131363527, single 0..5 is
	 * 2131363528..2131363533. A lookup built from the word multi will not match these names.
	 */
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
	public static final int rl_seckill_icon = 2131363536;
	/**
	 * Gets 2131363544, between rl_seckill_icon (2131363536) and rl_video_top_layout (2131363546).
	 */
	public static final int rl_video_container;
	public static final int rl_video_top_layout = 2131363546;
	public static final int rl_vote = 2131363547;
	public static final int rollcall_end = 2131363548;
	public static final int rollcall_reverse_time = 2131363549;
	public static final int rootView = 2131363552;
	public static final int rootViewBg = 2131363553;
	public static final int root_chat_send_ex = 2131363554;
	/**
	 * Assigned 2131363558 in the static block. rootView (2131363552) and rootViewBg (2131363553)
	 * are different fields with inline values.
	 */
	public static final int root_view;
	public static final int rotate_scroll_wheel = 2131363559;
	public static final int rounded = 2131363560;
	public static final int row_index_key = 2131363562;
	public static final int rtc_applying = 2131363564;
	public static final int rtc_applying_desc = 2131363565;
	public static final int rtc_choose_layout = 2131363566;
	public static final int rtc_ing = 2131363567;
	public static final int rtc_ing_time = 2131363568;
	public static final int rtc_layout = 2131363569;
	public static final int rtv_msg_tip = 2131363570;
	public static final int rv_gallery = 2131363580;
	public static final int rv_qa_container = 2131363583;
	public static final int rv_recommend = 2131363584;
	public static final int save_non_transition_alpha = 2131363588;
	public static final int save_overlay_view = 2131363589;
	public static final int sawtooth = 2131363590;
	public static final int scale = 2131363594;
	public static final int scale_scroll_wheel = 2131363595;
	public static final int scan_data_container = 2131363596;
	public static final int scan_help_txt = 2131363597;
	public static final int scan_no_data_container = 2131363598;
	public static final int screen = 2131363602;
	public static final int scroll = 2131363603;
	public static final int scrollIndicatorDown = 2131363604;
	public static final int scrollIndicatorUp = 2131363605;
	/**
	 * scrollView (2131363606), scroll_view (2131363607) and scrollview (2131363609) are three
	 * distinct fields. Only case and underscores tell them apart, so the spelling decides which
	 * value comes back.
	 */
	public static final int scrollView = 2131363606;
	public static final int scroll_view = 2131363607;
	public static final int scrollable = 2131363608;
	public static final int scrollview = 2131363609;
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
	public static final int seckill_img_item = 2131363623;
	public static final int seckill_iv_show = 2131363624;
	public static final int seckill_layout = 2131363625;
	public static final int seckill_view = 2131363626;
	public static final int select_bar_layout = 2131363627;
	public static final int select_count = 2131363628;
	public static final int select_dialog_listview = 2131363629;
	public static final int select_num = 2131363630;
	public static final int select_precent = 2131363631;
	public static final int select_proportion = 2131363632;
	public static final int selected = 2131363633;
	public static final int self_prize = 2131363634;
	public static final int self_qa_invisible = 2131363635;
	public static final int seven_days_recommend = 2131363637;
	public static final int shortcut = 2131363641;
	public static final int showCustom = 2131363642;
	public static final int showHome = 2131363643;
	public static final int showTitle = 2131363644;
	public static final int showToolButton = 2131363645;
	/**
	 * Static block value 2131363649, between showToolButton (2131363645) and sign_in_title
	 * (2131363650).
	 */
	public static final int si_img_album;
	public static final int sign_in_title = 2131363650;
	public static final int sin = 2131363652;
	public static final int skill_tip_layout = 2131363653;
	public static final int skill_tip_marquee = 2131363654;
	public static final int slide = 2131363656;
	public static final int smallLabel = 2131363657;
	/**
	 * The ten smart_video_speed_ fields hold the consecutive values 2131363660 to 2131363669, in
	 * declaration order. Their name suffixes are used as they stand and are not parsed by anything
	 * here.
	 */
	public static final int smart_video_speed_0x8 = 2131363660;
	public static final int smart_video_speed_1x0 = 2131363661;
	public static final int smart_video_speed_1x2 = 2131363662;
	public static final int smart_video_speed_1x4 = 2131363663;
	public static final int smart_video_speed_1x6 = 2131363664;
	public static final int smart_video_speed_1x8 = 2131363665;
	public static final int smart_video_speed_2x0 = 2131363666;
	public static final int smart_video_speed_2x2 = 2131363667;
	public static final int smart_video_speed_2x4 = 2131363668;
	public static final int smart_video_speed_2x5 = 2131363669;
	public static final int snackbar_action = 2131363670;
	public static final int snackbar_text = 2131363671;
	public static final int snap = 2131363672;
	public static final int space = 2131363675;
	public static final int spacer = 2131363679;
	public static final int special_effects_controller_view_tag = 2131363680;
	public static final int speedButton = 2131363681;
	/**
	 * speed_Times_tv, speed_advance_iv and speed_layout are set to 2131363682, 2131363683 and
	 * 2131363684. That places them after speedButton (2131363681) and before speed_recyclerView
	 * (2131363685).
	 */
	public static final int speed_Times_tv;
	public static final int speed_advance_iv;
	public static final int speed_layout;
	public static final int speed_recyclerView = 2131363685;
	/**
	 * Assigned 2131363686, two above speed_recyclerView. spline follows at 2131363688.
	 */
	public static final int speed_retreat_iv;
	public static final int spline = 2131363688;
	public static final int split = 2131363689;
	public static final int split_action_bar = 2131363690;
	public static final int spread = 2131363692;
	public static final int spread_inside = 2131363693;
	public static final int square = 2131363694;
	public static final int src_atop = 2131363695;
	public static final int src_in = 2131363696;
	public static final int src_over = 2131363697;
	public static final int srl_classics_arrow = 2131363698;
	public static final int srl_classics_center = 2131363699;
	public static final int srl_classics_progress = 2131363700;
	public static final int srl_classics_title = 2131363701;
	public static final int srl_classics_update = 2131363702;
	public static final int srl_tag = 2131363703;
	public static final int standard = 2131363704;
	public static final int start = 2131363705;
	public static final int startHorizontal = 2131363706;
	public static final int startVertical = 2131363707;
	public static final int state_aspect_ratio = 2131363708;
	public static final int state_rotate = 2131363709;
	public static final int state_scale = 2131363710;
	public static final int staticLayout = 2131363711;
	public static final int staticPostLayout = 2131363712;
	public static final int statis_list = 2131363713;
	public static final int status_bar_latest_event_content = 2131363714;
	public static final int stop = 2131363715;
	public static final int stretch = 2131363717;
	public static final int subject_content = 2131363723;
	public static final int subject_edit = 2131363724;
	public static final int subject_index = 2131363725;
	public static final int subject_type = 2131363726;
	public static final int submenuarrow = 2131363727;
	public static final int submit_area = 2131363729;
	/**
	 * Receives 2131363730, between submit_area (2131363729) and surfaceview (2131363731).
	 */
	public static final int supplementary_layout;
	public static final int surfaceview = 2131363731;
	public static final int svr_local_render = 2131363734;
	public static final int svr_remote_render = 2131363735;
	public static final int swipe_content = 2131363736;
	public static final int swipe_left = 2131363737;
	public static final int swipe_right = 2131363738;
	public static final int tabMode = 2131363739;
	public static final int tab_introduce_back_view = 2131363740;
	public static final int tag_accessibility_actions = 2131363743;
	public static final int tag_accessibility_clickable_spans = 2131363744;
	public static final int tag_accessibility_heading = 2131363745;
	public static final int tag_accessibility_pane_title = 2131363746;
	public static final int tag_on_apply_window_listener = 2131363747;
	public static final int tag_on_receive_content_listener = 2131363748;
	public static final int tag_on_receive_content_mime_types = 2131363749;
	public static final int tag_screen_reader_focusable = 2131363750;
	public static final int tag_state_description = 2131363752;
	public static final int tag_transition_group = 2131363753;
	public static final int tag_unhandled_key_event_manager = 2131363754;
	public static final int tag_unhandled_key_listeners = 2131363755;
	public static final int tag_window_insets_animation_callback = 2131363756;
	public static final int tempValue = 2131363759;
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
	public static final int text_view_crop = 2131363776;
	public static final int text_view_rotate = 2131363777;
	public static final int text_view_scale = 2131363778;
	public static final int textinput_counter = 2131363779;
	public static final int textinput_error = 2131363780;
	public static final int textinput_helper_text = 2131363781;
	public static final int textinput_placeholder = 2131363782;
	public static final int textinput_prefix_text = 2131363783;
	public static final int textinput_suffix_text = 2131363784;
	public static final int thirty_days_recommend = 2131363785;
	public static final int time = 2131363786;
	public static final int timer = 2131363787;
	public static final int tip = 2131363788;
	public static final int title = 2131363790;
	public static final int titleBar = 2131363791;
	public static final int titleDividerNoCustom = 2131363792;
	public static final int titleTextView = 2131363793;
	public static final int title_container = 2131363794;
	/**
	 * Static block value 2131363797, between title_container (2131363794) and title_template
	 * (2131363800).
	 */
	public static final int title_left_iv;
	public static final int title_template = 2131363800;
	public static final int titlebarTextView = 2131363802;
	public static final int tl_voice_bg = 2131363805;
	public static final int toolbar = 2131363807;
	public static final int toolbar_title = 2131363808;
	/**
	 * Lowercase top (2131363809) is a different field from TOP (2131361821). The same holds for
	 * bottom (2131362002) against BOTTOM (2131361795).
	 */
	public static final int top = 2131363809;
	public static final int topPanel = 2131363810;
	public static final int top_announce_layout = 2131363811;
	public static final int top_layout = 2131363814;
	public static final int top_line = 2131363815;
	public static final int touch_outside = 2131363818;
	public static final int trackSeekbar = 2131363819;
	public static final int transition_current_scene = 2131363822;
	public static final int transition_layout_save = 2131363823;
	public static final int transition_position = 2131363824;
	public static final int transition_scene_layoutid_cache = 2131363825;
	public static final int transition_transform = 2131363826;
	public static final int triangle = 2131363827;
	public static final int true_flag = 2131363828;
	public static final int tv1 = 2131363829;
	public static final int tv2 = 2131363830;
	public static final int tvCamera = 2131363831;
	public static final int tvCheck = 2131363832;
	public static final int tvTitle = 2131363834;
	public static final int tv_PlayPause = 2131363835;
	public static final int tv_Quit = 2131363836;
	public static final int tv_Stop = 2131363837;
	public static final int tv_album = 2131363852;
	/**
	 * Gets 2131363854, between tv_album (2131363852) and tv_bottom_tip (2131363863).
	 */
	public static final int tv_all_time;
	public static final int tv_bottom_tip = 2131363863;
	public static final int tv_brightness = 2131363864;
	public static final int tv_buy_count = 2131363866;
	public static final int tv_camera = 2131363880;
	public static final int tv_cancel = 2131363881;
	/**
	 * Assigned 2131363891, between tv_cancel (2131363881) and tv_confirm (2131363902).
	 */
	public static final int tv_chat_tab;
	public static final int tv_confirm = 2131363902;
	public static final int tv_confirm_content = 2131363903;
	/**
	 * The static block sets 2131363905, one below tv_content_hint (2131363906). That leaves
	 * 2131363904 unused between tv_confirm_content and this field.
	 */
	public static final int tv_content;
	public static final int tv_content_hint = 2131363906;
	public static final int tv_corner_marker = 2131363911;
	public static final int tv_count_down = 2131363913;
	public static final int tv_current = 2131363934;
	public static final int tv_current_recommend = 2131363936;
	public static final int tv_delta = 2131363943;
	public static final int tv_desc = 2131363944;
	/**
	 * tv_dialog_cancel, tv_dialog_confirm and tv_dialog_content receive 2131363946 to 2131363948
	 * in the static block. That puts them just before the inline tv_dialog_ok (2131363949).
	 */
	public static final int tv_dialog_cancel;
	public static final int tv_dialog_confirm;
	public static final int tv_dialog_content;
	public static final int tv_dialog_ok = 2131363949;
	/**
	 * tv_dialog_only_one and tv_dialog_title get 2131363950 and 2131363951. Together with the
	 * three above and tv_dialog_ok, they form one unbroken run up to tv_dismiss at 2131363952.
	 */
	public static final int tv_dialog_only_one;
	public static final int tv_dialog_title;
	public static final int tv_dismiss = 2131363952;
	public static final int tv_duration = 2131363960;
	public static final int tv_empty = 2131363964;
	public static final int tv_error = 2131363965;
	public static final int tv_error_desc = 2131363967;
	public static final int tv_first = 2131363982;
	public static final int tv_folder_name = 2131363983;
	public static final int tv_full_live_title = 2131363987;
	public static final int tv_gif = 2131363993;
	public static final int tv_go_seckill = 2131363995;
	public static final int tv_hint = 2131364002;
	/**
	 * Static block value 2131364008, between tv_hint (2131364002) and tv_intro_title (2131364013).
	 */
	public static final int tv_info_tab;
	public static final int tv_intro_title = 2131364013;
	public static final int tv_isGif = 2131364014;
	public static final int tv_ke_live_content = 2131364017;
	public static final int tv_left_text = 2131364026;
	public static final int tv_line_cut_item = 2131364027;
	public static final int tv_line_cut_title = 2131364028;
	public static final int tv_line_name = 2131364029;
	public static final int tv_live_state = 2131364030;
	public static final int tv_load_hint = 2131364031;
	public static final int tv_loading = 2131364032;
	public static final int tv_loadingImageView = 2131364033;
	/**
	 * tv_loading_msg (static block, 2131364034) and the inline tv_loadingmsg (2131364035) differ
	 * only by one underscore. They are separate fields with adjacent values.
	 */
	public static final int tv_loading_msg;
	public static final int tv_loadingmsg = 2131364035;
	public static final int tv_long_chart = 2131364038;
	public static final int tv_media_num = 2131364044;
	public static final int tv_msg = 2131364053;
	public static final int tv_musicStatus = 2131364054;
	public static final int tv_musicTime = 2131364055;
	public static final int tv_musicTotal = 2131364056;
	public static final int tv_negative = 2131364059;
	public static final int tv_ok = 2131364069;
	public static final int tv_open_light = 2131364072;
	public static final int tv_os_msg;
	public static final int tv_people_study;
	public static final int tv_permission_title = 2131364082;
	/**
	 * Assigned 2131364084, between tv_permission_title (2131364082) and tv_portrait_live_title
	 * (2131364090).
	 */
	public static final int tv_pick_count;
	public static final int tv_portrait_live_title = 2131364090;
	public static final int tv_positive = 2131364091;
	/**
	 * Gets 2131364098, between tv_positive (2131364091) and tv_privacy_author_content
	 * (2131364099).
	 */
	public static final int tv_price;
	public static final int tv_privacy_author_content = 2131364099;
	public static final int tv_privacy_conent_top = 2131364100;
	public static final int tv_privacy_content_bottom = 2131364101;
	public static final int tv_privacy_look_content = 2131364102;
	public static final int tv_privacy_promise = 2131364103;
	public static final int tv_privacy_safe_content = 2131364104;
	public static final int tv_prize_start = 2131364105;
	public static final int tv_prize_title = 2131364106;
	/**
	 * Static block value 2131364112, between tv_prize_title (2131364106) and tv_question
	 * (2131364118).
	 */
	public static final int tv_qes_tab;
	public static final int tv_question = 2131364118;
	public static final int tv_question_name = 2131364122;
	public static final int tv_question_time = 2131364123;
	public static final int tv_recommend = 2131364126;
	/**
	 * These four blank tv_replay_ fields get 2131364129 to 2131364132 in the static block. That
	 * keeps them between tv_recommend (2131364126) and tv_result_title (2131364133).
	 */
	public static final int tv_replay_catalog_child_content;
	public static final int tv_replay_catalog_group_title;
	public static final int tv_replay_now_time;
	public static final int tv_replay_title;
	public static final int tv_result_title = 2131364133;
	public static final int tv_retry = 2131364134;
	public static final int tv_right = 2131364135;
	public static final int tv_right_tip = 2131364137;
	public static final int tv_scan_desc = 2131364139;
	public static final int tv_seckill_before_price = 2131364140;
	public static final int tv_seckill_date = 2131364141;
	public static final int tv_seckill_msg = 2131364142;
	public static final int tv_seckill_price = 2131364143;
	public static final int tv_second = 2131364144;
	public static final int tv_select_photo = 2131364145;
	public static final int tv_selected = 2131364147;
	public static final int tv_setting = 2131364150;
	public static final int tv_shopping_mall_title = 2131364151;
	public static final int tv_sign = 2131364154;
	public static final int tv_single = 2131364155;
	public static final int tv_speed_name = 2131364163;
	/**
	 * Assigned 2131364164, one above the inline tv_speed_name (2131364163).
	 */
	public static final int tv_speed_text;
	/**
	 * tv_submit_msg and tv_supplement_watch get 2131364175 and 2131364177. The inline
	 * tv_supplementary sits between them and the blank tv_supplementary_time at 2131364178.
	 */
	public static final int tv_submit_msg;
	public static final int tv_supplement_watch;
	public static final int tv_supplementary = 2131364178;
	/**
	 * Receives 2131364179, between tv_supplementary (2131364178) and tv_sure (2131364180).
	 */
	public static final int tv_supplementary_time;
	public static final int tv_sure = 2131364180;
	public static final int tv_tab_introduce_replay_layout = 2131364181;
	public static final int tv_tab_title = 2131364182;
	public static final int tv_take_photo = 2131364183;
	/**
	 * Static block value 2131364184, between tv_take_photo (2131364183) and tv_title (2131364189).
	 */
	public static final int tv_teacher_info;
	public static final int tv_title = 2131364189;
	/**
	 * tv_txt_album and tv_txt_album_count are assigned 2131364199 and 2131364200. The next
	 * declared field, tv_user_name, is 2131364211.
	 */
	public static final int tv_txt_album;
	public static final int tv_txt_album_count;
	public static final int tv_user_name = 2131364211;
	public static final int tv_user_order = 2131364212;
	public static final int tv_user_result = 2131364213;
	public static final int tv_video_no_play_tip = 2131364220;
	public static final int tv_voicetime = 2131364232;
	public static final int tv_volume = 2131364233;
	public static final int ucrop = 2131364242;
	public static final int ucrop_frame = 2131364243;
	public static final int ucrop_photobox = 2131364244;
	public static final int unchecked = 2131364245;
	public static final int uniform = 2131364248;
	public static final int unlabeled = 2131364249;
	public static final int up = 2131364250;
	public static final int update_btn = 2131364251;
	public static final int update_close = 2131364252;
	public static final int update_message = 2131364253;
	public static final int update_version = 2131364254;
	public static final int useLogo = 2131364255;
	public static final int user_head_view = 2131364262;
	public static final int v_button_split = 2131364263;
	public static final int video = 2131364268;
	public static final int video_doc_switch = 2131364270;
	public static final int video_line = 2131364271;
	public static final int video_play_preview = 2131364272;
	public static final int video_progressBar = 2131364274;
	/**
	 * video_quality_index_0..2 are 2131364275 to 2131364277 and video_source_index_0..2 are
	 * 2131364280 to 2131364282. video_rtc_choose and video_source_audio sit between the two sets,
	 * so the two families are not adjacent.
	 */
	public static final int video_quality_index_0 = 2131364275;
	public static final int video_quality_index_1 = 2131364276;
	public static final int video_quality_index_2 = 2131364277;
	public static final int video_rtc_choose = 2131364278;
	public static final int video_source_audio = 2131364279;
	public static final int video_source_index_0 = 2131364280;
	public static final int video_source_index_1 = 2131364281;
	public static final int video_source_index_2 = 2131364282;
	public static final int video_view = 2131364283;
	public static final int view2 = 2131364284;
	public static final int viewBorder = 2131364285;
	public static final int viewClickMask = 2131364286;
	public static final int view_count_tag = 2131364294;
	public static final int view_hint = 2131364296;
	public static final int view_index_tag = 2131364297;
	public static final int view_line = 2131364299;
	public static final int view_line2 = 2131364300;
	public static final int view_offset_helper = 2131364308;
	public static final int view_overlay = 2131364309;
	public static final int view_select_photo = 2131364312;
	public static final int view_supplementary = 2131364315;
	public static final int view_tag = 2131364316;
	public static final int view_take_photo = 2131364317;
	public static final int view_title_bg = 2131364318;
	public static final int view_tree_lifecycle_owner = 2131364319;
	public static final int view_tree_saved_state_registry_owner = 2131364320;
	public static final int view_tree_view_model_store_owner = 2131364321;
	public static final int viewfinderview = 2131364324;
	public static final int visible = 2131364325;
	public static final int visible_removing_fragment_view_tag = 2131364326;
	public static final int volume_image_tip = 2131364327;
	public static final int volume_progressbar = 2131364328;
	public static final int vp_lucky_draw = 2131364331;
	/**
	 * Gets 2131364333 in the static block, between vp_lucky_draw (2131364331) and web_bar_left
	 * (2131364336).
	 */
	public static final int watch_progress;
	public static final int web_bar_left = 2131364336;
	public static final int web_bar_right = 2131364337;
	public static final int web_bar_title = 2131364338;
	public static final int web_discription = 2131364339;
	/**
	 * web_error_layout, web_error_msg and web_error_retry are set to 2131364340, 2131364341 and
	 * 2131364342. They come after web_discription (2131364339) and before web_filechooser
	 * (2131364343).
	 */
	public static final int web_error_layout;
	public static final int web_error_msg;
	public static final int web_error_retry;
	public static final int web_filechooser = 2131364343;
	/**
	 * Assigned 2131364344, between web_filechooser (2131364343) and webview (2131364345).
	 */
	public static final int web_progressBar;
	public static final int webview = 2131364345;
	public static final int wheel_container = 2131364346;
	public static final int wheel_zone = 2131364347;
	public static final int withText = 2131364348;
	public static final int withinBounds = 2131364349;
	public static final int wrap = 2131364350;
	public static final int wrap_content = 2131364351;
	public static final int wrapper_controls = 2131364357;
	public static final int wrapper_reset_rotate = 2131364363;
	public static final int wrapper_rotate_by_angle = 2131364364;
	public static final int wrapper_states = 2131364365;
	public static final int wrong_summary_progressBar = 2131364368;
	public static final int x5_shoploading_view = 2131364369;
	public static final int x5web_view = 2131364370;
	public static final int xlistview_footer_content = 2131364371;
	public static final int xlistview_footer_hint_textview = 2131364372;
	public static final int xlistview_footer_progressbar = 2131364373;
	public static final int xlistview_header_arrow = 2131364374;
	public static final int xlistview_header_content = 2131364375;
	public static final int xlistview_header_hint_textview = 2131364376;
	public static final int xlistview_header_progressbar = 2131364377;
	public static final int xlistview_header_text = 2131364378;
	public static final int xlistview_header_time = 2131364379;
	public static final int xlistview_header_userinfo = 2131364380;
	public static final int year = 2131364384;
	/**
	 * The last declared field and the highest inline value in the class, 2131364387. No value
	 * assigned in the static block exceeds it.
	 */
	public static final int zero_corner_chip = 2131364387;

	static {
		// Runs once, when the JVM initialises ViewIds. That happens on the first read of a blank
		// field from outside, or on first instantiation, but not on a read of an inline constant.
		// Before it runs, the blank fields read as 0. Each assignment must hit a field declared
		// blank above; giving a field a second value, or dropping one, is a compile error.
		activity_new_live_play = 2131361924;
		area_header = 2131361950;
		base_web_wenView = 2131361986;
		btn_camera = 2131362023;
		btn_cancel = 2131362024;
		btn_file = 2131362028;
		button_line = 2131362041;
		chat_fragment = 2131362092;
		chat_view = 2131362097;
		cl_course_item = 2131362116;
		dialog_container = 2131362215;
		fl_os_submit = 2131362577;
		frameInfoLayout = 2131362598;
		img_course = 2131362736;
		info_fragment = 2131362751;
		iv_dialog_close = 2131362802;
		iv_os_dismiss = 2131362840;
		iv_replay_download = 2131362871;
		iv_thum = 2131362889;
		iv_video_shade = 2131362898;
		live_barrage = 2131363016;
		live_portrait_container_viewpager = 2131363019;
		ll_dialog = 2131363036;
		ll_pc_live_msg_layout = 2131363052;
		newLive_tablayout_view = 2131363159;
		new_live_customer_iv_docView = 2131363170;
		new_live_lock_iv = 2131363175;
		new_live_replay_full_screen_progressBar = 2131363178;
		new_live_replay_portrait_progressBar = 2131363179;
		new_live_replay_speed_layout = 2131363180;
		no_album = 2131363210;
		pad_iv_replay_screen_cut = 2131363244;
		pad_iv_replay_video_doc_cut = 2131363245;
		pad_live_chat_send_ex = 2131363248;
		pad_live_room_layout = 2131363249;
		pad_live_rtc_view = 2131363250;
		pad_live_video_load_view = 2131363251;
		pad_replay_back_iv = 2131363252;
		player_loading_bar = 2131363298;
		progress_layout = 2131363344;
		progressbar_supplement = 2131363345;
		question_fragment = 2131363375;
		// These three lines set the two supplementary recycler fields and recyclerview to
		// consecutive values 2131363413, 2131363414 and 2131363416. They skip the inline
		// recycler_view at 2131363415.
		recyclerView_supplementary = 2131363413;
		recycler_supplementary = 2131363414;
		recyclerview = 2131363416;
		replay_big_full_screen_rootView = 2131363427;
		replay_big_live_layout = 2131363428;
		replay_catalog_child_layout = 2131363429;
		replay_catalog_recyclerView = 2131363430;
		replay_menu_couser_list_iv = 2131363433;
		replay_menu_layout = 2131363434;
		replay_on_off_iv = 2131363435;
		replay_progressbar = 2131363437;
		replay_seekBar_layout = 2131363438;
		replay_speed_tv = 2131363440;
		replay_supplementary = 2131363441;
		replay_textureview_live_play = 2131363442;
		right_fragment = 2131363467;
		rl_area_album = 2131363479;
		rl_pc_live_top_layout = 2131363513;
		rl_pc_replay_msg_layout = 2131363515;
		rl_video_container = 2131363544;
		root_view = 2131363558;
		si_img_album = 2131363649;
		speed_Times_tv = 2131363682;
		speed_advance_iv = 2131363683;
		speed_layout = 2131363684;
		speed_retreat_iv = 2131363686;
		supplementary_layout = 2131363730;
		title_left_iv = 2131363797;
		tv_all_time = 2131363854;
		tv_chat_tab = 2131363891;
		tv_content = 2131363905;
		tv_dialog_cancel = 2131363946;
		tv_dialog_confirm = 2131363947;
		tv_dialog_content = 2131363948;
		tv_dialog_only_one = 2131363950;
		tv_dialog_title = 2131363951;
		tv_info_tab = 2131364008;
		// The underscore spelling gets 2131364034 here. The inline tv_loadingmsg in the
		// declarations holds 2131364035.
		tv_loading_msg = 2131364034;
		tv_os_msg = 2131364075;
		tv_people_study = 2131364081;
		tv_pick_count = 2131364084;
		tv_price = 2131364098;
		tv_qes_tab = 2131364112;
		tv_replay_catalog_child_content = 2131364129;
		tv_replay_catalog_group_title = 2131364130;
		tv_replay_now_time = 2131364131;
		tv_replay_title = 2131364132;
		tv_speed_text = 2131364164;
		tv_submit_msg = 2131364175;
		tv_supplement_watch = 2131364177;
		tv_supplementary_time = 2131364179;
		tv_teacher_info = 2131364184;
		tv_txt_album = 2131364199;
		tv_txt_album_count = 2131364200;
		watch_progress = 2131364333;
		web_error_layout = 2131364340;
		web_error_msg = 2131364341;
		web_error_retry = 2131364342;
		// The last assignment. After it the static block completes, class initialisation is done,
		// and every later read of these fields from any thread sees the assigned values.
		web_progressBar = 2131364344;
	}
}
