/*
 * Runs two requests through FeedbackRepository, one to submit feedback and one to load the privacy
 * policy, and turns each callback into a state on its own StateLiveData. On subscribe each stream
 * posts an empty state, and a transport error posts the throwable. Each JSON reply is parsed with
 * Gson into either a success or an error message. Views observe the states through the two
 * getters.
 */
package com.obdera.accmobile.pad.mine.viewmodel

import android.app.Application
import app.common.util.ResourceUtils
import app.feedback.FeedbackRepository
import app.res.strings.StringResources
import app.rx.Observer2
import app.util.GsonHelper
import com.obdera.accmobile.pad.component.entity.MsgCode
import com.obdera.accmobile.pad.component.entity.MsgCodeBean
import com.obdera.accmobile.pad.mine.entity.PrivacyBean
import com.obdera.baselib.entity.BaseBean
import com.obdera.kt.baseui.viewmodel.BaseViewModel
import com.obdera.kt.util.StateLiveData
import io.reactivex.disposables.Disposable

class MineViewModel(application: Application): BaseViewModel(application) {
  private val feedbackLiveData = StateLiveData<MsgCode>()
  private val privacyLiveData = StateLiveData<PrivacyBean>()

  /**
   * 提交反馈
   */
  fun submitFeedback(content: String, email: String) {
    FeedbackRepository.uploadFeedback(content, email, object : Observer2<String>() {
      override fun onSubscribe(d: Disposable) {
        // Posted at subscription, before any reply arrives, so observers see an empty state while
        // the upload runs.
        feedbackLiveData.postEmpty()
      }

      override fun onError(e: Throwable) {
        feedbackLiveData.postError(e)
      }

      override fun onNext(json: String) {
        parseFeedback(json)
      }
    })
  }

  /**
   * Any of three failures posts an error message. If parsing throws or yields no bean, the
   * exception message is posted, which may be null. A missing result posts the localized failure
   * string. A code other than 1 posts the server's msg, so a result with code 0 never reaches
   * success.
   */
  private fun parseFeedback(json: String?) {
    var bean: MsgCodeBean? = null
    var errorMessage: String?= null
    try {
      bean = GsonHelper.getInstance().fromJson(MsgCodeBean::class.java, json)
    } catch (ex: Exception) {
      errorMessage = ex.message
    }

    if (bean == null) {
      feedbackLiveData.postErrorMessage(errorMessage)
      return
    }

    if (bean.result == null) {
      feedbackLiveData.postErrorMessage(ResourceUtils.getString(StringResources.mine_feedback_submit_failure))
      return
    }

    if (bean.result.code != 1) {
      feedbackLiveData.postErrorMessage(bean.result.msg)
      return
    }

    feedbackLiveData.postSuccess(bean.result)
  }

  fun getFeedbackLiveData(): StateLiveData<MsgCode> {
    return feedbackLiveData
  }

  /**
   * 加载隐私政策
   */
  fun loadPrivacy() {
    FeedbackRepository.fetchPrivacyData(object : Observer2<String>(){
      override fun onError(e: Throwable) {
        privacyLiveData.postError(e)
      }

      override fun onNext(json: String) {
        deliverPrivacy(json)
      }
      override fun onSubscribe(d: Disposable) {
        privacyLiveData.postEmpty()
      }

    })
  }

  /**
   * Unlike parseFeedback, any non-null parsed bean counts as success; no result or code field is
   * checked.
   */
  private fun deliverPrivacy(json: String?) {
    var bean: PrivacyBean? = null
    var errorMessage: String? = null
    try {
      bean = GsonHelper.getInstance().fromJson(PrivacyBean::class.java, json)
    } catch (ex: Exception) {
      errorMessage = ex.message
    }

    if (bean == null) {
      privacyLiveData.postErrorMessage(errorMessage)
      return
    }

    privacyLiveData.postSuccess(bean)
  }

  fun getPrivacyLiveData(): StateLiveData<PrivacyBean> {
    return privacyLiveData
  }
}
