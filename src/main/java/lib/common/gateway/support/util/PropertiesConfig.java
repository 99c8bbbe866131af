/*
 * Loads key-value configuration from an assets file into one process-wide Properties object and
 * serves lookups from it. init must run before getProperty returns anything; until then, and when
 * the file can't be opened, every lookup yields null or the given default.
 */
package lib.common.gateway.support.util;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * 网关配置：从 assets 下的 properties 文件读取接口地址与密钥。
 */
public class PropertiesConfig {

    private static final String TAG = "PropertiesConfig";

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object.
     */
    private static volatile PropertiesConfig instance;

    private final Properties properties = new Properties();
    private String fileName;

    private PropertiesConfig() {
    }

    public static PropertiesConfig getInstance() {
        if (instance == null) {
            synchronized (PropertiesConfig.class) {
                if (instance == null) {
                    instance = new PropertiesConfig();
                }
            }
        }
        return instance;
    }

    /** 读取 assets/fileName；文件不存在时配置为空。 */
    public synchronized void init(Context context, String fileName) {
        this.fileName = fileName;
        // Clearing first means a second init with another file drops the old keys instead of
        // merging them.
        properties.clear();
        load(context, fileName, properties);
    }

    static boolean load(Context context, String fileName, Properties into) {
        // Returns false without touching the target Properties.
        if (context == null || fileName == null) {
            return false;
        }
        // Reads through a UTF-8 Reader, because Properties.load(InputStream) would assume
        // ISO-8859-1.
        try (InputStream in = context.getAssets().open(fileName);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            into.load(reader);
            return true;
        } catch (IOException e) {
            Log.w(TAG, "config " + fileName + " not read: " + e.getMessage());
            return false;
        }
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Returns the live object, so changes made by callers affect later getProperty calls.
     */
    public Properties getProperties() {
        return properties;
    }

    public String getProperty(String key) {
        return properties.getProperty(key);
    }

    public String getProperty(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }
}
