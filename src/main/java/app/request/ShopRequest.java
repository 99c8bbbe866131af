/*
 * Defines the shop request type, whose one constant carries a description, an optional temporary
 * URL and a parameter map. Enum constants are shared, so parameters added with addParam stay on
 * the constant for every later request.
 */
package app.request;

import app.request.type.BaseType;

import java.util.HashMap;
import java.util.Map;

public enum ShopRequest implements BaseType {

    SHOP_GETLOCATION("订单新收获地址所在地区列表");

    private Map<String, String> map;
    private String desc = "";
    private String tempUrl = "";

    ShopRequest(String name) {
        desc = name;
    }

    @Override
    public void addParam(String key, String value) {
        try {
            if (map == null) {
                map = new HashMap();
            }
            map.remove(key);
            map.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public Map<String, String> getMap() {
        // With no parameters added, a new empty map is returned, so entries put into it are not
        // kept.
        if (map == null) {
            return new HashMap<String, String>();
        }
        return map;
    }

    public String getTempUrl() {
        return tempUrl;
    }

    public void setTempUrl(String tempUrl) {
        this.tempUrl = tempUrl;
    }
}
