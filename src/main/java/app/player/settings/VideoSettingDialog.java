/*
 * Player settings popup with rows for brightness, player type, playback speed, aspect ratio and
 * timer. initContent inflates the layout, binds every button to the single onClick, and paints
 * each row from AppPlayerSettings. showAt repaints the type row and brightness each time the popup
 * opens. Speed and player type are saved to AppPlayerSettings, while aspect ratio and timer only
 * repaint buttons. Each choice then notifies the SettingCallback, and the popup dismisses itself
 * when the callback returns true. highlightButton gives the chosen button the select look and
 * resetButtons gives the rest the plain look, and the type buttons' isSelected flag marks the
 * active player.
 */
package app.player.settings;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import app.media.player.AppPlayerSettings;
import app.briderix.resource.ColorRes2;
import app.res.drawable.DrawableRes2;
import app.res3.IdRes2;
import app.res3.LayoutRes2;
import app.player.device.PlayerUtil;
import player.controls.dialog.BasePlayerPopup;

public class VideoSettingDialog extends BasePlayerPopup implements View.OnClickListener {

    public Button systemTypeButton;
    public Button varTypeButton;
    public View settingView;
    public SeekBar audioSeekBar;
    public SeekBar lightSeekBar;
    public Button screen169Button;
    public Button screen43Button;
    public Button screenNormalButton;
    public Button screenWrapButton;
    public Button screenMatchButton;
    /**
     * Optional; when null, choices only update settings and buttons and never dismiss the popup.
     */
    public SettingCallback callback;
    public Button speed10Button;
    public Button speed18Button;
    public Button speed20Button;
    public Button speed12Button;
    public Button speed13Button;
    public Button speed08Button;
    public Button speed15Button;

    public VideoSettingDialog(Context context) {
        super(context);
    }

    /**
     * Order matters. All views must be found before initTimerButtons, refreshSourceType (which
     * uses lightSeekBar and speedLayout) and the other repaint calls run, and setContentView comes
     * last with the finished view.
     */
    @Override public void initContent(Context context) {
        settingView = LayoutInflater.from(context).inflate(getLayoutId(), null, false);
        // The whole settings area; it gets the same click listener, and onClick dismisses the
        // popup when it is clicked.
        RelativeLayout tempBtn = (RelativeLayout) settingView.findViewById(
                IdRes2.briderix_video_setting);
        audioSeekBar = (SeekBar) settingView.findViewById(IdRes2.briderix_video_audio_progress);
        lightSeekBar = (SeekBar) settingView.findViewById(IdRes2.briderix_video_light_progress);
        systemTypeButton = (Button) settingView.findViewById(IdRes2.briderix_video_type_system);
        speedLayout = (RelativeLayout) settingView.findViewById(IdRes2.briderix_video_speed_setting);
        varTypeButton = (Button) settingView.findViewById(IdRes2.briderix_video_type_var);
        speed08Button = (Button) settingView.findViewById(IdRes2.briderix_video_speed_0x8);
        speed10Button = (Button) settingView.findViewById(IdRes2.briderix_video_speed_1x0);
        speed12Button = (Button) settingView.findViewById(IdRes2.briderix_video_speed_1x2);
        speed13Button = (Button) settingView.findViewById(IdRes2.briderix_video_speed_1x3);
        speed15Button = (Button) settingView.findViewById(IdRes2.briderix_video_speed_1x5);
        speed18Button = (Button) settingView.findViewById(IdRes2.briderix_video_speed_1x8);
        speed20Button = (Button) settingView.findViewById(IdRes2.briderix_video_speed_2x0);
        screenWrapButton = (Button) settingView.findViewById(IdRes2.briderix_video_screen_wrap);
        screenNormalButton = (Button) settingView.findViewById(IdRes2.briderix_video_screen_normal);
        screenMatchButton = (Button) settingView.findViewById(IdRes2.briderix_video_screen_match);
        screen169Button = (Button) settingView.findViewById(IdRes2.briderix_video_screen_16_9);
        screen43Button = (Button) settingView.findViewById(IdRes2.briderix_video_screen_4_3);
        lightSeekBar.setProgress(getBrightness());
        lightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Only changes made by the user apply brightness; setProgress in refreshSourceType
            // does not.
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    setBrightness(progress);
                }
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        initTimerButtons();
        refreshSourceType();
        refreshSpeedButtons();
        // Painted from the saved value with isSelect false, so opening the dialog does not call
        // the callback.
        setAspectRatio(AppPlayerSettings.getInstance().getAspectRatio(), false);
        bindClickListeners(tempBtn, systemTypeButton, varTypeButton, screenWrapButton,
                screenNormalButton, screenMatchButton, screen169Button, screen43Button,
                speed08Button, speed10Button, speed12Button, speed13Button, speed15Button,
                speed18Button, speed20Button
        );
        setContentView(settingView);
    }

    /**
     * Repaints on each opening so the type row, speed row and brightness bar match settings
     * changed while the popup was hidden.
     */
    @Override public void showAt(View anchor) {
        super.showAt(anchor);
        refreshSourceType();
    }

    /**
     * 设置当前屏幕亮度值
     * @param percent 0 ~ 100
     */
    public void setBrightness(int percent) {
        // Changes only this activity window's brightness, not the system setting. Example: 50
        // gives 50 * 255 / 100 = 127, so screenBrightness is 127 / 255 ≈ 0.498. The clamps keep
        // inputs outside 0 to 100 within 0 to 255.
        if (context == null) {
            return;
        }
        Activity activity = PlayerUtil.getActivity(context);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        int bright = (percent * 255 / 100);
        if (bright < 0) bright = 0;
        if (bright > 255) bright = 255;
        lp.screenBrightness = bright / 255f;
        PlayerUtil.getActivity(context).getWindow().setAttributes(lp);
    }

    /**
     * Returns brightness as 0 to 100. A window that follows the system has screenBrightness -1,
     * which turns negative here, so the system SCREEN_BRIGHTNESS value is read instead; for
     * example 128 gives 128 * 100 / 255 = 50. A missing setting counts as 0.
     */
    public int getBrightness() {
        if (context == null) {
            return 0;
        }
        float brightness = PlayerUtil.getActivity(context).getWindow().getAttributes().screenBrightness;
        int result = (int) (brightness * 255);
        if (result < 0) {
            try {
                result = Settings.System.getInt(context.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS);
            } catch (Settings.SettingNotFoundException e) {
                result = 0;
                e.printStackTrace();
            }
        }
        return result * 100 / 255;
    }

    public int getLayoutId() {
        return LayoutRes2.briderix_video_setting_layout;
    }

    /**
     * Music stream volume as a percentage, rounded down by integer division: 8 of a maximum of 15
     * gives 800 / 15 = 53. A null manager or a maximum of 0 gives 0.
     */
    public int getVolumePercent(AudioManager audioManager) {
        if (audioManager == null) {
            return 0;
        }
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (maxVolume == 0) {
            return 0;
        }
        return 100 * audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / maxVolume;
    }

    /**
     * Finds the six timer buttons and starts with the close button selected, the one selectTimer
     * maps to 0 minutes. Returns early if settingView hasn't been inflated yet.
     */
    public final void initTimerButtons() {
        if (settingView == null) {
            return;
        }
        timerCloseButton = (Button) settingView.findViewById(IdRes2.briderix_video_timer_close);
        timerPlayOneButton = (Button) settingView.findViewById(IdRes2.briderix_video_timer_play_one);
        timerPlayTwoButton = (Button) settingView.findViewById(IdRes2.briderix_video_timer_play_two);
        timerHalfHourButton =
                (Button) settingView.findViewById(IdRes2.briderix_video_timer_half_hour);
        timerHourButton = (Button) settingView.findViewById(IdRes2.briderix_video_timer_hour);
        timerOneHalfButton = (Button) settingView.findViewById(
                IdRes2.briderix_video_timer_one_and_half_hours);
        bindClickListeners(timerCloseButton, timerPlayOneButton, timerPlayTwoButton,
                timerHalfHourButton, timerHourButton, timerOneHalfButton
        );
        highlightButton(timerCloseButton);
        selectedTimerButton = timerCloseButton;
    }

    /**
     * Puts each non-null button back to the unselected look: default background and white text.
     */
    public void resetButtons(Button... btns) {
        for (Button btn : btns) {
            if (btn != null) {
                btn.setBackgroundResource(DrawableRes2.briderix_video_setting_btn_bg);
                btn.setTextColor(Color.WHITE);
            }
        }
    }

    /**
     * Sets the selected timer button's text back to the string in its tag, undoing setTimerText,
     * and unhighlights it; the selection itself is kept.
     */
    public void restoreTimerButton() {
        if (selectedTimerButton != null) {
            selectedTimerButton.setText((String) selectedTimerButton.getTag());
            resetButtons(selectedTimerButton);
        }
    }

    /**
     * Highlights one of the five ratio buttons and resets the other four. Types 2 to 5 pick wrap,
     * match, 16:9 and 4:3; 0 and any unlisted value fall to default and pick normal. The callback
     * gets the type only when isSelect is true, which is the case for user clicks.
     */
    public void setAspectRatio(int type, boolean isSelect) {
        switch (type) {
            default:
                highlightButton(screenNormalButton);
                resetButtons(screen43Button, screenWrapButton, screenMatchButton, screen169Button);
                break;
            case 2:
                highlightButton(screenWrapButton);
                resetButtons(screenNormalButton, screenMatchButton, screen169Button, screen43Button);
                break;
            case 3:
                highlightButton(screenMatchButton);
                resetButtons(screenNormalButton, screenWrapButton, screen169Button, screen43Button);
                break;
            case 4:
                highlightButton(screen169Button);
                resetButtons(screenNormalButton, screenWrapButton, screenMatchButton, screen43Button);
                break;
            case 5:
                highlightButton(screen43Button);
                resetButtons(screenNormalButton, screenWrapButton, screenMatchButton, screen169Button);
                break;
        }
        if (callback != null && isSelect) {
            if (callback.onAspectRatioSetCallback(type)) {
                dismiss();
            }
        }
    }

    /**
     * Null buttons are ignored. The background is set in every other case, but the main text
     * colour only when context is available.
     */
    public void highlightButton(Button btn) {
        if (btn == null) {
            return;
        }
        btn.setBackgroundResource(DrawableRes2.briderix_setting_btn_select_bg);
        if (context != null) {
            btn.setTextColor(ContextCompat.getColor(context, ColorRes2.briderix_main_color));
        }
    }

    /**
     * Registers this dialog as click listener for each non-null view, so all clicks go through
     * onClick.
     */
    public void bindClickListeners(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }



    /**
     * Moves the highlight to the button for 0, 1, 2, 30, 60 or 90 minutes without calling the
     * callback; any other value leaves the selection unchanged. The previous button's text is not
     * restored here.
     */
    public void selectTimer(int minute) {
        Button targetButton = null;
        switch (minute) {
            case 0:
                targetButton = timerCloseButton;
                break;
            case 1:
                targetButton = timerPlayOneButton;
                break;
            case 2:
                targetButton = timerPlayTwoButton;
                break;
            case 30:
                targetButton = timerHalfHourButton;
                break;
            case 60:
                targetButton = timerHourButton;
                break;
            case 90:
                targetButton = timerOneHalfButton;
                break;
        }
        if (targetButton != null) {
            resetButtons(selectedTimerButton);
            selectedTimerButton = targetButton;
            highlightButton(selectedTimerButton);
        }
    }

    /**
     * Reads the saved player type; highlights and setSelected follow it.
     */
    public final void refreshSourceType() {
        // Below Android 6.0 the system player gets no speed row, while the soft player always
        // shows it. Example: on API 21 with the system player saved, speedLayout is gone and
        // refreshSpeedButtons is not called.
        lightSeekBar.setProgress(getBrightness());
        if (AppPlayerSettings.getInstance().isSystemPlayer()) {
            highlightButton(systemTypeButton);
            resetButtons(varTypeButton);
            systemTypeButton.setSelected(true);
            varTypeButton.setSelected(false);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                speedLayout.setVisibility(View.GONE);
            } else {
                speedLayout.setVisibility(View.VISIBLE);
                refreshSpeedButtons();
            }
        } else {
            speedLayout.setVisibility(View.VISIBLE);
            refreshSpeedButtons();
            highlightButton(varTypeButton);
            resetButtons(systemTypeButton);
            systemTypeButton.setSelected(false);
            varTypeButton.setSelected(true);
        }
    }

    /**
     * Dispatches by view id. Type buttons save the new type before telling the callback. Ratio ids
     * map to types 2, 0, 3, 4 and 5, speed ids map to the seven fixed rates, and timer ids go to
     * onTimerClick.
     */
    @Override public void onClick(View v) {
        int id = v.getId();
        if (id == IdRes2.briderix_video_setting) {
            dismiss();
        } else if (id == IdRes2.briderix_video_type_system) {
            // isSelected is set by refreshSourceType, selectSystemPlayer and selectSoftPlayer, so
            // clicking the type already in use does nothing.
            if (v.isSelected()) {
                return;
            }
            selectSystemPlayer();
            // Same speed row rule as refreshSourceType.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                speedLayout.setVisibility(View.GONE);
            } else {
                speedLayout.setVisibility(View.VISIBLE);
                refreshSpeedButtons();
            }
            if (callback != null) {
                if (callback.onSystemPlayerCallback()) {
                    dismiss();
                }
            }
        } else if (id == IdRes2.briderix_video_type_var) {
            if (v.isSelected()) {
                return;
            }
            selectSoftPlayer();
            speedLayout.setVisibility(View.VISIBLE);
            refreshSpeedButtons();
            if (callback != null) {
                if (callback.onSoftPlayerCallback()) {
                    dismiss();
                }
            }
        } else if (id == IdRes2.briderix_video_screen_wrap) {
            setAspectRatio(2, true);
        } else if (id == IdRes2.briderix_video_screen_normal) {
            setAspectRatio(0, true);
        } else if (id == IdRes2.briderix_video_screen_match) {
            setAspectRatio(3, true);
        } else if (id == IdRes2.briderix_video_screen_16_9) {
            setAspectRatio(4, true);
        } else if (id == IdRes2.briderix_video_screen_4_3) {
            setAspectRatio(5, true);
        } else if (id == IdRes2.briderix_video_speed_0x8) {
            setSpeed(0.8f);
        } else if (id == IdRes2.briderix_video_speed_1x0) {
            setSpeed(1.0f);
        } else if (id == IdRes2.briderix_video_speed_1x2) {
            setSpeed(1.2f);
        } else if (id == IdRes2.briderix_video_speed_1x3) {
            setSpeed(1.3f);
        } else if (id == IdRes2.briderix_video_speed_1x5) {
            setSpeed(1.5f);
        } else if (id == IdRes2.briderix_video_speed_1x8) {
            setSpeed(1.8f);
        } else if (id == IdRes2.briderix_video_speed_2x0) {
            setSpeed(2.0f);
        } else if (id == IdRes2.briderix_video_timer_close
                || id == IdRes2.briderix_video_timer_play_one
                || id == IdRes2.briderix_video_timer_play_two
                || id == IdRes2.briderix_video_timer_half_hour
                || id == IdRes2.briderix_video_timer_hour
                || id == IdRes2.briderix_video_timer_one_and_half_hours) {
            onTimerClick(v);
        }
    }

    /**
     * Writes text onto the selected timer button; restoreTimerButton and onTimerClick put the tag
     * text back.
     */
    public void setTimerText(String timeText) {
        if (selectedTimerButton != null) {
            selectedTimerButton.setText(timeText);
        }
    }

    /**
     * Currently highlighted timer button; restoreTimerButton and onTimerClick reset its text from
     * its tag.
     */
    public Button selectedTimerButton;
    public Button timerOneHalfButton;
    public Button timerHourButton;
    public Button timerHalfHourButton;
    public Button timerPlayTwoButton;
    public Button timerPlayOneButton;
    public Button timerCloseButton;
    /**
     * Row of speed buttons; hidden for the system player below Android 6.0.
     */
    public RelativeLayout speedLayout;

    /**
     * Saves the soft player and marks varTypeButton selected, which makes a second click on it a
     * no-op in onClick.
     */
    public final void selectSoftPlayer() {
        AppPlayerSettings.getInstance().switchToSoftPlayer();
        highlightButton(varTypeButton);
        resetButtons(systemTypeButton);
        systemTypeButton.setSelected(false);
        varTypeButton.setSelected(true);
    }

    /**
     * Highlights the button whose rate equals the saved speed exactly. setSpeed saves the same
     * float literals, so its values match. Any other saved speed, such as 1.25, matches no branch
     * and leaves all seven buttons as they were.
     */
    public final void refreshSpeedButtons() {
        float playerSpeed = AppPlayerSettings.getInstance().getPlayerSpeed();
        if (playerSpeed == 0.8f) {
            highlightButton(speed08Button);
            resetButtons(speed10Button, speed12Button, speed13Button, speed15Button, speed18Button,
                    speed20Button
            );
        } else if (playerSpeed == 1.0f) {
            highlightButton(speed10Button);
            resetButtons(speed08Button, speed12Button, speed13Button, speed15Button, speed18Button,
                    speed20Button);
        } else if (playerSpeed == 1.2f) {
            highlightButton(speed12Button);
            resetButtons(speed08Button, speed10Button, speed13Button, speed15Button, speed18Button,
                    speed20Button);
        } else if (playerSpeed == 1.3f) {
            highlightButton(speed13Button);
            resetButtons(speed08Button, speed10Button, speed12Button, speed15Button, speed18Button,
                    speed20Button);
        } else if (playerSpeed == 1.5f) {
            highlightButton(speed15Button);
            resetButtons(speed08Button, speed10Button, speed12Button, speed13Button, speed18Button,
                    speed20Button);
        } else if (playerSpeed == 1.8f) {
            highlightButton(speed18Button);
            resetButtons(speed08Button, speed10Button, speed12Button, speed13Button, speed15Button,
                    speed20Button);
        } else if (playerSpeed == 2.0f) {
            highlightButton(speed20Button);
            resetButtons(speed08Button, speed10Button, speed12Button, speed13Button, speed15Button,
                    speed18Button);
        }
    }

    /**
     * Mirror of selectSoftPlayer for the system player: saves it, highlights systemTypeButton and
     * marks it selected.
     */
    public final void selectSystemPlayer() {
        AppPlayerSettings.getInstance().switchToSystemPlayer();
        highlightButton(systemTypeButton);
        resetButtons(varTypeButton);
        systemTypeButton.setSelected(true);
        varTypeButton.setSelected(false);
    }

    public void setCallback(SettingCallback callback) {
        this.callback = callback;
    }

    /**
     * Saves the rate, repaints the row from the saved value, then lets the callback decide whether
     * to dismiss.
     */
    public final void setSpeed(float speed) {
        AppPlayerSettings.getInstance().setPlayerSpeed(speed);
        refreshSpeedButtons();
        if (callback != null) {
            if (callback.onSpeedSetCallback(speed)) {
                dismiss();
            }
        }
    }

    /**
     * Sets the music stream with no UI flags, rounding up: 50 percent of a maximum of 15 is 7.5,
     * giving 8. Results are clamped to 0 through the maximum, so 120 percent gives the maximum.
     */
    public void setVolume(AudioManager audioManager, int percent) {
        if (audioManager == null) {
            return;
        }
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume = (int) Math.ceil((float) maxVolume * percent / (float) 100);
        if (volume < 0) {
            volume = 0;
        } else if (volume > maxVolume) {
            volume = maxVolume;
        }
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    /**
     * Clicking the timer that is already selected does nothing. Otherwise the previous button is
     * unhighlighted and gets its tag text back, the clicked button becomes selected, and its
     * minutes (0, 1, 2, 30, 60 or 90) go to the callback. Example: tapping the half-hour button
     * passes 30 and dismisses if the callback returns true.
     */
    public final void onTimerClick(View v) {
        //点击的是已选中的时间
        int id = v.getId();
        if (selectedTimerButton != null && id == selectedTimerButton.getId()) {
            return;
        }
        if (selectedTimerButton != null) {
            resetButtons(selectedTimerButton);
            selectedTimerButton.setText((String) selectedTimerButton.getTag());
        }
        selectedTimerButton = (Button) v;
        int index = 0;
        if (id == IdRes2.briderix_video_timer_close) {
            index = 0;
        } else if (id == IdRes2.briderix_video_timer_play_one) {
            index = 1;
        } else if (id == IdRes2.briderix_video_timer_play_two) {
            index = 2;
        } else if (id == IdRes2.briderix_video_timer_half_hour) {
            index = 30;
        } else if (id == IdRes2.briderix_video_timer_hour) {
            index = 60;
        } else if (id == IdRes2.briderix_video_timer_one_and_half_hours) {
            index = 90;
        } else {
            return;
        }
        highlightButton(selectedTimerButton);
        if (callback != null) {
            if (callback.onTimerSetCallback(index)) {
                dismiss();
            }
        }
    }

}
