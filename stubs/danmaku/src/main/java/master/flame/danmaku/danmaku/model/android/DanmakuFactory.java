/*
 * Stand-in for DanmakuFlameMaster (com.github.ctiao, not served by the registry): only the members
 * the live part calls. Not part of the app.
 */
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    /** Types 1 (scroll right-to-left), 4 (bottom), 5 (top), 6 (scroll left-to-right), 7 (special); others give null. */
    public BaseDanmaku createDanmaku(int type) {
        switch (type) {
            case 1:
            case 4:
            case 5:
            case 6:
            case 7:
                return new BaseDanmaku(type);
            default:
                return null;
        }
    }
}
