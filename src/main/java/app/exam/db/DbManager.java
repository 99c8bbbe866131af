package app.exam.db;

import java.util.Collection;

/**
 * 数据工具（shared name; more members come with their callers): null-safe emptiness check.
 */
public class DbManager {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
