package com.obdera.imageloadlib.options;

import android.content.Context;

import app.image.request.ProgressInterceptor;
import h.e.a.c_2;
import h.e.a.d;
import h.e.a.i_2;
import h.e.a.p.p.b0.f_2;
import h.e.a.p.p.b0.h_2;
import h.e.a.p.p.b0.j_2;
import h.e.a.p.q.g_2;
import h.e.a.r.a;

import java.io.InputStream;

import o.x;

public class CustomGlideModule extends a {


    @Override
    public void a(Context context, d builder) {
        // 按屏幕数计算内存缓存的大小
        j_2 customizedCalculator = new j_2.a(context)
                .b(2.0F).a();
        // 自定义磁盘缓存的大小为250M
        int customizedDiskCacheSize = 500 * 1024 * 512;
        builder.b(new f_2(context, "imageCache", customizedDiskCacheSize));
        // 指定内存缓存的大小
        builder.c(new h_2(customizedCalculator.d()));
    }

    @Override
    public boolean c() {
        return false;
    }


    @Override
    public void b(Context context, c_2 glide, i_2 registry) {
        super.b(context, glide, registry);
        x.b_2 builder = new x.b_2();
        builder.a(new ProgressInterceptor());
        registry.r(g_2.class, InputStream.class, new h.e.a.o.a.c_2.a(builder.c()));
    }
}
