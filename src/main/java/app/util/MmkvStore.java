/*
 * Abstract base for key-value stores backed by MMKV, with optional one-time import from same-named
 * SharedPreferences. Subclasses set the public fields and may override getDefaultName; init must
 * run first, since it initializes MMKV and supplies the Context the import uses.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

public abstract class MmkvStore {
    public String storeName;
    public Context appContext;
    public MMKV mmkv;
    public boolean multiProcess;
    public String cryptKey;
    public boolean needMigrate;

    public void init(Context context) {
        appContext = context.getApplicationContext();
        MMKV.initialize(context);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getMmkv().getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        getMmkv().putBoolean(key, value);
    }

    public String getString(String key, String defaultValue) {
        return getMmkv().getString(key, defaultValue);
    }

    public String getDefaultName() {

        return null;
    }

    /**
     * The first name resolved is kept; null from the base getDefaultName selects the default MMKV.
     */
    public final MMKV getMmkv() {
        if (storeName == null) {
            storeName = getDefaultName();
        }
        return getMmkvByName(storeName);
    }

    public final MMKV getMmkvByName(String name) {
        // Only the first call opens an instance; later calls return it and ignore name.
        if (mmkv == null) {
            if (TextUtils.isEmpty(name)) {
                // The crypt key is applied only when multiProcess is set; both branches open in
                // multi-process mode.
                mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, multiProcess ? cryptKey : null);
            } else {
                mmkv = multiProcess ?
                        MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE, cryptKey) :
                        MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE);
            }
            if (needMigrate) {
                SharedPreferences sp;
                if (TextUtils.isEmpty(name)) {
                    sp = PreferenceManager.getDefaultSharedPreferences(appContext);
                } else {
                    sp = appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
                }
                // Clearing the source after import keeps a later run from importing the same
                // values again.
                mmkv.importFromSharedPreferences(sp);
                // 置空
                sp.edit().clear().apply();
            }
        }
        return mmkv;
    }
}
