/*
 * Paints a view's background with a colour resource picked from an exam type, applied through
 * StatusBarTheme under the attribute name "background". Under a custom skin the type is ignored
 * and every view gets the same night content colour. Otherwise types 1 to 6 and 21 each get their
 * own colour, and any other value falls back to the common content colour.
 */
package app.ixvelix.newexam;

import android.view.View;

import app.exam.ColorRes;
import skin.manager.SkinManager;

import ui.theme.core.StatusBarTheme;

public class ExamBackgroundStyler {
    public static void setBackgroundByType(int type, View view) {
        // The skin check comes first, so a custom skin overrides every type mapping below.
        if (!SkinManager.getInstance().isCustomSkin()) {
            switch (type) {
                case 1:
                    StatusBarTheme.with(view).addAttr("background", ColorRes.new_exam_seft).apply(false);
                    break;
                case 2:
                    StatusBarTheme.with(view).addAttr("background", ColorRes.new_exam_knowlege).apply(false);
                    break;
                case 3:
                    StatusBarTheme.with(view).addAttr("background", ColorRes.new_exam_master).apply(false);
                    break;
                case 4:
                    StatusBarTheme.with(view).addAttr("background", ColorRes.new_exam_intelligentize).apply(false);
                    break;
                case 5:
                    StatusBarTheme.with(view).addAttr("background", ColorRes.new_exam_big_paper).apply(false);
                    break;
                case 6:
                    StatusBarTheme.with(view).addAttr("background", ColorRes.new_exam_one_to_one).apply(false);
                    break;
                case 21:
                    StatusBarTheme.with(view).addAttr("background", ColorRes.new_exam_over_ture).apply(false);
                    break;
                // Unlisted types, for example 0, 7 or 22, land here.
                default:
                    StatusBarTheme.with(view).addAttr("background", ColorRes.common_content_bg_color).apply(false);
                    break;
            }
        } else {
            StatusBarTheme.with(view).addAttr("background", ColorRes.common_content_bg_color_night).apply(false);
        }
    }
}
