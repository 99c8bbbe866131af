/*
 * Holds the activity, the audio and power system services, two popups created on first show, and
 * the screen state that decides whether player controls respond. setServicesEnabled fetches or
 * drops the services. Popups are built once and then reused. isInteractive combines the screen
 * state with the disabled switch.
 */
package h.f.c0.a.control;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.PowerManager;

import app.player.popup.BrightnessPopup;
import app.player.popup.VolumePopup;

/**
 * 播放器内部的工具类
 */
public class PlaybackController {

	public Activity activity;

	public AudioManager audioManager;
	public PowerManager powerManager;

	public boolean disabled = false;               // 控制总控开关

	// 顶层功能
	public int volumeLevel = 0;
	public BrightnessPopup volumePopup;
	public VolumePopup brightnessPopup;

	// 界面状态
	public boolean fullScreen = false;
	public int screenMode = 10;

	public PlaybackController(Activity activity) {
		this.activity = activity;
	}

	public boolean dismissVolumePopup() {
		if (volumePopup != null) {
			volumePopup.dismiss();
		}
		return true;
	}

	public boolean dismissBrightnessPopup() {
		if (brightnessPopup != null) {
			brightnessPopup.dismiss();
		}
		return true;
	}

	public AudioManager getAudioManager() {
		return audioManager;
	}

	public boolean isInteractive() {
		// True only when the player is full screen or screenMode is 11, and it is not disabled;
		// the defaults (not full screen, mode 10) give false.
		return !(!fullScreen & screenMode != 11) && !disabled;
	}

	/**
	 * Until this is called with true, getAudioManager returns null.
	 */
	public void setServicesEnabled(boolean b) {
		if (b) {
			audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
			powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
		} else {
			audioManager = null;
			powerManager = null;
		}
	}

	/**
	 * 更新当前的屏幕模式
	 */
	public void updateScreenMode(boolean fullScreen, int screenMode) {
		this.fullScreen = fullScreen;
		this.screenMode = screenMode;
	}

	/**
	 * Builds the popup once and reuses it; dismissing it keeps the instance for the next show.
	 */
	public boolean showVolumePopup(int x, int y) {
		if (volumePopup == null) {
			volumePopup = new BrightnessPopup(activity);
		}
		volumePopup.setBrightness(x, y);
		return true;
	}

	public boolean showBrightnessPopup(int x, int y) {
		if (brightnessPopup == null) {
			brightnessPopup = new VolumePopup(activity);
		}
		brightnessPopup.setVolume(x, y);
		return true;
	}
}
