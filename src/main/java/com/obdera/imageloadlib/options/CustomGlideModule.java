/*
 * Glide app module that sizes the memory and disk caches and routes GlideUrl loads through OkHttp
 * with a progress interceptor. Manifest module parsing is turned off, so Glide does not look for
 * modules declared in the manifest.
 */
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
    public void applyOptions(Context context, GlideBuilder builder) {
        // 按屏幕数计算内存缓存的大小
        MemorySizeCalculator customizedCalculator = new MemorySizeCalculator.Builder(context)
                .setMemoryCacheScreens(2.0F).build();
        // 自定义磁盘缓存的大小为250M
        int customizedDiskCacheSize = 500 * 1024 * 512;
        // The disk cache lives in a folder named imageCache under the app's internal cache
        // directory.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "imageCache", customizedDiskCacheSize));
        // 指定内存缓存的大小
        builder.setMemoryCache(new LruResourceCache(customizedCalculator.getMemoryCacheSize()));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }


    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new ProgressInterceptor());
        // Replaces Glide's default GlideUrl-to-stream loader, so every network image request goes
        // through this client and its ProgressInterceptor.
        registry.replace(GlideUrl.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(builder.build()));
    }
}
