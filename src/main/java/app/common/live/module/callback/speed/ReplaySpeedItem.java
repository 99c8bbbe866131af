/*
 * One row of the replay speed list: a playback speed as a float, e.g. 1.5f, and whether it is the
 * current choice; both can be changed after creation.
 */
package app.common.live.module.callback.speed;

/**
 * 回放倍速列表的一项
 */
public class ReplaySpeedItem {
    private float speed;
    private boolean selected;

    public ReplaySpeedItem(float speed, boolean selected) {
        this.speed = speed;
        this.selected = selected;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
