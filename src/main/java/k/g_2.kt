@file:JvmName("g_2")

package k

/**
 * Creates a new instance of the [m_2] class that is already synchronized.
 *
 * @param initializer the initializer function that will be called once to initialize the property
 */
public fun <T> a(initializer: () -> T): f_2<T> = m_2(initializer)
