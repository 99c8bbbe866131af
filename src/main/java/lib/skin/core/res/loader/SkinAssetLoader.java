package lib.skin.core.res.loader;

import android.content.Context;

import lib.skin.core.res.SkinResources;

/**
 * A skin built into the app: its resources are the app's own, named with the skin's name as a
 * suffix (the "_night" skin: colour common_bg becomes common_bg_night).
 */
public class SkinAssetLoader implements SkinLoader {

    public final Context context;

    public SkinAssetLoader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public SkinResources load(String skinName) {
        return new SkinResources(skinName, context.getResources(), context.getResources(), context.getPackageName(), skinName);
    }
}
