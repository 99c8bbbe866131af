/*
 * Concrete Exo player that only sets its log tag and reports type 4. It keeps the base class's
 * ignored video size events.
 */
package app.player.exo;

import android.content.Context;

import media.player.PlayerLog;
import media.player.base.PlayerListener;

public class ExoSimplePlayer extends ExoBasePlayer {

    public ExoSimplePlayer(Context context, PlayerListener listener) {
        super(context, listener);
        this.tag = ExoSimplePlayer.class.getSimpleName();
        PlayerLog.info(tag, this.tag);
    }

    @Override
    public int getPlayerType() {
        return 4;
    }
}
