/*
 * Turns media-button intents into player commands, and acts only on ACTION_UP key events. Presses
 * with scan code 226 or 164 are counted in a static counter and settled 600 ms later. One press
 * toggles play/pause, two go to the next item and three to the previous one. A video controller
 * from PlayerHolder is called directly; otherwise a command string is sent to AudioService. Every
 * other key code is mapped at once, along the same two routes, to previous, next or play/pause.
 */
package app.player.device;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;

import player.view.BasePlayerController;
import player.view.BaseVideoPlayerViewController;
import player.view.PlayerHolder;
import player.audio.service.AudioService;

public class MediaButtonHandler {
    /**
     * Shared counter, raised once per counted press and reset to 0 by each delayed runnable.
     * setPressCount returns the value it has just stored.
     */
    public static int pressCount;

    public static int setPressCount(int pressCount) {
        MediaButtonHandler.pressCount=pressCount;
        return MediaButtonHandler.pressCount;
    }

    public static int getPressCount() {
        return pressCount;
    }

    public static void handleMediaButton(final Context context, Intent intent) {
        if (intent == null) return;
        String action = intent.getAction();
        if (TextUtils.isEmpty(action) ||
                !Intent.ACTION_MEDIA_BUTTON.equals(action)) {
            return;
        }
        KeyEvent event = intent.getParcelableExtra(
                Intent.EXTRA_KEY_EVENT);
        if (event == null) return;

        // ACTION_DOWN is ignored, so each physical press counts only once.
        if (event.getAction() != KeyEvent.ACTION_UP) return;

        int code = event.getScanCode();
        if (code == 226 || code == 164) {
            // кнопка на плеере гарнитуры
            pressCount++;
            // The no-argument Handler binds to the calling thread's Looper, so this method must
            // run on a thread that has one. Every press posts its own runnable.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    BasePlayerController player;
                    // The first runnable to fire decides the action. Example: presses at 0 ms and
                    // 300 ms raise the count to 2. The runnable due at 600 ms sees 2, plays the
                    // next item and resets the count. The one due at 900 ms sees 0 and does
                    // nothing.
                    if (getPressCount() == 1) {
                        // одно нажатие воспроизведение\пауза
                        AudioService.sendCommand(context, "CMD_START_PAUSE");
                    } else if (getPressCount() == 2) {
                        // два нажатия следующий трек
                        player = PlayerHolder.getInstance().getPlayer();
                        if (player instanceof BaseVideoPlayerViewController) {
                            player.playNextMediaFile();
                        } else {
                            AudioService.sendCommand(context, "CMD_NEXT");
                        }
                    } else if (getPressCount() == 3) {
                        // три нажатия перемотка назад к предыдущему треку
                        player = PlayerHolder.getInstance().getPlayer();
                        if (player instanceof BaseVideoPlayerViewController) {
                            player.playPreMediaFile();
                        } else {
                            AudioService.sendCommand(context, "CMD_PRE");
                        }
                    }
                    // The reset runs in every case, so four or more presses in one window are
                    // discarded.
                    setPressCount(0);
                }
            }, 600);

        } else {
            BasePlayerController player;
            // Key codes not listed here are ignored. Arrow cases do not fall through.
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                    player = PlayerHolder.getInstance().getPlayer();
                    if (player instanceof BaseVideoPlayerViewController) {
                        player.playPreMediaFile();
                    } else {
                        AudioService.sendCommand(context, "CMD_PRE");
                    }
                }

                case KeyEvent.KEYCODE_MEDIA_NEXT -> {
                    player = PlayerHolder.getInstance().getPlayer();
                    if (player instanceof BaseVideoPlayerViewController) {
                        player.playNextMediaFile();
                    } else {
                        AudioService.sendCommand(context, "CMD_NEXT");
                    }
                }

                // On the video route all four codes call clickPlay, so a PLAY or PAUSE key also
                // acts as a toggle there.
                case KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                    player = PlayerHolder.getInstance().getPlayer();
                    if (player instanceof BaseVideoPlayerViewController) {
                        player.clickPlay();
                    } else {
                        AudioService.sendCommand(context, "CMD_START_PAUSE");
                    }

                }
            }
        }
    }

}
