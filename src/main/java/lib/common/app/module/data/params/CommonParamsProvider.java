package lib.common.app.module.data.params;

import java.util.Map;

import app.config2.AppContext;

/**
 * 通用请求参数：AppContext 配置中的 COMMON_PARAMS
 */
public final class CommonParamsProvider {

    private CommonParamsProvider() {
    }

    /**
     * Null until the configuration's setCommonParams has run.
     */
    public static Map<String, String> getCommonParams() {
        return AppContext.get("COMMON_PARAMS");
    }
}
