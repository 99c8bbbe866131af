package com.obdera.accmobile.pad.router.service

import android.content.Context
import com.obdera.kt.router.template.IDLProvider

/**
 * openLogin has an empty default body, so implementers may skip it; the getters return non-null
 * strings.
 */
interface ILoginProvider : IDLProvider {
  // 打开登录页
  fun openLogin(context: Context?) {

  }

  // 登录状态检验
  fun checkLoginState(callback: ((Boolean) -> Unit)?)

  // 判断是否登录
  fun isLogin(): Boolean

  // 获取 sessionId
  fun getSessionId(): String

  // 获取 AccessToken
  fun getAccessToken(): String

  // 获取 pId
  fun getUserId(): String

  // 获取 pName
  fun getUserName(): String
}
