package com.obdera.modules.pad.livepadmodule.localimage.bean;

/**
 * The local image picker's settings (set through FishBun before the album opens) and the keys and
 * request codes of its intents.
 */
public final class Define {
    public static int ALBUM_PICKER_COUNT = 20;
    public static int PHOTO_SPAN_COUNT = 4;
    public static int ALBUM_PORTRAIT_SPAN_COUNT = 1;
    public static int ALBUM_LANDSCAPE_SPAN_COUNT = 2;
    public static boolean IS_CAMERA = false;
    public static boolean IS_AUTOMATIC_CLOSE = false;

    public static final int ENTER_ALBUM_REQUEST_CODE = 27;
    public static final int TAKE_A_PICK_REQUEST_CODE = 128;
    /** The picked images' paths (ArrayList<String>). */
    public static final String INTENT_PATH = "intent_path";
    public static final String INTENT_ADD_PATH = "intent_add_path";
    public static final String INTENT_POSITION = "intent_position";

    private Define() {
    }
}
