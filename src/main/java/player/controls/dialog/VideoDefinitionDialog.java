/*
 * Side panel offering three video definitions as radio buttons. A pick notifies the definition
 * listener, writes the matching string resource into an optional external label, and dismisses the
 * panel.
 */
package player.controls.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import app.briderix.resource.DimenRes2;
import app.res3.IdRes2;
import app.res3.LayoutRes2;
import app.player.aidl.ResourceIds;

public class VideoDefinitionDialog extends BasePlayerPopup implements View.OnClickListener {
    public RadioButton sdButton = null;
    public RadioButton hdButton = null;
    public RadioButton fhdButton = null;

    public TextView definitionLabel;
    public VideoDefinitionListener listener;

    /**
     * The base constructor already ran initContent, but the field initializers that set the
     * buttons to null run after it. This second call inflates a fresh content view and rebinds the
     * fields and click listeners. It also restores the 200dp width that applyWindowSize had
     * replaced.
     */
    public VideoDefinitionDialog(Context context) {
        super(context);
        initContent(context);
    }

    @Override
    public void initContent(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View contentView = mInflater.inflate(LayoutRes2.briderix_dialog_video_definition, null);
        setContentView(contentView);
        sdButton = (RadioButton) contentView.findViewById(IdRes2.briderix_dialog_video_sd);
        hdButton = (RadioButton) contentView.findViewById(IdRes2.briderix_dialog_video_hd);
        fhdButton = (RadioButton) contentView.findViewById(IdRes2.briderix_dialog_video_fhd);

        sdButton.setOnClickListener(this);
        hdButton.setOnClickListener(this);
        fhdButton.setOnClickListener(this);

        // Only the width is fixed here; the height set by applyWindowSize stays.
        int dp200 = context.getResources().getDimensionPixelOffset(DimenRes2.dp_200);
        this.setWidth(dp200);
    }

    @Override
    public void showAt(View parent) {
        super.showAt(parent);
    }

    public void setDefinitionListener(VideoDefinitionListener listener) {
        this.listener = listener;
    }

    public void setDefinitionLabel(TextView definitionLabel) {
        this.definitionLabel = definitionLabel;
    }

    /**
     * The listener is called first, then the label is set, then the panel is dismissed; it closes
     * after a click on any of the three buttons, even with no listener or label set.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes2.briderix_dialog_video_fhd) {
            if (listener != null) {
                listener.onFHDVideoClick();
            }
            if (definitionLabel != null) {
                definitionLabel.setText(this.getContentView().getContext().getResources().getString(ResourceIds.briderix_video_fhd));
            }
        } else if (v.getId() == IdRes2.briderix_dialog_video_hd) {
            if (listener != null) {
                listener.onHDVideoClick();
            }
            if (definitionLabel != null) {
                definitionLabel.setText(this.getContentView().getContext().getResources().getString(ResourceIds.briderix_video_hd));
            }
        } else if (v.getId() == IdRes2.briderix_dialog_video_sd) {
            if (listener != null) {
                listener.onSDVideoClick();
            }
            if (definitionLabel != null) {
                definitionLabel.setText(this.getContentView().getContext().getResources().getString(ResourceIds.briderix_video_sd));
            }
        }

        this.dismiss();
    }
}
