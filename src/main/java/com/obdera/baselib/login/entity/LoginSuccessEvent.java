package com.obdera.baselib.login.entity;

import app.base.account.model.BaseUser;

/**
 * <pre>
 *     description : 登录成功的消息
 * </pre>
 */
public class LoginSuccessEvent {

    /**
     * Null until onSuccess is called, so getBaseUser returns null on a fresh event.
     */
    private BaseUser baseUser;

    public BaseUser getBaseUser() {
        return baseUser;
    }

    /**
     * 设置登录用户，支持链式调用
     * @param baseUser 登录成功的用户
     * @return 当前事件
     */
    public LoginSuccessEvent onSuccess(BaseUser baseUser) {
        this.baseUser = baseUser;

        return this;
    }
}
