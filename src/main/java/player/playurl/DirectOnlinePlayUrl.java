/*
 * Forces target source type 4, so loading takes the plain proxy branch.
 */
package player.playurl;

public class DirectOnlinePlayUrl extends BaseOnlinePlayUrl {

    public DirectOnlinePlayUrl(PlayUrlBean bean) {
        super(bean);

        playInfo.setTargetSourceType(4);
    }
}
