package app.common.util

import android.app.Application

/**
 * 数据存储工具类
 *
 * 统一管理键值对数据的存储策略，提供 Boolean / Int / Float / String 类型的便捷读取方法，
 * 底层委托给不同的 [DataStoreStrategy] 实现，默认使用 MMKV。
 *
 * 使用前必须调用 [init] 进行初始化。
 */
object DataStoreUtils {

    /** 当前使用的数据存储策略 */
    private lateinit var dataStoreStrategy: DataStoreStrategy

    /**
     * 存储键值对数据
     *
     * @param key 存储键名
     * @param value 要存储的值
     */
    @JvmStatic
    fun put(key: String, value: Any?) {
        // Called before init, this throws UninitializedPropertyAccessException, as do all the
        // other methods here.
        dataStoreStrategy.put(key, value)
    }

    /**
     * 初始化数据存储
     *
     * @param application Application 上下文
     * @param dataStoreStrategy 数据存储策略，默认使用 [MmkvDataStoreStrategy]
     */
    @JvmStatic
    fun init(application: Application, dataStoreStrategy: DataStoreStrategy = MmkvDataStoreStrategy()) {
        // The strategy is initialized before it is stored, so one whose init throws is never
        // assigned.
        dataStoreStrategy.init(application)
        // Getters cast without a null check: getBoolean, getFloat and getInt throw if the strategy
        // returns null, while getString passes null through.
        this.dataStoreStrategy = dataStoreStrategy
    }

    /**
     * 获取 Boolean 值
     *
     * @param key 存储键名
     * @param defaultValue 默认值，键不存在时返回
     * @return 存储的 Boolean 值或默认值
     */
    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = dataStoreStrategy.get(
        key,
        defaultValue
    ) as Boolean

    /**
     * 获取 Float 值
     *
     * @param key 存储键名
     * @param defaultValue 默认值，键不存在时返回
     * @return 存储的 Float 值或默认值
     */
    @JvmStatic
    fun getFloat(key: String, defaultValue: Float): Float = dataStoreStrategy.get(
        key,
        defaultValue
    ) as Float

    /**
     * 获取 Int 值
     *
     * @param key 存储键名
     * @param defaultValue 默认值，键不存在时返回
     * @return 存储的 Int 值或默认值
     */
    @JvmStatic
    fun getInt(key: String, defaultValue: Int = 0): Int = dataStoreStrategy.get(key, defaultValue) as Int

    /**
     * 获取 String 值
     *
     * @param key 存储键名
     * @param defaultValue 默认值，键不存在时返回
     * @return 存储的 String 值或默认值，存储不可用时为 null
     */
    @JvmStatic
    fun getString(key: String, defaultValue: String = ""): String? = dataStoreStrategy.get(
        key,
        defaultValue
    ) as String?

    /**
     * 移除指定键的数据
     *
     * @param key 要移除的键名
     */
    @JvmStatic
    fun removeKey(key: String) {
        // After removal, the getters return their default for this key.
        dataStoreStrategy.remove(key)
    }
}
