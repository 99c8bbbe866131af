package app.common.util

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 泛型工具：读取对象所属类（或其最近的带泛型参数的父类）声明的泛型实参
 */
object GenericTypeUtil {

    /**
     * The class of the type argument at [index] of the nearest generic superclass of [obj]'s
     * class, e.g. SplashLayoutBinding for `SplashActivity : BaseModelActivity<SplashLayoutBinding>`.
     * Throws IllegalStateException when no superclass carries that many type arguments.
     */
    @JvmStatic
    @JvmOverloads
    fun <T> getGenericClass(obj: Any, index: Int = 0): Class<T> {
        var clazz: Class<*>? = obj.javaClass
        while (clazz != null && clazz != Any::class.java) {
            val type = clazz.genericSuperclass
            if (type is ParameterizedType && type.actualTypeArguments.size > index) {
                @Suppress("UNCHECKED_CAST")
                return toClass(type.actualTypeArguments[index]) as Class<T>
            }
            clazz = clazz.superclass
        }
        throw IllegalStateException("no type argument $index on ${obj.javaClass.name}")
    }

    @JvmStatic
    fun <T> getClass(obj: Any, index: Int): Class<T> = getGenericClass(obj, index)

    private fun toClass(type: Type): Class<*> = when (type) {
        is Class<*> -> type
        is ParameterizedType -> type.rawType as Class<*>
        else -> throw IllegalStateException("type argument $type is not a class")
    }
}
