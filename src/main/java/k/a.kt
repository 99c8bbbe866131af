/*
 * Forwards both throwables to k.w.b_2.a.a unless they are the same instance.
 */
@file:JvmName("a")

package k

public fun a(receiver: Throwable, exception: Throwable) {
    if (receiver !== exception)
        k.w.b_2.a.a(receiver, exception)
}
