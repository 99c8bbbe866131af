/*
 * Stand-in for DanmakuFlameMaster (com.github.ctiao, not served by the registry): only the members
 * the live part calls. Not part of the app.
 */
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

public interface IDanmakus {
    boolean addItem(BaseDanmaku item);

    boolean removeItem(BaseDanmaku item);

    int size();

    boolean isEmpty();

    void clear();

    Collection<BaseDanmaku> getCollection();
}
