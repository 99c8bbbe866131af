package app.request.type;

import app.core.util.ConfigManager;

import java.util.Properties;

public abstract class BaseConfig {
    public Properties properties;

    /**
     * Properties are read once from the ConfigManager instance at construction.
     */
    public BaseConfig() {
        properties = ConfigManager.getInstance().getProperties();
    }
}
