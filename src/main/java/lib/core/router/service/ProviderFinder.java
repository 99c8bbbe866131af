/*
 * Looks up an ARouter service by route path; any exception during the lookup is printed and yields
 * null.
 */
package lib.core.router.service;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 按路由路径取得 ARouter 的服务（IProvider）；没有注册时返回 null。
 */
public class ProviderFinder {

    public static Object find(String path) {
        try {
            return ARouter.getInstance().build(path).navigation();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
