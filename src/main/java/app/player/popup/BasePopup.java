/*
 * Base popup window whose constructor calls init. init gets a LayoutInflater and calls the
 * subclass's createView to build contentView. It then sizes the window to that view, enables
 * outside touches, sets a transparent background and an animation style, and installs the view.
 */
package app.player.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import app.drawable.AnimResources;

public abstract class BasePopup extends PopupWindow {
	
	public LayoutInflater inflater;
    public View contentView;

    /**
     * 创建弹窗
     * @param context
     */
    public BasePopup(Context context) {
        super(context);
        init(context);
    }

    /**
     * 创建弹窗视图
     */
    public abstract void createView();
	
    /**
     * init
     * @param context
     */
    public final void init(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // createView runs inside the superclass constructor, before subclass field initializers.
        // Subclass fields set in createView must therefore carry no initializer, or the
        // initializer would overwrite them.
        createView();

        if (null == contentView) {
            return;
        }
        // The view is measured once with no size limit, and the window keeps that size; later text
        // changes do not resize it.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setWidth(contentView.getMeasuredWidth());
        setHeight(contentView.getMeasuredHeight());
        setTouchable(true);
        setOutsideTouchable(true);
        ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(drawable);
        setAnimationStyle(AnimResources.player_popup_toast_anim);
        setContentView(contentView);
    }

}
