/*
 * Implements the tracker for LastPosition playback points. Items are keyed by their courseware,
 * courseware-item and video ids and flushed from the stale cache into LastPositionService.
 * Uploading reads every stored position back and sends them all as one history request.
 * TrackerBase calls flushCache on its worker thread during a cache swap and uploadItems when its
 * delayed upload task runs.
 */
package history.cache;

import app.user.UserSession;
import app.live.request.CourseRequestBuilder;
import app.live.request.CourseRequestType;
import app.res.ids2.history.SyncHistoryRequest;
import app.res.ids2.history.SyncHistoryRequest.SyncCallback;
import app.study.dao.LastPositionService;
import app.live.pad.PositionBuilder;
import app.request.type.BaseType;
import h.f.b0.f.log.Logger;
import com.obdera.accmobile.pad.course.entity.LastPosition;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.HashMap;

/**
 * 视频同步类
 */
public class DatabaseTracker extends TrackerBase {

    @Override
    public void flushCache() {
        // TrackerBase.swapCache sets staleCache just before this call; an empty map is only
        // logged.
        HashMap<Object, Object> databaseCache = staleCache;
        if (databaseCache == null || databaseCache.isEmpty()) {
            Logger.error("history", "saveToDb databaseCache empty");
            return;
        }

        Iterator<Map.Entry<Object, Object>> iterator = databaseCache.entrySet().iterator();

        if (iterator == null) {
            Logger.error("history", "iterator empty");
            return;
        }
        while (iterator.hasNext()) {
            Map.Entry<Object, Object> entry = iterator.next();
            // Each value is written separately; entries whose value is not a LastPosition are
            // logged and skipped, so one bad entry does not stop the rest.
            if (entry != null && entry.getValue() != null && entry.getValue() instanceof LastPosition) {
                LastPositionService.updateLastPosition((LastPosition) entry.getValue());
            } else {
                Logger.error("history", "entry empty or entry.getValue()");
            }
        }
    }

    @Override
    public void uploadItems(final SyncCallback callback) {
        if (!UserSession.isLogin()) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        Logger.info(TrackerManager.TAG, "uploadToServer");
        // The upload reads from the database, not the caches, so it includes only positions that
        // have already been flushed.
        List<LastPosition> list = LastPositionService.getLastPositions();
        if (list != null && list.size() > 0) {
            BaseType type = CourseRequestType.SAVE_NEXT_BEGIN_TIME;
            // toJson already wraps the list as {"history":[...]}, and that whole string is sent
            // under the history parameter.
            type.addParam("history", PositionBuilder.toJson(list));

            String url = new CourseRequestBuilder().buildUrl(type);
            Map<String, String> params = new CourseRequestBuilder().buildParams(type);
            new SyncHistoryRequest(url, params, callback)
                    .requestData();
        } else if (callback != null) {
            // A null or empty list reports success without sending a request.
            callback.onSuccess();
        }
    }

    @Override
    public Object keyOf(Object item) {
        // Non-LastPosition items and positions missing any id get null, which makes
        // TrackerBase.saveItem drop them.
        return item != null && item instanceof LastPosition ? validKey((LastPosition) item) : null;
    }


    public final boolean allNonNull(Object... items) {
        if (items == null) {
            return false;
        }
        for (Object item : items) {
            if (item == null) {
                return false;
            }
        }
        return true;
    }

    public final String buildKey(LastPosition item) {
        // For cwareID "c1", cwID "w2" and videoID "v3" the key is "c1@w2@v3"; an item with the
        // same key replaces the earlier one in the cache.
        return item.getCwareID() + "@" + item.getCwID() + "@" + item.getVideoID();
    }

    public final String validKey(LastPosition item) {
        if (item == null) {
            return null;
        }
        // Only null ids are rejected; empty strings still produce a key.
        if (!allNonNull(item.getCwareID(), item.getVideoID(), item.getCwID())) {
            return null;
        }

        return buildKey(item);
    }
}
