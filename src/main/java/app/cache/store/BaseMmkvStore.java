/*
 * Opens and caches one MMKV instance per store object and offers boolean reads and writes on it.
 * getMmkv takes mmkvName from getDefaultName on first use. getMmkvByName then creates the instance
 * once. When useSharedPrefsMigration is set, it also copies the SharedPreferences file of the same
 * name into MMKV and empties that file. Set context, multiProcess, processName and the migration
 * flag before the first call, because the cached instance never sees later changes.
 */
package app.cache.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

public abstract class BaseMmkvStore {

    public Context context;
    public MMKV mmkv;
    public String mmkvName;
    public boolean multiProcess;
    public String processName;
    // 是否从 SharedPreferences 文件迁移到 mmkv
    public boolean useSharedPrefsMigration;

    /**
     * Reads through the lazily opened instance; a key that was never written yields false.
     */
    public boolean getBoolean2(String nameKey) {
        MMKV mmkv = getMmkv();
        return mmkv.getBoolean(nameKey, false);
    }

    public void putBoolean2(String nameKey, boolean data) {
        MMKV mmkv = getMmkv();
        mmkv.putBoolean(nameKey, data);
    }


    public final MMKV getMmkv() {
        if (mmkvName == null) {
            mmkvName = getDefaultName();
        }
        return getMmkvByName(mmkvName);
    }

    /**
     * The name only matters on the first call: once mmkv is set, it is returned whatever name is
     * passed.
     */
    public final MMKV getMmkvByName(String mmkvName) {

        if (mmkv == null) {
            if (TextUtils.isEmpty(mmkvName)) {
                // Both branches open in MULTI_PROCESS_MODE whatever multiProcess holds; the flag
                // only decides whether processName goes in as the extra argument.
                mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, multiProcess ? processName : null);
            } else {
                mmkv = multiProcess ?
                        MMKV.mmkvWithID(mmkvName, MMKV.MULTI_PROCESS_MODE, processName) :
                        MMKV.mmkvWithID(mmkvName, MMKV.MULTI_PROCESS_MODE);
            }
            // context must already be non-null when migration is on, since both preference lookups
            // below use it.
            if (useSharedPrefsMigration) {
                SharedPreferences sp;
                if (TextUtils.isEmpty(mmkvName)) {
                    sp = PreferenceManager.getDefaultSharedPreferences(context);
                } else {
                    sp = context.getSharedPreferences(mmkvName, Context.MODE_PRIVATE);
                }
                mmkv.importFromSharedPreferences(sp);  //从 SharedPreferences 迁移数据到 mmkv
                // Emptying the file after the import means a later store on the same file imports
                // nothing again; apply writes asynchronously.
                sp.edit().clear().apply();
            }
        }
        return mmkv;
    }

    /**
     * Returning null sends getMmkvByName to the default MMKV instance and, with migration, to the
     * app's default SharedPreferences.
     */
    public String getDefaultName() {
        return null;
    }
}
