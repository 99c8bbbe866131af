/*
 * Hosts a SeckillView in a borderless dialog that cannot be cancelled and closes through its close
 * icon. onStart sizes the window from the display metrics, using a phone or a tablet ratio.
 * isShowing tracks the show and dismiss pair so callers can check whether the dialog is up.
 * dismiss notifies an optional DismissListener after the base dismissal.
 */
package com.obdera.seckillprize.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.obdera.baselib.dialog.BaseDailogFramgment;
import com.obdera.seckillprize.view.SeckillView;

import app.common.util.ScreenUtils;
import app.base.seckill.R;
import app.core.util.DisplayUtil;

public class RushBuyDialog extends BaseDailogFramgment {
    /**
     * Defaults to phone sizing; onStart refreshes it from ScreenUtils when a context exists.
     */
    public boolean isPhone = true;
    public SeckillView seckillView;
    public DismissListener dismissListener;
    /**
     * Set by show and cleared by dismiss; only these two overrides update it.
     */
    public boolean isShowing = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rush_buy, null);
        seckillView = view.findViewById(R.id.seckill_view);
        ImageView img = view.findViewById(R.id.img_rush_close);
        DisplayUtil.expandTouchArea(img, 150, 150, 150, 150);
        // The close icon routes to the overridden dismiss(), so isShowing and the listener are
        // updated.
        img.setOnClickListener(this::onCloseClick);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Any failure while sizing is logged, and the size attributes are then not applied.
        try {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0x00000000));
                WindowManager.LayoutParams params = window.getAttributes();
                WindowManager windowManager = window.getWindowManager();
                DisplayMetrics dm = new DisplayMetrics();
                Display display = windowManager.getDefaultDisplay();
                display.getMetrics(dm);
                // Taking the longer and shorter sides keeps the sizes the same however the display
                // is rotated.
                int maxLength = Math.max(dm.heightPixels, dm.widthPixels);
                int minLength = Math.min(dm.heightPixels, dm.widthPixels);
                if (getContext()!=null){
                    isPhone = ScreenUtils.isPhone(getContext());
                }
                // Phone at 1080x2340: the width is 1080*17/20 = 918 and the height is 2340*37/100
                // = 865, because heightPixels is never below minLength, so the max always yields
                // heightPixels. Tablet at 2560x1600: 2560*12/25 = 1228 after integer truncation,
                // and 1600*67/100 = 1072.
                params.width = isPhone ? minLength * 17 / 20 : maxLength * 12 / 25;
                params.height = isPhone ? Math.max(minLength, dm.heightPixels) * 37 / 100 : minLength * 67 / 100;
                params.dimAmount = 0.2f;//周围的灰度深浅
                window.setAttributes(params);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL; it is set before the dialog is created.
        int style = 0;
        int theme = R.style.CustomBottomDialog;
        setStyle(style, theme);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //去除标题栏
        // Back presses and outside touches do not close it, which leaves the close icon.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }


    private void onCloseClick(View view) {
        this.dismiss();
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        super.show(manager, tag);
        // The base show commits a fragment transaction, so the flag can be true before the window
        // appears.
        isShowing = true;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        isShowing = false;
        // The listener fires on every dismiss() call, after the base dismissal.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public interface DismissListener {
        void onDismiss();
    }
}
