/*
 * Switches the app skin through StatusBarTheme as a single shared instance. The isNightSkin flag
 * and skinType together choose the loading path in applySkin, and toggleSkin flips the flag, marks
 * a switch in progress and reapplies. Every load reports through SkinCallbackAdapter, which clears
 * isSwitching, saves the skin name on success through SkinUtils, and posts the caller's listener
 * to the main thread.
 */
package skin.manager;

import android.content.Context;

import app.common.resource.ResourceUtils;
import app.config2.AppContext;
import app.core.framework.util.ToastUtil2;
import app.exam.StringResources;
import lib.skin.core.SkinLoadCallback;
import ui.theme.core.StatusBarTheme;
import lib.skin.core.res.loader.SkinAssetLoader;
import lib.skin.core.res.loader.SkinFileLoader;
import skin.settings.SettingsImpl;
import skin.util.MainHandler;

import java.io.File;

public class SkinManager {
    /**
     * The field is volatile so the double-checked locking in getInstance publishes a fully built
     * instance.
     */
    public volatile static SkinManager instance;
    public final Context context;
    /**
     * skinType selects the loader: 1 uses the "_night" asset skin, 2 uses the skin file, and 3
     * uses the named skins "day" and "night".
     */
    public int skinType = 1;
    public volatile boolean isNightSkin = false;
    public volatile boolean isSwitching = false;

    public SkinManager() {
        this.context = AppContext.getContext();
        // isNightSkin starts true when the stored skin is "default". For example, with "default"
        // stored and skinType 1, applySkin calls restoreSkin("default").
        this.isNightSkin = SkinUtils.isDefaultSkin();
    }

    public static SkinManager getInstance() {
        if (instance == null) {
            synchronized(SkinManager.class) {
                if (instance == null) {
                    instance = new SkinManager();
                }
            }
        }

        return instance;
    }

    public final void loadSkinFile(SkinListener callback) {
        // The directory is prepared before the path is resolved. If the file is missing, a
        // toast is shown and the load is reported as a failure.
        SkinConfig.prepareSkinDir(this.context);
        String skinPackagePath = SkinConfig.getSkinFilePath(this.context);
        File file = new File(skinPackagePath);
        if (!file.exists()) {
            ToastUtil2.show(this.context, ResourceUtils.getStringFromApp(StringResources.initSkinFailed));
            new SkinManager.SkinCallbackAdapter(callback).onFailure(skinPackagePath);
        } else {
            StatusBarTheme.getInstance().loadSkinFile(file.getAbsolutePath(), new SkinManager.SkinCallbackAdapter(callback));
        }

    }

    /**
     * Named skins load through a SkinFileLoader.
     */
    public final void loadSkin(String skinName, SkinListener callback) {
        StatusBarTheme.getInstance().loadSkin(skinName, new SkinFileLoader(this.context), new SkinManager.SkinCallbackAdapter(callback));
    }

    public final void loadNightSkin(SkinListener callback) {
        // The night skin is loaded from assets under the name "_night".
        StatusBarTheme.getInstance().loadSkin("_night", new SkinAssetLoader(this.context), new SkinManager.SkinCallbackAdapter(callback));
    }

    public void init4(Context context) {
        StatusBarTheme.getInstance().init(context);
    }

    /**
     * This method makes sure the settings singleton exists, re-initialises the theme, and
     * reapplies the skin with no listener. The adapter checks the listener for null, so passing
     * null is allowed.
     */
    public void resetSkinSettings() {
        SettingsImpl.getInstance(this.context);
        getInstance().init4(this.context);
        getInstance().applySkin((SkinListener)null);
    }

    public boolean isCustomSkin() {
        return !SkinUtils.isDefaultSkin();
    }

    /**
     * With isNightSkin true, types 1 and 2 restore "default" and type 3 loads "day". With it
     * false, type 1 loads the asset night skin, type 2 loads the file, and type 3 loads "night".
     * For any other skinType no load starts and the listener is not called.
     */
    public void applySkin(SkinListener callback) {
        if (this.isNightSkin) {
            switch(this.skinType) {
                case 1:
                case 2:
                    StatusBarTheme.getInstance().restoreSkin("default", new SkinManager.SkinCallbackAdapter(callback));
                    return;
                case 3:
                    this.loadSkin("day", callback);
                default:
            }
        } else {
            switch(this.skinType) {
                case 1:
                    this.loadNightSkin(callback);
                    break;
                case 2:
                    this.loadSkinFile(callback);
                    break;
                case 3:
                    this.loadSkin("night", callback);
            }
        }

    }

    /**
     * isSwitching is set before the load starts and is cleared by the adapter on success or
     * failure.
     */
    public void toggleSkin(SkinListener callback) {
        this.isSwitching = true;
        this.isNightSkin = !this.isNightSkin;
        this.applySkin(callback);
    }

    public class SkinCallbackAdapter implements SkinLoadCallback {
        public final SkinListener callback;

        public SkinCallbackAdapter(SkinListener callback) {
            this.callback = callback;
        }

        public void onStart(String skinName) {
        }

        /**
         * The flag is cleared and the skin name saved on the thread that reports the result, while
         * the listener runs on the main thread.
         */
        public void onSuccess(String skinName) {
            SkinManager.this.isSwitching = false;
            SkinUtils.setCurrentSkin(skinName);
            MainHandler.getMainHandler().post(new Runnable() {
                public void run() {
                    if (SkinCallbackAdapter.this.callback != null) {
                        SkinCallbackAdapter.this.callback.onSuccess();
                    }

                }
            });
        }

        public void onFailure(String errMsg) {
            SkinManager.this.isSwitching = false;
            MainHandler.getMainHandler().post(new Runnable() {
                public void run() {
                    if (SkinCallbackAdapter.this.callback != null) {
                        SkinCallbackAdapter.this.callback.onFailure();
                    }

                }
            });
        }
    }

    public interface SkinListener {
        void onSuccess();

        void onFailure();
    }
}
