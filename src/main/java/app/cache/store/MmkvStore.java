/*
 * Process-wide single store that keeps the base defaults, so it opens the default MMKV instance.
 */
package app.cache.store;

import android.annotation.SuppressLint;

public class MmkvStore extends BaseMmkvStore {

    /**
     * The nested holder delays creating INSTANCE until getInstance first touches it.
     */
    public static class Holder {
        @SuppressLint("StaticFieldLeak")
        public static MmkvStore INSTANCE = new MmkvStore();
    }

    public static MmkvStore getInstance() {
        return Holder.INSTANCE;
    }
}
