package com.obdera.accmobile.pad.login.router

import android.content.Context
import app.login.session.LoginFlow
import app.login.session.UserSession
import com.alibaba.android.arouter.facade.annotation.Route
import com.obdera.accmobile.pad.router.service.ILoginProvider

@Route(path = "/loginService/loginProvider")
class LoginProvider : ILoginProvider {
    override fun openLogin(context: Context?) {
        UserSession.instance.logout(context)
    }

    override fun isLogin(): Boolean {
        return UserSession.instance.isLoggedIn
    }

    override fun getUserId(): String {
        return UserSession.instance.userId
    }

    override fun getAccessToken(): String {
        return UserSession.instance.nickName
    }

    override fun checkLoginState(block: (Boolean) -> Unit) {
        LoginFlow.instance.tryAutoLogin(block)
    }

    override fun getUserName(): String {
        return UserSession.instance.iconUrl
    }

    override fun getSessionId(): String {
        return UserSession.instance.sid
    }
}
