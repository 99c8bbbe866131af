package lib.skin.core;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import ui.theme.core.StatusBarTheme;

/**
 * Ties one screen to the skin engine: from attach to onDestroy the screen is redrawn with each new
 * skin (its skinned views, its page background and its SkinHost.applySkin), at once while it is
 * resumed, else when it resumes.
 */
public class SkinHelper {

    public Activity activity;
    public boolean fullScreen;
    public boolean transparent;
    public boolean skinApplyEnabled = true;
    /** A colour resource for the page background; 0 for none. */
    public int pageBgColor;
    public boolean resumed;
    public boolean pending;

    public void attach(Activity activity) {
        this.activity = activity;
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (transparent && Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        StatusBarTheme.getInstance().addHelper(this);
    }

    /** Called by the engine on the main thread each time the skin changes. */
    public void onSkinChanged() {
        if (resumed) {
            apply();
        } else {
            pending = true;
        }
    }

    public void apply() {
        pending = false;
        if (activity == null || !skinApplyEnabled) {
            return;
        }
        View content = activity.findViewById(android.R.id.content);
        if (pageBgColor != 0 && content != null) {
            try {
                content.setBackgroundColor(StatusBarTheme.getInstance().getColor(pageBgColor));
            } catch (RuntimeException e) {
                // not a colour resource of this app
            }
        }
        StatusBarTheme.getInstance().applyTheme(content, true);
        if (activity instanceof SkinHost) {
            ((SkinHost) activity).applySkin();
        }
    }

    public void onFirstResume() {
        apply();
    }

    public void onResume() {
        resumed = true;
        if (pending) {
            apply();
        }
    }

    public void onPause() {
        resumed = false;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public void onDestroy() {
        StatusBarTheme.getInstance().removeHelper(this);
        activity = null;
    }

    /** StatusBarTheme.builder(): the screen's skin options. */
    public static class Builder {
        public final SkinHelper helper = new SkinHelper();

        public Builder fullScreen(boolean fullScreen) {
            helper.fullScreen = fullScreen;
            return this;
        }

        public Builder setImmersive(boolean immersive) {
            return fullScreen(immersive);
        }

        public Builder transparent(boolean transparent) {
            helper.transparent = transparent;
            return this;
        }

        public Builder setSkinApplyEnabled(boolean enabled) {
            helper.skinApplyEnabled = enabled;
            return this;
        }

        public Builder backgroundColor(int colorRes) {
            helper.pageBgColor = colorRes;
            return this;
        }

        public Builder setPageBgColor(int colorRes) {
            return backgroundColor(colorRes);
        }

        /** skinApplyEnabled: whether the screen is redrawn with each skin. */
        public SkinHelper build(boolean skinApplyEnabled) {
            helper.skinApplyEnabled = helper.skinApplyEnabled && skinApplyEnabled;
            return helper;
        }
    }
}
