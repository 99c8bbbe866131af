/*
 * Base for per-endpoint configuration. It reads shared Properties when constructed and supplies
 * the BaseType's own map as parameters, plus empty URLs, for subclasses to override.
 */
package app.request.type;

import app.core.util.ConfigManager;

import java.util.Map;
import java.util.Properties;

public abstract class BaseConfig {
    /**
     * Filled from ConfigManager in the constructor, for subclasses to read.
     */
    public Properties properties;

    public BaseConfig() {
        properties = ConfigManager.getInstance().getProperties();
    }

    /** 请求参数：默认是接口自己的参数表，签名由各接口的配置类加上 */
    public Map<String, String> buildParams(BaseType type) {
        return type.getMap();
    }

    /** POST 地址，没有时为空串 */
    public String getPostUrl(BaseType type) {
        return "";
    }

    /** GET 地址（带参数），没有时为空串 */
    public String getGetUrl(BaseType type) {
        return "";
    }

    /** 接口地址，没有时为空串 */
    public String getUrl(BaseType type) {
        return "";
    }
}
