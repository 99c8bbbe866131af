package com.obdera.modules.pad.livepadmodule.localimage.bean;

/**
 * Keys of the local image picker's intents.
 */
public final class Define {
    /** The picked images' paths (ArrayList<String>) in the picker's result. */
    public static final String INTENT_PATH = "intent_path";

    private Define() {
    }
}
