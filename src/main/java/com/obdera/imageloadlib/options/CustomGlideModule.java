package com.obdera.imageloadlib.options;

import android.content.Context;

import app.image.request.ProgressInterceptor;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class CustomGlideModule extends AppGlideModule {


    @Override
    public void AppGlideModule(Context context, GlideBuilder builder) {
        // 按屏幕数计算内存缓存的大小
        MemorySizeCalculator customizedCalculator = new MemorySizeCalculator.Builder(context)
                .b(2.0F).a();
        // 自定义磁盘缓存的大小为250M
        int customizedDiskCacheSize = 500 * 1024 * 512;
        builder.b(new InternalCacheDiskCacheFactory(context, "imageCache", customizedDiskCacheSize));
        // 指定内存缓存的大小
        builder.c(new LruResourceCache(customizedCalculator.d()));
    }

    @Override
    public boolean c() {
        return false;
    }


    @Override
    public void b(Context context, Glide glide, Registry registry) {
        super.b(context, glide, registry);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.a(new ProgressInterceptor());
        registry.r(GlideUrl.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(builder.c()));
    }
}
