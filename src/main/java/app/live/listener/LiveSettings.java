/*
 * A single shared holder for room settings: the group id list, the barrage switch with its
 * listener, and a control listener. The setters only store values and nothing here calls the
 * listeners, so other code reads them back through the getters.
 */
package app.live.listener;

import android.text.TextUtils;

import app.player.callback.ControlListener;

/**
 * 直播间的设置：分组、弹幕开关和它们的回调
 */
public class LiveSettings {

    /**
     * 弹幕开关的回调
     */
    public interface BarrageListener {
        void onBarrageSwitch(boolean on);
    }

    /**
     * Created eagerly; its values last for the whole process unless a setter replaces them.
     */
    private static final LiveSettings INSTANCE = new LiveSettings();

    public String groupIds;
    /**
     * The barrage starts on, and isBarrageOn and isBarrageOpen both read this same flag.
     */
    public boolean barrageOn = true;
    public BarrageListener barrageListener;
    public ControlListener controlListener;

    public static LiveSettings getInstance() {
        return INSTANCE;
    }

    /**
     * The room's group ids, comma separated; the first is the viewer's group.
     */
    public void setGroupIds(String groupIds) {
        this.groupIds = groupIds;
    }

    public String getGroupId() {
        if (TextUtils.isEmpty(groupIds)) {
            return "";
        }
        // For example, "g1 ,g2" gives "g1", and a null or empty list gives "" from the check
        // above.
        return groupIds.split(",")[0].trim();
    }

    public boolean isBarrageOn() {
        return barrageOn;
    }

    public boolean isBarrageOpen() {
        return barrageOn;
    }

    public void setBarrageOn(boolean on) {
        barrageOn = on;
    }

    public BarrageListener getBarrageListener() {
        return barrageListener;
    }

    public void setBarrageListener(BarrageListener listener) {
        barrageListener = listener;
    }

    public ControlListener getControlListener() {
        return controlListener;
    }

    public void setControlListener(ControlListener listener) {
        controlListener = listener;
    }
}
