/*
 * Holds the time points of the current media in a lazily created shared instance and maps a
 * playback time to a point id and a point id back to its start time.
 */
package app.course.note;

import com.obdera.dlpaperlibrary.paper.entity.TimePoint;

import java.util.List;

public class TimePointManager {
    public static TimePointManager instance;
    public List<TimePoint> timePoints;

    public static TimePointManager getInstance() {
        if (instance == null) {
            instance = new TimePointManager();
        }

        return instance;
    }

    //播放时间获取节点id
    public String getPointIdAt(int time) {
        if (timePoints != null) {
            for (TimePoint point : timePoints) {
                int begin = point.getStart();
                int end = point.getEnd();
                // A point matches when time lies in [start, end) or when its end is 0, and the
                // first match in list order wins; with points [0,30) and [30,0), time 45 fails the
                // first and matches the second. No match returns an empty string.
                if ((time >= begin && time < end) || end == 0) {
                    return point.getId();
                }
            }
        }
        return "";
    }

    public List<TimePoint> getTimePoints() {
        return timePoints;
    }

    public int getStartTimeById(String pointId) {
        //节点id位数不一致时补零
        if (timePoints != null && timePoints.size() > 0) {
            String tempId = timePoints.get(0).getId();
            // Pads zeros after "node" by the length gap to the first stored id, up to three, so
            // "node12" becomes "node012" when stored ids are one character longer.
            if (tempId.length() - pointId.length() == 1) {
                pointId = pointId.replace("node", "node0");
            } else if (tempId.length() - pointId.length() == 2) {
                pointId = pointId.replace("node", "node00");
            } else if (tempId.length() - pointId.length() == 3) {
                pointId = pointId.replace("node", "node000");
            }
        }

        if (timePoints != null && timePoints.size() > 0) {
            for (TimePoint point : timePoints) {
                if (point.getId().equals(pointId)) {
                    return point.getStart();
                }
            }
        }
        return 0;
    }

    public void reset() {
        // The next getInstance builds a fresh object; callers still holding this one see a null
        // list.
        TimePointManager.instance = null;
        this.timePoints = null;
    }

    public void setTimePoints(List<TimePoint> timePoints) {
        this.timePoints = timePoints;
    }
}
