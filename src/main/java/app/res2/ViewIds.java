/*
 * Holds a flat table of integer identifiers, one public constant per name, with no methods, state
 * or behavior of its own. The constant names fall into groups that share a prefix, such as the
 * numbered accessibility custom actions, the action bar and search parts, the calendar and picker
 * parts, the loading views and the tag keys. Callers read the fields directly. Nothing in the
 * class links one constant to another, so each value stands on its own. The fields appear in
 * ascending numeric order, and this matches the ordering of the names by character code:
 * upper-case names come before lower-case ones, and numbered suffixes sort as text, so custom
 * action 10 falls between 1 and 2.
 */
package app.res2;

/**
 * Each field is a static final int with a constant initializer, so it is a compile-time constant.
 * Java copies that value into any class that uses it and does not look it up at run time, which
 * also lets the constants serve as switch case labels. If a value changes here, every class that
 * uses it must be recompiled, or it keeps the old number. The values are not contiguous, so code
 * should never walk from one identifier to the next by adding one. The ordering also means a new
 * entry must take a value that fits its name's sorted position.
 */
public final class ViewIds {
    //app:id/BLOCK
    public static final int BLOCK = 2131361793;
    //app:id/BOTH
    public static final int BOTH = 2131361794;
    //app:id/BOTTOM
    public static final int BOTTOM = 2131361795;
    //app:id/BOTTOM_END
    public static final int BOTTOM_END = 2131361796;
    //app:id/BOTTOM_START
    public static final int BOTTOM_START = 2131361797;
    //app:id/LEFT
    public static final int LEFT = 2131361804;
    //app:id/NONE
    public static final int NONE = 2131361807;
    //app:id/NORMAL
    public static final int NORMAL = 2131361808;
    //app:id/RIGHT
    public static final int RIGHT = 2131361812;
    //app:id/SELECT
    public static final int SELECT = 2131361814;
    //app:id/TOP
    public static final int TOP = 2131361821;
    //app:id/TOP_END
    public static final int TOP_END = 2131361822;
    //app:id/TOP_START
    public static final int TOP_START = 2131361823;
    //app:id/TRIANGLE
    public static final int TRIANGLE = 2131361824;
    //app:id/accessibility_action_clickable_span
    public static final int accessibility_action_clickable_span = 2131361840;
    //app:id/accessibility_custom_action_0
    public static final int accessibility_custom_action_0 = 2131361841;
    //app:id/accessibility_custom_action_1
    public static final int accessibility_custom_action_1 = 2131361842;
    //app:id/accessibility_custom_action_10
    public static final int accessibility_custom_action_10 = 2131361843;
    //app:id/accessibility_custom_action_11
    public static final int accessibility_custom_action_11 = 2131361844;
    //app:id/accessibility_custom_action_12
    public static final int accessibility_custom_action_12 = 2131361845;
    //app:id/accessibility_custom_action_13
    public static final int accessibility_custom_action_13 = 2131361846;
    //app:id/accessibility_custom_action_14
    public static final int accessibility_custom_action_14 = 2131361847;
    //app:id/accessibility_custom_action_15
    public static final int accessibility_custom_action_15 = 2131361848;
    //app:id/accessibility_custom_action_16
    public static final int accessibility_custom_action_16 = 2131361849;
    //app:id/accessibility_custom_action_17
    public static final int accessibility_custom_action_17 = 2131361850;
    //app:id/accessibility_custom_action_18
    public static final int accessibility_custom_action_18 = 2131361851;
    //app:id/accessibility_custom_action_19
    public static final int accessibility_custom_action_19 = 2131361852;
    //app:id/accessibility_custom_action_2
    public static final int accessibility_custom_action_2 = 2131361853;
    //app:id/accessibility_custom_action_20
    public static final int accessibility_custom_action_20 = 2131361854;
    //app:id/accessibility_custom_action_21
    public static final int accessibility_custom_action_21 = 2131361855;
    //app:id/accessibility_custom_action_22
    public static final int accessibility_custom_action_22 = 2131361856;
    //app:id/accessibility_custom_action_23
    public static final int accessibility_custom_action_23 = 2131361857;
    //app:id/accessibility_custom_action_24
    public static final int accessibility_custom_action_24 = 2131361858;
    //app:id/accessibility_custom_action_25
    public static final int accessibility_custom_action_25 = 2131361859;
    //app:id/accessibility_custom_action_26
    public static final int accessibility_custom_action_26 = 2131361860;
    //app:id/accessibility_custom_action_27
    public static final int accessibility_custom_action_27 = 2131361861;
    //app:id/accessibility_custom_action_28
    public static final int accessibility_custom_action_28 = 2131361862;
    //app:id/accessibility_custom_action_29
    public static final int accessibility_custom_action_29 = 2131361863;
    //app:id/accessibility_custom_action_3
    public static final int accessibility_custom_action_3 = 2131361864;
    //app:id/accessibility_custom_action_30
    public static final int accessibility_custom_action_30 = 2131361865;
    //app:id/accessibility_custom_action_31
    public static final int accessibility_custom_action_31 = 2131361866;
    //app:id/accessibility_custom_action_4
    public static final int accessibility_custom_action_4 = 2131361867;
    //app:id/accessibility_custom_action_5
    public static final int accessibility_custom_action_5 = 2131361868;
    //app:id/accessibility_custom_action_6
    public static final int accessibility_custom_action_6 = 2131361869;
    //app:id/accessibility_custom_action_7
    public static final int accessibility_custom_action_7 = 2131361870;
    //app:id/accessibility_custom_action_8
    public static final int accessibility_custom_action_8 = 2131361871;
    //app:id/accessibility_custom_action_9
    public static final int accessibility_custom_action_9 = 2131361872;
    //app:id/action0
    public static final int action0 = 2131361889;
    //app:id/action_bar
    public static final int action_bar = 2131361892;
    //app:id/action_bar_activity_content
    public static final int action_bar_activity_content = 2131361893;
    //app:id/action_bar_container
    public static final int action_bar_container = 2131361894;
    //app:id/action_bar_root
    public static final int action_bar_root = 2131361895;
    //app:id/action_bar_spinner
    public static final int action_bar_spinner = 2131361896;
    //app:id/action_bar_subtitle
    public static final int action_bar_subtitle = 2131361897;
    //app:id/action_bar_title
    public static final int action_bar_title = 2131361898;
    //app:id/action_container
    public static final int action_container = 2131361899;
    //app:id/action_context_bar
    public static final int action_context_bar = 2131361900;
    //app:id/action_divider
    public static final int action_divider = 2131361901;
    //app:id/action_image
    public static final int action_image = 2131361902;
    //app:id/action_menu_divider
    public static final int action_menu_divider = 2131361903;
    //app:id/action_menu_presenter
    public static final int action_menu_presenter = 2131361904;
    //app:id/action_mode_bar
    public static final int action_mode_bar = 2131361905;
    //app:id/action_mode_bar_stub
    public static final int action_mode_bar_stub = 2131361906;
    //app:id/action_mode_close_button
    public static final int action_mode_close_button = 2131361907;
    //app:id/action_text
    public static final int action_text = 2131361908;
    //app:id/actions
    public static final int actions = 2131361909;
    //app:id/activity_chooser_view_content
    public static final int activity_chooser_view_content = 2131361910;
    //app:id/add
    public static final int add = 2131361931;
    //app:id/alertTitle
    public static final int alertTitle = 2131361932;
    //app:id/always
    public static final int always = 2131361937;
    //app:id/async
    public static final int async = 2131361955;
    //app:id/auto
    public static final int auto = 2131361957;
    //app:id/auto_focus
    public static final int auto_focus = 2131361961;
    //app:id/bar_left
    public static final int bar_left = 2131361972;
    //app:id/bar_left_btn
    public static final int bar_left_btn = 2131361973;
    //app:id/bar_panel
    public static final int bar_panel = 2131361974;
    //app:id/bar_right
    public static final int bar_right = 2131361975;
    //app:id/bar_right_btn
    public static final int bar_right_btn = 2131361976;
    //app:id/bar_title
    public static final int bar_title = 2131361978;
    //app:id/beginning
    public static final int beginning = 2131361992;
    //app:id/blocking
    public static final int blocking = 2131362000;
    //app:id/bottom
    public static final int bottom = 2131362002;
    //app:id/buttonPanel
    public static final int buttonPanel = 2131362040;
    //app:id/cancel_action
    public static final int cancel_action = 2131362044;
    //app:id/cancel_button
    public static final int cancel_button = 2131362045;
    //app:id/center
    public static final int center = 2131362074;
    //app:id/checkbox
    public static final int checkbox = 2131362099;
    //app:id/checked
    public static final int checked = 2131362100;
    //app:id/chip
    public static final int chip = 2131362104;
    //app:id/chip_group
    public static final int chip_group = 2131362108;
    //app:id/chronometer
    public static final int chronometer = 2131362110;
    //app:id/clear_text
    public static final int clear_text = 2131362126;
    //app:id/collapseActionView
    public static final int collapseActionView = 2131362142;
    //app:id/confirm_button
    public static final int confirm_button = 2131362147;
    //app:id/container
    public static final int container = 2131362150;
    //app:id/content
    public static final int content = 2131362151;
    //app:id/contentPanel
    public static final int contentPanel = 2131362152;
    //app:id/coordinator
    public static final int coordinator = 2131362159;
    //app:id/custom
    public static final int custom = 2131362179;
    //app:id/customPanel
    public static final int customPanel = 2131362180;
    //app:id/cut
    public static final int cut = 2131362181;
    //app:id/date_picker_actions
    public static final int date_picker_actions = 2131362183;
    //app:id/day
    public static final int day = 2131362184;
    //app:id/decode
    public static final int decode = 2131362191;
    //app:id/decode_failed
    public static final int decode_failed = 2131362192;
    //app:id/decode_succeeded
    public static final int decode_succeeded = 2131362193;
    //app:id/decor_content_parent
    public static final int decor_content_parent = 2131362194;
    //app:id/default_activity_button
    public static final int default_activity_button = 2131362195;
    //app:id/design_bottom_sheet
    public static final int design_bottom_sheet = 2131362199;
    //app:id/design_menu_item_action_area
    public static final int design_menu_item_action_area = 2131362200;
    //app:id/design_menu_item_action_area_stub
    public static final int design_menu_item_action_area_stub = 2131362201;
    //app:id/design_menu_item_text
    public static final int design_menu_item_text = 2131362202;
    //app:id/design_navigation_view
    public static final int design_navigation_view = 2131362203;
    //app:id/dialog_button
    public static final int dialog_button = 2131362212;
    //app:id/disableHome
    public static final int disableHome = 2131362232;
    //app:id/dropdown_menu
    public static final int dropdown_menu = 2131362462;
    //app:id/edit_query
    public static final int edit_query = 2131362469;
    //app:id/encode_failed
    public static final int encode_failed = 2131362471;
    //app:id/encode_succeeded
    public static final int encode_succeeded = 2131362472;
    //app:id/end
    public static final int end = 2131362473;
    //app:id/end_padder
    public static final int end_padder = 2131362474;
    //app:id/expand_activities_button
    public static final int expand_activities_button = 2131362526;
    //app:id/expanded_menu
    public static final int expanded_menu = 2131362529;
    //app:id/fade
    public static final int fade = 2131362532;
    //app:id/fill
    public static final int fill = 2131362558;
    //app:id/filled
    public static final int filled = 2131362564;
    //app:id/fixed
    public static final int fixed = 2131362570;
    //app:id/forever
    public static final int forever = 2131362594;
    //app:id/ghost_view
    public static final int ghost_view = 2131362624;
    //app:id/ghost_view_holder
    public static final int ghost_view_holder = 2131362625;
    //app:id/glide_custom_view_target_tag
    public static final int glide_custom_view_target_tag = 2131362627;
    //app:id/glide_tag
    public static final int glide_tag = 2131362628;
    //app:id/gridview
    public static final int gridview = 2131362652;
    //app:id/group_divider
    public static final int group_divider = 2131362654;
    //app:id/home
    public static final int home = 2131362672;
    //app:id/homeAsUp
    public static final int homeAsUp = 2131362673;
    //app:id/icon
    public static final int icon = 2131362678;
    //app:id/icon_group
    public static final int icon_group = 2131362680;
    //app:id/id_ll_loadingLinearLayout
    public static final int id_ll_loadingLinearLayout = 2131362687;
    //app:id/ifRoom
    public static final int ifRoom = 2131362717;
    //app:id/image
    public static final int image = 2131362720;
    //app:id/immersion_fits_layout_overlap
    public static final int immersion_fits_layout_overlap = 2131362745;
    //app:id/immersion_navigation_bar_view
    public static final int immersion_navigation_bar_view = 2131362746;
    //app:id/immersion_status_bar_view
    public static final int immersion_status_bar_view = 2131362747;
    //app:id/info
    public static final int info = 2131362750;
    //app:id/italic
    public static final int italic = 2131362755;
    //app:id/item_divider
    public static final int item_divider = 2131362760;
    //app:id/item_name
    public static final int item_name = 2131362761;
    //app:id/item_touch_helper_previous_elevation
    public static final int item_touch_helper_previous_elevation = 2131362763;
    //app:id/ivPoint
    public static final int ivPoint = 2131362769;
    //app:id/iv_close_btn
    public static final int iv_close_btn = 2131362785;
    //app:id/iv_error_logo
    public static final int iv_error_logo = 2131362806;
    //app:id/iv_loadingImageView
    public static final int iv_loadingImageView = 2131362829;
    //app:id/iv_refresh_circle
    public static final int iv_refresh_circle = 2131362869;
    //app:id/iv_refresh_logo
    public static final int iv_refresh_logo = 2131362870;
    //app:id/iv_right_btn
    public static final int iv_right_btn = 2131362873;
    //app:id/iv_tab_icon
    public static final int iv_tab_icon = 2131362887;
    //app:id/labeled
    public static final int labeled = 2131362972;
    //app:id/largeLabel
    public static final int largeLabel = 2131362973;
    //app:id/launch_product_query
    public static final int launch_product_query = 2131362975;
    //app:id/left
    public static final int left = 2131362981;
    //app:id/line
    public static final int line = 2131362991;
    //app:id/line1
    public static final int line1 = 2131362992;
    //app:id/line3
    public static final int line3 = 2131362993;
    //app:id/listMode
    public static final int listMode = 2131363010;
    //app:id/list_item
    public static final int list_item = 2131363011;
    //app:id/ll_navigation_bar
    public static final int ll_navigation_bar = 2131363049;
    //app:id/ll_tap
    public static final int ll_tap = 2131363064;
    //app:id/masked
    public static final int masked = 2131363101;
    //app:id/media_actions
    public static final int media_actions = 2131363102;
    //app:id/message
    public static final int message = 2131363107;
    //app:id/middle
    public static final int middle = 2131363108;
    //app:id/mini
    public static final int mini = 2131363109;
    //app:id/month
    public static final int month = 2131363114;
    //app:id/month_grid
    public static final int month_grid = 2131363115;
    //app:id/month_navigation_bar
    public static final int month_navigation_bar = 2131363116;
    //app:id/month_navigation_fragment_toggle
    public static final int month_navigation_fragment_toggle = 2131363117;
    //app:id/month_navigation_next
    public static final int month_navigation_next = 2131363118;
    //app:id/month_navigation_previous
    public static final int month_navigation_previous = 2131363119;
    //app:id/month_title
    public static final int month_title = 2131363120;
    //app:id/mtrl_calendar_day_selector_frame
    public static final int mtrl_calendar_day_selector_frame = 2131363123;
    //app:id/mtrl_calendar_days_of_week
    public static final int mtrl_calendar_days_of_week = 2131363124;
    //app:id/mtrl_calendar_frame
    public static final int mtrl_calendar_frame = 2131363125;
    //app:id/mtrl_calendar_main_pane
    public static final int mtrl_calendar_main_pane = 2131363126;
    //app:id/mtrl_calendar_months
    public static final int mtrl_calendar_months = 2131363127;
    //app:id/mtrl_calendar_selection_frame
    public static final int mtrl_calendar_selection_frame = 2131363128;
    //app:id/mtrl_calendar_text_input_frame
    public static final int mtrl_calendar_text_input_frame = 2131363129;
    //app:id/mtrl_calendar_year_selector_frame
    public static final int mtrl_calendar_year_selector_frame = 2131363130;
    //app:id/mtrl_card_checked_layer_id
    public static final int mtrl_card_checked_layer_id = 2131363131;
    //app:id/mtrl_child_content_container
    public static final int mtrl_child_content_container = 2131363132;
    //app:id/mtrl_internal_children_alpha_tag
    public static final int mtrl_internal_children_alpha_tag = 2131363133;
    //app:id/mtrl_picker_fullscreen
    public static final int mtrl_picker_fullscreen = 2131363135;
    //app:id/mtrl_picker_header
    public static final int mtrl_picker_header = 2131363136;
    //app:id/mtrl_picker_header_selection_text
    public static final int mtrl_picker_header_selection_text = 2131363137;
    //app:id/mtrl_picker_header_title_and_selection
    public static final int mtrl_picker_header_title_and_selection = 2131363138;
    //app:id/mtrl_picker_header_toggle
    public static final int mtrl_picker_header_toggle = 2131363139;
    //app:id/mtrl_picker_text_input_date
    public static final int mtrl_picker_text_input_date = 2131363140;
    //app:id/mtrl_picker_text_input_range_end
    public static final int mtrl_picker_text_input_range_end = 2131363141;
    //app:id/mtrl_picker_text_input_range_start
    public static final int mtrl_picker_text_input_range_start = 2131363142;
    //app:id/mtrl_picker_title_text
    public static final int mtrl_picker_title_text = 2131363143;
    //app:id/multiply
    public static final int multiply = 2131363144;
    //app:id/navigation_bar
    public static final int navigation_bar = 2131363150;
    //app:id/navigation_header_container
    public static final int navigation_header_container = 2131363151;
    //app:id/never
    public static final int never = 2131363157;
    //app:id/none
    public static final int none = 2131363212;
    //app:id/normal
    public static final int normal = 2131363213;
    //app:id/notification_background
    public static final int notification_background = 2131363215;
    //app:id/notification_main_column
    public static final int notification_main_column = 2131363216;
    //app:id/notification_main_column_container
    public static final int notification_main_column_container = 2131363217;
    //app:id/off
    public static final int off = 2131363223;
    //app:id/on
    public static final int on = 2131363224;
    //app:id/outline
    public static final int outline = 2131363235;
    //app:id/parallax
    public static final int parallax = 2131363253;
    //app:id/parentPanel
    public static final int parentPanel = 2131363255;
    //app:id/parent_matrix
    public static final int parent_matrix = 2131363257;
    //app:id/password_toggle
    public static final int password_toggle = 2131363260;
    //app:id/phone_error_textview
    public static final int phone_error_textview = 2131363279;
    //app:id/phone_loading_icon
    public static final int phone_loading_icon = 2131363280;
    //app:id/phone_loading_textview
    public static final int phone_loading_textview = 2131363281;
    //app:id/pin
    public static final int pin = 2131363292;
    //app:id/popup_list
    public static final int popup_list = 2131363312;
    //app:id/popup_parent_layout
    public static final int popup_parent_layout = 2131363313;
    //app:id/progress_circular
    public static final int progress_circular = 2131363342;
    //app:id/progress_horizontal
    public static final int progress_horizontal = 2131363343;
    //app:id/quit
    public static final int quit = 2131363385;
    //app:id/radio
    public static final int radio = 2131363387;
    //app:id/re_btj
    public static final int re_btj = 2131363404;
    //app:id/recommend_flag
    public static final int recommend_flag = 2131363408;
    //app:id/recycler_view
    public static final int recycler_view = 2131363415;
    //app:id/restart_preview
    public static final int restart_preview = 2131363445;
    //app:id/return_scan_result
    public static final int return_scan_result = 2131363448;
    //app:id/right
    public static final int right = 2131363455;
    //app:id/right_icon
    public static final int right_icon = 2131363468;
    //app:id/right_side
    public static final int right_side = 2131363472;
    //app:id/rounded
    public static final int rounded = 2131363560;
    //app:id/rtv_msg_tip
    public static final int rtv_msg_tip = 2131363570;
    //app:id/save_non_transition_alpha
    public static final int save_non_transition_alpha = 2131363588;
    //app:id/save_overlay_view
    public static final int save_overlay_view = 2131363589;
    //app:id/scale
    public static final int scale = 2131363594;
    //app:id/scan_help_txt
    public static final int scan_help_txt = 2131363597;
    //app:id/screen
    public static final int screen = 2131363602;
    //app:id/scrollIndicatorDown
    public static final int scrollIndicatorDown = 2131363604;
    //app:id/scrollIndicatorUp
    public static final int scrollIndicatorUp = 2131363605;
    //app:id/scrollView
    public static final int scrollView = 2131363606;
    //app:id/scrollable
    public static final int scrollable = 2131363608;
    //app:id/scrollview
    public static final int scrollview = 2131363609;
    //app:id/search_badge
    public static final int search_badge = 2131363610;
    //app:id/search_bar
    public static final int search_bar = 2131363611;
    //app:id/search_book_contents_failed
    public static final int search_book_contents_failed = 2131363612;
    //app:id/search_book_contents_succeeded
    public static final int search_book_contents_succeeded = 2131363613;
    //app:id/search_button
    public static final int search_button = 2131363614;
    //app:id/search_close_btn
    public static final int search_close_btn = 2131363615;
    //app:id/search_edit_frame
    public static final int search_edit_frame = 2131363616;
    //app:id/search_go_btn
    public static final int search_go_btn = 2131363617;
    //app:id/search_mag_icon
    public static final int search_mag_icon = 2131363618;
    //app:id/search_plate
    public static final int search_plate = 2131363619;
    //app:id/search_src_text
    public static final int search_src_text = 2131363620;
    //app:id/search_voice_btn
    public static final int search_voice_btn = 2131363622;
    //app:id/select_dialog_listview
    public static final int select_dialog_listview = 2131363629;
    //app:id/select_num
    public static final int select_num = 2131363630;
    //app:id/selected
    public static final int selected = 2131363633;
    //app:id/shortcut
    public static final int shortcut = 2131363641;
    //app:id/showCustom
    public static final int showCustom = 2131363642;
    //app:id/showHome
    public static final int showHome = 2131363643;
    //app:id/showTitle
    public static final int showTitle = 2131363644;
    //app:id/slide
    public static final int slide = 2131363656;
    //app:id/smallLabel
    public static final int smallLabel = 2131363657;
    //app:id/snackbar_action
    public static final int snackbar_action = 2131363670;
    //app:id/snackbar_text
    public static final int snackbar_text = 2131363671;
    //app:id/space
    public static final int space = 2131363675;
    //app:id/spacer
    public static final int spacer = 2131363679;
    //app:id/split_action_bar
    public static final int split_action_bar = 2131363690;
    //app:id/src_atop
    public static final int src_atop = 2131363695;
    //app:id/src_in
    public static final int src_in = 2131363696;
    //app:id/src_over
    public static final int src_over = 2131363697;
    //app:id/start
    public static final int start = 2131363705;
    //app:id/status_bar_latest_event_content
    public static final int status_bar_latest_event_content = 2131363714;
    //app:id/stretch
    public static final int stretch = 2131363717;
    //app:id/submenuarrow
    public static final int submenuarrow = 2131363727;
    //app:id/submit_area
    public static final int submit_area = 2131363729;
    //app:id/surfaceview
    public static final int surfaceview = 2131363731;
    //app:id/tabMode
    public static final int tabMode = 2131363739;
    //app:id/tag_accessibility_actions
    public static final int tag_accessibility_actions = 2131363743;
    //app:id/tag_accessibility_clickable_spans
    public static final int tag_accessibility_clickable_spans = 2131363744;
    //app:id/tag_accessibility_heading
    public static final int tag_accessibility_heading = 2131363745;
    //app:id/tag_accessibility_pane_title
    public static final int tag_accessibility_pane_title = 2131363746;
    //app:id/tag_screen_reader_focusable
    public static final int tag_screen_reader_focusable = 2131363750;
    //app:id/tag_transition_group
    public static final int tag_transition_group = 2131363753;
    //app:id/tag_unhandled_key_event_manager
    public static final int tag_unhandled_key_event_manager = 2131363754;
    //app:id/tag_unhandled_key_listeners
    public static final int tag_unhandled_key_listeners = 2131363755;
    //app:id/test_checkbox_android_button_tint
    public static final int test_checkbox_android_button_tint = 2131363761;
    //app:id/test_checkbox_app_button_tint
    public static final int test_checkbox_app_button_tint = 2131363762;
    //app:id/text
    public static final int text = 2131363765;
    //app:id/text2
    public static final int text2 = 2131363766;
    //app:id/textSpacerNoButtons
    public static final int textSpacerNoButtons = 2131363768;
    //app:id/textSpacerNoTitle
    public static final int textSpacerNoTitle = 2131363769;
    //app:id/text_input_end_icon
    public static final int text_input_end_icon = 2131363771;
    //app:id/text_input_start_icon
    public static final int text_input_start_icon = 2131363772;
    //app:id/textinput_counter
    public static final int textinput_counter = 2131363779;
    //app:id/textinput_error
    public static final int textinput_error = 2131363780;
    //app:id/textinput_helper_text
    public static final int textinput_helper_text = 2131363781;
    //app:id/time
    public static final int time = 2131363786;
    //app:id/title
    public static final int title = 2131363790;
    //app:id/titleDividerNoCustom
    public static final int titleDividerNoCustom = 2131363792;
    //app:id/title_template
    public static final int title_template = 2131363800;
    //app:id/top
    public static final int top = 2131363809;
    //app:id/topPanel
    public static final int topPanel = 2131363810;
    //app:id/touch_outside
    public static final int touch_outside = 2131363818;
    //app:id/transition_current_scene
    public static final int transition_current_scene = 2131363822;
    //app:id/transition_layout_save
    public static final int transition_layout_save = 2131363823;
    //app:id/transition_position
    public static final int transition_position = 2131363824;
    //app:id/transition_scene_layoutid_cache
    public static final int transition_scene_layoutid_cache = 2131363825;
    //app:id/transition_transform
    public static final int transition_transform = 2131363826;
    //app:id/tv_cancel
    public static final int tv_cancel = 2131363881;
    //app:id/tv_left_text
    public static final int tv_left_text = 2131364026;
    //app:id/tv_loading
    public static final int tv_loading = 2131364032;
    //app:id/tv_loadingImageView
    public static final int tv_loadingImageView = 2131364033;
    //app:id/tv_loadingmsg
    public static final int tv_loadingmsg = 2131364035;
    //app:id/tv_ok
    public static final int tv_ok = 2131364069;
    //app:id/tv_open_light
    public static final int tv_open_light = 2131364072;
    //app:id/tv_scan_desc
    public static final int tv_scan_desc = 2131364139;
    //app:id/tv_shopping_mall_title
    public static final int tv_shopping_mall_title = 2131364151;
    //app:id/tv_tab_title
    public static final int tv_tab_title = 2131364182;
    //app:id/unchecked
    public static final int unchecked = 2131364245;
    //app:id/uniform
    public static final int uniform = 2131364248;
    //app:id/unlabeled
    public static final int unlabeled = 2131364249;
    //app:id/up
    public static final int up = 2131364250;
    //app:id/useLogo
    public static final int useLogo = 2131364255;
    //app:id/view_offset_helper
    public static final int view_offset_helper = 2131364308;
    //app:id/viewfinderview
    public static final int viewfinderview = 2131364324;
    //app:id/visible
    public static final int visible = 2131364325;
    //app:id/webview
    public static final int webview = 2131364345;
    //app:id/wheel_container
    public static final int wheel_container = 2131364346;
    //app:id/wheel_zone
    public static final int wheel_zone = 2131364347;
    //app:id/withText
    public static final int withText = 2131364348;
    //app:id/wrap_content
    public static final int wrap_content = 2131364351;
    //app:id/year
    public static final int year = 2131364384;
}
