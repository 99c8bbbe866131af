/*
 * Reacts to connectivity broadcasts when only mobile data is available. For an audio-only session
 * it either resumes playback, if Wi-Fi is connected or non-Wi-Fi playback is allowed, or shows a
 * Wi-Fi prompt and stops. For a video controller it stops a playing network item when that
 * controller's notify flag is set. Local items are never touched, and all exceptions are printed
 * and swallowed.
 */
package app.player.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.config2.AppContext;
import app.player.aidl.PlayerSettings;
import player.view.BasePlayerController;
import player.audio.service.AudioManager2;
import app.audiofloat.WifiTipView;

public class NetworkChangeReceiver extends BroadcastReceiver {
    public BasePlayerController player;
    public WifiTipView networkManager;

    public NetworkChangeReceiver(BasePlayerController player) {
        // The tip view is fetched once, from the application context, when the receiver is
        // constructed.
        networkManager = WifiTipView.getInstance(AppContext.getContext());
        this.player = player;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the mobile-data-only state triggers handling. Any other connectivity change is
        // ignored.
        boolean mobileDataOnly = NetworkUtils2.isMobileDataOnly(context);
        if (mobileDataOnly) {
            handleDisconnect();
        }
    }

    public void handleDisconnect() {
        try {
            // Defaults to -1 when neither source supplies a type.
            int videoType=-1;
            if(player!=null){
                videoType = player.getBasePlayerType();
            }
            // When the AudioManager2 instance exists, its type replaces the value read from the
            // player.
            if (AudioManager2.getInstance() != null) {
                videoType = AudioManager2.getInstance().getBasePlayerType();
            }
            // The audio branch runs only without a player. Example: player null and type 5 enters
            // here; player null and type 12 skips it and returns at the player null check below.
            if (player == null && videoType <= 10) {
                if (AudioManager2.getInstance().getPlayerItem() == null) return;
                if (AudioManager2.getInstance().getPlayerItem().isLocal()) return;
                boolean wifiConnected =PlayerUtil.isWifiConnected(AppContext.getContext());
                // Playback continues when Wi-Fi is reported connected or when the stored setting
                // allows non-Wi-Fi playback.
                if (wifiConnected || PlayerSettings.getInstance().isAllowNotWifi()) {
                    if (networkManager != null) {
                        networkManager.hide();
                    }
                    if (AudioManager2.getInstance().playerView != null) {
                        AudioManager2.getInstance().playerView.dismissDialog();
                    }
                    // A play status of 0 prepares the media again; any other status goes through
                    // clickPlay.
                    if (AudioManager2.getInstance().getPlayStatus() == 0) {
                        AudioManager2.getInstance().prepareMedia();
                    } else {
                        AudioManager2.getInstance().clickPlay();
                    }
                } else {
                    // With type 0 no prompt is shown, but playback is still stopped below.
                    if(AudioManager2.getInstance().playerView==null && videoType!= 0&&networkManager!=null ){
                        networkManager.show();
                    } else if (AudioManager2.getInstance().playerView!=null&&videoType!= 0) {
                        AudioManager2.getInstance().playerView.showWifiDialog();
                    }
                    // stop runs whether or not a prompt was shown.
                    AudioManager2.getInstance().stop();
                }
                return;
            }
            if(player==null) return;
            if (player.getPlayerItem() == null) return;
            if (player.getPlayerItem().isLocal()) return;
            // A video item is stopped only while it plays and the controller's network-notify flag
            // is set.
            if (player.isPlaying() && player.isShowNetWorkNotify()) {
                player.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
