/*
 * Keeps one shared PlayerHolder that stores the BasePlayerController given to setPlayer, so other
 * code can fetch it through getInstance().getPlayer(). Until setPlayer runs, that call returns
 * null.
 */
package player.view;

public class PlayerHolder {

    public BasePlayerController player = null;

    public PlayerHolder() {
    }

    public BasePlayerController getPlayer() {
        return player;
    }

    public static PlayerHolder getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * INSTANCE is built when this nested class is first initialized, which happens on the first
     * getInstance call.
     */
    public static final class InstanceHolder {
        public static final PlayerHolder INSTANCE = new PlayerHolder();

        public static PlayerHolder getInstance() {
            return INSTANCE;
        }
    }

    public void setPlayer(BasePlayerController player) {
        this.player = player;
    }
}
