package player.playurl;

import app.download.manager.DownloadApi;
import app.paper.bean.PaperBean;
import app.util.GsonHelper;
import io.reactivex.Observable;
import player.log.PlayUrlSource;

/**
 * Holds what the player needs to build play URLs; the main screen hands it the source of the
 * video server IP list.
 */
public class PlayUrlClient {

    private static volatile PlayUrlClient instance;

    private PlayUrlSource ipProvider;

    public static PlayUrlClient getInstance() {
        if (instance == null) {
            synchronized (PlayUrlClient.class) {
                if (instance == null) {
                    instance = new PlayUrlClient();
                }
            }
        }
        return instance;
    }

    public void setIpProvider(PlayUrlSource ipProvider) {
        this.ipProvider = ipProvider;
    }

    public PlayUrlSource getIpProvider() {
        return ipProvider;
    }

    /**
     * The video's hls playlist from the course server (getHlsVideoPath): the key is the HD link,
     * played as is (status 0, no local proxy).
     */
    public Observable<HlsResponseBean> getVideoPathForHls(PlayUrlBean playInfo) {
        return DownloadApi.getInstance().getHlsVideoPath(playInfo.getUid(), playInfo.getCwareId(), playInfo.getVideoId())
                .map(response -> {
                    PaperBean bean = GsonHelper.getInstance().fromJson2(PaperBean.class, response);
                    if (bean == null || bean.getResult() == null) {
                        throw new PlayUrlException(1, "getHlsVideoPath: " + response);
                    }
                    HlsResponseBean hls = new HlsResponseBean();
                    hls.setUrl(bean.getResult().getKey());
                    return hls;
                });
    }
}
