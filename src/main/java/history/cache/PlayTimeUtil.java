/*
 * Reads the stored resume point for a courseware and video from HistoryDao and returns it
 * multiplied by 1000. Missing ids or a failed lookup give 0.
 */
package history.cache;

import android.text.TextUtils;

import app.study.dao.HistoryDao;
import com.obdera.modules.pad.livepadmodule.entity.Cware;
import com.obdera.modules.pad.livepadmodule.entity.Video;

public class PlayTimeUtil {
    /***
     * 获取PLAY时间
     */
    public static long durationMillis(String cwareid, String videoid) {

        if (TextUtils.isEmpty(cwareid)
                || TextUtils.isEmpty(videoid)) {
            return 0;
        }

        int millis = HistoryDao.getNextBeginTime(cwareid, videoid);
        // The long literal makes the product a long, so a stored 95 becomes 95000 without int
        // overflow.
        return millis * 1000L;
    }

    public static long durationOf(Cware cware, Video video) {
        if (cware == null || video == null) {
            return 0;
        }
        long durationMillis = 0;
        try {
            // Any exception from the lookup leaves the result at 0.
            durationMillis = durationMillis(cware.getCwareID(), video.getVideoID());
        } catch (Exception e) {
            // 查询失败时返回0
        }
        return durationMillis;
    }
}
