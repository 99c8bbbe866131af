/*
 * Groups shared constant values for the course screens: chart and comparison type ids, request and
 * result codes for activity round trips, server success markers, status labels with their indices,
 * and fixed strings and durations. The class holds nothing but static final fields, so every value
 * is resolved at compile time.
 */
package com.obdera.accmobile.pad.course.entity;

public class Constants {
    /**
     * This shares the value 0 with STUDY_PLAN_COMPARE_CHART, and DO_QUES_TIME_COMPARE shares 1
     * with STUDY_PLAN_RATE_CHART, so constants from the two groups cannot be told apart if they
     * are mixed in one switch.
     */
    public final static int LISTEN_TIME_COMPARE = 0; //已听时长、未听时长比较
    public final static int STUDY_PLAN_COMPARE_CHART = 0;
    public final static int STUDY_PLAN_RATE_CHART = 1; //已听时长、未听时长比较饼状图
    public final static int DO_QUES_TIME_COMPARE = 1; //做题时间比较
    public final static int DO_QUES_CORRECT_RATE_COMPARE = 2; //做题正确率比较
    public final static int FINISH_RATE = 3; // 自动完成度
    public final static String CHANGEUI = "CHANGEUI";
    /**
     * There are three success markers with different types: the string "true", the string "1" and
     * the int 1; compare each against a value of the same type.
     */
    public final static String SUCCESS = "true";//请求成功字段
    public final static String SUCCESS_CODE = "1";//请求成功字段
    public static final int SUCCEED_CODE = 1;
    public final static String WORKING = "进行中";
    public final static String COMPLETED = "已完成";
    public final static String UN_COMPLETED = "未完成";
    /**
     * The indices do not follow declaration order: unfinished is 0, in progress is 1 and completed
     * is 2.
     */
    public final static int WORKING_INDEX = 1;
    public final static int COMPLETED_INDEX = 2;
    public final static int UN_COMPLETED_INDEX = 0;
    public static final int ISFIRST_REQUESTCODE = 1;
    public static final int ISFIRST_RUSTLCODE = 2;
    public static final int IS_ACTIVITY = 1;
    public static final int HUNDRED = 100;
    public static final String CWARE_OPEN = "1";
    public static final String CWARE_CLOSE = "0";
    public static final int DOWNLOAD_OPEN = 1;
    public static final int DOWNLOAD_NOT_OPEN = 0;
    public static final int NO_INVALID_WEEK_INDEX = -1;
    //开学纪显示状态表key
    public static final String KAI_XUE_JI_CLOSE_RECORD = "kaiXueJiShow";
    public static final String MsgEventBus_SUCCESS = "login_success";

    /**
     * This is the four-letter text "null", not a null reference; DownLoadBook.setVideoURL treats a
     * URL equal to it as absent.
     */
    public static final String NULL_STR = "null";

    public static final String Log_TAG = "Request";


    //广告下载页面跳转标识
    public static final int SPLASH_JUMP_URL = 0;//URL
    public static final int SPLASH_JUMP_NO_ACTION = -1 ;//无跳转动作
    public static final int SPLASH_JUMP_TAG_DES = 2;//启动应用

    public static final String DISCOUNT_FLAG = "2";

    public static final int TXTMARK_REQUESTCODE = 201;
    public static final int TXTMARK_RUSTLCODE = 202;


    //跳转到答疑时使用
    public static final int FAQ_REQUESTCODE = 1;
    public static final int FAQ_RUSTLCODE = 2;
    public static final String DOT_PDF = ".pdf";

    public static final String FILE_FLAG = "file:///";
    public static final String HTTP_SPLIT = "://";

    public static final String ORDER_ID = "orderID";

    public static final String DBREDIRECT = "dbredirect=";
    /**
     * Evaluates to 98, which is 50 + 48; MAIN_ICON_NO_NAME_MAX_HEIGHT is the lone 50.
     */
    public static final int MAIN_ICON_NO_NAME_HEIGHT = 50 + 48;
    public static final int MAIN_ICON_NO_NAME_MAX_HEIGHT = 50;

    //每次尝试获取权限的时间间隔
    public static final long REQUEST_PERMISSION_DURATION = 48L * 60 * 60 * 1000;

    /**
     * 3000 ms, i.e. 3 seconds.
     */
    public static final long CLICK_DURATION = 3000L;

    public static final int MAKEUPLESSON_REQUESTCODE = 101;
    public static final int MAKEUPLESSON_RUSTLCODE = 102;

    public static final String LEVEL = "6460";

    public static final String TAG_HISTORY = "history";

    public static final String CAMPAIGNID = "chinaacc_act";

    public static final String TO = "至";

    public static final String LEFT_K = "（";

    public static final String RIGHT_K = "）";

    public static final String MEMBERL_KEY = "YOUR_KEY";

    /**
     * A value of -1 is used as the "not set" default for ints, like NO_INVALID_WEEK_INDEX and
     * SPLASH_JUMP_NO_ACTION.
     */
    public static final int INT_DEFAULT = -1;
    public static final int APPLIED_STATUS  = 2;

    public static final String ALIPAY_PLUGIN_NAME = "alipay_plugin_20120428msp.apk";
}
