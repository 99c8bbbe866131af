package app.common.util

import android.app.Application
import android.os.Parcelable
import com.tencent.mmkv.MMKV
import kotlin.reflect.KClass

/**
 * MMKV 数据存储策略实现类
 *
 * 基于腾讯 MMKV 键值存储库实现 [DataStoreStrategy] 接口，
 * 支持 String、Boolean、Int、Float、Long、Double、Parcelable 等多种类型的键值对存储。
 */
class MmkvDataStoreStrategy : DataStoreStrategy {

    /** MMKV 延迟初始化实例 */
    private val mmkvLazy by lazy { MMKV.defaultMMKV() }

    /**
     * 存储键值对数据
     *
     * 根据值的类型自动选用 MMKV 对应的 put 方法，支持以下类型：
     * String、Boolean、Int、Float、Long、Double、Parcelable。
     *
     * @param key 存储的键名
     * @param value 要存储的值，类型不受支持时抛出 [IllegalArgumentException]
     */
    override fun put(key: String, value: Any?) {
        // A null instance makes put a silent no-op.
        val value1 = getMmkv() ?: return
        when (value) {
            is String -> value1.encode(key, value)
            is Boolean -> value1.encode(key, value)
            is Int -> value1.encode(key, value)
            is Float -> value1.encode(key, value)
            is Long -> value1.encode(key, value)
            is Double -> value1.encode(key, value)
            is Parcelable -> value1.encode(key, value)
            // Null is stored as an empty string, so a later String read returns "" rather than the
            // caller's default.
            null -> value1.encode(key, "")
            else -> throw IllegalArgumentException("不支持的数据存储类型")
        }
    }

    /**
     * 初始化 MMKV
     *
     * @param application Application 上下文
     */
    override fun init(application: Application) {
        // MMKV needs this before the lazy instance first calls defaultMMKV.
        MMKV.initialize(application)
    }

    /**
     * 获取指定键的值
     *
     * 根据默认值的类型自动选用 MMKV 对应的 decode 方法，支持以下类型：
     * String、Boolean、Int、Float、Long、Double，以及以 KClass 指定的 Parcelable。
     *
     * @param key 存储的键名
     * @param defaultValue 默认值，键不存在时返回此值
     * @return 存储的值或 null（类型不匹配时）
     */
    override fun get(key: String, defaultValue: Any?): Any? {
        // The runtime type of the default picks the decoder, and a null or unsupported default
        // returns null.
        val value = getMmkv() ?: return null
        when (defaultValue) {
            is String -> return value.decodeString(key, defaultValue)
            is Boolean -> return value.decodeBool(key, defaultValue)
            is Int -> return value.decodeInt(key, defaultValue)
            is Float -> return value.decodeFloat(key, defaultValue)
            is Long -> return value.decodeLong(key, defaultValue)
            is Double -> return value.decodeDouble(key, defaultValue)
            is KClass<*> -> return value.decodeParcelable(key, defaultValue.java as Class<out Parcelable?>)
        }
        // A Parcelable read needs a KClass as the default rather than a value.
        return null
    }

    override fun remove(key: String) {
        // Without an instance, remove does nothing.
        getMmkv()?.remove(key)
    }

    /**
     * 获取 MMKV 实例
     *
     * @return MMKV 实例，可能为 null
     */
    private fun getMmkv(): MMKV? {
        // The first call creates the instance, and later calls reuse it.
        return mmkvLazy
    }
}
