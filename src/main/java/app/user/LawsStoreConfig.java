/*
 * Key-value store, shared as one instance, that returns the stored laws store URL or, when none is
 * stored, the LAWS_STORE_URL value from the app properties.
 */
package app.user;

import android.annotation.SuppressLint;

import app.core.BaseApplication;
import app.core.util.ConfigManager;
import app.util.MmkvStore;

public class LawsStoreConfig extends MmkvStore {

    public static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        public static LawsStoreConfig instance = new LawsStoreConfig();
    }

    public static LawsStoreConfig getInstance() {
        return InstanceHolder.instance;
    }

    public LawsStoreConfig() {
        // BaseApplication.appContext must be set before the first getInstance call.
        init(BaseApplication.appContext);
    }

    public String getLawsStoreUrl() {
        String key = "laws_store_url";
        String defVal = ConfigManager.getInstance().getProperties().getProperty("LAWS_STORE_URL");

        return getString(key, defVal);
    }

}
