/*
 * Turns a skin name into a file, checks that the file can be parsed as a package, then builds a
 * Resources over it with the app's display metrics and configuration. SkinResources then looks up
 * same-named entries in it with an empty suffix. Each load call builds a fresh AssetManager and
 * Resources; nothing is cached here.
 */
package lib.skin.core.res.loader;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.File;

import lib.skin.core.res.SkinResources;

/**
 * A skin package (an apk holding only resources) in a file: a name without a path is looked up
 * in the app's skin folder (files/skin/NAME.skin).
 */
public class SkinFileLoader implements SkinLoader {

    public final Context context;

    public SkinFileLoader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public File skinFile(String skinName) {
        // A name holding the separator is used as a path as it stands, e.g. "a/b.skin"; a plain
        // "blue" becomes files/skin/blue.skin.
        if (skinName.contains(File.separator)) {
            return new File(skinName);
        }
        return new File(new File(context.getFilesDir(), "skin"), skinName + ".skin");
    }

    @Override
    public SkinResources load(String skinName) throws Exception {
        File file = skinFile(skinName);
        if (!file.isFile()) {
            throw new IllegalStateException("skin file not found: " + file);
        }
        // The package name read here is what SkinResources passes to getIdentifier; a null answer
        // means the file could not be parsed as a package.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
        if (info == null) {
            throw new IllegalStateException("not a skin package: " + file);
        }
        AssetManager assets = AssetManager.class.newInstance();
        // addAssetPath is not public API, so it is reached by reflection; it points the new
        // AssetManager at the file so the skin's resources can be read.
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, file.getAbsolutePath());
        Resources app = context.getResources();
        Resources skin = new Resources(assets, app.getDisplayMetrics(), app.getConfiguration());
        return new SkinResources(skinName, app, skin, info.packageName, "");
    }
}
