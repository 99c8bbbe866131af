/*
 * Error and empty-state panel. initView inflates the layout and stores the message text, retry
 * button and logo image, and every other method writes to those fields, so it must run first. Two
 * preset states exist: no network, with retry visible and its logo and text, and no data, with
 * retry hidden and its logo and text. The ...WithMessage variants let a caller replace the default
 * text and fall back to it when the message is empty.
 */
package app.state.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.widget.BaseErrorView;
import app.res.ids.DrawableIds;
import app.res3.IdRes2;
import app.res3.LayoutRes2;
import app.drawable2.StringRes2;
import app.core.util.StringUtils;
import ixvelix.navigation.ViewUtils;

/**
 * Description: 错误界面
 */
public class ErrorView extends BaseErrorView {

    public TextView messageText;
    public Button retryButton;
    public ImageView logoImage;

    public ErrorView(Context context) {
        super(context);
    }

    @Override
    public void setOnActionClickListener(View.OnClickListener listener) {
        // Only the retry button gets the listener; taps elsewhere on the panel are not routed to
        // it.
        retryButton.setOnClickListener(listener);
    }

    @Override
    public void setTitleResId(int resId) {
        messageText.setText(ViewUtils.getString(resId));
    }

    @Override
    public void setTitleText(CharSequence errorMessage) {
        messageText.setText(errorMessage);
    }

    @Override
    public void resetState() {
        // resetState selects the no-network preset, with retry available.
        showView();
        setBackVisible(true);
        setLogoResource(DrawableIds.image_wwn);
        messageText.setText(StringRes2.pad_no_net_info);
    }

    @Override
    public void clearState() {
        // clearState selects the no-data preset, with retry hidden.
        showView();
        setBackVisible(false);
        setLogoResource(DrawableIds.image_wnr);
        messageText.setText(StringRes2.no_data);
    }

    @Override
    public void setBackVisible(boolean visible) {
        if (visible) {
            retryButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the rest of the layout does
            // not shift when it is hidden.
            retryButton.setVisibility(View.INVISIBLE);
        }
    }

    public void setLogoResource(int resid) {
        logoImage.setImageResource(resid);
    }

    public void clearMessageDrawables() {
        // Passing null for all four sides removes the left, top, right and bottom drawables
        // together.
        messageText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    public void showNoNetworkWithMessage(String msg) {
        showView();
        setBackVisible(true);
        setLogoResource(DrawableIds.image_wwn);
        // A null or empty msg keeps the default no-network text, so callers may pass an empty
        // string to get the preset wording.
        if (!StringUtils.isEmpty(msg)) {
            messageText.setText(msg);
        } else {
            messageText.setText(StringRes2.pad_no_net_info);
        }
    }

    @Override
    public View initView() {
        View view_error = View.inflate(_context, LayoutRes2.pad_base_error_view, null);
        messageText = view_error.findViewById(IdRes2.phone_error_textview);
        retryButton = view_error.findViewById(IdRes2.re_btj);
        logoImage = view_error.findViewById(IdRes2.iv_error_logo);
        return view_error;
    }

    public void showNoDataWithMessage(String message) {
        showView();
        setBackVisible(false);
        setLogoResource(DrawableIds.image_wnr);
        // Same fallback as the no-network variant, but to the no-data text.
        if (!StringUtils.isEmpty(message)) {
            messageText.setText(message);
        } else {
            messageText.setText(StringRes2.no_data);
        }
    }
}
