/*
 * Stand-in (not part of the app) for the exam video player library (base.lib.*), which no registry
 * serves: only the members the app calls. It plays nothing; a video renderer can't run here.
 */
package base.lib.video.data;

public class VideoInfo {
    public String url;

    public String getUrl() {
        return url;
    }
}
