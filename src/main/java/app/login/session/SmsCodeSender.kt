/*
 * Requests an SMS code through UserApi and turns the reply into one of three callbacks held on
 * this singleton. setCallbacks must run before sendSmsCode, since unset callbacks are skipped; a
 * later setCallbacks call replaces them for any request still in flight.
 */
package app.login.session

import app.common.util.ResourceUtils
import app.rx.Observer2
import app.res.StringRes2
import app.user.api.UserApi
import app.util.GsonHelper
import com.obdera.accmobile.pad.component.entity.MsgCodeBean
import io.reactivex.disposables.Disposable

object SmsCodeSender {
    private var onStartCallback: (() -> Unit)? = null
    private var onSuccessCallback: ((String?) -> Unit)? = null
    private var onErrorCallback: ((String?) -> Unit)? = null

    fun sendSmsCode(phone: String, source: Int) {
        UserApi.sendSmsCode(phone, source,
            object : Observer2<String>() {
                override fun onError(e: Throwable) {
                    // A network error with no message is reported as an empty string.
                    val errorMsg = e.message?:""
                    onErrorCallback?.invoke(errorMsg)
                }

                override fun onSubscribe(d: Disposable) {
                    onStartCallback?.invoke()
                }

                override fun onNext(json: String) {
                    parseSmsResponse(json)
                }
            })
    }


    /**
     * Success here needs result code 1, otherwise the result's msg is passed to the error
     * callback; a parse exception reports its own message, or the generic send-error string when
     * it has none, and a missing result also reports that string.
     */
    private fun parseSmsResponse(content: String) {
        var resp: MsgCodeBean? = null
        var errorMsg: String? = null
        try {
            resp = GsonHelper.getInstance().fromJson2(MsgCodeBean::class.java, content)
        } catch (e: Exception) {
            errorMsg = e.message
        }
        if (resp == null) {
            onErrorCallback?.invoke(errorMsg ?: ResourceUtils.getString(StringRes2.login_send_sms_error))
            return
        }
        if (resp.result == null) {
            onErrorCallback?.invoke(ResourceUtils.getString(StringRes2.login_send_sms_error))
            return
        }
        if (resp.result!!.code != 1) {
            onErrorCallback?.invoke(resp.result!!.msg)
            return
        }
        onSuccessCallback?.invoke(resp.result!!.msg)
    }

    /**
     * Returns this so the call can chain straight into sendSmsCode.
     */
    fun setCallbacks(
        onStart: () -> Unit,
        onSuccess: (String?) -> Unit,
        onError: (String?) -> Unit
    ): SmsCodeSender {
        onStartCallback = onStart
        onSuccessCallback = onSuccess
        onErrorCallback = onError
        return this
    }
}
