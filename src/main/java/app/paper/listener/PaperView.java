/*
 * Contract for a view that shows a handout, follows the playback time through a list of time
 * points, shows load messages and reports its ready, close and release lifecycle, with nested
 * callbacks for seeking and URL interception.
 */
package app.paper.listener;

import com.obdera.dlpaperlibrary.paper.entity.TimePoint;

import java.util.List;

public interface PaperView {
    void setContent2(String content);

    void setTimePoints(List<TimePoint> timePoints);

    void setCurrentTime(long currentTime);

    void setImagePath(String path);

    /**
     * 设置加载状态的提示语
     */
    void setPageMessage(String message);

    /**
     * View初始化完成
     */
    void onViewReady();

    /**
     * View关闭
     */
    void onViewClose();

    void onRelease();

    interface SyncListener {
        void onSync(int pos);
    }

    interface UrlInterceptor {
        boolean shouldIntercept(String url);
    }
}
