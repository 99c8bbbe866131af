/*
 * LiveData holding a LoadResult, with one helper per state; each helper builds a new LoadResult
 * and posts it. Posting works off the main thread, and observers see only the last of several
 * quick posts.
 */
package com.obdera.kt.util

import androidx.lifecycle.MutableLiveData
import app.common.util.LoadResult

open class StateLiveData<T> : MutableLiveData<LoadResult<T>>() {
    fun postErrorMessage(message: String?) {
        // A null message still yields a Throwable.
        val loadResult = LoadResult<T>().error(Throwable(message))
        postValue(loadResult)
    }

    fun postError(throwable: Throwable) {
        val loadResult = LoadResult<T>().error(throwable)
        postValue(loadResult)
    }

    fun postEmpty() {
        val loadResult = LoadResult<T>().reset()
        postValue(loadResult)
    }

    fun postSuccess(data: T) {
        val loadResult = LoadResult<T>().success(data)
        postValue(loadResult)
    }
}
