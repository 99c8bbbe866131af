/*
 * Table of named int constants used as view ids. ImageLoaderImpl reads glide_tag and hands it to
 * Glide as the key under which ViewTarget stores its request on a view. Every field except
 * glide_tag is a constant variable, so the compiler copies its value into any class that reads it.
 * glide_tag is set in a static initializer and is read at run time. The values rise strictly with
 * the ASCII order of the names, so no two names share a value.
 */
package app.image;

/**
 * Declared final, so no subclass can add to or shadow these names.
 */
public final class ViewIds {

    /**
     * These are compile-time constants, so a class that uses one keeps the old number until it is
     * recompiled; changing a value here means rebuilding every reader.
     */
    public static final int accessibility_action_clickable_span=2131361840;
    public static final int accessibility_custom_action_0=2131361841;
    public static final int accessibility_custom_action_1=2131361842;
    /**
     * The order follows the names as strings, not as numbers: accessibility_custom_action_10 is
     * 2131361843, right after _1 at 2131361842, while _2 comes later at 2131361853.
     */
    public static final int accessibility_custom_action_10=2131361843;
    public static final int accessibility_custom_action_11=2131361844;
    public static final int accessibility_custom_action_12=2131361845;
    public static final int accessibility_custom_action_13=2131361846;
    public static final int accessibility_custom_action_14=2131361847;
    public static final int accessibility_custom_action_15=2131361848;
    public static final int accessibility_custom_action_16=2131361849;
    public static final int accessibility_custom_action_17=2131361850;
    public static final int accessibility_custom_action_18=2131361851;
    public static final int accessibility_custom_action_19=2131361852;
    /**
     * _2 at 2131361853 is followed by _20 to _29, then _3, _30 and _31, then _4 to _9, so _9 ends
     * the run at 2131361872.
     */
    public static final int accessibility_custom_action_2=2131361853;
    public static final int accessibility_custom_action_20=2131361854;
    public static final int accessibility_custom_action_21=2131361855;
    public static final int accessibility_custom_action_22=2131361856;
    public static final int accessibility_custom_action_23=2131361857;
    public static final int accessibility_custom_action_24=2131361858;
    public static final int accessibility_custom_action_25=2131361859;
    public static final int accessibility_custom_action_26=2131361860;
    public static final int accessibility_custom_action_27=2131361861;
    public static final int accessibility_custom_action_28=2131361862;
    public static final int accessibility_custom_action_29=2131361863;
    public static final int accessibility_custom_action_3=2131361864;
    public static final int accessibility_custom_action_30=2131361865;
    public static final int accessibility_custom_action_31=2131361866;
    public static final int accessibility_custom_action_4=2131361867;
    public static final int accessibility_custom_action_5=2131361868;
    public static final int accessibility_custom_action_6=2131361869;
    public static final int accessibility_custom_action_7=2131361870;
    public static final int accessibility_custom_action_8=2131361871;
    public static final int accessibility_custom_action_9=2131361872;
    /**
     * Values are not contiguous across groups: action_bar at 2131361892 follows
     * accessibility_custom_action_9 at 2131361872, a step of 20.
     */
    public static final int action_bar=2131361892;
    public static final int action_bar_activity_content=2131361893;
    public static final int action_bar_container=2131361894;
    public static final int action_bar_root=2131361895;
    public static final int action_bar_spinner=2131361896;
    public static final int action_bar_subtitle=2131361897;
    public static final int action_bar_title=2131361898;
    public static final int action_container=2131361899;
    public static final int action_context_bar=2131361900;
    public static final int action_divider=2131361901;
    public static final int action_image=2131361902;
    public static final int action_menu_divider=2131361903;
    public static final int action_menu_presenter=2131361904;
    public static final int action_mode_bar=2131361905;
    public static final int action_mode_bar_stub=2131361906;
    public static final int action_mode_close_button=2131361907;
    public static final int action_text=2131361908;
    public static final int actions=2131361909;
    public static final int activity_chooser_view_content=2131361910;
    public static final int add=2131361931;
    public static final int alertTitle=2131361932;
    public static final int async=2131361955;
    public static final int blocking=2131362000;
    public static final int bottom=2131362002;
    public static final int buttonPanel=2131362040;
    public static final int checkbox=2131362099;
    public static final int checked=2131362100;
    public static final int chronometer=2131362110;
    public static final int content=2131362151;
    public static final int contentPanel=2131362152;
    public static final int custom=2131362179;
    public static final int customPanel=2131362180;
    public static final int decor_content_parent=2131362194;
    public static final int default_activity_button=2131362195;
    public static final int dialog_button=2131362212;
    public static final int edit_query=2131362469;
    public static final int end=2131362473;
    public static final int expand_activities_button=2131362526;
    public static final int expanded_menu=2131362529;
    public static final int forever=2131362594;
    /**
     * glide_custom_view_target_tag and glide_tag take neighbouring values, 2131362627 and
     * 2131362628, but in these files only glide_tag is passed to ViewTarget.setTagId.
     */
    public static final int glide_custom_view_target_tag=2131362627;
    /**
     * Left blank here and assigned in the static block, so unlike its neighbours it is not a
     * constant variable: readers fetch it at run time, and it cannot appear as a switch case
     * label.
     */
    public static final int glide_tag;
    public static final int group_divider=2131362654;
    public static final int home=2131362672;
    public static final int icon=2131362678;
    public static final int icon_group=2131362680;
    public static final int image=2131362720;
    public static final int info=2131362750;
    public static final int italic=2131362755;
    public static final int item_touch_helper_previous_elevation=2131362763;
    public static final int left=2131362981;
    public static final int line1=2131362992;
    public static final int line3=2131362993;
    /**
     * listMode (2131363010) sorts before list_item (2131363011) because 'M' comes before '_' in
     * ASCII.
     */
    public static final int listMode=2131363010;
    public static final int list_item=2131363011;
    public static final int message=2131363107;
    public static final int multiply=2131363144;
    public static final int none=2131363212;
    public static final int normal=2131363213;
    public static final int notification_background=2131363215;
    public static final int notification_main_column=2131363216;
    public static final int notification_main_column_container=2131363217;
    public static final int off=2131363223;
    public static final int on=2131363224;
    public static final int parentPanel=2131363255;
    public static final int progress_circular=2131363342;
    public static final int progress_horizontal=2131363343;
    public static final int radio=2131363387;
    public static final int right=2131363455;
    public static final int right_icon=2131363468;
    public static final int right_side=2131363472;
    public static final int screen=2131363602;
    public static final int scrollIndicatorDown=2131363604;
    public static final int scrollIndicatorUp=2131363605;
    public static final int scrollView=2131363606;
    public static final int search_badge=2131363610;
    public static final int search_bar=2131363611;
    public static final int search_button=2131363614;
    public static final int search_close_btn=2131363615;
    public static final int search_edit_frame=2131363616;
    public static final int search_go_btn=2131363617;
    public static final int search_mag_icon=2131363618;
    public static final int search_plate=2131363619;
    public static final int search_src_text=2131363620;
    public static final int search_voice_btn=2131363622;
    public static final int select_dialog_listview=2131363629;
    public static final int shortcut=2131363641;
    public static final int spacer=2131363679;
    public static final int split_action_bar=2131363690;
    public static final int src_atop=2131363695;
    public static final int src_in=2131363696;
    public static final int src_over=2131363697;
    public static final int start=2131363705;
    public static final int submenuarrow=2131363727;
    public static final int submit_area=2131363729;
    public static final int tabMode=2131363739;
    public static final int tag_accessibility_actions=2131363743;
    public static final int tag_accessibility_clickable_spans=2131363744;
    public static final int tag_accessibility_heading=2131363745;
    public static final int tag_accessibility_pane_title=2131363746;
    public static final int tag_screen_reader_focusable=2131363750;
    public static final int tag_transition_group=2131363753;
    public static final int tag_unhandled_key_event_manager=2131363754;
    public static final int tag_unhandled_key_listeners=2131363755;
    public static final int text=2131363765;
    public static final int text2=2131363766;
    /**
     * text2 at 2131363766 comes before textSpacerNoButtons at 2131363768 because '2' sorts before
     * 'S'.
     */
    public static final int textSpacerNoButtons=2131363768;
    public static final int textSpacerNoTitle=2131363769;
    public static final int time=2131363786;
    public static final int title=2131363790;
    /**
     * title is a prefix of titleDividerNoCustom and so comes first, and titleDividerNoCustom
     * precedes title_template because uppercase 'D' sorts before '_'.
     */
    public static final int titleDividerNoCustom=2131363792;
    public static final int title_template=2131363800;
    public static final int top=2131363809;
    public static final int topPanel=2131363810;
    public static final int unchecked=2131364245;
    public static final int uniform=2131364248;
    public static final int up=2131364250;
    /**
     * wrap_content closes the table with its largest value, 2131364351.
     */
    public static final int wrap_content=2131364351;

    static {
        // Java requires a blank static final field to be assigned exactly once in a static
        // initializer, so removing this line or adding a second assignment stops the class
        // compiling.
        glide_tag = 2131362628;
    }
}
