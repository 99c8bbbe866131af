package com.obdera.ixvelix.newexam.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdera.router.ixvelix.ISkinChangeHelperProvider;

import skin.manager.SkinManager;

/**
 * ARouter finds this provider by this path; the app's start (AppStartupThread.initSkinHelper)
 * asks for it, and its init gives the skin engine the app's context.
 */
@Route(path = "/ixveLix/SkinChangeHelperProvider")
public class SkinChangeHelperProviderImpl implements ISkinChangeHelperProvider {

    @Override
    public void init(Context context) {
        SkinManager.getInstance().init4(context);
    }
}
