/*
 * Null-tolerant helpers for collections, maps and arrays: a null container counts as empty, has
 * size 0 and has no valid index. Several methods are alternative names that delegate to isEmpty,
 * size or isValidIndex, so they give identical results.
 */
package app.core.util;

import java.util.Collection;
import java.util.Map;

/**
 * 集合工具：null 安全的判空、长度与下标检查。
 */
public class ListUtil {

    private ListUtil() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    public static boolean isNullOrEmpty(Collection<?> list) {
        return isEmpty(list);
    }

    /** 长度，null 为 0 */
    public static int size(Collection<?> list) {
        // A null collection gives 0, so a loop bounded by size(list) runs no iterations.
        return list == null ? 0 : list.size();
    }

    public static int size(Map<?, ?> map) {
        return map == null ? 0 : map.size();
    }

    public static int size(Object[] array) {
        return array == null ? 0 : array.length;
    }

    public static int getSize(Collection<?> list) {
        return size(list);
    }

    /** index 是否为 list 的有效下标；list 为 null 时为 false */
    public static boolean isValidIndex(Collection<?> list, int index) {
        // Accepts 0 through size minus 1, e.g. a list of 3 accepts 0, 1 and 2 and rejects -1 and
        // 3.
        return list != null && index >= 0 && index < list.size();
    }

    public static boolean isValidIndex(Object[] array, int index) {
        return array != null && index >= 0 && index < array.length;
    }

    public static boolean isIndexValid(Collection<?> list, int index) {
        return isValidIndex(list, index);
    }

    public static boolean hasIndex(Collection<?> list, int index) {
        return isValidIndex(list, index);
    }

    public static boolean isInRange(Collection<?> list, int index) {
        return isValidIndex(list, index);
    }
}
