/*
 * Plain data holder for one emoji's image links, id, text and enabled and selected flags, with no
 * logic. Fields are public, so they can be written directly; only url, id and title also have
 * setters, and each getter returns its field unchanged.
 */
package ui.emoji.model;

/**
 * emoji info
 */
public class EmojiInfo {

    public String thumbnail;
    public String preview;
    public String cover;
    public String iconUrl;
    public String url;
    public String id;
    public String title;
    public String description;
    public boolean enabled;
    public boolean selected;

    public String getThumbnail() {
        return thumbnail;
    }

    public String getPreview() {
        return preview;
    }

    public String getCover() {
        return cover;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
