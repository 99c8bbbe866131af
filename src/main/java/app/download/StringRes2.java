/*
 * Holds named int constants whose values rise in the same order as their names sort, from app_name
 * at 2131886141 up to read_error at 2131887442, with some numbers held by no constant. As static
 * final ints set from literals they are compile-time constants, so the compiler copies each value
 * into every class that reads it, and a changed value here reaches those classes only once they
 * are recompiled.
 */
package app.download;

public final class StringRes2 {
    /**
     * app_name sits well below the rest: the next value, download_all_pause_handling_str, is
     * 2131886618, which is 477 higher.
     */
    public static final int app_name = 2131886141 ;
    /**
     * The names starting download_ form one ascending run from 2131886618 here to 2131886738 at
     * download_waiting_str, so each sorts and numbers between app_name and file_notexists.
     */
    public static final int download_all_pause_handling_str = 2131886618;

    public static final int download_all_select_str = 2131886619;

    /**
     * Ordering is by character: all_select sorts before all_start because 'e' precedes 't',
     * matching 2131886619 before 2131886621; 2131886620 is held by no constant here.
     */
    public static final int download_all_start_handling_str = 2131886621;
    public static final int download_batch_delete_handling_str = 2131886623;
    public static final int download_batch_download_handling_str = 2131886624;

    public static final int download_cancel_str = 2131886626;

    public static final int download_capation_info_str = 2131886627;

    public static final int download_checking_str = 2131886628;

    public static final int download_complete_error_tip_str = 2131886629;

    public static final int download_complete_str = 2131886630;

    public static final int download_continue_4g_download_str = 2131886631;

    public static final int download_current_clarity_str = 2131886632;

    /**
     * download_delete_num_str precedes download_delete_str since 'n' sorts before 's', giving
     * 2131886634 then 2131886635.
     */
    public static final int download_delete_num_str = 2131886634;
    public static final int download_delete_str = 2131886635;

    public static final int download_download_path_error_tip_str = 2131886644;
    public static final int download_download_size_and_percent = 2131886645;

    public static final int download_download_start_error_tip_str = 2131886646;

    public static final int download_download_str = 2131886647;
    public static final int download_downloading_new_str = 2131886648;

    public static final int download_downloading_str = 2131886649;

    public static final int download_downsize_enough = 2131886650;

    public static final int download_encode_fail_str = 2131886652;

    public static final int download_error_tip_str = 2131886654;

    public static final int download_exception = 2131886655;


    /**
     * The underscore sorts before lowercase letters, so download_fail_size (2131886656) comes just
     * before download_failed (2131886657).
     */
    public static final int download_fail_size = 2131886656;


    public static final int download_failed = 2131886657;

    public static final int download_file_access_error = 2131886658;


    public static final int download_file_and_block_size = 2131886659;


    public static final int download_file_dest_path_create_failed = 2131886660;

    public static final int download_file_dest_path_empty = 2131886661;

    public static final int download_file_error_tip_str = 2131886662;


    public static final int download_file_name = 2131886663;


    public static final int download_file_size_change = 2131886664;

    public static final int download_file_url_empty = 2131886665;
    public static final int download_folder_create_fail = 2131886666;

    public static final int download_gb_str = 2131886667;

    public static final int download_has_cache_str = 2131886668;

    public static final int download_hd_str = 2131886669;

    public static final int download_hd_tip_str = 2131886670;

    public static final int download_illegal_url_error_tip_str = 2131886671;
    public static final int download_import_str = 2131886672;

    public static final int download_ips_error_str = 2131886673;

    public static final int download_is_not_zip_tips_str = 2131886674;

    public static final int download_is_zip_tips_str = 2131886675;

    public static final int download_key_get_fail_str = 2131886676;

    public static final int download_known_str = 2131886677;

    public static final int download_list_str = 2131886678;

    public static final int download_mode_str = 2131886679;
    public static final int download_more_course_str = 2131886680;

    public static final int download_more_str = 2131886681;

    public static final int download_my_download_str = 2131886682;



    /**
     * After download_my_download_str at 2131886682 the run resumes at 2131886684; 2131886683
     * belongs to no constant in this class.
     */
    public static final int download_net_error_tip_str = 2131886684;

    public static final int download_network_error = 2131886685;


    public static final int download_no_data_str = 2131886686;

    public static final int download_no_download_course_str = 2131886687;
    public static final int download_no_download_str = 2131886688;
    public static final int download_no_downloading_data_tips_str = 2131886689;


    public static final int download_no_enough_space = 2131886690;

    public static final int download_no_space = 2131886691;


    public static final int download_no_wifi_tip_str = 2131886692;
    /**
     * download_nocache_video_str follows every download_no_ name because '_' sorts before 'c', so
     * its 2131886693 lies above their 2131886686 to 2131886692.
     */
    public static final int download_nocache_video_str = 2131886693;

    public static final int download_notification_title = 2131886694;

    public static final int download_okhttp_client_empty = 2131886695;


    /**
     * The run jumps from 2131886695 at download_okhttp_client_empty to 2131886700, leaving four
     * numbers unheld.
     */
    public static final int download_paper_fail_str = 2131886700;

    public static final int download_parse_all_str = 2131886701;

    public static final int download_path_url_error = 2131886702;


    public static final int download_pause_error_tip_str = 2131886703;

    public static final int download_pause_other_cause = 2131886704;

    public static final int download_pause_str = 2131886705;

    public static final int download_pausing_str = 2131886706;

    public static final int download_please_submit_str = 2131886707;

    public static final int download_save_4g_tip_str = 2131886711;

    public static final int download_sd_str = 2131886713;

    public static final int download_sd_tip_str = 2131886714;






    public static final int download_space_not_enough_str = 2131886716;




    public static final int download_start_all_str = 2131886719;

    public static final int download_start_path = 2131886720;

    public static final int download_surplus_str = 2131886722;

    public static final int download_time_out_error_tip_str = 2131886723;

    public static final int download_update_time = 2131886724;

    public static final int download_url_empty = 2131886725;

    /**
     * A name that extends another sorts after it: download_url_empty is 2131886725 and
     * download_url_empty_error_tip_str is 2131886726.
     */
    public static final int download_url_empty_error_tip_str = 2131886726;
    public static final int download_url_error = 2131886727;

    public static final int download_video_counts_desc_str = 2131886729;

    public static final int download_video_fail_str = 2131886730;


    public static final int download_video_size_desc_str = 2131886734;


    public static final int download_waiting_str = 2131886738;

    /**
     * file_notexists opens the entries past the download_ run, 112 above the 2131886738 of
     * download_waiting_str.
     */
    public static final int file_notexists = 2131886850;



    public static final int generic_error = 2131886867;

    public static final int generic_server_down = 2131886868;

    public static final int global_error_params = 2131886871;


    /**
     * The global_ names span 2131886871 to 2131886881 in name order, with 2131886872 to 2131886875
     * and 2131886879 held by none.
     */
    public static final int global_no_space = 2131886876;
    public static final int global_play_use_wifi = 2131886877;
    public static final int global_please_insert_sdcard = 2131886878;

    public static final int global_please_use_wifi = 2131886880;
    public static final int global_uploading = 2131886881;

    /**
     * mp4file_notexists at 2131887163 sits 282 above the 2131886881 of global_uploading, the
     * second widest step after the one following app_name.
     */
    public static final int mp4file_notexists = 2131887163;



    public static final int no_internet = 2131887249;


    /**
     * read_error holds the highest value here, 2131887442, as its name sorts last.
     */
    public static final int read_error = 2131887442;


}
