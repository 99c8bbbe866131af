/*
 * A builder that gathers album picker settings and opens the album screen. Most setters write
 * static fields of Define rather than this object, so their values are shared by every FishBun and
 * stay until set again; only the preselected paths belong to the instance. startAlbum passes those
 * paths and starts the screen for a result with Define.ENTER_ALBUM_REQUEST_CODE.
 */
package com.obdera.modules.pad.livepadmodule.entity;

import android.app.Activity;
import android.content.Intent;

import com.obdera.modules.pad.livepadmodule.localimage.bean.Define;

import java.util.ArrayList;

/**
 * Opens the local image album (LocalImageAlbumActivity) with the picker's settings; the picked
 * paths come back to the activity under Define.INTENT_PATH with Define.ENTER_ALBUM_REQUEST_CODE.
 */
public class FishBun {
    /**
     * The activity is started by this class-name string, so renaming or moving it fails only at
     * run time, with no activity found.
     */
    public static final String ALBUM_ACTIVITY = "com.obdera.modules.pad.livepadmodule.localimage.activities.LocalImageAlbumActivity";

    public final Activity activity;
    /**
     * Paths already picked, handed to the album screen; never null.
     */
    public ArrayList<String> paths = new ArrayList<>();

    private FishBun(Activity activity) {
        this.activity = activity;
    }

    public static FishBun with(Activity activity) {
        return new FishBun(activity);
    }

    public FishBun setPickerCount(int count) {
        // Static, so the count also holds for later openings of the album.
        Define.ALBUM_PICKER_COUNT = count;
        return this;
    }

    public FishBun setPickerSpanCount(int count) {
        Define.PHOTO_SPAN_COUNT = count;
        return this;
    }

    public FishBun setActionBarColor(int color, int statusBarColor) {
        return this;
    }

    public FishBun textOnImagesSelectionLimitReached(String text) {
        return this;
    }

    public FishBun textOnNothingSelected(String text) {
        return this;
    }

    public FishBun setArrayPaths(ArrayList<String> paths) {
        // null becomes an empty list, which keeps paths non-null for the intent extra.
        this.paths = paths == null ? new ArrayList<String>() : paths;
        return this;
    }

    public FishBun setAlbumSpanCount(int portrait, int landscape) {
        Define.ALBUM_PORTRAIT_SPAN_COUNT = portrait;
        Define.ALBUM_LANDSCAPE_SPAN_COUNT = landscape;
        return this;
    }

    public FishBun setButtonInAlbumActivity(boolean shown) {
        return this;
    }

    public FishBun setCamera(boolean camera) {
        Define.IS_CAMERA = camera;
        return this;
    }

    public FishBun setReachLimitAutomaticClose(boolean close) {
        Define.IS_AUTOMATIC_CLOSE = close;
        return this;
    }

    public void startAlbum() {
        // setClassName with the activity as package context resolves the class within this app's
        // package.
        Intent intent = new Intent().setClassName(activity, ALBUM_ACTIVITY);
        intent.putStringArrayListExtra(Define.INTENT_PATH, paths);
        activity.startActivityForResult(intent, Define.ENTER_ALBUM_REQUEST_CODE);
    }
}
