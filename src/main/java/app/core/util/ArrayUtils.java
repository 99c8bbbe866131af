/*
 * Null-safe emptiness checks for object arrays, where a null array counts as empty.
 */
package app.core.util;

/**
 * 数组判空（null 算空）。
 */
public class ArrayUtils {

    private ArrayUtils() {
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNotEmpty(Object[] array) {
        return !isEmpty(array);
    }
}
