/*
 * Maps each named text entry to a fixed int, using only public static final int fields, with no
 * methods and no mutable state, so there is no call order to respect and reading a field has no
 * side effect. The values rise strictly from the first field (2131886082) to the last
 * (2131887648), so every value is distinct. The step between neighbours ranges from 1 up to 86, so
 * only some name groups form unbroken runs that index arithmetic can walk. The briderix_ entries
 * sit after the dialog_ entries rather than among the other b names, and their numbers continue
 * upward from 2131886412 at that point.
 */
package app.course.res;

/**
 * Being final blocks subclassing, and every member is static, so callers read values as
 * StringResources.name and never need an instance. Each field is a static final int set from an
 * integer literal, which makes it a constant variable: the Java compiler copies the number into
 * each class that reads it. An edited value therefore reaches callers only after they are
 * recompiled. Any field can also serve as a switch case label, and because the values rise
 * strictly, no two labels taken from this class can clash.
 */
public final class StringResources {

    /**
     * abc_action_bar_home_description=2131886082
     */
    public static final int abc_action_bar_home_description=2131886082;
    /**
     * abc_action_bar_up_description=2131886083
     */
    public static final int abc_action_bar_up_description=2131886083;
    /**
     * abc_action_menu_overflow_description=2131886084
     */
    public static final int abc_action_menu_overflow_description=2131886084;
    /**
     * abc_action_mode_done=2131886085
     */
    public static final int abc_action_mode_done=2131886085;
    /**
     * abc_activity_chooser_view_see_all=2131886086
     */
    public static final int abc_activity_chooser_view_see_all=2131886086;
    /**
     * abc_activitychooserview_choose_application=2131886087
     */
    public static final int abc_activitychooserview_choose_application=2131886087;
    /**
     * abc_capital_off=2131886088
     */
    public static final int abc_capital_off=2131886088;
    /**
     * abc_capital_on=2131886089
     */
    public static final int abc_capital_on=2131886089;
    /**
     * abc_menu_alt_shortcut_label=2131886090
     */
    public static final int abc_menu_alt_shortcut_label=2131886090;
    /**
     * abc_menu_ctrl_shortcut_label=2131886091
     */
    public static final int abc_menu_ctrl_shortcut_label=2131886091;
    /**
     * abc_menu_delete_shortcut_label=2131886092
     */
    public static final int abc_menu_delete_shortcut_label=2131886092;
    /**
     * abc_menu_enter_shortcut_label=2131886093
     */
    public static final int abc_menu_enter_shortcut_label=2131886093;
    /**
     * abc_menu_function_shortcut_label=2131886094
     */
    public static final int abc_menu_function_shortcut_label=2131886094;
    /**
     * abc_menu_meta_shortcut_label=2131886095
     */
    public static final int abc_menu_meta_shortcut_label=2131886095;
    /**
     * abc_menu_shift_shortcut_label=2131886096
     */
    public static final int abc_menu_shift_shortcut_label=2131886096;
    /**
     * abc_menu_space_shortcut_label=2131886097
     */
    public static final int abc_menu_space_shortcut_label=2131886097;
    /**
     * abc_menu_sym_shortcut_label=2131886098
     */
    public static final int abc_menu_sym_shortcut_label=2131886098;
    /**
     * abc_prepend_shortcut_label=2131886099
     */
    public static final int abc_prepend_shortcut_label=2131886099;
    /**
     * abc_search_hint=2131886100
     */
    public static final int abc_search_hint=2131886100;
    /**
     * abc_searchview_description_clear=2131886101
     */
    public static final int abc_searchview_description_clear=2131886101;
    /**
     * abc_searchview_description_query=2131886102
     */
    public static final int abc_searchview_description_query=2131886102;
    /**
     * abc_searchview_description_search=2131886103
     */
    public static final int abc_searchview_description_search=2131886103;
    /**
     * abc_searchview_description_submit=2131886104
     */
    public static final int abc_searchview_description_submit=2131886104;
    /**
     * abc_searchview_description_voice=2131886105
     */
    public static final int abc_searchview_description_voice=2131886105;
    /**
     * abc_shareactionprovider_share_with=2131886106
     */
    public static final int abc_shareactionprovider_share_with=2131886106;
    /**
     * abc_shareactionprovider_share_with_application=2131886107
     */
    public static final int abc_shareactionprovider_share_with_application=2131886107;
    /**
     * abc_toolbar_collapse_description=2131886108
     */
    public static final int abc_toolbar_collapse_description=2131886108;
    /**
     * about_error_not_found_file=2131886131
     */
    public static final int about_error_not_found_file=2131886131;
    /**
     * Holds 2131886132, one above about_error_not_found_file (2131886131) and one below
     * about_title (2131886133). No about_suggest or about_suggest1 field exists in this class, so
     * the trailing 2 does not point to a sibling that can be reached by subtracting one.
     */
    public static final int about_suggest2=2131886132;
    /**
     * Holds 2131886133. The next field, androidx_camera_default_config_provider, jumps to
     * 2131886140, so no field here holds 2131886134 through 2131886139. A range test for the
     * about_ entries should stop at 2131886133.
     */
    public static final int about_title=2131886133;
    /**
     * androidx_camera_default_config_provider=2131886140
     */
    public static final int androidx_camera_default_config_provider=2131886140;
    /**
     * 2131886141 is a separate value from component_app_name (2131886209), course_app_name
     * (2131886224) and briderix_app_name (2131886412). Picking one name over another always yields
     * a different number.
     */
    public static final int app_name=2131886141;
    /**
     * app_version_field=2131886142
     */
    public static final int app_version_field=2131886142;
    /**
     * appbar_scrolling_view_behavior=2131886143
     */
    public static final int appbar_scrolling_view_behavior=2131886143;
    /**
     * audio_permission_tips=2131886144
     */
    public static final int audio_permission_tips=2131886144;
    /**
     * auto_change=2131886145
     */
    public static final int auto_change=2131886145;
    /**
     * available_mem_field=2131886146
     */
    public static final int available_mem_field=2131886146;
    /**
     * baseui_error_msg=2131886147
     */
    public static final int baseui_error_msg=2131886147;
    /**
     * Second of eight consecutive baseui_ values, from baseui_error_msg (2131886147) to
     * baseui_retry (2131886154). No other field falls inside that span, so the test v >=
     * baseui_error_msg && v <= baseui_retry matches exactly this group.
     */
    public static final int baseui_loading=2131886148;
    /**
     * Holds 2131886149, which differs from net_error_msg (2131887205), live_no_net (2131887001)
     * and no_net (2131887252). Code that checks for a network-error entry by value must name each
     * constant it accepts, because a match on this one does not cover the others.
     */
    public static final int baseui_net_error=2131886149;
    /**
     * Holds 2131886150. The fields with similar names are separate numbers: no_data is 2131887247,
     * empty_data 2131886741, framework_empty_data 2131886861 and download_no_data_str 2131886686.
     * A switch needs one case per constant.
     */
    public static final int baseui_no_data=2131886150;
    /**
     * baseui_no_net=2131886151
     */
    public static final int baseui_no_net=2131886151;
    /**
     * baseui_photo_album (2131886152) and baseui_photo_camera (2131886153) are adjacent, so album
     * + 1 equals camera. picture_camera (2131887345) and picture_photo_camera (2131887375) are
     * other values and take no part in that relation.
     */
    public static final int baseui_photo_album=2131886152;
    /**
     * Holds 2131886153, the last baseui_ photo value. take_photo (2131887573) and select_photo
     * (2131887496) are far away, so this constant cannot be reached from them by an offset.
     */
    public static final int baseui_photo_camera=2131886153;
    /**
     * Closes the baseui_ run at 2131886154. retry (2131887484), course_error_retry (2131886252)
     * and home_load_retry (2131886899) are separate values, so comparing against this one alone
     * does not match the others.
     */
    public static final int baseui_retry=2131886154;
    /**
     * Starts four consecutive values, 2131886155 to 2131886158. Adding n from 1 to 3 gives
     * biz_error_messageN; for example, 2131886155 + 2 = 2131886157, which is biz_error_message2.
     * This holds only while each literal keeps its current number, since nothing in the class
     * enforces it.
     */
    public static final int biz_error_message=2131886155;
    /**
     * Holds 2131886156, which is biz_error_message + 1. The suffix and the offset from the
     * unsuffixed field match for this group only; other numbered names in this class, such as
     * string_format_1, follow their own bases.
     */
    public static final int biz_error_message1=2131886156;
    /**
     * Holds 2131886157, which is biz_error_message + 2. It sits between biz_error_message1 and
     * biz_error_message3, with no gap on either side.
     */
    public static final int biz_error_message2=2131886157;
    /**
     * Holds 2131886158, which ends the biz_error_message run. The next field, biz_video_error_kefu
     * (2131886159), follows directly, so a range test meant only for the error messages must stop
     * here and not at 2131886159.
     */
    public static final int biz_error_message3=2131886158;
    /**
     * Starts three consecutive biz_video_error_ values, 2131886159 to 2131886161. They follow the
     * biz_error_message run with no gap, so only the name prefix separates the two groups, not the
     * numbers.
     */
    public static final int biz_video_error_kefu=2131886159;
    /**
     * Holds 2131886160, the middle of the biz_video_error_ trio. It differs from
     * download_network_error (2131886685) and from the baseui_ and global_ network entries.
     */
    public static final int biz_video_error_network=2131886160;
    /**
     * Holds 2131886161, which differs from briderix_video_error_restart (2131886459) by 298. Code
     * that handles both restart entries needs two comparisons.
     */
    public static final int biz_video_error_restart=2131886161;
    /**
     * bottom_sheet_behavior=2131886162
     */
    public static final int bottom_sheet_behavior=2131886162;
    /**
     * Holds 2131886163. The next field, cancel, is 2131886175, so 2131886164 through 2131886174
     * have no field here. send_chat (2131887497), picture_send (2131887394) and debug_send
     * (2131886392) are separate values.
     */
    public static final int btn_send=2131886163;
    /**
     * Holds 2131886175. Other cancel-named fields each have their own number: dialog_cancel
     * 2131886400, dialog_default_cancel 2131886402, mtrl_picker_cancel 2131887173, picture_cancel
     * 2131887348, download_cancel_str 2131886626 and briderix_audio_dialog_cancel 2131886413. A
     * check for "any cancel" must list each one.
     */
    public static final int cancel=2131886175;
    /**
     * centerToast=2131886179
     */
    public static final int centerToast=2131886179;
    /**
     * Starts three consecutive character_counter_ values, 2131886182 to 2131886184. The overflowed
     * and pattern entries are this value + 1 and + 2.
     */
    public static final int character_counter_content_description=2131886182;
    /**
     * character_counter_overflowed_content_description=2131886183
     */
    public static final int character_counter_overflowed_content_description=2131886183;
    /**
     * character_counter_pattern=2131886184
     */
    public static final int character_counter_pattern=2131886184;
    /**
     * Holds 2131886185. question_input_hint (2131887437), live_send_barrage_hint (2131887037) and
     * pad_live_send_barrage_hint (2131887291) are distinct, so one input-hint constant cannot
     * stand in for another.
     */
    public static final int chat_input_hint=2131886185;
    /**
     * chip_text=2131886186
     */
    public static final int chip_text=2131886186;
    /**
     * clear_text_end_icon_content_description=2131886188
     */
    public static final int clear_text_end_icon_content_description=2131886188;
    /**
     * code=2131886197
     */
    public static final int code=2131886197;
    /**
     * color_ff6633=2131886206
     */
    public static final int color_ff6633=2131886206;
    /**
     * Starts six consecutive component_ values, 2131886208 to 2131886213. Because the names are
     * ordered alphabetically, component_agree and component_disagree are not neighbours; see
     * component_disagree.
     */
    public static final int component_agree=2131886208;
    /**
     * Holds 2131886209, which is 68 above app_name (2131886141). It lies inside the component_
     * run, so a range check over that run includes this name entry.
     */
    public static final int component_app_name=2131886209;
    /**
     * Holds 2131886210. The course_error_go_accmoile_ entries (2131886247 to 2131886251) form a
     * separate run 37 values higher, so this constant is not part of that run.
     */
    public static final int component_course_error_go_accmoile=2131886210;
    /**
     * Holds 2131886211, three above component_agree (2131886208). Toggling with agree + 1 would
     * give component_app_name (2131886209), not this value, so the pair must be named directly.
     */
    public static final int component_disagree=2131886211;
    /**
     * Holds 2131886212. The other not-support fields are separate values: course_file_not_support
     * 2131886254, course_handout_not_support 2131886263 and course_zip_not_support 2131886356.
     */
    public static final int component_pad_not_support=2131886212;
    /**
     * Holds 2131886213, the last component_ value. Any range test for the component_ group should
     * end here.
     */
    public static final int component_warm_hint=2131886213;
    /**
     * Holds 2131886214, directly after component_warm_hint, even though it has no component_
     * prefix. A test over 2131886208 to 2131886214 would wrongly include it. dialog_ok
     * (2131886406) and sure (2131887570) are other values.
     */
    public static final int confirm=2131886214;
    /**
     * continue_get_address_fail=2131886217
     */
    public static final int continue_get_address_fail=2131886217;
    /**
     * course_activity_note_title=2131886222
     */
    public static final int course_activity_note_title=2131886222;
    /**
     * Holds 2131886223. course_note_add, with the same words in reverse order, is 2131886302,
     * which is 79 higher. Mixing up the two names silently selects a different entry rather than
     * failing.
     */
    public static final int course_add_note=2131886223;
    /**
     * 2131886224, separate from app_name, component_app_name and briderix_app_name.
     */
    public static final int course_app_name=2131886224;
    /**
     * Holds 2131886225. briderix_video_light (2131886472) and briderix_video_guide_light
     * (2131886466) are separate, so a brightness check keyed on this value does not cover them.
     */
    public static final int course_brightness=2131886225;
    /**
     * course_chapter=2131886226
     */
    public static final int course_chapter=2131886226;
    /**
     * course_class_info_empty=2131886227
     */
    public static final int course_class_info_empty=2131886227;
    /**
     * course_class_subject_empty=2131886228
     */
    public static final int course_class_subject_empty=2131886228;
    /**
     * course_cware_empty=2131886229
     */
    public static final int course_cware_empty=2131886229;
    /**
     * Holds 2131886230. The three definition values, high 2131886232, standard 2131886233 and
     * super 2131886234, are all different, so comparing a chosen definition against this constant
     * never matches any of them.
     */
    public static final int course_default_definition=2131886230;
    /**
     * Holds 2131886231, which is outside the course_video_speed_ run (2131886347 to 2131886353). A
     * speed picked from that run never equals this value.
     */
    public static final int course_default_speed=2131886231;
    /**
     * course_definition_high=2131886232
     */
    public static final int course_definition_high=2131886232;
    /**
     * course_definition_standard=2131886233
     */
    public static final int course_definition_standard=2131886233;
    /**
     * course_definition_super=2131886234
     */
    public static final int course_definition_super=2131886234;
    /**
     * course_detail_closed=2131886235
     */
    public static final int course_detail_closed=2131886235;
    /**
     * course_detail_closed_text=2131886236
     */
    public static final int course_detail_closed_text=2131886236;
    /**
     * Starts seven consecutive course_detail_item_ values, 2131886237 to 2131886243. The three
     * type_ entries (live, living, record) are the final three, 2131886241 to 2131886243.
     */
    public static final int course_detail_item_last_watch=2131886237;
    /**
     * course_detail_item_progress=2131886238
     */
    public static final int course_detail_item_progress=2131886238;
    /**
     * course_detail_item_teacher_name=2131886239
     */
    public static final int course_detail_item_teacher_name=2131886239;
    /**
     * course_detail_item_title=2131886240
     */
    public static final int course_detail_item_title=2131886240;
    /**
     * course_detail_item_type_live=2131886241
     */
    public static final int course_detail_item_type_live=2131886241;
    /**
     * course_detail_item_type_living=2131886242
     */
    public static final int course_detail_item_type_living=2131886242;
    /**
     * course_detail_item_type_record=2131886243
     */
    public static final int course_detail_item_type_record=2131886243;
    /**
     * Holds 2131886244. download_space_not_enough_str (2131886716), download_no_space (2131886691)
     * and global_no_space (2131886876) are distinct, so each storage message needs its own
     * comparison.
     */
    public static final int course_download_space_not_mount_str=2131886244;
    /**
     * course_empty_subject=2131886245
     */
    public static final int course_empty_subject=2131886245;
    /**
     * course_error_ability_exam=2131886246
     */
    public static final int course_error_ability_exam=2131886246;
    /**
     * Starts five consecutive course_error_go_accmoile_ values, 2131886247 to 2131886251
     * (agrement, close, protocol, smart, unite). component_course_error_go_accmoile (2131886210)
     * lies outside this range.
     */
    public static final int course_error_go_accmoile_agrement=2131886247;
    /**
     * course_error_go_accmoile_close=2131886248
     */
    public static final int course_error_go_accmoile_close=2131886248;
    /**
     * course_error_go_accmoile_protocol=2131886249
     */
    public static final int course_error_go_accmoile_protocol=2131886249;
    /**
     * course_error_go_accmoile_smart=2131886250
     */
    public static final int course_error_go_accmoile_smart=2131886250;
    /**
     * course_error_go_accmoile_unite=2131886251
     */
    public static final int course_error_go_accmoile_unite=2131886251;
    /**
     * course_error_retry=2131886252
     */
    public static final int course_error_retry=2131886252;
    /**
     * course_experience=2131886253
     */
    public static final int course_experience=2131886253;
    /**
     * course_file_not_support=2131886254
     */
    public static final int course_file_not_support=2131886254;
    /**
     * course_get_chapter_error=2131886255
     */
    public static final int course_get_chapter_error=2131886255;
    /**
     * Holds 2131886256, between course_get_chapter_error (2131886255) and course_get_point_error
     * (2131886257). The three course_get_ entries are consecutive.
     */
    public static final int course_get_note_list_failure=2131886256;
    /**
     * course_get_point_error=2131886257
     */
    public static final int course_get_point_error=2131886257;
    /**
     * course_handout_7z_hint=2131886258
     */
    public static final int course_handout_7z_hint=2131886258;
    /**
     * course_handout_content_no_upload=2131886259
     */
    public static final int course_handout_content_no_upload=2131886259;
    /**
     * course_handout_download_fail=2131886260
     */
    public static final int course_handout_download_fail=2131886260;
    /**
     * Inside the course_handout_ run, 2131886258 to 2131886265. The archive hints are not
     * adjacent: 7z is 2131886258, rar 2131886264 and zip 2131886265. They cannot be indexed as one
     * trio.
     */
    public static final int course_handout_extract_hint=2131886261;
    /**
     * course_handout_file_lost=2131886262
     */
    public static final int course_handout_file_lost=2131886262;
    /**
     * course_handout_not_support=2131886263
     */
    public static final int course_handout_not_support=2131886263;
    /**
     * course_handout_rar_hint=2131886264
     */
    public static final int course_handout_rar_hint=2131886264;
    /**
     * course_handout_zip_hint=2131886265
     */
    public static final int course_handout_zip_hint=2131886265;
    /**
     * Holds 2131886266, which is 68 below course_show_teacher (2131886334). A show/hide toggle
     * cannot switch by adding or subtracting one; it needs both constants.
     */
    public static final int course_hide_teacher=2131886266;
    /**
     * Holds 2131886267, directly after course_hide_teacher. The subtitle pair in the briderix_
     * block is separate: briderix_hint_srt_text is 2131886444 and briderix_show_srt_text
     * 2131886451.
     */
    public static final int course_hide_text=2131886267;
    /**
     * Holds 2131886268. briderix_video_is_last (2131886471) is a different number, so an
     * end-of-list check must name whichever one it means.
     */
    public static final int course_is_last_play_item=2131886268;
    /**
     * course_last_continue_play=2131886269
     */
    public static final int course_last_continue_play=2131886269;
    /**
     * course_last_play_time=2131886270
     */
    public static final int course_last_play_time=2131886270;
    /**
     * course_last_time=2131886271
     */
    public static final int course_last_time=2131886271;
    /**
     * course_lecture=2131886272
     */
    public static final int course_lecture=2131886272;
    /**
     * course_lecture_empty=2131886273
     */
    public static final int course_lecture_empty=2131886273;
    /**
     * course_lecture_home_count=2131886274
     */
    public static final int course_lecture_home_count=2131886274;
    /**
     * course_lecture_home_teacher=2131886275
     */
    public static final int course_lecture_home_teacher=2131886275;
    /**
     * course_lecture_type_course=2131886276
     */
    public static final int course_lecture_type_course=2131886276;
    /**
     * Starts six consecutive course_live_ values, 2131886277 to 2131886282 (calendar, has_over,
     * over, still_wait, time, title).
     */
    public static final int course_live_calendar=2131886277;
    /**
     * course_live_has_over=2131886278
     */
    public static final int course_live_has_over=2131886278;
    /**
     * course_live_over=2131886279
     */
    public static final int course_live_over=2131886279;
    /**
     * course_live_still_wait=2131886280
     */
    public static final int course_live_still_wait=2131886280;
    /**
     * course_live_time=2131886281
     */
    public static final int course_live_time=2131886281;
    /**
     * course_live_title=2131886282
     */
    public static final int course_live_title=2131886282;
    /**
     * course_local_chapter=2131886283
     */
    public static final int course_local_chapter=2131886283;
    /**
     * course_machine_exam=2131886284
     */
    public static final int course_machine_exam=2131886284;
    /**
     * Holds 2131886285, directly before the course_my_course_title_ values (2131886286 to
     * 2131886288). The course_note_ run begins later, at 2131886302.
     */
    public static final int course_mine_note=2131886285;
    /**
     * course_my_course_title=2131886286
     */
    public static final int course_my_course_title=2131886286;
    /**
     * course_my_course_title_free=2131886287
     */
    public static final int course_my_course_title_free=2131886287;
    /**
     * course_my_course_title_mine=2131886288
     */
    public static final int course_my_course_title_mine=2131886288;
    /**
     * course_my_study_today=2131886289
     */
    public static final int course_my_study_today=2131886289;
    /**
     * Holds 2131886290. course_error_retry is 2131886252, 38 lower, so the two retry entries
     * cannot stand in for each other.
     */
    public static final int course_net_error_retry=2131886290;
    /**
     * course_ninety_minute=2131886291
     */
    public static final int course_ninety_minute=2131886291;
    /**
     * course_no_cache_data=2131886292
     */
    public static final int course_no_cache_data=2131886292;
    /**
     * course_no_chapter=2131886293
     */
    public static final int course_no_chapter=2131886293;
    /**
     * course_no_live=2131886294
     */
    public static final int course_no_live=2131886294;
    /**
     * course_no_note=2131886295
     */
    public static final int course_no_note=2131886295;
    /**
     * course_no_paper=2131886296
     */
    public static final int course_no_paper=2131886296;
    /**
     * course_no_point=2131886297
     */
    public static final int course_no_point=2131886297;
    /**
     * course_no_start=2131886298
     */
    public static final int course_no_start=2131886298;
    /**
     * course_no_subject=2131886299
     */
    public static final int course_no_subject=2131886299;
    /**
     * course_not_open=2131886301
     */
    public static final int course_not_open=2131886301;
    /**
     * course_note_add=2131886302
     */
    public static final int course_note_add=2131886302;
    /**
     * Second of four consecutive course_note_ values: add 2131886302, detail 2131886303, empty
     * 2131886304 and video 2131886305.
     */
    public static final int course_note_detail=2131886303;
    /**
     * course_note_empty=2131886304
     */
    public static final int course_note_empty=2131886304;
    /**
     * Holds 2131886305, the end of the course_note_ run. The next field, course_on_live
     * (2131886306), follows with no gap, so a range over the notes must stop here.
     */
    public static final int course_note_video=2131886305;
    /**
     * course_on_live=2131886306
     */
    public static final int course_on_live=2131886306;
    /**
     * course_paper_bg=2131886307
     */
    public static final int course_paper_bg=2131886307;
    /**
     * Holds 2131886308, one below course_paper_font_big. A range test starting at this value would
     * take in one extra constant.
     */
    public static final int course_paper_downloading=2131886308;
    /**
     * Starts the course_paper_font_ trio, 2131886309 to 2131886311. Code that stores a chosen size
     * should keep the constant itself, not its position in the trio, because the
     * briderix_video_font_ trio uses other numbers (2131886463 to 2131886465).
     */
    public static final int course_paper_font_big=2131886309;
    /**
     * Holds 2131886310. The numbers do not follow font size: big (2131886309) < normal < small
     * (2131886311). Ordering by value therefore gives the reverse of size order.
     */
    public static final int course_paper_font_normal=2131886310;
    /**
     * Holds 2131886311, which ends the trio. briderix_video_font_small (2131886465) is 154 higher,
     * so converting between the two trios means looking up each pair by name.
     */
    public static final int course_paper_font_small=2131886311;
    /**
     * Holds 2131886312, directly before course_play_two (2131886313). They form an adjacent pair.
     */
    public static final int course_play_current=2131886312;
    /**
     * Holds 2131886313, which is 200 below briderix_video_timer_play_two (2131886513). The similar
     * names do not share a value.
     */
    public static final int course_play_two=2131886313;
    /**
     * course_player_not_support_note=2131886314
     */
    public static final int course_player_not_support_note=2131886314;
    /**
     * course_point=2131886315
     */
    public static final int course_point=2131886315;
    /**
     * course_point_empty=2131886316
     */
    public static final int course_point_empty=2131886316;
    /**
     * Inside five consecutive course_point_ values, 2131886315 to 2131886319 (point, empty,
     * practice, time, video_not_found). This one is the third, point + 2.
     */
    public static final int course_point_practice=2131886317;
    /**
     * course_point_time=2131886318
     */
    public static final int course_point_time=2131886318;
    /**
     * Holds 2131886319, the end of the course_point_ run. course_pop_delete_failure follows at
     * 2131886320.
     */
    public static final int course_point_video_not_found=2131886319;
    /**
     * course_pop_delete_failure=2131886320
     */
    public static final int course_pop_delete_failure=2131886320;
    /**
     * course_pop_delete_success=2131886321
     */
    public static final int course_pop_delete_success=2131886321;
    /**
     * course_pop_delete_tip=2131886322
     */
    public static final int course_pop_delete_tip=2131886322;
    /**
     * Holds 2131886323, the last of four consecutive course_pop_delete_ values that start at
     * 2131886320 (failure, success, tip, title).
     */
    public static final int course_pop_delete_title=2131886323;
    /**
     * course_pop_edit_failure=2131886324
     */
    public static final int course_pop_edit_failure=2131886324;
    /**
     * Second of five consecutive course_pop_edit_ values, 2131886324 to 2131886328 (failure, hint,
     * number, save, success).
     */
    public static final int course_pop_edit_hint=2131886325;
    /**
     * course_pop_edit_number=2131886326
     */
    public static final int course_pop_edit_number=2131886326;
    /**
     * Holds 2131886327. dialog_save (2131886408), save (2131887487) and mtrl_picker_save
     * (2131887190) are distinct numbers.
     */
    public static final int course_pop_edit_save=2131886327;
    /**
     * course_pop_edit_success=2131886328
     */
    public static final int course_pop_edit_success=2131886328;
    /**
     * Holds 2131886329. Together with course_pop_option_edit (2131886330), it ends a course_pop_
     * run of eleven consecutive values, from 2131886320 to 2131886330.
     */
    public static final int course_pop_option_delete=2131886329;
    /**
     * Holds 2131886330, which is option_delete + 1. It is the last course_pop_ value;
     * course_record_video follows directly.
     */
    public static final int course_pop_option_edit=2131886330;
    /**
     * Holds 2131886331. picture_record_video is 2131887388, so the two recording entries differ.
     */
    public static final int course_record_video=2131886331;
    /**
     * Holds 2131886332. briderix_video_timer_format (2131886508) and time_format (2131887583) are
     * separate.
     */
    public static final int course_set_time=2131886332;
    /**
     * Holds 2131886333, directly before course_show_teacher. settings (2131887502) and
     * setting_download_dialog_title (2131887500) are other values.
     */
    public static final int course_setting=2131886333;
    /**
     * 2131886334, distinct from briderix_show_teacher (2131886452).
     */
    public static final int course_show_teacher=2131886334;
    /**
     * course_sixty_minute=2131886335
     */
    public static final int course_sixty_minute=2131886335;
    /**
     * course_slash=2131886336
     */
    public static final int course_slash=2131886336;
    /**
     * Holds 2131886337. ke_live_lines_switch (2131886924) and briderix_video_play_line
     * (2131886481) are separate numbers.
     */
    public static final int course_switch_line=2131886337;
    /**
     * course_tbsview_file_path_error=2131886338
     */
    public static final int course_tbsview_file_path_error=2131886338;
    /**
     * course_tbsview_plugin_download_error=2131886339
     */
    public static final int course_tbsview_plugin_download_error=2131886339;
    /**
     * course_thirty_minute=2131886340
     */
    public static final int course_thirty_minute=2131886340;
    /**
     * Holds 2131886341, directly before course_video_download_is_preparing (2131886342).
     */
    public static final int course_video_already_download=2131886341;
    /**
     * Holds 2131886342. The download_ block starts much later, at 2131886618, so this value falls
     * outside any range test over that block.
     */
    public static final int course_video_download_is_preparing=2131886342;
    /**
     * course_video_error=2131886343
     */
    public static final int course_video_error=2131886343;
    /**
     * course_video_id_no_content=2131886344
     */
    public static final int course_video_id_no_content=2131886344;
    /**
     * Holds 2131886345. The aspect-ratio values in the briderix_ block (2131886484 to 2131886489)
     * are unrelated to this number.
     */
    public static final int course_video_ratio=2131886345;
    /**
     * Holds 2131886346, one below course_video_speed_08X. A loop or range starting here instead of
     * at 2131886347 would include this extra constant among the speeds.
     */
    public static final int course_video_speed=2131886346;
    /**
     * First of seven consecutive speed values, 2131886347 to 2131886353. An index i from 0 to 6
     * maps to 2131886347 + i; for example, i = 4 gives 2131886351, which is
     * course_video_speed_1_5X.
     */
    public static final int course_video_speed_08X=2131886347;
    /**
     * Holds 2131886348, which is course_video_speed_08X + 1.
     */
    public static final int course_video_speed_1X=2131886348;
    /**
     * Holds 2131886349, which is course_video_speed_08X + 2.
     */
    public static final int course_video_speed_1_2X=2131886349;
    /**
     * Holds 2131886350, which is course_video_speed_08X + 3.
     */
    public static final int course_video_speed_1_3X=2131886350;
    /**
     * Holds 2131886351. briderix_video_speed_1x5 is 2131886497, 146 higher, so the same speed has
     * unrelated numbers in the two groups.
     */
    public static final int course_video_speed_1_5X=2131886351;
    /**
     * Holds 2131886352, index 5 in the run and one below course_video_speed_2X.
     */
    public static final int course_video_speed_1_8X=2131886352;
    /**
     * 2131886353 ends the group. Code that must cover every speed should list each constant rather
     * than loop from 589's value, since the briderix_video_speed_ group is not evenly spaced.
     */
    public static final int course_video_speed_2X=2131886353;
    /**
     * Holds 2131886354. briderix_video_guide_volume (2131886469) is a separate value.
     */
    public static final int course_volumn=2131886354;
    /**
     * course_write_note_no=2131886355
     */
    public static final int course_write_note_no=2131886355;
    /**
     * course_zip_not_support=2131886356
     */
    public static final int course_zip_not_support=2131886356;
    /**
     * cpu_name_field=2131886357
     */
    public static final int cpu_name_field=2131886357;
    /**
     * cpu_rate_field=2131886358
     */
    public static final int cpu_rate_field=2131886358;
    /**
     * current_name=2131886359
     */
    public static final int current_name=2131886359;
    /**
     * customer_phone_num1=2131886364
     */
    public static final int customer_phone_num1=2131886364;
    /**
     * customer_phone_num2=2131886365
     */
    public static final int customer_phone_num2=2131886365;
    /**
     * customer_phone_num3=2131886366
     */
    public static final int customer_phone_num3=2131886366;
    /**
     * data_error=2131886367
     */
    public static final int data_error=2131886367;
    /**
     * data_error_try_again=2131886368
     */
    public static final int data_error_try_again=2131886368;
    /**
     * debug_close=2131886373
     */
    public static final int debug_close=2131886373;
    /**
     * debug_copy=2131886374
     */
    public static final int debug_copy=2131886374;
    /**
     * debug_send=2131886392
     */
    public static final int debug_send=2131886392;
    /**
     * device_name_field=2131886399
     */
    public static final int device_name_field=2131886399;
    /**
     * dialog_cancel=2131886400
     */
    public static final int dialog_cancel=2131886400;
    /**
     * dialog_complaints=2131886401
     */
    public static final int dialog_complaints=2131886401;
    /**
     * dialog_default_cancel=2131886402
     */
    public static final int dialog_default_cancel=2131886402;
    /**
     * dialog_default_confim=2131886403
     */
    public static final int dialog_default_confim=2131886403;
    /**
     * dialog_default_title=2131886404
     */
    public static final int dialog_default_title=2131886404;
    /**
     * dialog_great=2131886405
     */
    public static final int dialog_great=2131886405;
    /**
     * dialog_ok=2131886406
     */
    public static final int dialog_ok=2131886406;
    /**
     * dialog_reminder_title=2131886407
     */
    public static final int dialog_reminder_title=2131886407;
    /**
     * dialog_save=2131886408
     */
    public static final int dialog_save=2131886408;
    /**
     * dialog_top_right=2131886409
     */
    public static final int dialog_top_right=2131886409;
    /**
     * dialog_try_next=2131886410
     */
    public static final int dialog_try_next=2131886410;
    /**
     * Starts the briderix_ block at 2131886412, two above dialog_try_next (2131886410). No field
     * here holds 2131886411. The block runs to 2131886522 and comes before doc_view_bg
     * (2131886542).
     */
    public static final int briderix_app_name=2131886412;
    /**
     * briderix_audio_dialog_cancel=2131886413
     */
    public static final int briderix_audio_dialog_cancel=2131886413;
    /**
     * briderix_audio_dialog_confirm=2131886414
     */
    public static final int briderix_audio_dialog_confirm=2131886414;
    /**
     * briderix_audio_dialog_notice=2131886415
     */
    public static final int briderix_audio_dialog_notice=2131886415;
    /**
     * briderix_audio_dialog_title=2131886416
     */
    public static final int briderix_audio_dialog_title=2131886416;
    /**
     * briderix_audio_download_status=2131886417
     */
    public static final int briderix_audio_download_status=2131886417;
    /**
     * briderix_audio_guide=2131886418
     */
    public static final int briderix_audio_guide=2131886418;
    /**
     * briderix_audio_guide_select=2131886419
     */
    public static final int briderix_audio_guide_select=2131886419;
    /**
     * briderix_audio_is_end=2131886420
     */
    public static final int briderix_audio_is_end=2131886420;
    /**
     * Inside eighteen consecutive briderix_audio_ values, from 2131886413 to 2131886430. No field
     * with another prefix falls in that span.
     */
    public static final int briderix_audio_long_press_tips=2131886421;
    /**
     * briderix_audio_notify_name=2131886422
     */
    public static final int briderix_audio_notify_name=2131886422;
    /**
     * briderix_audio_prepare=2131886423
     */
    public static final int briderix_audio_prepare=2131886423;
    /**
     * briderix_audio_tab_course=2131886424
     */
    public static final int briderix_audio_tab_course=2131886424;
    /**
     * briderix_audio_tab_download=2131886425
     */
    public static final int briderix_audio_tab_download=2131886425;
    /**
     * briderix_audio_tab_note=2131886426
     */
    public static final int briderix_audio_tab_note=2131886426;
    /**
     * briderix_audio_tab_speed=2131886427
     */
    public static final int briderix_audio_tab_speed=2131886427;
    /**
     * briderix_audio_tab_timer=2131886428
     */
    public static final int briderix_audio_tab_timer=2131886428;
    /**
     * briderix_audio_timer_error=2131886429
     */
    public static final int briderix_audio_timer_error=2131886429;
    /**
     * briderix_audio_timer_tips_text=2131886430
     */
    public static final int briderix_audio_timer_tips_text=2131886430;
    /**
     * briderix_changing_definition=2131886431
     */
    public static final int briderix_changing_definition=2131886431;
    /**
     * briderix_changing_definition_finish=2131886432
     */
    public static final int briderix_changing_definition_finish=2131886432;
    /**
     * briderix_changing_hint=2131886433
     */
    public static final int briderix_changing_hint=2131886433;
    /**
     * briderix_connect_net_hint=2131886434
     */
    public static final int briderix_connect_net_hint=2131886434;
    /**
     * briderix_dialog_audio_error_title=2131886435
     */
    public static final int briderix_dialog_audio_error_title=2131886435;
    /**
     * briderix_dialog_consumption_flow_hint=2131886436
     */
    public static final int briderix_dialog_consumption_flow_hint=2131886436;
    /**
     * briderix_dialog_continue_use=2131886437
     */
    public static final int briderix_dialog_continue_use=2131886437;
    /**
     * Inside eight consecutive briderix_dialog_ values, from 2131886435 to 2131886442.
     * briderix_hand_fail (2131886443) follows with no gap.
     */
    public static final int briderix_dialog_default_value=2131886438;
    /**
     * briderix_dialog_progress_second=2131886439
     */
    public static final int briderix_dialog_progress_second=2131886439;
    /**
     * briderix_dialog_switch_audio_title=2131886440
     */
    public static final int briderix_dialog_switch_audio_title=2131886440;
    /**
     * briderix_dialog_switch_notice=2131886441
     */
    public static final int briderix_dialog_switch_notice=2131886441;
    /**
     * briderix_dialog_switch_video_title=2131886442
     */
    public static final int briderix_dialog_switch_video_title=2131886442;
    /**
     * briderix_hand_fail=2131886443
     */
    public static final int briderix_hand_fail=2131886443;
    /**
     * Holds 2131886444, which is 7 below briderix_show_srt_text (2131886451). A hide/show toggle
     * must name both constants.
     */
    public static final int briderix_hint_srt_text=2131886444;
    /**
     * 2131886445, distinct from briderix_show_teacher (2131886452) and course_hide_teacher
     * (2131886266).
     */
    public static final int briderix_hint_teacher=2131886445;
    /**
     * briderix_net_low=2131886446
     */
    public static final int briderix_net_low=2131886446;
    /**
     * briderix_net_not_detect_available=2131886447
     */
    public static final int briderix_net_not_detect_available=2131886447;
    /**
     * briderix_play_is_end=2131886448
     */
    public static final int briderix_play_is_end=2131886448;
    /**
     * 2131886449, a separate value from briderix_dialog_default_value (2131886438).
     */
    public static final int briderix_progress_default_value=2131886449;
    /**
     * briderix_request_storage_fail=2131886450
     */
    public static final int briderix_request_storage_fail=2131886450;
    /**
     * briderix_show_srt_text=2131886451
     */
    public static final int briderix_show_srt_text=2131886451;
    /**
     * briderix_show_teacher=2131886452
     */
    public static final int briderix_show_teacher=2131886452;
    /**
     * briderix_speed_play_msg=2131886453
     */
    public static final int briderix_speed_play_msg=2131886453;
    /**
     * briderix_toast_speed_fast=2131886454
     */
    public static final int briderix_toast_speed_fast=2131886454;
    /**
     * briderix_toast_speed_low=2131886455
     */
    public static final int briderix_toast_speed_low=2131886455;
    /**
     * briderix_video_audio=2131886456
     */
    public static final int briderix_video_audio=2131886456;
    /**
     * briderix_video_center_evaluate=2131886457
     */
    public static final int briderix_video_center_evaluate=2131886457;
    /**
     * briderix_video_current_speed=2131886458
     */
    public static final int briderix_video_current_speed=2131886458;
    /**
     * briderix_video_error_restart=2131886459
     */
    public static final int briderix_video_error_restart=2131886459;
    /**
     * briderix_video_failure=2131886460
     */
    public static final int briderix_video_failure=2131886460;
    /**
     * briderix_video_fhd=2131886461
     */
    public static final int briderix_video_fhd=2131886461;
    /**
     * briderix_video_font=2131886462
     */
    public static final int briderix_video_font=2131886462;
    /**
     * briderix_video_font_big=2131886463
     */
    public static final int briderix_video_font_big=2131886463;
    /**
     * briderix_video_font_normal=2131886464
     */
    public static final int briderix_video_font_normal=2131886464;
    /**
     * briderix_video_font_small=2131886465
     */
    public static final int briderix_video_font_small=2131886465;
    /**
     * briderix_video_guide_light=2131886466
     */
    public static final int briderix_video_guide_light=2131886466;
    /**
     * briderix_video_guide_play=2131886467
     */
    public static final int briderix_video_guide_play=2131886467;
    /**
     * briderix_video_guide_progress=2131886468
     */
    public static final int briderix_video_guide_progress=2131886468;
    /**
     * briderix_video_guide_volume=2131886469
     */
    public static final int briderix_video_guide_volume=2131886469;
    /**
     * briderix_video_hd=2131886470
     */
    public static final int briderix_video_hd=2131886470;
    /**
     * Holds 2131886471, between briderix_video_hd (2131886470) and briderix_video_light
     * (2131886472).
     */
    public static final int briderix_video_is_last=2131886471;
    /**
     * briderix_video_light=2131886472
     */
    public static final int briderix_video_light=2131886472;
    /**
     * Holds 2131886473. baseui_loading (2131886148), global_loading (2131886874), home_loading
     * (2131886900) and recycler_view_loading (2131887447) are all distinct.
     */
    public static final int briderix_video_loading=2131886473;
    /**
     * Starts three consecutive values, 2131886474 to 2131886476. The cancel and confirm entries
     * are this value + 1 and + 2.
     */
    public static final int briderix_video_not_wifi=2131886474;
    /**
     * Holds 2131886475, which is briderix_video_not_wifi + 1.
     */
    public static final int briderix_video_not_wifi_cancel=2131886475;
    /**
     * Holds 2131886476. briderix_audio_dialog_confirm (2131886414) and confirm (2131886214) differ
     * from it.
     */
    public static final int briderix_video_not_wifi_confirm=2131886476;
    /**
     * briderix_video_note_bg=2131886477
     */
    public static final int briderix_video_note_bg=2131886477;
    /**
     * briderix_video_note_bg_day=2131886478
     */
    public static final int briderix_video_note_bg_day=2131886478;
    /**
     * briderix_video_note_bg_night=2131886479
     */
    public static final int briderix_video_note_bg_night=2131886479;
    /**
     * briderix_video_paper=2131886480
     */
    public static final int briderix_video_paper=2131886480;
    /**
     * briderix_video_play_line=2131886481
     */
    public static final int briderix_video_play_line=2131886481;
    /**
     * briderix_video_play_soon=2131886482
     */
    public static final int briderix_video_play_soon=2131886482;
    /**
     * briderix_video_play_soon_time=2131886483
     */
    public static final int briderix_video_play_soon_time=2131886483;
    /**
     * Starts four consecutive values, 2131886484 to 2131886487. The documented
     * briderix_video_screen_size (2131886488) falls between these and briderix_video_screen_wrap.
     */
    public static final int briderix_video_screen_16_9=2131886484;
    /**
     * Holds 2131886485. Value order does not follow the ratio: 16_9 (2131886484) is lower than
     * 4_3.
     */
    public static final int briderix_video_screen_4_3=2131886485;
    /**
     * Holds 2131886486, the third of the four consecutive values that start at
     * briderix_video_screen_16_9.
     */
    public static final int briderix_video_screen_match=2131886486;
    /**
     * Holds 2131886487, which ends that run. course_video_ratio (2131886345) has no numeric link
     * to it.
     */
    public static final int briderix_video_screen_normal=2131886487;
    /**
     * briderix_video_screen_size=2131886488
     */
    public static final int briderix_video_screen_size=2131886488;
    /**
     * 2131886489. It is not in the run starting at briderix_video_screen_16_9, because
     * briderix_video_screen_size took 2131886488.
     */
    public static final int briderix_video_screen_wrap=2131886489;
    /**
     * briderix_video_sd=2131886490
     */
    public static final int briderix_video_sd=2131886490;
    /**
     * briderix_video_speed=2131886491
     */
    public static final int briderix_video_speed=2131886491;
    /**
     * Begins the briderix_video_speed_ group. The first four are consecutive (2131886492 to
     * 2131886495), but 1x5, 1x8 and 2x0 are 2131886497, 2131886499 and 2131886503. Adding an index
     * to this value does not reach the later speeds.
     */
    public static final int briderix_video_speed_0x8=2131886492;
    /**
     * Holds 2131886493, which is briderix_video_speed_0x8 + 1.
     */
    public static final int briderix_video_speed_1x0=2131886493;
    /**
     * Holds 2131886494, which is briderix_video_speed_0x8 + 2. Adding 4 gives 2131886496, which no
     * field holds.
     */
    public static final int briderix_video_speed_1x2=2131886494;
    /**
     * 2131886495. The next speed, briderix_video_speed_1x5, is 2 higher, not 1.
     */
    public static final int briderix_video_speed_1x3=2131886495;
    /**
     * briderix_video_speed_1x5=2131886497
     */
    public static final int briderix_video_speed_1x5=2131886497;
    /**
     * briderix_video_speed_1x8=2131886499
     */
    public static final int briderix_video_speed_1x8=2131886499;
    /**
     * briderix_video_speed_2x0=2131886503
     */
    public static final int briderix_video_speed_2x0=2131886503;
    /**
     * briderix_video_timer=2131886506
     */
    public static final int briderix_video_timer=2131886506;
    /**
     * Inside nine consecutive briderix_video_timer_ values, 2131886506 to 2131886514. No field
     * holds 2131886504 or 2131886505, between briderix_video_speed_2x0 and this group.
     */
    public static final int briderix_video_timer_close=2131886507;
    /**
     * briderix_video_timer_format=2131886508
     */
    public static final int briderix_video_timer_format=2131886508;
    /**
     * Holds 2131886509. Here the durations rise with the value: half_hour, then hour (2131886510),
     * then one_and_half_hours (2131886511). The course_ minute entries run the other way: ninety
     * 2131886291 < sixty 2131886335 < thirty 2131886340.
     */
    public static final int briderix_video_timer_half_hour=2131886509;
    /**
     * briderix_video_timer_hour=2131886510
     */
    public static final int briderix_video_timer_hour=2131886510;
    /**
     * Holds 2131886511, which is briderix_video_timer_half_hour + 2.
     */
    public static final int briderix_video_timer_one_and_half_hours=2131886511;
    /**
     * Holds 2131886512, directly before briderix_video_timer_play_two (2131886513).
     */
    public static final int briderix_video_timer_play_one=2131886512;
    /**
     * Holds 2131886513, which is 200 above course_play_two (2131886313).
     */
    public static final int briderix_video_timer_play_two=2131886513;
    /**
     * 2131886514, distinct from briderix_audio_timer_tips_text (2131886430).
     */
    public static final int briderix_video_timer_tips_text=2131886514;
    /**
     * briderix_video_top_buy=2131886515
     */
    public static final int briderix_video_top_buy=2131886515;
    /**
     * briderix_video_top_chapter=2131886516
     */
    public static final int briderix_video_top_chapter=2131886516;
    /**
     * briderix_video_type=2131886517
     */
    public static final int briderix_video_type=2131886517;
    /**
     * briderix_video_type_system=2131886518
     */
    public static final int briderix_video_type_system=2131886518;
    /**
     * briderix_video_type_var=2131886519
     */
    public static final int briderix_video_type_var=2131886519;
    /**
     * briderix_video_video=2131886520
     */
    public static final int briderix_video_video=2131886520;
    /**
     * Holds 2131886521, directly before briderix_video_wifi_once.
     */
    public static final int briderix_video_wifi_always=2131886521;
    /**
     * Holds 2131886522, the last briderix_ value. doc_view_bg follows at 2131886542, a gap of 20.
     */
    public static final int briderix_video_wifi_once=2131886522;
    /**
     * doc_view_bg=2131886542
     */
    public static final int doc_view_bg=2131886542;
    /**
     * Starts the download_ constants at 2131886618. They end at 2131886738 with gaps along the
     * way; for example, no field here holds 2131886620.
     */
    public static final int download_all_pause_handling_str=2131886618;
    /**
     * Holds 2131886619, which is download_all_pause_handling_str + 1.
     */
    public static final int download_all_select_str=2131886619;
    /**
     * Holds 2131886621. download_start_all_str, with similar words, is 2131886719, 98 higher.
     */
    public static final int download_all_start_handling_str=2131886621;
    /**
     * Holds 2131886623. No field here holds 2131886622.
     */
    public static final int download_batch_delete_handling_str=2131886623;
    /**
     * Holds 2131886624, which is batch_delete + 1.
     */
    public static final int download_batch_download_handling_str=2131886624;
    /**
     * Holds 2131886626, separate from cancel (2131886175).
     */
    public static final int download_cancel_str=2131886626;
    /**
     * download_capation_info_str=2131886627
     */
    public static final int download_capation_info_str=2131886627;
    /**
     * download_checking_str=2131886628
     */
    public static final int download_checking_str=2131886628;
    /**
     * download_complete_error_tip_str=2131886629
     */
    public static final int download_complete_error_tip_str=2131886629;
    /**
     * download_complete_str=2131886630
     */
    public static final int download_complete_str=2131886630;
    /**
     * Holds 2131886631. download_save_4g_tip_str is 2131886711.
     */
    public static final int download_continue_4g_download_str=2131886631;
    /**
     * download_current_clarity_str=2131886632
     */
    public static final int download_current_clarity_str=2131886632;
    /**
     * download_delete_num_str=2131886634
     */
    public static final int download_delete_num_str=2131886634;
    /**
     * Holds 2131886635, one above download_delete_num_str. No field here holds 2131886636 through
     * 2131886643.
     */
    public static final int download_delete_str=2131886635;
    /**
     * Holds 2131886644, which begins a consecutive stretch that runs to download_downsize_enough
     * (2131886650).
     */
    public static final int download_download_path_error_tip_str=2131886644;
    /**
     * download_download_size_and_percent=2131886645
     */
    public static final int download_download_size_and_percent=2131886645;
    /**
     * download_download_start_error_tip_str=2131886646
     */
    public static final int download_download_start_error_tip_str=2131886646;
    /**
     * Holds 2131886647, directly before download_downloading_new_str (2131886648).
     */
    public static final int download_download_str=2131886647;
    /**
     * Holds 2131886648, one below download_downloading_str.
     */
    public static final int download_downloading_new_str=2131886648;
    /**
     * Holds 2131886649, one above download_downloading_new_str.
     */
    public static final int download_downloading_str=2131886649;
    /**
     * download_downsize_enough=2131886650
     */
    public static final int download_downsize_enough=2131886650;
    /**
     * Holds 2131886652. No field here holds 2131886651 or 2131886653.
     */
    public static final int download_encode_fail_str=2131886652;
    /**
     * download_error_tip_str=2131886654
     */
    public static final int download_error_tip_str=2131886654;
    /**
     * download_exception=2131886655
     */
    public static final int download_exception=2131886655;
    /**
     * download_fail_size=2131886656
     */
    public static final int download_fail_size=2131886656;
    /**
     * download_failed=2131886657
     */
    public static final int download_failed=2131886657;
    /**
     * download_file_access_error=2131886658
     */
    public static final int download_file_access_error=2131886658;
    /**
     * download_file_and_block_size=2131886659
     */
    public static final int download_file_and_block_size=2131886659;
    /**
     * download_file_dest_path_create_failed=2131886660
     */
    public static final int download_file_dest_path_create_failed=2131886660;
    /**
     * download_file_dest_path_empty=2131886661
     */
    public static final int download_file_dest_path_empty=2131886661;
    /**
     * download_file_error_tip_str=2131886662
     */
    public static final int download_file_error_tip_str=2131886662;
    /**
     * download_file_name=2131886663
     */
    public static final int download_file_name=2131886663;
    /**
     * download_file_size_change=2131886664
     */
    public static final int download_file_size_change=2131886664;
    /**
     * download_file_url_empty=2131886665
     */
    public static final int download_file_url_empty=2131886665;
    /**
     * download_folder_create_fail=2131886666
     */
    public static final int download_folder_create_fail=2131886666;
    /**
     * download_gb_str=2131886667
     */
    public static final int download_gb_str=2131886667;
    /**
     * download_has_cache_str=2131886668
     */
    public static final int download_has_cache_str=2131886668;
    /**
     * download_hd_str=2131886669
     */
    public static final int download_hd_str=2131886669;
    /**
     * download_hd_tip_str=2131886670
     */
    public static final int download_hd_tip_str=2131886670;
    /**
     * download_illegal_url_error_tip_str=2131886671
     */
    public static final int download_illegal_url_error_tip_str=2131886671;
    /**
     * Holds 2131886672, between download_illegal_url_error_tip_str (2131886671) and
     * download_ips_error_str (2131886673).
     */
    public static final int download_import_str=2131886672;
    /**
     * download_ips_error_str=2131886673
     */
    public static final int download_ips_error_str=2131886673;
    /**
     * download_is_not_zip_tips_str=2131886674
     */
    public static final int download_is_not_zip_tips_str=2131886674;
    /**
     * download_is_zip_tips_str=2131886675
     */
    public static final int download_is_zip_tips_str=2131886675;
    /**
     * Starts four consecutive values, 2131886676 to 2131886679 (key_get_fail, known, list, mode).
     */
    public static final int download_key_get_fail_str=2131886676;
    /**
     * Holds 2131886677, which is download_key_get_fail_str + 1.
     */
    public static final int download_known_str=2131886677;
    /**
     * Holds 2131886678. This value is a key and has no size or count meaning.
     */
    public static final int download_list_str=2131886678;
    /**
     * Holds 2131886679, which ends that four-value run.
     */
    public static final int download_mode_str=2131886679;
    /**
     * download_more_course_str=2131886680
     */
    public static final int download_more_course_str=2131886680;
    /**
     * download_more_str=2131886681
     */
    public static final int download_more_str=2131886681;
    /**
     * Holds 2131886682. No field here holds 2131886683.
     */
    public static final int download_my_download_str=2131886682;
    /**
     * Holds 2131886684, one below download_network_error (2131886685). The two differ, so matching
     * one does not match the other.
     */
    public static final int download_net_error_tip_str=2131886684;
    /**
     * download_network_error=2131886685
     */
    public static final int download_network_error=2131886685;
    /**
     * download_no_data_str=2131886686
     */
    public static final int download_no_data_str=2131886686;
    /**
     * download_no_download_course_str=2131886687
     */
    public static final int download_no_download_course_str=2131886687;
    /**
     * download_no_download_str=2131886688
     */
    public static final int download_no_download_str=2131886688;
    /**
     * Holds 2131886689, inside the download_no_ values that run from 2131886686 to 2131886692.
     */
    public static final int download_no_downloading_data_tips_str=2131886689;
    /**
     * download_no_enough_space=2131886690
     */
    public static final int download_no_enough_space=2131886690;
    /**
     * download_no_space=2131886691
     */
    public static final int download_no_space=2131886691;
    /**
     * download_no_wifi_tip_str=2131886692
     */
    public static final int download_no_wifi_tip_str=2131886692;
    /**
     * Holds 2131886693. course_no_cache_data (2131886292) is a different value.
     */
    public static final int download_nocache_video_str=2131886693;
    /**
     * download_notification_title=2131886694
     */
    public static final int download_notification_title=2131886694;
    /**
     * download_okhttp_client_empty=2131886695
     */
    public static final int download_okhttp_client_empty=2131886695;
    /**
     * Holds 2131886700. No field here holds 2131886696 through 2131886699.
     */
    public static final int download_paper_fail_str=2131886700;
    /**
     * Holds 2131886701, which is download_paper_fail_str + 1.
     */
    public static final int download_parse_all_str=2131886701;
    /**
     * download_path_url_error=2131886702
     */
    public static final int download_path_url_error=2131886702;
    /**
     * download_pause_error_tip_str=2131886703
     */
    public static final int download_pause_error_tip_str=2131886703;
    /**
     * download_pause_other_cause=2131886704
     */
    public static final int download_pause_other_cause=2131886704;
    /**
     * Third of four consecutive pause values, 2131886703 to 2131886706 (pause_error_tip,
     * pause_other_cause, pause, pausing).
     */
    public static final int download_pause_str=2131886705;
    /**
     * Holds 2131886706, which ends the pause run.
     */
    public static final int download_pausing_str=2131886706;
    /**
     * download_please_submit_str=2131886707
     */
    public static final int download_please_submit_str=2131886707;
    /**
     * Holds 2131886711. No field here holds 2131886708 through 2131886710.
     */
    public static final int download_save_4g_tip_str=2131886711;
    /**
     * Holds 2131886713. download_hd_str is 2131886669, 44 lower. download_hd_tip_str is also 44
     * below download_sd_tip_str, so tip = str + 1 holds for both pairs.
     */
    public static final int download_sd_str=2131886713;
    /**
     * Holds 2131886714, which is download_sd_str + 1.
     */
    public static final int download_sd_tip_str=2131886714;
    /**
     * download_space_not_enough_str=2131886716
     */
    public static final int download_space_not_enough_str=2131886716;
    /**
     * Holds 2131886719, which is 98 above download_all_start_handling_str.
     */
    public static final int download_start_all_str=2131886719;
    /**
     * download_start_path=2131886720
     */
    public static final int download_start_path=2131886720;
    /**
     * Holds 2131886722. No field here holds 2131886721.
     */
    public static final int download_surplus_str=2131886722;
    /**
     * Holds 2131886723, which is download_surplus_str + 1.
     */
    public static final int download_time_out_error_tip_str=2131886723;
    /**
     * download_update_time=2131886724
     */
    public static final int download_update_time=2131886724;
    /**
     * download_url_empty=2131886725
     */
    public static final int download_url_empty=2131886725;
    /**
     * download_url_empty_error_tip_str=2131886726
     */
    public static final int download_url_empty_error_tip_str=2131886726;
    /**
     * download_url_error=2131886727
     */
    public static final int download_url_error=2131886727;
    /**
     * download_video_counts_desc_str=2131886729
     */
    public static final int download_video_counts_desc_str=2131886729;
    /**
     * Holds 2131886730. No field here holds 2131886731 through 2131886733.
     */
    public static final int download_video_fail_str=2131886730;
    /**
     * download_video_size_desc_str=2131886734
     */
    public static final int download_video_size_desc_str=2131886734;
    /**
     * Holds 2131886738, the last download_ value. dp_to_px follows at 2131886739.
     */
    public static final int download_waiting_str=2131886738;
    /**
     * dp_to_px=2131886739
     */
    public static final int dp_to_px=2131886739;
    /**
     * empty_data=2131886741
     */
    public static final int empty_data=2131886741;
    /**
     * empty_mine=2131886742
     */
    public static final int empty_mine=2131886742;
    /**
     * empty_study=2131886743
     */
    public static final int empty_study=2131886743;
    /**
     * error_icon_content_description=2131886755
     */
    public static final int error_icon_content_description=2131886755;
    /**
     * exposed_dropdown_menu_content_description=2131886841
     */
    public static final int exposed_dropdown_menu_content_description=2131886841;
    /**
     * external_storage_available_capacity_field=2131886842
     */
    public static final int external_storage_available_capacity_field=2131886842;
    /**
     * external_storage_capacity_field=2131886843
     */
    public static final int external_storage_capacity_field=2131886843;
    /**
     * fab_transformation_scrim_behavior=2131886844
     */
    public static final int fab_transformation_scrim_behavior=2131886844;
    /**
     * fab_transformation_sheet_behavior=2131886845
     */
    public static final int fab_transformation_sheet_behavior=2131886845;
    /**
     * feedback_error=2131886847
     */
    public static final int feedback_error=2131886847;
    /**
     * feedback_success=2131886848
     */
    public static final int feedback_success=2131886848;
    /**
     * Ends three consecutive feedback_ values, 2131886847 to 2131886849.
     */
    public static final int feedback_title=2131886849;
    /**
     * Holds 2131886850. mp4file_notexists (2131887163) is a different value.
     */
    public static final int file_notexists=2131886850;
    /**
     * Holds 2131886851. picture_prompt (2131887385) is separate.
     */
    public static final int file_prompt=2131886851;
    /**
     * First of three consecutive floatview_permission_ values, 2131886852 to 2131886854.
     */
    public static final int floatview_permission_agree=2131886852;
    /**
     * Holds 2131886853, which is floatview_permission_agree + 1.
     */
    public static final int floatview_permission_cancel=2131886853;
    /**
     * Holds 2131886854. permission_request_msg (2131887331) is separate.
     */
    public static final int floatview_permission_content=2131886854;
    /**
     * frame_request_camera_msg=2131886855
     */
    public static final int frame_request_camera_msg=2131886855;
    /**
     * frame_request_camera_title_msg=2131886856
     */
    public static final int frame_request_camera_title_msg=2131886856;
    /**
     * First of four consecutive frame_scan_ values, 2131886857 to 2131886860. It follows the two
     * frame_request_camera_ values with no gap.
     */
    public static final int frame_scan_help=2131886857;
    /**
     * Holds 2131886858. briderix_video_light (2131886472) is different.
     */
    public static final int frame_scan_light=2131886858;
    /**
     * Holds 2131886859. open_camera_fail (2131887267) is separate.
     */
    public static final int frame_scan_open_camera=2131886859;
    /**
     * Holds 2131886860, which ends the frame_scan_ run.
     */
    public static final int frame_scan_tips=2131886860;
    /**
     * framework_empty_data=2131886861
     */
    public static final int framework_empty_data=2131886861;
    /**
     * framework_load_config_file_fail=2131886862
     */
    public static final int framework_load_config_file_fail=2131886862;
    /**
     * framework_load_config_file_success=2131886863
     */
    public static final int framework_load_config_file_success=2131886863;
    /**
     * Holds 2131886864. No field here holds 2131886865 or 2131886866.
     */
    public static final int free_hot_line=2131886864;
    /**
     * generic_error=2131886867
     */
    public static final int generic_error=2131886867;
    /**
     * generic_server_down=2131886868
     */
    public static final int generic_server_down=2131886868;
    /**
     * global_error_params=2131886871
     */
    public static final int global_error_params=2131886871;
    /**
     * global_generic_error=2131886872
     */
    public static final int global_generic_error=2131886872;
    /**
     * global_generic_server_down=2131886873
     */
    public static final int global_generic_server_down=2131886873;
    /**
     * global_loading=2131886874
     */
    public static final int global_loading=2131886874;
    /**
     * global_no_internet=2131886875
     */
    public static final int global_no_internet=2131886875;
    /**
     * global_no_space=2131886876
     */
    public static final int global_no_space=2131886876;
    /**
     * global_play_use_wifi=2131886877
     */
    public static final int global_play_use_wifi=2131886877;
    /**
     * global_please_insert_sdcard=2131886878
     */
    public static final int global_please_insert_sdcard=2131886878;
    /**
     * global_please_login=2131886879
     */
    public static final int global_please_login=2131886879;
    /**
     * global_please_use_wifi=2131886880
     */
    public static final int global_please_use_wifi=2131886880;
    /**
     * global_uploading=2131886881
     */
    public static final int global_uploading=2131886881;
    /**
     * guide_privacy_author_content=2131886885
     */
    public static final int guide_privacy_author_content=2131886885;
    /**
     * guide_privacy_content=2131886886
     */
    public static final int guide_privacy_content=2131886886;
    /**
     * guide_privacy_content_end=2131886887
     */
    public static final int guide_privacy_content_end=2131886887;
    /**
     * guide_privacy_look_content=2131886888
     */
    public static final int guide_privacy_look_content=2131886888;
    /**
     * guide_privacy_safe_content=2131886889
     */
    public static final int guide_privacy_safe_content=2131886889;
    /**
     * First of four consecutive have_ values, 2131886890 to 2131886893.
     */
    public static final int have_download_jiang=2131886890;
    /**
     * Holds 2131886891, directly before have_no_announcement (2131886892).
     */
    public static final int have_new_announcement_hint=2131886891;
    /**
     * Holds 2131886892. live_announcement (2131886949) is separate.
     */
    public static final int have_no_announcement=2131886892;
    /**
     * Holds 2131886893, which ends the have_ run.
     */
    public static final int have_no_video_in_this_subject=2131886893;
    /**
     * Holds 2131886894. frame_scan_help (2131886857), permission_help_text (2131887325) and
     * string_help_text (2131887563) are distinct.
     */
    public static final int help=2131886894;
    /**
     * hide_bottom_view_on_scroll_behavior=2131886895
     */
    public static final int hide_bottom_view_on_scroll_behavior=2131886895;
    /**
     * hint_teacher_fail_and_again_msg=2131886896
     */
    public static final int hint_teacher_fail_and_again_msg=2131886896;
    /**
     * First of six consecutive home_ values, 2131886897 to 2131886902.
     */
    public static final int home_load_failure=2131886897;
    /**
     * Holds 2131886898, which is home_load_failure + 1.
     */
    public static final int home_load_no_net=2131886898;
    /**
     * Holds 2131886899, which is 2 below home_loading_retry (2131886901).
     */
    public static final int home_load_retry=2131886899;
    /**
     * Holds 2131886900. global_loading (2131886874) is a separate value.
     */
    public static final int home_loading=2131886900;
    /**
     * Holds 2131886901. home_load_retry is a separate value, 2131886899.
     */
    public static final int home_loading_retry=2131886901;
    /**
     * Holds 2131886902, which ends the home_ run.
     */
    public static final int home_no_net_retry_tip=2131886902;
    /**
     * icon_content_description=2131886903
     */
    public static final int icon_content_description=2131886903;
    /**
     * id=2131886904
     */
    public static final int id=2131886904;
    /**
     * ijkplayer_dummy=2131886905
     */
    public static final int ijkplayer_dummy=2131886905;
    /**
     * imageuri=2131886906
     */
    public static final int imageuri=2131886906;
    /**
     * internal_storage_available_capacity_field=2131886913
     */
    public static final int internal_storage_available_capacity_field=2131886913;
    /**
     * internal_storage_capacity_field=2131886914
     */
    public static final int internal_storage_capacity_field=2131886914;
    /**
     * isapp=2131886916
     */
    public static final int isapp=2131886916;
    /**
     * islocal=2131886917
     */
    public static final int islocal=2131886917;
    /**
     * item_view_role_description=2131886918
     */
    public static final int item_view_role_description=2131886918;
    /**
     * jpg_suffix=2131886919
     */
    public static final int jpg_suffix=2131886919;
    /**
     * ke_live_buy_tip=2131886920
     */
    public static final int ke_live_buy_tip=2131886920;
    /**
     * ke_live_input_hide=2131886921
     */
    public static final int ke_live_input_hide=2131886921;
    /**
     * Holds 2131886922. ke_live_buy_tip (2131886920) is 2 lower.
     */
    public static final int ke_live_just_buy=2131886922;
    /**
     * ke_live_line_item=2131886923
     */
    public static final int ke_live_line_item=2131886923;
    /**
     * ke_live_lines_switch=2131886924
     */
    public static final int ke_live_lines_switch=2131886924;
    /**
     * ke_live_loading_tip=2131886925
     */
    public static final int ke_live_loading_tip=2131886925;
    /**
     * Holds 2131886926. live_not_start (2131887002), live_rtc_not_start (2131887030) and
     * course_no_start (2131886298) are distinct.
     */
    public static final int ke_live_no_start_tip=2131886926;
    /**
     * ke_live_online_number=2131886927
     */
    public static final int ke_live_online_number=2131886927;
    /**
     * Holds 2131886928, which is ke_live_online_number + 1.
     */
    public static final int ke_live_preview_number=2131886928;
    /**
     * Holds 2131886929. The ke_replay_ values come later, at 2131886934 to 2131886937.
     */
    public static final int ke_live_replay_count=2131886929;
    /**
     * ke_live_reset=2131886930
     */
    public static final int ke_live_reset=2131886930;
    /**
     * Holds 2131886931, which is ke_live_reset + 1.
     */
    public static final int ke_live_reset_tip=2131886931;
    /**
     * ke_live_state=2131886932
     */
    public static final int ke_live_state=2131886932;
    /**
     * ke_preview_state=2131886933
     */
    public static final int ke_preview_state=2131886933;
    /**
     * ke_replay_make=2131886934
     */
    public static final int ke_replay_make=2131886934;
    /**
     * ke_replay_speed=2131886935
     */
    public static final int ke_replay_speed=2131886935;
    /**
     * ke_replay_state=2131886936
     */
    public static final int ke_replay_state=2131886936;
    /**
     * ke_replay_time=2131886937
     */
    public static final int ke_replay_time=2131886937;
    /**
     * live__doc_error_content=2131886947
     */
    public static final int live__doc_error_content=2131886947;
    /**
     * live_already_sign_in=2131886948
     */
    public static final int live_already_sign_in=2131886948;
    /**
     * live_announcement=2131886949
     */
    public static final int live_announcement=2131886949;
    /**
     * live_barrage_close=2131886952
     */
    public static final int live_barrage_close=2131886952;
    /**
     * live_barrage_open=2131886953
     */
    public static final int live_barrage_open=2131886953;
    /**
     * live_barrage_send_empty=2131886954
     */
    public static final int live_barrage_send_empty=2131886954;
    /**
     * live_choose_answer=2131886958
     */
    public static final int live_choose_answer=2131886958;
    /**
     * live_choose_answer_result=2131886959
     */
    public static final int live_choose_answer_result=2131886959;
    /**
     * Third of five consecutive live_choose_ values, 2131886958 to 2131886962. It is
     * live_choose_answer_result + 1.
     */
    public static final int live_choose_answer_result_title=2131886960;
    /**
     * Holds 2131886961, directly before live_choose_submit.
     */
    public static final int live_choose_answer_tip=2131886961;
    /**
     * Holds 2131886962. questionnaire_submit (2131887439) is separate.
     */
    public static final int live_choose_submit=2131886962;
    /**
     * live_correct_answer_result=2131886973
     */
    public static final int live_correct_answer_result=2131886973;
    /**
     * Holds 2131886974, which is live_correct_answer_result + 1, the same pattern as the
     * live_choose_ result pair. The two pairs are 14 apart: 2131886973 − 2131886959 = 14.
     */
    public static final int live_correct_answer_result_title=2131886974;
    /**
     * Holds 2131886975, which follows the correct-answer pair directly.
     */
    public static final int live_course_introduce=2131886975;
    /**
     * live_error_content=2131886980
     */
    public static final int live_error_content=2131886980;
    /**
     * live_expand_dot=2131886984
     */
    public static final int live_expand_dot=2131886984;
    /**
     * Holds 2131886985. No field here holds 2131886986 or 2131886987.
     */
    public static final int live_first_choose_choice=2131886985;
    /**
     * live_line_item=2131886988
     */
    public static final int live_line_item=2131886988;
    /**
     * live_msg_can_not_empty=2131886996
     */
    public static final int live_msg_can_not_empty=2131886996;
    /**
     * live_msg_chars_limit=2131886997
     */
    public static final int live_msg_chars_limit=2131886997;
    /**
     * live_multiple_choice=2131886998
     */
    public static final int live_multiple_choice=2131886998;
    /**
     * live_no_net=2131887001
     */
    public static final int live_no_net=2131887001;
    /**
     * live_not_start=2131887002
     */
    public static final int live_not_start=2131887002;
    /**
     * Holds 2131887006, directly before live_practice_end (2131887007). live_show_practice_result
     * is 2131887038.
     */
    public static final int live_practice_close=2131887006;
    /**
     * live_practice_end=2131887007
     */
    public static final int live_practice_end=2131887007;
    /**
     * live_progress_second=2131887009
     */
    public static final int live_progress_second=2131887009;
    /**
     * Holds 2131887019. No field here holds 2131887020.
     */
    public static final int live_room_abandon=2131887019;
    /**
     * Starts fifteen consecutive live_rtc_ values, 2131887021 to 2131887035.
     */
    public static final int live_rtc_audio_connect_request=2131887021;
    /**
     * Holds 2131887022. live_rtc_video_lianmai is 2131887035, 13 higher.
     */
    public static final int live_rtc_audio_lianmai=2131887022;
    /**
     * Holds 2131887023, two below live_rtc_connect_video_cut (2131887025).
     */
    public static final int live_rtc_connect_line_cut=2131887023;
    /**
     * live_rtc_connect_request=2131887024
     */
    public static final int live_rtc_connect_request=2131887024;
    /**
     * Holds 2131887025, which is live_rtc_connect_request + 1.
     */
    public static final int live_rtc_connect_video_cut=2131887025;
    /**
     * Holds 2131887026, the sixth value in the live_rtc_ run.
     */
    public static final int live_rtc_disconnect=2131887026;
    /**
     * Holds 2131887027, directly before the no_*_permission pair.
     */
    public static final int live_rtc_lianmai_cancel_request=2131887027;
    /**
     * Holds 2131887028, one below live_rtc_no_camera_permission.
     */
    public static final int live_rtc_no_audio_permission=2131887028;
    /**
     * Holds 2131887029. request_camera_msg (2131887474) is separate.
     */
    public static final int live_rtc_no_camera_permission=2131887029;
    /**
     * live_rtc_not_start=2131887030
     */
    public static final int live_rtc_not_start=2131887030;
    /**
     * Holds 2131887031, directly before live_rtc_request_audio_title_permission.
     */
    public static final int live_rtc_request_audio_permission=2131887031;
    /**
     * live_rtc_request_audio_title_permission=2131887032
     */
    public static final int live_rtc_request_audio_title_permission=2131887032;
    /**
     * Holds 2131887033, one below live_rtc_request_photo_title_permission.
     */
    public static final int live_rtc_request_camera_permission=2131887033;
    /**
     * live_rtc_request_photo_title_permission=2131887034
     */
    public static final int live_rtc_request_photo_title_permission=2131887034;
    /**
     * live_rtc_video_lianmai=2131887035
     */
    public static final int live_rtc_video_lianmai=2131887035;
    /**
     * live_select_item=2131887036
     */
    public static final int live_select_item=2131887036;
    /**
     * live_send_barrage_hint=2131887037
     */
    public static final int live_send_barrage_hint=2131887037;
    /**
     * live_show_practice_result=2131887038
     */
    public static final int live_show_practice_result=2131887038;
    /**
     * First of three consecutive sign-in values, 2131887039 to 2131887041. live_already_sign_in
     * (2131886948) and pad_live_sign_in (2131887292) lie outside them.
     */
    public static final int live_sign_in=2131887039;
    /**
     * live_sign_in_count_down=2131887040
     */
    public static final int live_sign_in_count_down=2131887040;
    /**
     * Holds 2131887041, which is live_sign_in + 2.
     */
    public static final int live_sign_in_end=2131887041;
    /**
     * live_single_choice=2131887042
     */
    public static final int live_single_choice=2131887042;
    /**
     * live_start_time=2131887044
     */
    public static final int live_start_time=2131887044;
    /**
     * live_stop=2131887045
     */
    public static final int live_stop=2131887045;
    /**
     * Holds 2131887047. No field here holds 2131887048.
     */
    public static final int live_vote_count=2131887047;
    /**
     * Holds 2131887049, directly before live_vote_single_percent (2131887050).
     */
    public static final int live_vote_single_count=2131887049;
    /**
     * live_vote_single_percent=2131887050
     */
    public static final int live_vote_single_percent=2131887050;
    /**
     * Holds 2131887063. No field here holds 2131887051 through 2131887062.
     */
    public static final int living_seckill_hint=2131887063;
    /**
     * loading_ch=2131887067
     */
    public static final int loading_ch=2131887067;
    /**
     * Holds 2131887068, directly before local_fav_need_net (2131887069).
     */
    public static final int local_fav_cancel=2131887068;
    /**
     * Holds 2131887069, which is local_fav_cancel + 1.
     */
    public static final int local_fav_need_net=2131887069;
    /**
     * Holds 2131887071. login_password_hint is 21 higher, so the login values are not a single
     * run.
     */
    public static final int login_account_hint=2131887071;
    /**
     * Holds 2131887092, directly before login_password_title_content.
     */
    public static final int login_password_hint=2131887092;
    /**
     * Holds 2131887093, which is login_password_hint + 1.
     */
    public static final int login_password_title_content=2131887093;
    /**
     * longToast=2131887105
     */
    public static final int longToast=2131887105;
    /**
     * Holds 2131887129. recommand_title (2131887445) is separate.
     */
    public static final int mall_details_recommend_for_you=2131887129;
    /**
     * material_slider_range_end=2131887131
     */
    public static final int material_slider_range_end=2131887131;
    /**
     * material_slider_range_start=2131887132
     */
    public static final int material_slider_range_start=2131887132;
    /**
     * mem_field=2131887133
     */
    public static final int mem_field=2131887133;
    /**
     * missing_param=2131887160
     */
    public static final int missing_param=2131887160;
    /**
     * more=2131887161
     */
    public static final int more=2131887161;
    /**
     * Holds 2131887163. file_notexists (2131886850) is a different value.
     */
    public static final int mp4file_notexists=2131887163;
    /**
     * mtrl_badge_numberless_content_description=2131887166
     */
    public static final int mtrl_badge_numberless_content_description=2131887166;
    /**
     * mtrl_chip_close_icon_content_description=2131887167
     */
    public static final int mtrl_chip_close_icon_content_description=2131887167;
    /**
     * mtrl_exceed_max_badge_number_content_description=2131887168
     */
    public static final int mtrl_exceed_max_badge_number_content_description=2131887168;
    /**
     * mtrl_exceed_max_badge_number_suffix=2131887169
     */
    public static final int mtrl_exceed_max_badge_number_suffix=2131887169;
    /**
     * mtrl_picker_a11y_next_month=2131887170
     */
    public static final int mtrl_picker_a11y_next_month=2131887170;
    /**
     * mtrl_picker_a11y_prev_month=2131887171
     */
    public static final int mtrl_picker_a11y_prev_month=2131887171;
    /**
     * mtrl_picker_announce_current_selection=2131887172
     */
    public static final int mtrl_picker_announce_current_selection=2131887172;
    /**
     * mtrl_picker_cancel=2131887173
     */
    public static final int mtrl_picker_cancel=2131887173;
    /**
     * mtrl_picker_confirm=2131887174
     */
    public static final int mtrl_picker_confirm=2131887174;
    /**
     * mtrl_picker_date_header_selected=2131887175
     */
    public static final int mtrl_picker_date_header_selected=2131887175;
    /**
     * mtrl_picker_date_header_title=2131887176
     */
    public static final int mtrl_picker_date_header_title=2131887176;
    /**
     * mtrl_picker_date_header_unselected=2131887177
     */
    public static final int mtrl_picker_date_header_unselected=2131887177;
    /**
     * mtrl_picker_day_of_week_column_header=2131887178
     */
    public static final int mtrl_picker_day_of_week_column_header=2131887178;
    /**
     * mtrl_picker_invalid_format=2131887179
     */
    public static final int mtrl_picker_invalid_format=2131887179;
    /**
     * mtrl_picker_invalid_format_example=2131887180
     */
    public static final int mtrl_picker_invalid_format_example=2131887180;
    /**
     * mtrl_picker_invalid_format_use=2131887181
     */
    public static final int mtrl_picker_invalid_format_use=2131887181;
    /**
     * mtrl_picker_invalid_range=2131887182
     */
    public static final int mtrl_picker_invalid_range=2131887182;
    /**
     * mtrl_picker_navigate_to_year_description=2131887183
     */
    public static final int mtrl_picker_navigate_to_year_description=2131887183;
    /**
     * mtrl_picker_out_of_range=2131887184
     */
    public static final int mtrl_picker_out_of_range=2131887184;
    /**
     * mtrl_picker_range_header_only_end_selected=2131887185
     */
    public static final int mtrl_picker_range_header_only_end_selected=2131887185;
    /**
     * mtrl_picker_range_header_only_start_selected=2131887186
     */
    public static final int mtrl_picker_range_header_only_start_selected=2131887186;
    /**
     * mtrl_picker_range_header_selected=2131887187
     */
    public static final int mtrl_picker_range_header_selected=2131887187;
    /**
     * mtrl_picker_range_header_title=2131887188
     */
    public static final int mtrl_picker_range_header_title=2131887188;
    /**
     * mtrl_picker_range_header_unselected=2131887189
     */
    public static final int mtrl_picker_range_header_unselected=2131887189;
    /**
     * mtrl_picker_save=2131887190
     */
    public static final int mtrl_picker_save=2131887190;
    /**
     * mtrl_picker_text_input_date_hint=2131887191
     */
    public static final int mtrl_picker_text_input_date_hint=2131887191;
    /**
     * mtrl_picker_text_input_date_range_end_hint=2131887192
     */
    public static final int mtrl_picker_text_input_date_range_end_hint=2131887192;
    /**
     * mtrl_picker_text_input_date_range_start_hint=2131887193
     */
    public static final int mtrl_picker_text_input_date_range_start_hint=2131887193;
    /**
     * mtrl_picker_text_input_day_abbr=2131887194
     */
    public static final int mtrl_picker_text_input_day_abbr=2131887194;
    /**
     * mtrl_picker_text_input_month_abbr=2131887195
     */
    public static final int mtrl_picker_text_input_month_abbr=2131887195;
    /**
     * mtrl_picker_text_input_year_abbr=2131887196
     */
    public static final int mtrl_picker_text_input_year_abbr=2131887196;
    /**
     * mtrl_picker_toggle_to_calendar_input_mode=2131887197
     */
    public static final int mtrl_picker_toggle_to_calendar_input_mode=2131887197;
    /**
     * mtrl_picker_toggle_to_day_selection=2131887198
     */
    public static final int mtrl_picker_toggle_to_day_selection=2131887198;
    /**
     * mtrl_picker_toggle_to_text_input_mode=2131887199
     */
    public static final int mtrl_picker_toggle_to_text_input_mode=2131887199;
    /**
     * mtrl_picker_toggle_to_year_selection=2131887200
     */
    public static final int mtrl_picker_toggle_to_year_selection=2131887200;
    /**
     * nav_app_bar_navigate_up_description=2131887203
     */
    public static final int nav_app_bar_navigate_up_description=2131887203;
    /**
     * nav_app_bar_open_drawer_description=2131887204
     */
    public static final int nav_app_bar_open_drawer_description=2131887204;
    /**
     * net_error_msg=2131887205
     */
    public static final int net_error_msg=2131887205;
    /**
     * net_no_connect=2131887207
     */
    public static final int net_no_connect=2131887207;
    /**
     * no_data=2131887247
     */
    public static final int no_data=2131887247;
    /**
     * no_internet=2131887249
     */
    public static final int no_internet=2131887249;
    /**
     * no_introduction=2131887250
     */
    public static final int no_introduction=2131887250;
    /**
     * no_more=2131887251
     */
    public static final int no_more=2131887251;
    /**
     * no_net=2131887252
     */
    public static final int no_net=2131887252;
    /**
     * no_net_info=2131887253
     */
    public static final int no_net_info=2131887253;
    /**
     * Holds 2131887255. No field here holds 2131887256 through 2131887266.
     */
    public static final int no_permissions=2131887255;
    /**
     * Holds 2131887267. frame_scan_open_camera (2131886859) is distinct.
     */
    public static final int open_camera_fail=2131887267;
    /**
     * open_pip=2131887268
     */
    public static final int open_pip=2131887268;
    /**
     * os_version_field=2131887269
     */
    public static final int os_version_field=2131887269;
    /**
     * Holds 2131887291, which is 254 above live_send_barrage_hint (2131887037).
     */
    public static final int pad_live_send_barrage_hint=2131887291;
    /**
     * pad_live_sign_in=2131887292
     */
    public static final int pad_live_sign_in=2131887292;
    /**
     * Holds 2131887296. No field here holds 2131887293 through 2131887295.
     */
    public static final int pad_question_statistics_title=2131887296;
    /**
     * Holds 2131887297, directly before palyer_auto_type_tips (2131887298).
     */
    public static final int page_current=2131887297;
    /**
     * palyer_auto_type_tips=2131887298
     */
    public static final int palyer_auto_type_tips=2131887298;
    /**
     * param_error=2131887299
     */
    public static final int param_error=2131887299;
    /**
     * password_toggle_content_description=2131887301
     */
    public static final int password_toggle_content_description=2131887301;
    /**
     * path_password_eye=2131887302
     */
    public static final int path_password_eye=2131887302;
    /**
     * path_password_eye_mask_strike_through=2131887303
     */
    public static final int path_password_eye_mask_strike_through=2131887303;
    /**
     * path_password_eye_mask_visible=2131887304
     */
    public static final int path_password_eye_mask_visible=2131887304;
    /**
     * path_password_strike_through=2131887305
     */
    public static final int path_password_strike_through=2131887305;
    /**
     * Holds 2131887323, the first permission_ value. The device entry has only hint and title
     * (2131887323, 2131887324), with no msg.
     */
    public static final int permission_device_hint=2131887323;
    /**
     * Holds 2131887324, which is permission_device_hint + 1.
     */
    public static final int permission_device_title=2131887324;
    /**
     * Holds 2131887325, which follows the device pair with no gap.
     */
    public static final int permission_help_text=2131887325;
    /**
     * permission_information_msg=2131887326
     */
    public static final int permission_information_msg=2131887326;
    /**
     * Starts a hint, msg, title trio, 2131887327 to 2131887329. The storage trio follows the same
     * order 7 higher: 2131887329 + 7 = 2131887336, which is permission_storage_title.
     */
    public static final int permission_location_hint=2131887327;
    /**
     * Holds 2131887328, which is permission_location_hint + 1.
     */
    public static final int permission_location_msg=2131887328;
    /**
     * Holds 2131887329, which ends the location trio.
     */
    public static final int permission_location_title=2131887329;
    /**
     * permission_open_agree=2131887330
     */
    public static final int permission_open_agree=2131887330;
    /**
     * permission_request_msg=2131887331
     */
    public static final int permission_request_msg=2131887331;
    /**
     * permission_request_title=2131887332
     */
    public static final int permission_request_title=2131887332;
    /**
     * permission_start_mode_exception=2131887333
     */
    public static final int permission_start_mode_exception=2131887333;
    /**
     * Holds 2131887334, which is permission_location_hint + 7.
     */
    public static final int permission_storage_hint=2131887334;
    /**
     * Holds 2131887335, which is permission_location_msg + 7.
     */
    public static final int permission_storage_msg=2131887335;
    /**
     * Holds 2131887336, the last permission_ value.
     */
    public static final int permission_storage_title=2131887336;
    /**
     * picture_all_audio=2131887341
     */
    public static final int picture_all_audio=2131887341;
    /**
     * picture_audio=2131887342
     */
    public static final int picture_audio=2131887342;
    /**
     * picture_audio_empty=2131887343
     */
    public static final int picture_audio_empty=2131887343;
    /**
     * picture_audio_error=2131887344
     */
    public static final int picture_audio_error=2131887344;
    /**
     * picture_camera=2131887345
     */
    public static final int picture_camera=2131887345;
    /**
     * picture_camera_roll=2131887346
     */
    public static final int picture_camera_roll=2131887346;
    /**
     * picture_camera_roll_num=2131887347
     */
    public static final int picture_camera_roll_num=2131887347;
    /**
     * picture_cancel=2131887348
     */
    public static final int picture_cancel=2131887348;
    /**
     * picture_choose_limit_seconds=2131887349
     */
    public static final int picture_choose_limit_seconds=2131887349;
    /**
     * picture_choose_max_seconds=2131887350
     */
    public static final int picture_choose_max_seconds=2131887350;
    /**
     * picture_choose_min_seconds=2131887351
     */
    public static final int picture_choose_min_seconds=2131887351;
    /**
     * picture_completed=2131887352
     */
    public static final int picture_completed=2131887352;
    /**
     * picture_confirm=2131887353
     */
    public static final int picture_confirm=2131887353;
    /**
     * picture_data_exception=2131887354
     */
    public static final int picture_data_exception=2131887354;
    /**
     * picture_data_null=2131887355
     */
    public static final int picture_data_null=2131887355;
    /**
     * picture_done=2131887356
     */
    public static final int picture_done=2131887356;
    /**
     * picture_done_front_num=2131887357
     */
    public static final int picture_done_front_num=2131887357;
    /**
     * picture_empty=2131887358
     */
    public static final int picture_empty=2131887358;
    /**
     * picture_empty_audio_title=2131887359
     */
    public static final int picture_empty_audio_title=2131887359;
    /**
     * picture_empty_title=2131887360
     */
    public static final int picture_empty_title=2131887360;
    /**
     * picture_error=2131887361
     */
    public static final int picture_error=2131887361;
    /**
     * picture_gif_tag=2131887362
     */
    public static final int picture_gif_tag=2131887362;
    /**
     * picture_go_setting=2131887363
     */
    public static final int picture_go_setting=2131887363;
    /**
     * picture_jurisdiction=2131887364
     */
    public static final int picture_jurisdiction=2131887364;
    /**
     * picture_know=2131887365
     */
    public static final int picture_know=2131887365;
    /**
     * picture_long_chart=2131887366
     */
    public static final int picture_long_chart=2131887366;
    /**
     * picture_message_audio_max_num=2131887367
     */
    public static final int picture_message_audio_max_num=2131887367;
    /**
     * picture_message_max_num=2131887368
     */
    public static final int picture_message_max_num=2131887368;
    /**
     * picture_message_video_max_num=2131887369
     */
    public static final int picture_message_video_max_num=2131887369;
    /**
     * picture_min_img_num=2131887370
     */
    public static final int picture_min_img_num=2131887370;
    /**
     * picture_min_video_num=2131887371
     */
    public static final int picture_min_video_num=2131887371;
    /**
     * picture_not_crop_data=2131887372
     */
    public static final int picture_not_crop_data=2131887372;
    /**
     * picture_original_image=2131887373
     */
    public static final int picture_original_image=2131887373;
    /**
     * picture_pause_audio=2131887374
     */
    public static final int picture_pause_audio=2131887374;
    /**
     * picture_photo_camera=2131887375
     */
    public static final int picture_photo_camera=2131887375;
    /**
     * picture_photo_pictures=2131887376
     */
    public static final int picture_photo_pictures=2131887376;
    /**
     * picture_photo_recording=2131887377
     */
    public static final int picture_photo_recording=2131887377;
    /**
     * picture_photograph=2131887378
     */
    public static final int picture_photograph=2131887378;
    /**
     * picture_play_audio=2131887379
     */
    public static final int picture_play_audio=2131887379;
    /**
     * picture_please=2131887380
     */
    public static final int picture_please=2131887380;
    /**
     * picture_please_select=2131887381
     */
    public static final int picture_please_select=2131887381;
    /**
     * picture_preview=2131887382
     */
    public static final int picture_preview=2131887382;
    /**
     * picture_preview_image_num=2131887383
     */
    public static final int picture_preview_image_num=2131887383;
    /**
     * picture_preview_num=2131887384
     */
    public static final int picture_preview_num=2131887384;
    /**
     * picture_prompt=2131887385
     */
    public static final int picture_prompt=2131887385;
    /**
     * picture_prompt_content=2131887386
     */
    public static final int picture_prompt_content=2131887386;
    /**
     * picture_quit_audio=2131887387
     */
    public static final int picture_quit_audio=2131887387;
    /**
     * picture_record_video=2131887388
     */
    public static final int picture_record_video=2131887388;
    /**
     * picture_recording_time_is_short=2131887389
     */
    public static final int picture_recording_time_is_short=2131887389;
    /**
     * picture_rule=2131887390
     */
    public static final int picture_rule=2131887390;
    /**
     * picture_save_error=2131887391
     */
    public static final int picture_save_error=2131887391;
    /**
     * picture_save_success=2131887392
     */
    public static final int picture_save_success=2131887392;
    /**
     * picture_select=2131887393
     */
    public static final int picture_select=2131887393;
    /**
     * picture_send=2131887394
     */
    public static final int picture_send=2131887394;
    /**
     * picture_send_num=2131887395
     */
    public static final int picture_send_num=2131887395;
    /**
     * picture_stop_audio=2131887396
     */
    public static final int picture_stop_audio=2131887396;
    /**
     * picture_take_picture=2131887397
     */
    public static final int picture_take_picture=2131887397;
    /**
     * picture_tape=2131887398
     */
    public static final int picture_tape=2131887398;
    /**
     * picture_video_error=2131887399
     */
    public static final int picture_video_error=2131887399;
    /**
     * picture_video_toast=2131887400
     */
    public static final int picture_video_toast=2131887400;
    /**
     * picture_warning=2131887401
     */
    public static final int picture_warning=2131887401;
    /**
     * play_error_tip=2131887402
     */
    public static final int play_error_tip=2131887402;
    /**
     * player_debug_widget=2131887403
     */
    public static final int player_debug_widget=2131887403;
    /**
     * player_request_hiht=2131887405
     */
    public static final int player_request_hiht=2131887405;
    /**
     * player_request_storage_hint=2131887406
     */
    public static final int player_request_storage_hint=2131887406;
    /**
     * player_send_log=2131887407
     */
    public static final int player_send_log=2131887407;
    /**
     * player_send_log_fail=2131887408
     */
    public static final int player_send_log_fail=2131887408;
    /**
     * player_send_log_success=2131887409
     */
    public static final int player_send_log_success=2131887409;
    /**
     * player_setting_record=2131887410
     */
    public static final int player_setting_record=2131887410;
    /**
     * player_soft_decode=2131887411
     */
    public static final int player_soft_decode=2131887411;
    /**
     * please_connect_net=2131887412
     */
    public static final int please_connect_net=2131887412;
    /**
     * please_connet_net=2131887413
     */
    public static final int please_connet_net=2131887413;
    /**
     * pref_speakerphone_default=2131887420
     */
    public static final int pref_speakerphone_default=2131887420;
    /**
     * pref_speakerphone_key=2131887421
     */
    public static final int pref_speakerphone_key=2131887421;
    /**
     * First of seven consecutive privacy_ values, 2131887422 to 2131887428.
     */
    public static final int privacy_hint_msg=2131887422;
    /**
     * Holds 2131887423. component_agree (2131886208) and permission_open_agree (2131887330) are
     * separate.
     */
    public static final int privacy_policy_agree=2131887423;
    /**
     * Holds 2131887424, which is 4 below privacy_tourist_mode_no_use.
     */
    public static final int privacy_policy_no_use=2131887424;
    /**
     * Holds 2131887425. dialog_ok (2131886406) is a different value.
     */
    public static final int privacy_policy_ok=2131887425;
    /**
     * Holds 2131887426, directly before privacy_tourist_mode_default_title.
     */
    public static final int privacy_policy_update_title=2131887426;
    /**
     * privacy_tourist_mode_default_title=2131887427
     */
    public static final int privacy_tourist_mode_default_title=2131887427;
    /**
     * Holds 2131887428, the last privacy_ value.
     */
    public static final int privacy_tourist_mode_no_use=2131887428;
    /**
     * Holds 2131887429, which follows the privacy_ run directly. A range test over 2131887422 to
     * 2131887429 would include it.
     */
    public static final int private_chat_list_tip=2131887429;
    /**
     * promise=2131887431
     */
    public static final int promise=2131887431;
    /**
     * Holds 2131887437. chat_input_hint (2131886185) is separate.
     */
    public static final int question_input_hint=2131887437;
    /**
     * questionnaire_submit=2131887439
     */
    public static final int questionnaire_submit=2131887439;
    /**
     * questionnaire_title=2131887440
     */
    public static final int questionnaire_title=2131887440;
    /**
     * Holds 2131887441, directly before read_error (2131887442).
     */
    public static final int quit=2131887441;
    /**
     * read_error=2131887442
     */
    public static final int read_error=2131887442;
    /**
     * Holds 2131887445. mall_details_recommend_for_you (2131887129) is a different value.
     */
    public static final int recommand_title=2131887445;
    /**
     * Holds 2131887446, directly before the recycler_view_ trio that starts at 2131887447.
     */
    public static final int record_limit_tips=2131887446;
    /**
     * recycler_view_loading=2131887447
     */
    public static final int recycler_view_loading=2131887447;
    /**
     * recycler_view_no_net=2131887448
     */
    public static final int recycler_view_no_net=2131887448;
    /**
     * recycler_view_show=2131887449
     */
    public static final int recycler_view_show=2131887449;
    /**
     * remain_two_bit=2131887455
     */
    public static final int remain_two_bit=2131887455;
    /**
     * request_camera_msg=2131887474
     */
    public static final int request_camera_msg=2131887474;
    /**
     * request_camera_title=2131887475
     */
    public static final int request_camera_title=2131887475;
    /**
     * request_failed=2131887476
     */
    public static final int request_failed=2131887476;
    /**
     * request_permission_fail=2131887477
     */
    public static final int request_permission_fail=2131887477;
    /**
     * request_storage_album_fail=2131887479
     */
    public static final int request_storage_album_fail=2131887479;
    /**
     * request_storage_album_hint=2131887480
     */
    public static final int request_storage_album_hint=2131887480;
    /**
     * request_storage_title_hint=2131887483
     */
    public static final int request_storage_title_hint=2131887483;
    /**
     * retry=2131887484
     */
    public static final int retry=2131887484;
    /**
     * save=2131887487
     */
    public static final int save=2131887487;
    /**
     * save_success=2131887488
     */
    public static final int save_success=2131887488;
    /**
     * sdk_version_field=2131887489
     */
    public static final int sdk_version_field=2131887489;
    /**
     * Holds 2131887490. abc_search_hint (2131886100) is separate.
     */
    public static final int search_menu_title=2131887490;
    /**
     * select=2131887494
     */
    public static final int select=2131887494;
    /**
     * select_photo=2131887496
     */
    public static final int select_photo=2131887496;
    /**
     * Holds 2131887497, directly before send_question (2131887498).
     */
    public static final int send_chat=2131887497;
    /**
     * Holds 2131887498, which is send_chat + 1.
     */
    public static final int send_question=2131887498;
    /**
     * server_error=2131887499
     */
    public static final int server_error=2131887499;
    /**
     * setting_download_dialog_title=2131887500
     */
    public static final int setting_download_dialog_title=2131887500;
    /**
     * settings=2131887502
     */
    public static final int settings=2131887502;
    /**
     * share=2131887504
     */
    public static final int share=2131887504;
    /**
     * Holds 2131887511. No shopping_prompt_content1 or content2 field exists here, so no offset
     * from this value reaches a lower-numbered sibling.
     */
    public static final int shopping_prompt_content3=2131887511;
    /**
     * Holds 2131887512, which is shopping_prompt_content3 + 1.
     */
    public static final int shopping_prompt_content4=2131887512;
    /**
     * shortToast=2131887513
     */
    public static final int shortToast=2131887513;
    /**
     * showDialog=2131887514
     */
    public static final int showDialog=2131887514;
    /**
     * showLoading=2131887515
     */
    public static final int showLoading=2131887515;
    /**
     * Holds 2131887516. No field here holds 2131887517 through 2131887525.
     */
    public static final int site_name=2131887516;
    /**
     * smart_please_enter_the_answer=2131887526
     */
    public static final int smart_please_enter_the_answer=2131887526;
    /**
     * sp_to_px=2131887533
     */
    public static final int sp_to_px=2131887533;
    /**
     * Starts seventeen consecutive srl_ values, 2131887534 to 2131887550: footer entries
     * 2131887536 to 2131887542 and header entries 2131887543 to 2131887550. Adding 7 maps a footer
     * to the header of the same name only for failed, finish and loading; footer_nothing + 7 gives
     * 2131887546, which is srl_header_pulling.
     */
    public static final int srl_component_falsify=2131887534;
    /**
     * srl_content_empty=2131887535
     */
    public static final int srl_content_empty=2131887535;
    /**
     * srl_footer_failed=2131887536
     */
    public static final int srl_footer_failed=2131887536;
    /**
     * srl_footer_finish=2131887537
     */
    public static final int srl_footer_finish=2131887537;
    /**
     * srl_footer_loading=2131887538
     */
    public static final int srl_footer_loading=2131887538;
    /**
     * srl_footer_nothing=2131887539
     */
    public static final int srl_footer_nothing=2131887539;
    /**
     * srl_footer_pulling=2131887540
     */
    public static final int srl_footer_pulling=2131887540;
    /**
     * srl_footer_refreshing=2131887541
     */
    public static final int srl_footer_refreshing=2131887541;
    /**
     * srl_footer_release=2131887542
     */
    public static final int srl_footer_release=2131887542;
    /**
     * srl_header_failed=2131887543
     */
    public static final int srl_header_failed=2131887543;
    /**
     * srl_header_finish=2131887544
     */
    public static final int srl_header_finish=2131887544;
    /**
     * srl_header_loading=2131887545
     */
    public static final int srl_header_loading=2131887545;
    /**
     * srl_header_pulling=2131887546
     */
    public static final int srl_header_pulling=2131887546;
    /**
     * srl_header_refreshing=2131887547
     */
    public static final int srl_header_refreshing=2131887547;
    /**
     * srl_header_release=2131887548
     */
    public static final int srl_header_release=2131887548;
    /**
     * srl_header_secondary=2131887549
     */
    public static final int srl_header_secondary=2131887549;
    /**
     * srl_header_update=2131887550
     */
    public static final int srl_header_update=2131887550;
    /**
     * start_call_fail=2131887551
     */
    public static final int start_call_fail=2131887551;
    /**
     * start_down_load_img=2131887552
     */
    public static final int start_down_load_img=2131887552;
    /**
     * status_bar_notification_info_overflow=2131887555
     */
    public static final int status_bar_notification_info_overflow=2131887555;
    /**
     * str_and_str=2131887557
     */
    public static final int str_and_str=2131887557;
    /**
     * str_str=2131887558
     */
    public static final int str_str=2131887558;
    /**
     * string_format_1=2131887559
     */
    public static final int string_format_1=2131887559;
    /**
     * string_format_2=2131887560
     */
    public static final int string_format_2=2131887560;
    /**
     * string_format_3=2131887561
     */
    public static final int string_format_3=2131887561;
    /**
     * string_format_4=2131887562
     */
    public static final int string_format_4=2131887562;
    /**
     * string_help_text=2131887563
     */
    public static final int string_help_text=2131887563;
    /**
     * Holds 2131887570. confirm (2131886214), dialog_ok (2131886406) and privacy_policy_ok
     * (2131887425) are separate values.
     */
    public static final int sure=2131887570;
    /**
     * system_time_field=2131887572
     */
    public static final int system_time_field=2131887572;
    /**
     * take_photo=2131887573
     */
    public static final int take_photo=2131887573;
    /**
     * time_format=2131887583
     */
    public static final int time_format=2131887583;
    /**
     * time_uint_h=2131887585
     */
    public static final int time_uint_h=2131887585;
    /**
     * time_uint_m=2131887586
     */
    public static final int time_uint_m=2131887586;
    /**
     * time_uint_s=2131887587
     */
    public static final int time_uint_s=2131887587;
    /**
     * ucrop_crop=2131887590
     */
    public static final int ucrop_crop=2131887590;
    /**
     * ucrop_error_input_data_is_absent=2131887591
     */
    public static final int ucrop_error_input_data_is_absent=2131887591;
    /**
     * ucrop_gif_tag=2131887592
     */
    public static final int ucrop_gif_tag=2131887592;
    /**
     * ucrop_label_edit_photo=2131887593
     */
    public static final int ucrop_label_edit_photo=2131887593;
    /**
     * ucrop_label_original=2131887594
     */
    public static final int ucrop_label_original=2131887594;
    /**
     * ucrop_menu_crop=2131887595
     */
    public static final int ucrop_menu_crop=2131887595;
    /**
     * ucrop_mutate_exception_hint=2131887596
     */
    public static final int ucrop_mutate_exception_hint=2131887596;
    /**
     * ucrop_rotate=2131887597
     */
    public static final int ucrop_rotate=2131887597;
    /**
     * ucrop_scale=2131887598
     */
    public static final int ucrop_scale=2131887598;
    /**
     * unsupport_data_type=2131887599
     */
    public static final int unsupport_data_type=2131887599;
    /**
     * update=2131887600
     */
    public static final int update=2131887600;
    /**
     * update_force=2131887622
     */
    public static final int update_force=2131887622;
    /**
     * user_local_player=2131887633
     */
    public static final int user_local_player=2131887633;
    /**
     * xlistview_footer_hint_normal=2131887639
     */
    public static final int xlistview_footer_hint_normal=2131887639;
    /**
     * xlistview_footer_hint_ready=2131887640
     */
    public static final int xlistview_footer_hint_ready=2131887640;
    /**
     * xlistview_header_hint_loading=2131887641
     */
    public static final int xlistview_header_hint_loading=2131887641;
    /**
     * xlistview_header_hint_normal=2131887642
     */
    public static final int xlistview_header_hint_normal=2131887642;
    /**
     * xlistview_header_hint_ready=2131887643
     */
    public static final int xlistview_header_hint_ready=2131887643;
    /**
     * xlistview_header_last_time=2131887644
     */
    public static final int xlistview_header_last_time=2131887644;
    /**
     * xlistview_not_updated_yet=2131887645
     */
    public static final int xlistview_not_updated_yet=2131887645;
    /**
     * xlistview_time_error=2131887646
     */
    public static final int xlistview_time_error=2131887646;
    /**
     * xlistview_updated_at=2131887647
     */
    public static final int xlistview_updated_at=2131887647;
    /**
     * xlistview_updated_just_now=2131887648
     */
    public static final int xlistview_updated_just_now=2131887648;
}
