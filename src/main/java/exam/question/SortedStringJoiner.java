/*
 * Concatenates strings in natural sort order with no separator, so ["C", "A"] gives "AC"; a null
 * list gives "".
 */
package exam.question;

import java.util.Arrays;
import java.util.List;

public class SortedStringJoiner {

    public static String joinSorted(List<String> list) {
        if (list == null) return "";
        String[] arrays = new String[list.size()];
        list.toArray(arrays);
        // Sorts a copied array, leaving the caller's list order unchanged.
        Arrays.sort(arrays);
        StringBuilder builder = new StringBuilder();
        int size = arrays.length;
        for (int i = 0; i < size; i++) {
            String item = arrays[i];
            builder.append(item);
        }
        return builder.toString();
    }
}
