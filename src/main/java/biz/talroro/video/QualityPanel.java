/*
 * Popup for choosing the video definition. On its first showing it sets which of the three
 * definition buttons are visible, using FlashDefinitions, and checks the button that matches the
 * stored definition. This setup runs once per panel until reset() clears the initialized flag.
 */
package biz.talroro.video;

import android.content.Context;
import android.view.View;

import app.res.ids.StringIds;
import player.settings.FlashDefinitions;
import player.settings.PlayerSettings;
import player.view.popup.definition.DefinitionPopupWindow;

/**
 * 清晰度面板
 */
public class QualityPanel extends DefinitionPopupWindow {

    /**
     * 规格面板是否初始化过
     */
    public boolean initialized = false;

    public QualityPanel(final Context context) {
        super(context);
    }

    /**
     * 初始化清晰度
     *
     * @param anchor {@link View}
     */
    @Override
    public void showAt(View anchor) {
        initQualityButtons();
        super.showAt(anchor);
    }

    /**
     * 初始化清晰度
     */
    public void initQualityButtons() {
        // Button visibility and the checked choice are built only once; later showAt calls reuse
        // them.
        if (initialized) {
            return;
        }
        initialized = true;
        final String currentDefinition = PlayerSettings.getInstance5().getDefinition();
        if (FlashDefinitions.isSupported(1)) {
            fhdButton.setVisibility(View.VISIBLE);
        } else {
            fhdButton.setVisibility(View.GONE);
        }
        if (FlashDefinitions.isSupported(2)) {
            hdButton.setVisibility(View.VISIBLE);
        } else {
            hdButton.setVisibility(View.GONE);
        }
        if (FlashDefinitions.isSupported(4)) {
            sdButton.setVisibility(View.VISIBLE);
        } else {
            sdButton.setVisibility(View.GONE);
        }
        // A stored value of "flash_h" checks the fhd button and "flash_k" checks the sd button;
        // any other supported value, or an unsupported one, falls back to the hd label and button.
        if (FlashDefinitions.isDefinitionSupported(currentDefinition)) {
            switch (currentDefinition) {
                case "flash_h":
                    definitionLabel.setText(StringIds.briderix_video_fhd);
                    fhdButton.setChecked(true);
                    break;
                case "flash_k":
                    definitionLabel.setText(StringIds.briderix_video_sd);
                    sdButton.setChecked(true);
                    break;
                default:
                    definitionLabel.setText(StringIds.briderix_video_hd);
                    hdButton.setChecked(true);
                    break;
            }
        } else {
            // 默认为高清
            definitionLabel.setText(StringIds.briderix_video_hd);
            hdButton.setChecked(true);
        }
        // The flag is derived again here: when FlashDefinitions reports no support at all it goes
        // back to false, so the next showAt repeats the setup instead of keeping it.
        initialized = FlashDefinitions.hasAnySupport();
    }

    /**
     * 重置是否已经初始化清晰度的值
     */
    public void reset() {
        initialized = false;
    }
}
