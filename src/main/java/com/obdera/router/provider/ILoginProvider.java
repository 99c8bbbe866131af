/*
 * Login provider contract: account login with a remember flag, opening the login page with or
 * without a request code, and logout. Every call takes a Context.
 */
package com.obdera.router.provider;

import android.content.Context;

import com.obdera.kt.router.template.IDLProvider;

public interface ILoginProvider extends IDLProvider {
    void loginWithAccount(Context context, String account, String password, boolean remember);
    void openLoginPage(Context context);
    void openLoginPageForResult(Context context, int requestCode);
    void logoutUser(Context context);
}
