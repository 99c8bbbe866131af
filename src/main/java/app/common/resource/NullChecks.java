/*
 * Forwards to Objects.requireNonNull, returning the argument or throwing NullPointerException when
 * it is null.
 */
package app.common.resource;

import java.util.Objects;

public class NullChecks {
    public static <T> T requireNonNull(T obj) {
        return Objects.requireNonNull(obj);
    }

}
