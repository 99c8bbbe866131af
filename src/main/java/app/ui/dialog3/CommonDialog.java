/*
 * Shows a confirmation-style dialog whose content is built by ViewHolder from one inflated layout,
 * with a title and a no-title variant, a message, cancel and ok buttons and a close icon. onCreate
 * creates the ViewHolder, installs its root view, sizes the window and makes cancel and close
 * dismiss the dialog by default; every setter afterwards writes straight to the holder's views.
 * Because viewHolder is assigned only in onCreate, which Dialog runs on first create or show, the
 * setters and getHolder must not be called before then.
 */
package app.ui.dialog3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.resource.ResourceUtils;
import app.briderix.resource.DimenRes2;
import app.res3.IdRes2;
import app.res3.LayoutRes2;
import app.ui.dialog4.LoadingDialog2;
import ixvelix.navigation.ViewUtils;

/**
 * The superclass resolves to the imported app.ui.dialog4 type, because a single-type import takes
 * precedence over a class of the same name in this package.
 */
public class CommonDialog extends LoadingDialog2 {

    public ViewHolder viewHolder;

    public CommonDialog(Context context) {
        super(context);
    }

    /**
     * Replaces the dismiss-on-click listener that onCreate sets on the cancel button, so the new
     * listener must call dismiss itself if the dialog should close.
     */
    public void setCancelListener(View.OnClickListener listener) {
        viewHolder.cancelButton.setOnClickListener(listener);
    }

    public void setCloseListener(View.OnClickListener l) {
        this.viewHolder.closeButton.setOnClickListener(l);
    }

    public ViewHolder getViewHolder() {
        return viewHolder;
    }

    /** The two-button form's names: the left button is the cancel button, the right one the ok button. */
    public class Holder {
        /**
         * Both fields copy the views when the Holder is built, so getHolder throws
         * NullPointerException before onCreate, and an existing Holder keeps the old views if a
         * later onCreate builds a new ViewHolder.
         */
        public TextView leftButton = viewHolder.cancelButton;
        public TextView rightButton = viewHolder.okButton;
    }

    public Holder getHolder() {
        return new Holder();
    }

    @Override
    public void setTitle(int titleId) {
        // Does not call super, so the window title stays unchanged and the text appears only in
        // the layout's title view.
        viewHolder.titleView.setText(titleId);
    }

    public void showTitle() {
        showWithTitleLayout();
    }

    public void setContent(String content) {
        setMessage(content);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        setCancelListener(listener);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        setOkListener(listener);
    }

    public void showNoTitleLayout() {
        this.viewHolder.withTitleLayout.setVisibility(View.GONE);
        this.viewHolder.noTitleLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void dismiss() {
        super.dismiss();

    }

    public void setOkListener(View.OnClickListener listener) {
        viewHolder.okButton.setOnClickListener(listener);
    }

    public void setMessage(String message) {
        // Both views receive the same text, so neither one keeps stale text when the layout
        // variant is switched.
        viewHolder.messageView.setText(message);
        viewHolder.contentHintView.setText(message);
    }

    public void showWithTitleLayout() {
        this.viewHolder.withTitleLayout.setVisibility(View.VISIBLE);
        this.viewHolder.noTitleLayout.setVisibility(View.GONE);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each call inflates a fresh view tree and replaces any earlier holder together with the
        // listeners set on its views.
        viewHolder = new ViewHolder(getContext());
        setContentView(viewHolder.getRootView(viewHolder));
        int w = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        int dp_406 = ResourceUtils.getDimensionPixelSizeFromApp(DimenRes2.dp_406);
        // Width is three quarters of the display width, capped at dp_406 in pixels. For example, a
        // 1200 px display gives 1200*3/4 = 900, so with dp_406 at 609 px the dialog is 609 px
        // wide, while an 800 px display gives 600.
        int min_w = Math.min(w * 3 / 4, dp_406);
        applyWindowLayout(min_w, Gravity.CENTER);
        // These are the default handlers: cancel and close both dismiss, and ok has no handler
        // until setOkListener is called.
        viewHolder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialog.this.dismiss();
            }
        });
        viewHolder.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialog.this.dismiss();
            }
        });
    }	@SuppressLint("InflateParams")
    public class ViewHolder {

        public View rootView;
        public LayoutInflater inflater;
        public ImageView closeButton;
        public TextView titleView;
        public TextView messageView;
        public TextView cancelButton;


        public TextView okButton;
        public TextView contentHintView;

        public ConstraintLayout withTitleLayout;
        public ConstraintLayout noTitleLayout;
        public LinearLayout buttonZone;

        public View getRootView(ViewHolder viewHolder) {
            return viewHolder.rootView;
        }

        public ViewHolder(Context context) {
            this.inflater = LayoutInflater.from(context);
            initViews();
        }

        public void initViews() {
            // Passing null as the parent means layout_ attributes on the layout's root element are
            // ignored.
            this.rootView = inflater.inflate(LayoutRes2.pad_base_common_dialog, null);
            // Each lookup is assigned to a typed field, so a view that has this id but a different
            // class fails with ClassCastException during onCreate.
            titleView = rootView.findViewById(IdRes2.tv_title);
            closeButton = rootView.findViewById(IdRes2.iv_back);
            messageView = rootView.findViewById(IdRes2.dialog_msg);
            contentHintView = rootView.findViewById(IdRes2.tv_content_hint);
            cancelButton = rootView.findViewById(IdRes2.tv_dialog_cancel);
            okButton = rootView.findViewById(IdRes2.tv_dialog_ok);
            withTitleLayout = rootView.findViewById(IdRes2.cl_content_with_title);
            noTitleLayout = rootView.findViewById(IdRes2.cl_content_no_title);
            buttonZone = rootView.findViewById(IdRes2.cl_button_zone);
            ViewUtils.expandTouchArea(closeButton, 100, 100, 100, 100);
        }
    }
}
