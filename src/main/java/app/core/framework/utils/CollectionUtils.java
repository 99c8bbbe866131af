/*
 * Null-tolerant emptiness checks for collections and maps, where null counts as empty.
 */
package app.core.framework.utils;

import java.util.Collection;
import java.util.Map;

/**
 * 集合判空（null 算空）。
 */
public class CollectionUtils {

    /**
     * Static methods only; instances are not meant to be created.
     */
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
