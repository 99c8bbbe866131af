package com.obdera.ixvelix.newexam.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdera.router.ixvelix.ISkinChangeHelperProvider;

/**
 * ARouter finds this provider by this path, and init needs no setup.
 */
@Route(path = "/ixveLix/SkinChangeHelperProvider")
public class SkinChangeHelperProviderImpl implements ISkinChangeHelperProvider {

    @Override
    public void init(Context context) {

    }
}
