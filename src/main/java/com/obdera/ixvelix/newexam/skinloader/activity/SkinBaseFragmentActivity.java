/*
 * Builds a skin delegate from StatusBarTheme before the base activity's onCreate runs, then
 * forwards each lifecycle and window-focus callback to that delegate after the superclass has
 * handled it. Subclasses change the behaviour by overriding the immersive, skin-apply and
 * page-background hooks, which are read once, when the delegate is built. The delegate gets
 * onFirstResume only on the first resume of each instance.
 */
package com.obdera.ixvelix.newexam.skinloader.activity;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.obdera.baselib.activity.BaseModelFragmentActivity;

import app.briderix.resource.ColorRes2;

import skin.manager.SkinManager;

import lib.skin.core.SkinHelper;
import theme.skin.loader.SkinViewRestorer;
import ui.theme.core.StatusBarTheme;

public abstract class SkinBaseFragmentActivity extends BaseModelFragmentActivity implements SkinViewRestorer {

    /**
     * Assigned in onCreate. The other lifecycle overrides call it with no null check, so they
     * depend on onCreate having built it first.
     */
    public SkinHelper skinDelegate;

    /**
     * Cleared after the first onResume so that onFirstResume reaches the delegate only once per
     * instance.
     */
    public boolean isFirstResume = true;

    /**
     * This hook and isSkinApplyEnabled are read only while onCreate builds the delegate, and both
     * default to false.
     */
    public boolean isImmersiveStatusBar() {
        return false;
    }

    public boolean isSkinApplyEnabled() {
        return false;
    }

    /**
     * 在 super.onCreate 之前完成换肤初始化
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before the content view is set, which is why window setup
        // runs ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFormat(PixelFormat.RGBA_8888);
        skinDelegate = StatusBarTheme
                .builder()
                .setImmersive(isImmersiveStatusBar())
                .setSkinApplyEnabled(isSkinApplyEnabled())
                .setPageBgColor(getPageBgColor())
                .build(true);
        try {
            skinDelegate.attach(this);
        } catch (NullPointerException e) {
            e.printStackTrace();
            SkinManager.getInstance().resetSkinSettings();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        Log.d("--->", "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        skinDelegate.onDestroy();
        Log.d("--->", "onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        skinDelegate.onPause();
        Log.d("--->", "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            // Runs before the regular onResume forward, so the delegate sees the first-resume call
            // ahead of the first onResume.
            skinDelegate.onFirstResume();
            isFirstResume = false;
        }
        skinDelegate.onResume();
        Log.d("--->", "onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        skinDelegate.onStart();
        Log.d("--->", "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        skinDelegate.onStop();
        Log.d("--->", "onStop");
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        skinDelegate.onWindowFocusChanged(hasFocus);
    }


    /**
     * 空实现，子类可按需重写
     */
    @Override
    public void restoreOriginView() {

    }

    /**
     * 子类可重写以更换页面背景色
     */
    public int getPageBgColor() {
        return ColorRes2.common_page_bg_color;
    }
}
