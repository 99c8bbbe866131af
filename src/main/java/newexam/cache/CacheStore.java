/*
 * Binds the shared database manager base to the JSON cache file. One lazily built instance is
 * reached through getInstance.
 */
package newexam.cache;

import app.core.BaseApplication;
import app.core.db.BaseDbManager;

public class CacheStore extends BaseDbManager {

    public static class Holder {
        public static CacheStore INSTANCE = new CacheStore();

        public static CacheStore get() {
            return Holder.INSTANCE;
        }
    }

    public static CacheStore getInstance() {
        return Holder.get();
    }


    @Override
    public void openDatabase() {
        // Fills the inherited database field from the shared helper, which is built with the
        // application context.
        database = CacheOpenHelper.getInstance(BaseApplication.appContext).getWritableDatabase();
    }


    private CacheStore() {

    }


}
