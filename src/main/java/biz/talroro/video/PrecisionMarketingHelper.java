/*
 * Keeps one shared set of precision-marketing state for the player: a listener, a SafeHandler
 * session and a HandlerThread for background work, the knowledge-point results and the
 * hide-teacher settings. reset() prepares these fields for a new playback and keeps the existing
 * objects. release() stops the handler and the thread and drops every reference, so listener and
 * session must be set again before isReady() returns true.
 */
package biz.talroro.video;

import android.os.HandlerThread;

import com.obdera.dlbizplayer.entity.HideTeacherBean;
import com.obdera.dlbizplayer.entity.KnowledgePointBean;

import app.lib.common.util.SafeHandler;

import java.util.ArrayList;

/**
 * 业务辅助类
 */

public class PrecisionMarketingHelper {
    /**
     * 播放状态
     */
    public int state = 0;
    /**
     * 是否展示老师
     */
    public HideTeacherBean hideTeacher;
    public boolean active;
    /**
     * 计数器
     */
    public int counter;
    /**
     * 实例
     */
    public static PrecisionMarketingHelper instance;
    /**
     * session
     */
    public SafeHandler session;
    /**
     * 精准营销结果
     */
    public ArrayList<KnowledgePointBean> knowledgePoints;
    /**
     * 结果回调
     */
    public PrecisionListener listener;
    /**
     * 工作线程
     */
    public HandlerThread workThread;
    /**
     * TAG
     */
    public final String tag = "BizPrecisionMarketingHelper";
    /**
     * 子线程名
     */
    public final String threadName = "precision_marketing_thread";

    /**
     * 单例
     */
    public static PrecisionMarketingHelper getInstance() {
        // Creates the single instance lazily; the second null check inside the class lock stops
        // two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (PrecisionMarketingHelper.class) {
                if (instance == null) {
                    instance = new PrecisionMarketingHelper();
                }
            }
        }
        return instance;
    }

    public ArrayList<KnowledgePointBean> getKnowledgePoints() {
        return knowledgePoints;
    }

    /**
     * 回调和session是否都已设置
     */
    public boolean isReady() {
        return listener != null && session != null;
    }

    /**
     * release
     */
    public void release() {
        if (getInstance().session != null) {
            // Pending callbacks and messages are removed before the session is dropped, so nothing
            // queued on it runs after release.
            getInstance().session.removeCallbacksAndMessages(null);
            getInstance().session = null;
        }
        if (workThread != null) {
            workThread.getLooper().quit();
            workThread = null;
        }
        if (listener != null) {
            listener = null;
        }
        if (hideTeacher != null) {
            hideTeacher = null;
        }
        if (knowledgePoints != null) {
            knowledgePoints.clear();
            // After release knowledgePoints is null, and reset() only clears a list that already
            // exists, so getKnowledgePoints() returns null until something assigns a new list.
            knowledgePoints = null;
        }
    }

    /**
     * 重置状态
     */
    public void reset() {
        state = 0;
        counter = 0;
        active = true;
        if (knowledgePoints != null) {
            knowledgePoints.clear();
        }
        if (hideTeacher == null) {
            hideTeacher = new HideTeacherBean();
        } else {
            hideTeacher.setHideTeacher(false);
            hideTeacher.setHideTeacherTime(0);
        }
    }
}
