package app.common.util

import android.app.Application

/**
 * 数据存储策略接口
 *
 * 定义键值对数据存储的统一操作接口，底层实现可替换（如 MMKV），
 * 通过策略模式实现存储方式的可替换性。
 */
interface DataStoreStrategy {

    /**
     * 存储键值对数据
     *
     * @param key 存储的键名
     * @param value 要存储的值，支持基本类型和 Parcelable 类型
     */
    fun put(key: String, value: Any?)

    /**
     * 初始化存储实例
     *
     * @param application Application 上下文
     */
    fun init(application: Application)

    /**
     * 获取指定键的值
     *
     * @param key 存储的键名
     * @param defaultValue 默认值，当键不存在时返回此值
     * @return 存储的值，类型由 [defaultValue] 的类型决定
     */
    fun get(key: String, defaultValue: Any?): Any?

    /**
     * 移除指定键的数据
     *
     * @param key 要移除的键名
     */
    fun remove(key: String)
}
