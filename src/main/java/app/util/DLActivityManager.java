/*
 * Lazy singleton: the instance is created when the nested Holder class is first loaded, which the
 * JVM runs once.
 */
package app.util;

/**
 * Activity 管理类
 */
public class DLActivityManager {

    public final String name = "DLActivityManager";


    public static class Holder {

        public static final DLActivityManager INSTANCE = new DLActivityManager();

        public static DLActivityManager getInstance() {

            return INSTANCE;
        }
    }

    public static DLActivityManager getInstance() {

        return Holder.getInstance();
    }


}
