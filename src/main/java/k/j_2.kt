package k

import java.io.Serializable

/**
 * Represents a generic pair of two values.
 *
 * There is no meaning attached to values in this class, it can be used for any purpose.
 * The pair exhibits value semantics, i.e. two pairs are equal if both components are equal.
 *
 * @param A type of the first value.
 * @param B type of the second value.
 * @property first First value.
 * @property second Second value.
 */
public data class j_2<out A, out B>(
    val first: A,
    val second: B
) : Serializable {
    /**
     * Prints as (first, second), so j_2(1, "a") gives (1, a). Equality comes from the data class.
     */
    override fun toString(): String = "($first, $second)"
}
