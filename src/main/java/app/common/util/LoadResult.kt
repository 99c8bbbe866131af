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

    // 加载状态
    private var status: Int? = null

    // 数据
    private var value: T? = null

    private var throwable: Throwable? = null

    fun getValue(): T? {
        return value
    }

    fun getThrowable(): Throwable? {
        return throwable
    }

    /**
     * 重置
     */
    fun reset(): LoadResult<T> {
        // Each transition sets value and throwable together, so at most one of them is non-null.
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

    /**
     * Status is null until the first reset, error or success call.
     */
    fun getStatus(): Int? {
        return status
    }

    /**
     * Each method returns this, so calls can be chained.
     */
    fun success(value: T): LoadResult<T> {
        status = STATUS_SUCCESS
        this.value = value
        this.throwable = null
        return this
    }
}
