/*
 * Stand-in for DanmakuFlameMaster (com.github.ctiao, not served by the registry): only the members
 * the live part calls. Not part of the app.
 */
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

public abstract class BaseDanmakuParser {
    protected abstract IDanmakus parse();

    public IDanmakus getDanmakus() {
        return parse();
    }
}
