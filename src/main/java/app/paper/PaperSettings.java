/*
 * Keeps the paper display settings (font size, background color and a day-night switch) in SpStore
 * under fixed keys, reached through one shared instance held by SettingsHolder.
 */
package app.paper;

import android.text.TextUtils;

import app.util.SpStore;

/**
 * @Description: 讲义的设置
 * 
 */
public class PaperSettings extends SpStore {
  public static PaperSettings getShared() {
    return SettingsHolder.getInstance();
  }

  public static final class SettingsHolder {
    public static final PaperSettings INSTANCE = new PaperSettings();

    public static PaperSettings getInstance() {
      return INSTANCE;
    }
  }

  public PaperSettings() {

  }

  public void setFontSize(int fontSize) {
    putInt("brideRixPaperFontSize", fontSize);
  }

  public int getFontSize() {
    // Defaults to 100 when never set.
    return getInt("brideRixPaperFontSize",100);
  }

  public void setBgColor(String bgColor) {
    // Null or empty input is stored as the default color, so a set never leaves an empty value
    // behind.
    if(TextUtils.isEmpty(bgColor)){
      bgColor = "#ecedee";
    }
    putString("brideRixPaperBgColor", bgColor);
  }

  public String getBgColor() {
    return getString("brideRixPaperBgColor", "#ecedee");
  }

  public boolean isDayNightOn() {
    return getBoolean("brideRixPaperDayNightTag", true);
  }

  public void setDayNightOn(boolean isOn) {
    putBoolean("brideRixPaperDayNightTag", isOn);
  }

}
