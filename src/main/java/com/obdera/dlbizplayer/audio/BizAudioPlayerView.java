/*
 * Adds a bottom tab row to the base audio player and turns taps on its course, note and download
 * tabs into calls on the callback held by the AudioManager2 singleton. Course and note taps pass
 * the item that is currently playing. When the view sits in an Activity, a download tap first asks
 * for storagePermissions through a permission dialog; it forwards the tap if they are granted and
 * shows a short toast if they are denied. Each forward is skipped while that callback is null.
 */
package com.obdera.dlbizplayer.audio;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.obdera.briderix.base.audio.AudioPlayerView;

import app.permission.callback.PermissionCallback;
import app.permission.dialog.PermissionDialogs;
import app.player.aidl.ResourceIds;
import player.audio.service.AudioManager2;
import app.briderix.resource.LayoutIds;
import app.res.ids.StringIds;
import app.res.ids.ViewIds;

public class BizAudioPlayerView extends AudioPlayerView implements View.OnClickListener {

    /**
     * Permissions requested before a download. They are passed to the dialog as they stand, so
     * they must be set before the download tab is tapped.
     */
    public String[] storagePermissions;

    @Override
    public int getChildrenLayoutId() {
        return LayoutIds.biz_briderix_audio_bottom_view;
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own controls first; only the tab ids below are handled here.
        super.onClick(v);
        int id = v.getId();

        if (id == ViewIds.briderix_audio_tab_course) {
            if (AudioManager2.getInstance().callback != null)
                AudioManager2.getInstance().callback.onCourseClick(AudioManager2.getInstance().getPlayerItem());
        } else if (id == ViewIds.briderix_audio_tab_note) {
            if (AudioManager2.getInstance().callback != null)
                AudioManager2.getInstance().callback.onNoteClick(AudioManager2.getInstance().getPlayerItem());
        } else if (id == ViewIds.briderix_audio_tab_download) {
            if (getContext() != null && getContext() instanceof Activity) {
                PermissionDialogs.requestPermissionsSimple( (Activity) getContext(),new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        if (AudioManager2.getInstance().callback != null)
                            AudioManager2.getInstance().callback.onDownloadClick();
                    }

                    @Override
                    public void onDenied() {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), StringIds.briderix_request_storage_fail, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, getContext().getString(ResourceIds.player_request_storage_hint), storagePermissions);
            }else{
                // Without an Activity getContext(), the download click is forwarded with no permission
                // request.
                if (AudioManager2.getInstance().callback != null)
                    AudioManager2.getInstance().callback.onDownloadClick();
            }
        }
    }
}
