package player.playurl;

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
}
