/*
 * Gets the postcard registered under the given tag from the shared router and returns whatever
 * navigating to it yields.
 */
package app.cache;

import nav.router.RouterManager;

/**
 * Method: 通过路由按tag获取对象
 */
public class CacheReader {

    public static Object read (String tag) {
        return RouterManager.Companion.getInstance().getPostcard(tag).navigate();
    }
}
