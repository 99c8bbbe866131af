// Stand-in for ijkplayer's DebugLog (tv.danmaku.ijk, which no registry serves): logs through
// android.util.Log, as the library does.
package tv.danmaku.ijk.media.player.pragma;

import android.util.Log;

public class DebugLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
