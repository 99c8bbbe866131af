/*
 * Holds int constants that name dimension resources, each a fixed hexadecimal literal with no link
 * to the generated R class, so a value stays correct only while the app's compiled resource table
 * gives that dimension the same id. An id here is only a key; a size comes from passing it to
 * Resources methods such as getDimensionPixelSize, which apply the current display metrics.
 */
package app.res3;

public final class DimenRes2 {

    /**
     * Being static final int literals, these are compile-time constants that javac copies into
     * every class reading them, so a changed value reaches callers only once they are recompiled
     * too.
     */
    public static final int dp_50 = 0x7f070155;

    public static final int dp_40 = 0x7f070146;

    public static final int dp_0D5 = 0x7f0700cd;

    public static final int progress_size = 0x7f0702b2;

    public static final int header_hint_textsize = 0x7f0701ad;

    public static final int dp_5 = 0x7f070154;

    public static final int dp_26 = 0x7f070126;
    public static final int dp_24 = 0x7f070122;
    public static final int dp_22 = 0x7f07011c;
    public static final int dp_20 = 0x7f070113;
    public static final int dp_16 = 0x7f0700ff;

    public static final int dp_15 = 0x7f0700f9;
    public static final int dp_13 = 0x7f0700ea;
    public static final int dp_12 = 0x7f0700e1;
    public static final int dp_11 = 0x7f0700d8;
    public static final int dp_10 = 0x7f0700d1;

    public static final int update_at_textsize = 0x7f070318;
    public static final int sp_17 = 0x7f0702c5;
    public static final int sp_16 = 0x7f0702c4;
    public static final int sp_15 = 0x7f0702c3;
    public static final int sp_14 = 0x7f0702c2;
    public static final int jpush_msg_time_size = 0x7f0701c3;
    public static final int jpush_msg_title_size = 0x7f0701c6;
    public static final int dp_4 = 0x7f070145;
    public static final int dp_8 = 0x7f070178;
    public static final int dp_0 = 0x7f0700cb;
    public static final int dp_7 = 0x7f07016e;
    public static final int dp_2 = 0x7f070112;
    public static final int jpush_msg_bottom_padding = 0x7f0701bf;
    public static final int jpush_msg_top_padding = 0x7f0701c7;
    public static final int arrow_margin_left = 0x7f070061;
    public static final int progressbar_margin_left = 0x7f0702b3;
    public static final int jpush_msg_point_padding = 0x7f0701c2;
    public static final int jpush_msg_title_padding = 0x7f0701c5;
    public static final int jpush_msg_content_padding = 0x7f0701c0;
    public static final int jpush_msg_title_margin = 0x7f0701c4;
    public static final int jpush_msg_item_padding = 0x7f0701c1;
    public static final int jpush_msg_type_padding = 0x7f0701c8;
}
