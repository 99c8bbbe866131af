package app.common.util

/**
 * 列表工具类
 *
 * 提供列表判空和长度获取的工具方法。
 */
object ListUtils {

    /**
     * 判断列表是否为 null 或空
     *
     * @param data 待判断的列表，可为 null
     * @return 列表为 null 或长度为 0 时返回 true
     */
    @JvmStatic
    fun isNullOrEmpty(data: List<*>?): Boolean {
        // This resolves to the Kotlin standard-library extension, so it does not recurse.
        return data.isNullOrEmpty()
    }

    /**
     * 获取列表的长度，null 或空列表返回 0
     *
     * @param data 待获取长度的列表，可为 null
     * @return 列表的长度，null 或空时返回 0
     */
    @JvmStatic
    fun getSize(data: List<*>?): Int {
        // Null is ruled out by the check, so the !! never throws, and null or empty both give 0.
        return if (!isNullOrEmpty(data)) data!!.size else 0
    }

    /** 集合为 null 或空 */
    @JvmStatic
    fun isEmpty(data: Collection<*>?): Boolean = data == null || data.isEmpty()

    @JvmStatic
    fun isEmpty(data: Map<*, *>?): Boolean = data == null || data.isEmpty()

    @JvmStatic
    fun isEmpty(data: Array<*>?): Boolean = data == null || data.isEmpty()

    @JvmStatic
    fun isNotEmpty(data: Collection<*>?): Boolean = !isEmpty(data)

    /** 集合长度，null 为 0 */
    @JvmStatic
    fun size(data: Collection<*>?): Int = data?.size ?: 0

    @JvmStatic
    fun size(data: Map<*, *>?): Int = data?.size ?: 0

    @JvmStatic
    fun sizeOf(data: Collection<*>?): Int = size(data)

    /** index 是否为 data 的有效下标 */
    @JvmStatic
    fun isValidIndex(data: Collection<*>?, index: Int): Boolean = data != null && index >= 0 && index < data.size

    @JvmStatic
    fun isIndexValid(data: Collection<*>?, index: Int): Boolean = isValidIndex(data, index)

    @JvmStatic
    fun isValid(data: Collection<*>?, index: Int): Boolean = isValidIndex(data, index)
}
