/*
 * Parameters of one request: a name, a description, a key-value map and a way to add entries.
 */
package app.request.type;

import java.util.Map;

/**
 * 参数的接口
 */
public interface BaseType {
    Map<String, String> getMap();
    String name();
    String getDesc();
    void addParam(String key, String value);
}
