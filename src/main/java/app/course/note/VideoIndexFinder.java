/*
 * Returns the index of the first part whose video list contains the given video ID. When nothing
 * matches, or the list is null or empty, it returns 0, the same as a match in the first part;
 * videoId must not be null.
 */
package app.course.note;

import com.obdera.accmobile.pad.course.entity.Video;
import com.obdera.accmobile.pad.course.entity.VideoPart;

import java.util.List;

public class VideoIndexFinder {

    public static int findPartIndexByVideoId(List<VideoPart> parts, String videoId) {
        if (parts != null && parts.size() > 0) {
            for (int i = 0; i < parts.size(); i++) {
                List<Video> videos = parts.get(i).getVideoList();
                if (videos != null && videos.size() > 0) {
                    for (int j = 0; j < videos.size(); j++) {
                        Video video = videos.get(j);
                        if (video != null && videoId.equals(video.getVideoID())) {
                            return i;
                        }
                    }
                }
            }
        }
        return 0;
    }
}
