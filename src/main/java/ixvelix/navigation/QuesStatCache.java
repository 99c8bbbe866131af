/*
 * Keeps an in-memory, process-wide cache of statistics per question id. loadStats turns the ids
 * into integers, requests their stats and merges a non-empty result into the cache. After merging,
 * it posts EVENT_TAG_GET_QUES_STAT_COMPLETE so that listeners can read entries through getStat.
 */
package ixvelix.navigation;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.obdera.ixvelix.newexam.entity.QuesStatBean;

import app.exam.api.QuestionApi;
import app.util.GsonHelper;
import app.rx.Observer2;
import app.core.util.ListUtil;
import lib.event.bus.EventTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuesStatCache {
    /**
     * Keyed by the question id string as returned in the response map.
     */
    public final ArrayMap<String, QuesStatBean.QuesStat> statCache = new ArrayMap<>();
    /**
     * volatile together with the two null checks in getInstance ensures that only one instance is
     * created across threads.
     */
    public static volatile QuesStatCache instance;

    public static QuesStatCache getInstance() {
        if (instance == null) {
            synchronized (QuesStatCache.class) {
                if (instance == null) {
                    instance = new QuesStatCache();
                }
            }
        }
        return instance;
    }

    /**
     * Drops empty or non-digit entries, so ["12", "a", "", " 3"] becomes [12]. A digit-only string
     * beyond int range makes parseInt throw.
     */
    public final List<Integer> toIntList(List<String> orgList) {
        List<Integer> newList = new ArrayList<>();
        for (String s : orgList) {
            if (!TextUtils.isEmpty(s) && TextUtils.isDigitsOnly(s)) {
                newList.add(Integer.parseInt(s));
            }
        }
        return newList;
    }

    /**
     * Returns null for an empty id, or for an id whose stats have not been loaded.
     */
    public QuesStatBean.QuesStat getStat(String quesId) {
        if (TextUtils.isEmpty(quesId)) {
            return null;
        }
        return statCache.get(quesId);
    }

    public void loadStats(List<String> quesIds) {
        // An empty or null id list sends no request and posts no event.
        if (ListUtil.isEmpty(quesIds)) {
            return;
        }
        QuestionApi.getInstance().getQuestionStats(toIntList(quesIds), new Observer2<String>() {
            @Override
            public void onNext(String value) {
                // A parse failure is printed and leaves data null, so the cache stays unchanged
                // and no event is posted.
                QuesStatBean data = null;
                try {
                    data = GsonHelper.getInstance().fromJson(QuesStatBean.class, value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (data != null && data.getResult() != null && !data.getResult().isEmpty()) {
                    cacheStats(data.getResult());
                }
            }
        });
    }

    /**
     * Entries overwrite existing values for the same id and earlier ids are kept. The event is
     * posted once per merge, with an empty payload.
     */
    public final void cacheStats(Map<String, QuesStatBean.QuesStat> stats) {
        for (Map.Entry<String, QuesStatBean.QuesStat> entry : stats.entrySet()) {
            statCache.put(entry.getKey(), entry.getValue());
        }
        EventTracker.getEventBus().post("", "EVENT_TAG_GET_QUES_STAT_COMPLETE");
    }
}
