/*
 * Turns course Video entities into PlayerItem objects for the player. buildPlayItem does the core
 * work: it chooses local or online playback from the download state and the files on disk, and
 * fills in ids, names, definition and caption data. It also looks up the last play position and
 * stores the item back on the Video. buildVideoPlayItem wraps it for one video in high definition,
 * and createPlayItems walks every part of a course to build a list in order.
 */
package app.course.cware.db;

import androidx.annotation.NonNull;

import com.obdera.accmobile.pad.course.entity.Video;
import com.obdera.accmobile.pad.course.entity.VideoPart;

import app.bdp.UserPrefs;
import app.core.BaseApplication;
import app.core.util.FileUtil;
import h.f.b0.f.log.Logger;
import app.paper.PaperXmlUtil;
import app.paper.util.DownloadPathUtil;
import app.core.player.model.PlayerItem;
import app.core.util.StringUtils;
import app.core.util.AppUtil;
import welmefen.playrecord.RecordDbManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoPlayItemFactory {

    /**
     * Always passes isHd as true with the video's HD address, and uses the device id as the mobile
     * id.
     */
    public static PlayerItem buildVideoPlayItem(String courseId, String courseName, Video video, String code) {
        return buildPlayItem(true, video.getCwareUrl(), video.getCwareID(), video.getCwID(), courseId, courseName,
                AppUtil.getDeviceId(BaseApplication.getInstance()), video, video.getVideoID(), video.getVideoHDUrl(),
                video.getVideoName(), code, video.isProxy(), video.getCaptionUrl(), video.getCaptionUrlTime(),
                video.getCaptionUrlStatus());
    }

    @NonNull
    public static PlayerItem buildPlayItem(
            boolean isHd,
            String cwareUrl,
            String cwareId,
            String cwId,
            String courseId,
            String courseName,
            String mobileId,
            Video video,
            String videoId,
            String videoUrl,
            String videoName,
            String code,
            String isProxy,
            String captionUrl,
            String captionUrlTime,
            String captionUrlStatus
    ) {
        PlayerItem item = new PlayerItem(videoUrl);

        // Only a download status of 1 counts as downloaded; any other value plays online with type
        // 1.
        if (1 == video.getDownloadStatus()) {
            item.setVideoUrl(videoUrl);
            item.setSourceUrl(videoUrl);
            item.setLocalFile(true);
            item.setLocalDefinition(getDefinitionName(video.getDefinitionType()));
            // An m3u8 file wins over an mp4 in the same folder; if neither exists no play type is
            // set here, leaving whatever PlayerItem starts with.
            if (FileUtil.exists(video.getDownloadPath() + "/videofile.m3u8")) {
                item.setPlayType(8);
                item.setPlayerType(8);
            } else if (FileUtil.exists(video.getDownloadPath() + "/videofile.mp4")) {
                // Only the exact string "1" selects type 6; null or any other value gives type 7.
                if ("1".equals(isProxy)) {
                    item.setPlayType(6);
                    item.setPlayerType(6);
                } else {
                    item.setPlayType(7);
                    item.setPlayerType(7);
                }
            }
        } else {
            item.setVideoUrl(videoUrl);
            item.setSourceUrl(videoUrl);
            item.setPlayType(1);
            item.setPlayerType(1);
        }

        // The video's own download path is kept when present; otherwise one is built from the
        // download root.
        item.setDownloadPath(buildDownloadPath(video.getDownloadPath(), video.getMediaType(), cwareId, video.getvID()));
        // The definition here follows isHd only, while a local file's definition was set above
        // from its stored definition type.
        item.setDefinition(isHd ? "flash_g" : "flash_y");
        item.setVideoId(videoId);
        item.setCwareId(cwareId);
        item.setCwId(cwId);
        item.setCourseId(courseId);
        item.setUserId(courseName);
        item.setMobileId(mobileId);
        item.setVideoName(videoName);
        item.setHd(isHd);
        item.setTitle(videoName);
        item.setSectionTitle(videoName);
        item.setCode(code);
        // A courseware video ("cwareNew", the kind its study track is uploaded as): the player keeps its play
        // record (PlayRecordTracker), neither the continuing-education ("edu_course") nor a review ("0"-"2") kind.
        item.setCourseType("cwareNew");
        item.setCwareUrl(cwareUrl);
        item.setCaptionUrl(captionUrl);
        item.setCaptionUrlTime(captionUrlTime);
        item.setCaptionUrlStatus(captionUrlStatus);
        // the video's own folder, where its download writes the handout (PaperDownloader)
        item.setCacheRoot(item.getDownloadPath());
        // the handout's key: the download writes paper.xml with it, the local reads decrypt with it
        item.setCourseName(AppUtil.getEncodeName(BaseApplication.getInstance()));

        // Keyed by the courseName argument, the same value stored as the user id above, plus the
        // cwareId argument and the video id.
        int lastPosition = RecordDbManager.obtainInstance().getLastPlayPosition(
                courseName,
                cwareId,
                videoId
        );
        Logger.trace("BizManagerModelHelp", "getPlayerItem: lastPlayPosition-->" + lastPosition);
        item.setLastPlayPosition(lastPosition);
        // Writes the item back onto the Video, so the entity and the returned item refer to the
        // same object.
        video.setPlayerItem(item);
        return item;
    }

    public static List<PlayerItem> createPlayItems(boolean isHd,
                                                   String cwareUrl,
                                                   String cwareId,
                                                   String cwId,
                                                   String courseId,
                                                   String courseName,
                                                   String code,
                                                   List<VideoPart> videoPartList) {

        List<PlayerItem> playerItems = new ArrayList<>();
        // A null list gives an empty list rather than null.
        if (videoPartList == null)
            return playerItems;
        // Any exception ends the loop, but the items built before it are still returned; e.g. a
        // part whose video list is null throws here after earlier parts were added.
        try {
            String mobileId = AppUtil.getDeviceId(BaseApplication.getInstance());
            for (VideoPart videoPart : videoPartList) {
                List<Video> videoList = videoPart.getVideoList();
                for (Video video : videoList) {
                    if (video == null)
                        continue;

                    String videoId = video.getVideoID(); //视频id
                    String videoHDUrl = video.getVideoHDUrl(); //高清地址
                    String videoName = video.getVideoName(); //视频名称
                    String videoAudioUrl = video.getAudioUrl(); // 音频地址
                    // Without HD, the audio address is used as the play address.
                    String videoUrl = isHd ? videoHDUrl : videoAudioUrl;


                    PlayerItem item = buildPlayItem(
                            isHd,
                            cwareUrl,
                            cwareId,
                            cwId,
                            courseId,
                            courseName,
                            mobileId,
                            video,
                            videoId,
                            videoUrl,
                            videoName,
                            code,
                            video.isProxy(),
                            video.getCaptionUrl(),
                            video.getCaptionUrlTime(),
                            video.getCaptionUrlStatus()
                    );
                    playerItems.add(item);

                    // 设置上次播放时间
                    int lastPlayPosition = RecordDbManager
                            .obtainInstance()
                            .getLastPlayPosition(UserPrefs.getUserId(), video.getCwareID(), video.getVideoID());
                    // The lookup above is a second one, keyed by the logged-in user id and the
                    // video's own cware id rather than the arguments; its result is stored on the
                    // Video in seconds.
                    int seconds = PaperXmlUtil.millisToSeconds(lastPlayPosition);
                    video.setLastPosition(seconds);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.warn("BizManagerModelHelp", "setBuyBizPlayerItems: Exception" + e.toString());
        }
        return playerItems;
    }

    public static String buildDownloadPath(String value, int mediaType, String cwareId, String vId) {
        if (StringUtils.isEmpty(value)) {
            String dRoot = DownloadPathUtil.getDownloadRoot();
            // The media type is appended straight after vId with no separator: root "/d", cwareId
            // "c1", vId "v9" and mediaType 2 give "/d/c1/v92", while -1 gives "/d/c1/v9".
            if (mediaType != -1) {
                value = dRoot + File.separator + cwareId + File.separator + vId + mediaType;
            } else {
                value = dRoot + File.separator + cwareId + File.separator + vId;
            }
        }
        return value;
    }

    public static String getDefinitionName(int definitionType) {
        // Unknown types fall back to "flash_g", the same name as type 1.
        switch (definitionType) {
            case 0:
                return "flash_k";
            case 1:
                return "flash_g";
            case 2:
                return "flash_h";
            default:
                return "flash_g";
        }
    }
}
