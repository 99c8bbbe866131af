/*
 * Plain data holder for an emoji pack's images, description, author and enabled flag. Fields are
 * public and written directly; enabled is the only one with a setter, and each getter returns its
 * field unchanged.
 */
package ui.emoji.model;

/**
 * emoji pack info
 */
public class EmojiPackInfo {

    public String icon;
    public String cover;
    public String banner;
    public String packBanner;
    public String description;
    public String author;
    public boolean enabled;

    public String getIcon() {
        return icon;
    }

    public String getAuthor() {
        return author;
    }

    public String getBanner() {
        return banner;
    }

    public String getPackBanner() {
        return packBanner;
    }

    public String getCover() {
        return cover;
    }


    public String getDescription() {
        return description;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
