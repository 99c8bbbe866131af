/*
 * Holds a lazy value built with double-checked locking. p_2.a marks the unset state, and the lock
 * is the instance itself unless one is given.
 */
package k

import java.io.Serializable

internal class m_2<T>(initializer: () -> T, lock: Any? = null) : f_2<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile private var _value: Any? = p_2.a
    private val lock = lock ?: this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== p_2.a) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                // The value is re-read under the lock because another thread may have stored it
                // meanwhile. If the initializer throws, _value stays unset and the next read tries
                // again.
                val _v2 = _value
                if (_v2 !== p_2.a) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    fun isInitialized(): Boolean = _value !== p_2.a

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Serializing writes c_2(value) in place of this object, which computes the value first if it
     * is still unset.
     */
    private fun writeReplace(): Any = c_2(value)

}
