/*
 * Shows a SeckillView on the shape_seckill_bg background in a borderless dialog that cannot be
 * cancelled. The dialog is sized to three fifths of the display's long and short sides. The close
 * icon calls the overridden dismiss, which notifies the optional DismissListener after the base
 * dismissal.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdera.baselib.dialog.BaseDailogFramgment;
import com.obdera.seckillprize.view.SeckillView;

import app.base.seckill.R;
import app.core.util.DisplayUtil;

public class SeckillDialog extends BaseDailogFramgment {

    /**
     * Found in onCreateView; null until the view exists.
     */
    public SeckillView seckillView;
    public DismissListener dismissListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = 0;
        int theme = R.style.CustomBottomDialog;
        // Style 0 is DialogFragment.STYLE_NORMAL, applied with the CustomBottomDialog theme before
        // the dialog is built.
        setStyle(style, theme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.seckill_living, null);
        seckillView = view.findViewById(R.id.seckill_view);
        ConstraintLayout layout = view.findViewById(R.id.seckill_layout);
        // The background drawable is set in code on the root ConstraintLayout.
        layout.setBackground(inflater.getContext().getResources().getDrawable(R.drawable.shape_seckill_bg));
        ImageView img = view.findViewById(R.id.img_seckill_close);
        DisplayUtil.expandTouchArea(img, 50, 50, 50, 50);
        img.setOnClickListener(this::onCloseClick);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // A transparent window background lets the rounded layout background show through.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            WindowManager.LayoutParams params = window.getAttributes();
            WindowManager windowManager = window.getWindowManager();
            DisplayMetrics dm = new DisplayMetrics();
            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(dm);
            // Example: a 2340x1080 display gives a width of 2340*3/5 = 1404 and a height of
            // 1080*3/5 = 648, whichever way it is rotated.
            int maxLength = Math.max(dm.heightPixels, dm.widthPixels);
            int minLength = Math.min(dm.heightPixels, dm.widthPixels);
            params.width = maxLength * 3 / 5;
            params.height = minLength * 3 / 5;
            params.dimAmount = 0.2f;//周围的灰度深浅
            window.setAttributes(params);
        }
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
    public void dismiss() {
        super.dismiss();
        // The listener fires on every dismiss() call, after the base dismissal.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public interface DismissListener {
        void onDismiss();
    }
}
