@file:JvmName("l_2")

package k

/**
 * Creates an instance of the [k_2.b_2] class to hold a failure.
 */
public fun a(exception: Throwable): Any =
    k_2.b_2(exception)

/**
 * Throws the held exception if [result] is a [k_2.b_2] failure.
 */
public fun b(result: Any?) {
    // Any other value, including null, returns without throwing.
    if (result is k_2.b_2) throw result.exception
}
