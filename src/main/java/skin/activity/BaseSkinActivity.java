/*
 * Base activity that connects a skin helper to the activity lifecycle. onCreate builds the helper
 * from three overridable hooks (full screen, transparent, page background colour) and attaches it
 * before super.onCreate. Each later lifecycle callback calls the superclass first and then
 * forwards the event to the helper.
 */
package skin.activity;

import android.os.Bundle;

import app.base.BaseActivity2;
import app.briderix.resource.ColorRes2;
import lib.skin.core.SkinHelper;
import lib.skin.core.SkinHost;
import ui.theme.core.StatusBarTheme;

public abstract class BaseSkinActivity extends BaseActivity2 implements SkinHost {
    /**
     * This flag ensures onFirstResume runs at most once per activity instance.
     */
    public boolean firstResume = true;
    public SkinHelper skinHelper;

    /**
     * This method does nothing here, and subclasses may override it.
     */
    @Override
    public void applySkin() {

    }

    public int getPageBgColor() {
        return ColorRes2.common_page_bg_color;
    }

    public boolean isSkinFullScreen() {
        return false;
    }

    public boolean isSkinTransparent() {
        return false;
    }

    public void onCreate(Bundle savedInstanceState) {
        // The window feature is requested before super.onCreate because requestWindowFeature must
        // be called before any content is added.
        this.requestWindowFeature(1);
        this.getWindow().setFormat(1);
        // The hooks are called inside onCreate, before a subclass's own onCreate code after super
        // runs, so overrides must not depend on state that the subclass sets later.
        skinHelper = StatusBarTheme.builder().fullScreen(this.isSkinFullScreen()).transparent(this.isSkinTransparent())
                .backgroundColor(this.getPageBgColor()).build(true);
        skinHelper.attach(this);
        super.onCreate(savedInstanceState);
    }

    public void onDestroy() {
        super.onDestroy();
        skinHelper.onDestroy();
    }

    public void onPause() {
        super.onPause();
        skinHelper.onPause();
    }

    public void onResume() {
        super.onResume();
        // The first resume calls onFirstResume before the regular onResume, and later resumes call
        // only onResume.
        if (this.firstResume) {
            skinHelper.onFirstResume();
            this.firstResume = false;
        }

        skinHelper.onResume();
    }

    public void onStart() {
        super.onStart();
        skinHelper.onStart();
    }

    public void onStop() {
        super.onStop();
        skinHelper.onStop();
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        skinHelper.onWindowFocusChanged(hasFocus);
    }
}
