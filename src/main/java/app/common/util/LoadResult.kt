/*
 * Holds a load outcome as a status code plus either a value or a throwable. reset, error and
 * success overwrite all three fields together and return the same object, so calls can be chained.
 */
package app.common.util

class LoadResult<T> {

    companion object {
        // 重置状态
        const val STATUS_RESET = 0

        // 请求成功
        const val STATUS_SUCCESS = 1

        // 请求失败
        const val STATUS_ERROR = 2
    }

    // 加载状态. Status is null until the first reset, error or success call.
    var status: Int? = null
        private set

    // 数据
    var value: T? = null
        private set

    /**
     * Only error sets this; success and reset clear it.
     */
    var throwable: Throwable? = null
        private set

    /**
     * 重置
     */
    fun reset(): LoadResult<T> {
        status = STATUS_RESET
        value = null
        throwable = null
        return this
    }

    fun error(throwable: Throwable): LoadResult<T> {
        status = STATUS_ERROR
        value = null
        this.throwable = throwable
        return this
    }


    fun success(value: T): LoadResult<T> {
        status = STATUS_SUCCESS
        this.value = value
        this.throwable = null
        return this
    }
}
