/*
 * Registers an IIxveLixProvider implementation under its ARouter path; init does nothing with the
 * context.
 */
package com.obdera.ixvelix.exam.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdera.router.ixvelix.IIxveLixProvider;

@Route(path = "/ixveLix/IxveLixActivityProvider")
public class IxveLixProviderImpl implements IIxveLixProvider {

    @Override
    public void init(Context context) {
    }

}
