package app.player.callback;

import java.util.Map;

/**
 * 播放器事件监听器
 */

public interface EventListener {

    /**
     * 监听播放器内的事件
     * @param event    事件id
     * @param bundle   携带的信息
     */
    void onEvent(String event, Map<String, String> bundle);

}
