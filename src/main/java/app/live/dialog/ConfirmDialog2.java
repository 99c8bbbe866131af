/*
 * Configurable confirm dialog built on BaseTDialog. Callers set public fields or setters before
 * showing: title, content or a custom view, button texts, listeners and visibility flags. create()
 * feeds the layout, four clickable view ids, a width, the tag, a click callback, a view binder and
 * a dismiss listener into a call chain that starts at new TDialog.a(fragmentManager); the value
 * b() returns becomes tDialog. The binder reads the fields through the static getters whenever it
 * runs. onShown later copies cancelable onto the underlying Dialog.
 */
package app.live.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

import ixvelix.navigation.ViewUtils;
import track.util.DensityUtils;
import app.core.BaseApplication;
import app.briderix.resource.ColorRes2;
import app.res3.LayoutRes2;
import app.res.ids2.ViewIds;
import app.ui.dialog5.DialogItemListener;
import app.ui.dialog5.DialogViewBinder;

public class ConfirmDialog2 extends BaseTDialog {


    /**
     * A value of 0 means no limit. Any other value is passed to TextView.setMaxHeight, which takes
     * pixels.
     */
    public int contentMaxHeight;
    /**
     * Gravity.CENTER is treated as "keep the layout's gravity"; only other values are set on the
     * content view. So explicitly choosing CENTER never overrides a layout that uses a different
     * gravity.
     */
    public int contentGravity = Gravity.CENTER;
    /**
     * Only values above 0 are applied. They go through TextView.setTextSize(float), which reads
     * them as sp.
     */
    public int contentTextSize;
    /**
     * When false, the close icon id is given View.GONE during binding. When true, the icon gets an
     * enlarged touch area.
     */
    public boolean showCloseIcon = true;
    public boolean showTitle = true;
    /**
     * Drives the visibility of title_left_iv on every bind, VISIBLE or GONE, so the layout default
     * never survives binding.
     */
    public boolean showLeftIcon;
    /**
     * Used only when customView is null. A null or empty value leaves whatever text the layout
     * already has.
     */
    public CharSequence content;
    public String titleText;
    //全部按钮隐藏,只显示标题和内容
    public boolean hideBottomButtons;
    /**
     * When true, button_line is set to GONE; otherwise it is forced to VISIBLE.
     */
    public boolean hideButtonLine;
    //只显示一个大按钮
    public boolean singleButtonMode;
    /**
     * If this is null or empty, the single button keeps its layout text and its color is not
     * touched either, because the color is set only together with the text.
     */
    public String onlyOneText;
    /**
     * A value of 0 selects the black_222222 color resource; any other value is used as a color
     * int. For example, 0 itself, which is fully transparent as a color int, cannot be chosen.
     */
    public int onlyOneTextColor;
    public String cancelText, confirmText;
    /**
     * When set, this replaces everything in dialog_container and takes precedence over content.
     * The text-content settings are then ignored.
     */
    public View customView;
    /**
     * Only values above 0 are passed to j() with the close icon id.
     */
    public int closeIconPadding;
    /**
     * A null listener makes its button dismiss the dialog. A non-null listener replaces that
     * behavior entirely, so the listener has to dismiss the dialog itself if it should close.
     */
    public View.OnClickListener confirmListener, cancelListener, closeListener, onlyOneListener;
    /**
     * Forwarded only when both this listener and the DialogInterface it receives are non-null.
     */
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * Read only inside create(), which show() runs once per created cycle. Changing it after the
     * dialog is built has no effect on that dialog.
     */
    public boolean cancelableOnTouchOutside = false;
    //设置返回键是否可以关闭弹窗 true -可以,false-不可以
    public boolean cancelable = true;

    /**
     * With this constructor, fragmentManager stays null. setFragmentManager must be called before
     * showing, or BaseTDialog.show returns early.
     */
    @Deprecated
    public ConfirmDialog2(String tag) {
        super(tag);
    }

    public ConfirmDialog2(String tag, @NonNull FragmentManager fragmentManager) {
        super(tag, fragmentManager);
    }


    /**
     * 外部是否可以点击取消,默认为false
     */
    public void setCanceledOnTouchOutside(boolean cancelableOnTouchOutside) {
        this.cancelableOnTouchOutside = cancelableOnTouchOutside;
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setOnlyOneListener(View.OnClickListener onlyOneListener) {
        this.onlyOneListener = onlyOneListener;
    }

    public void setOnlyOneText(String onlyOneText) {
        this.onlyOneText = onlyOneText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void useSingleButton() {
        this.singleButtonMode = true;
    }

    public void setTitle(String titleText) {
        this.titleText = titleText;
    }

    public void setTitleAndCloseIcon(boolean showTitle, boolean showCloseIcon) {
        this.showTitle = showTitle;
        this.showCloseIcon = showCloseIcon;
    }

    @Override
    public void create() {
        // The width passed to j() is what DensityUtils.dp2px returns for 300 dp against the
        // application context, rather than against a host activity.
        int dialogWidth = DensityUtils.dp2px(BaseApplication.appContext, 300f);
        tDialog = new TDialog.a(fragmentManager)
                .e(LayoutRes2.liveplus_dialog_default)
                .c(cancelableOnTouchOutside)
                .a(ViewIds.tv_dialog_cancel, ViewIds.tv_dialog_confirm,
                        ViewIds.iv_dialog_close, ViewIds.tv_dialog_only_one)
                .j(dialogWidth)
                .i(this.tag)
                .h(new DialogItemListener() {
                    @Override
                    public void bindItemView(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        // Each of the four buttons calls its matching listener when one is set;
                        // otherwise it dismisses the dialog, so none of them is inert.
                        if (view.getId() == ViewIds.tv_dialog_cancel) {
                            if (null != ConfirmDialog2.getCancelListener(ConfirmDialog2.this)) {
                                ConfirmDialog2.getCancelListener(ConfirmDialog2.this).onClick(view);
                            } else {
                                tDialog.dismiss();
                            }
                        } else if (view.getId() == ViewIds.tv_dialog_confirm) {
                            if (null != ConfirmDialog2.getConfirmListener(ConfirmDialog2.this)) {
                                ConfirmDialog2.getConfirmListener(ConfirmDialog2.this).onClick(view);
                            } else {
                                tDialog.dismiss();
                            }
                        } else if (view.getId() == ViewIds.iv_dialog_close) {
                            if (null != ConfirmDialog2.getCloseListener(ConfirmDialog2.this)) {
                                ConfirmDialog2.getCloseListener(ConfirmDialog2.this).onClick(view);
                            } else {
                                tDialog.dismiss();
                            }
                        } else if (view.getId() == ViewIds.tv_dialog_only_one) {
                            if (null != ConfirmDialog2.getOnlyOneListener(ConfirmDialog2.this)) {
                                ConfirmDialog2.getOnlyOneListener(ConfirmDialog2.this).onClick(view);
                            } else {
                                tDialog.dismiss();
                            }
                        }
                    }
                })
                .f(new DialogViewBinder() {
                    @Override
                    public void bind(BindViewHolder bindViewHolder) {
                        // A custom view, when present, takes priority over the plain text content.
                        if (null != ConfirmDialog2.getCustomView(ConfirmDialog2.this)) {
                            // A View can have only one parent, so it is detached from any earlier
                            // container first. Without this, adding it again, for example on a
                            // second bind, would throw.
                            if (ConfirmDialog2.getCustomView(ConfirmDialog2.this).getParent() != null) {
                                ((ViewGroup) ConfirmDialog2.getCustomView(ConfirmDialog2.this).getParent()).removeView(ConfirmDialog2.getCustomView(ConfirmDialog2.this));
                            }
                            final FrameLayout frameLayout = (FrameLayout) bindViewHolder.i(ViewIds.dialog_container);
                            // The container is cleared so that binding repeatedly does not leave
                            // old children next to the custom view.
                            frameLayout.removeAllViews();
                            frameLayout.addView(ConfirmDialog2.getCustomView(ConfirmDialog2.this));
                        } else {
                            // If the layout has no view with this id, all the content settings are
                            // skipped.
                            final TextView tv_content = (TextView) bindViewHolder.i(ViewIds.tv_dialog_content);
                            if (null != tv_content) {
                                if (!TextUtils.isEmpty(ConfirmDialog2.getContent(ConfirmDialog2.this))) {
                                    tv_content.setText(ConfirmDialog2.getContent(ConfirmDialog2.this));
                                }
                                if (ConfirmDialog2.getContentMaxHeight(ConfirmDialog2.this) != 0) {
                                    tv_content.setMaxHeight(ConfirmDialog2.getContentMaxHeight(ConfirmDialog2.this));
                                }
                                if (ConfirmDialog2.getContentGravity(ConfirmDialog2.this) != Gravity.CENTER) {
                                    tv_content.setGravity(ConfirmDialog2.getContentGravity(ConfirmDialog2.this));
                                }
                                if (ConfirmDialog2.getContentTextSize(ConfirmDialog2.this) > 0) {
                                    tv_content.setTextSize(ConfirmDialog2.getContentTextSize(ConfirmDialog2.this));
                                }
                            }
                        }

                        // With showTitle true but an empty title, the layout's own title text
                        // stays. With showTitle false, the title id gets View.GONE.
                        if (ConfirmDialog2.getShowTitle(ConfirmDialog2.this)) {
                            if (!TextUtils.isEmpty(ConfirmDialog2.getTitle(ConfirmDialog2.this))) {
                                bindViewHolder.k(ViewIds.tv_dialog_title, ConfirmDialog2.getTitle(ConfirmDialog2.this));
                            }
                        } else {
                            bindViewHolder.l(ViewIds.tv_dialog_title, View.GONE);
                        }
                        if (ConfirmDialog2.getShowCloseIcon(ConfirmDialog2.this)) {
                            final View iv_dialog_close = bindViewHolder.i(ViewIds.iv_dialog_close);
                            // The close icon's touch area is widened by 10 on each side through
                            // ViewUtils, making the small icon easier to hit.
                            ViewUtils.expandTouchArea(iv_dialog_close, 10, 10, 10, 10);
                            if (ConfirmDialog2.getCloseIconPadding(ConfirmDialog2.this) > 0) {
                                bindViewHolder.j(ViewIds.iv_dialog_close, ConfirmDialog2.getCloseIconPadding(ConfirmDialog2.this));
                            }
                        } else {
                            bindViewHolder.l(ViewIds.iv_dialog_close, View.GONE);
                        }
                        // Single-button mode hides ll_dialog, shows tv_dialog_only_one, and skips
                        // the cancel and confirm texts entirely. For example, setting cancelText
                        // has no visible effect while singleButtonMode is true.
                        if (ConfirmDialog2.getSingleButtonMode(ConfirmDialog2.this)) {
                            bindViewHolder.l(ViewIds.ll_dialog, View.GONE);
                            bindViewHolder.l(ViewIds.tv_dialog_only_one, View.VISIBLE);
                            final TextView tv_dialog_only_one = (TextView) bindViewHolder.i(ViewIds.tv_dialog_only_one);
                            if (!TextUtils.isEmpty(ConfirmDialog2.getOnlyOneText(ConfirmDialog2.this)) && null != tv_dialog_only_one) {
                                tv_dialog_only_one.setText(ConfirmDialog2.getOnlyOneText(ConfirmDialog2.this));
                                if (ConfirmDialog2.getOnlyOneTextColor(ConfirmDialog2.this) != 0) {
                                    tv_dialog_only_one.setTextColor(ConfirmDialog2.getOnlyOneTextColor(ConfirmDialog2.this));
                                } else {
                                    tv_dialog_only_one.setTextColor(tv_dialog_only_one.getResources().getColor(ColorRes2.black_222222));
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(ConfirmDialog2.getCancelText(ConfirmDialog2.this))) {
                                bindViewHolder.k(ViewIds.tv_dialog_cancel, ConfirmDialog2.getCancelText(ConfirmDialog2.this));
                            }
                            if (!TextUtils.isEmpty(ConfirmDialog2.getConfirmText(ConfirmDialog2.this))) {
                                bindViewHolder.k(ViewIds.tv_dialog_confirm, ConfirmDialog2.getConfirmText(ConfirmDialog2.this));
                            }
                        }
                        // This check runs after the single-button branch, so it wins over that
                        // branch. With both flags true, tv_dialog_only_one is first made VISIBLE
                        // and then GONE, leaving only the title and content.
                        if (ConfirmDialog2.getHideBottomButtons(ConfirmDialog2.this)) {
                            bindViewHolder.l(ViewIds.ll_dialog, View.GONE);
                            bindViewHolder.l(ViewIds.tv_dialog_only_one, View.GONE);
                        }
                        final View view = bindViewHolder.i(ViewIds.button_line);
                        if (ConfirmDialog2.getHideButtonLine(ConfirmDialog2.this)) {
                            view.setVisibility(View.GONE);
                        } else {
                            view.setVisibility(View.VISIBLE);
                        }
                        final ImageView image = (ImageView) bindViewHolder.i(ViewIds.title_left_iv);
                        if (ConfirmDialog2.getShowLeftIcon(ConfirmDialog2.this)) {
                            image.setVisibility(View.VISIBLE);
                        } else {
                            image.setVisibility(View.GONE);
                        }
                    }
                })
                .g(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The user's dismiss listener is called for every dismissal, whether it
                        // comes from a button, from tDialog.dismiss() or from a cancel.
                        if (null != ConfirmDialog2.getDismissListener(ConfirmDialog2.this)
                                && null != dialog) {
                            ConfirmDialog2.getDismissListener(ConfirmDialog2.this).onDismiss(dialog);
                        }
                    }
                })
                .b();
    }

    @Override
    public void onShown(TDialog dialog) {
        // getDialog() can still be null here, so cancelable is applied only when a Dialog exists.
        // Setting it to false also stops outside touches from cancelling, whatever
        // cancelableOnTouchOutside says, because Dialog checks its cancelable state before closing
        // on an outside touch.
        if (dialog.getDialog() != null) {
            dialog.getDialog().setCancelable(cancelable);
        }
    }

    /**
     * The anonymous callbacks in create() read the instance's fields through these static getters.
     * Each read sees the field's value at the moment the callback runs, not its value when
     * create() was called.
     */
    public static String getTitle(ConfirmDialog2 dialog) {
        return dialog.titleText;
    }

    public static boolean getShowCloseIcon(ConfirmDialog2 dialog) {
        return dialog.showCloseIcon;
    }

    public static int getCloseIconPadding(ConfirmDialog2 dialog) {
        return dialog.closeIconPadding;
    }

    public static DialogInterface.OnDismissListener getDismissListener(ConfirmDialog2 dialog) {
        return dialog.dismissListener;
    }

    public static View getCustomView(ConfirmDialog2 dialog) {
        return dialog.customView;
    }

    public static boolean getSingleButtonMode(ConfirmDialog2 dialog) {
        return dialog.singleButtonMode;
    }

    public static String getOnlyOneText(ConfirmDialog2 dialog) {
        return dialog.onlyOneText;
    }

    public static int getOnlyOneTextColor(ConfirmDialog2 dialog) {
        return dialog.onlyOneTextColor;
    }

    public static String getCancelText(ConfirmDialog2 dialog) {
        return dialog.cancelText;
    }

    public static String getConfirmText(ConfirmDialog2 dialog) {
        return dialog.confirmText;
    }

    public static boolean getHideBottomButtons(ConfirmDialog2 dialog) {
        return dialog.hideBottomButtons;
    }

    public static boolean getHideButtonLine(ConfirmDialog2 dialog) {
        return dialog.hideButtonLine;
    }

    public static boolean getShowLeftIcon(ConfirmDialog2 dialog) {
        return dialog.showLeftIcon;
    }

    public static View.OnClickListener getCancelListener(ConfirmDialog2 dialog) {
        return dialog.cancelListener;
    }

    public static View.OnClickListener getConfirmListener(ConfirmDialog2 dialog) {
        return dialog.confirmListener;
    }

    public static CharSequence getContent(ConfirmDialog2 dialog) {
        return dialog.content;
    }

    public static View.OnClickListener getCloseListener(ConfirmDialog2 dialog) {
        return dialog.closeListener;
    }

    public static View.OnClickListener getOnlyOneListener(ConfirmDialog2 dialog) {
        return dialog.onlyOneListener;
    }

    public static int getContentMaxHeight(ConfirmDialog2 dialog) {
        return dialog.contentMaxHeight;
    }

    public static int getContentGravity(ConfirmDialog2 dialog) {
        return dialog.contentGravity;
    }

    public static int getContentTextSize(ConfirmDialog2 dialog) {
        return dialog.contentTextSize;
    }

    public static boolean getShowTitle(ConfirmDialog2 dialog) {
        return dialog.showTitle;
    }

}
