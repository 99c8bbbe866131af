/*
 * One row of the live-stream line list: a display name and whether it is the chosen line; both can
 * be changed in place after creation.
 */
package app.common.live.module.callback.lines;

/**
 * 直播线路列表的一项
 */
public class LiveLineItem {
    private String name;
    private boolean selected;

    public LiveLineItem(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
