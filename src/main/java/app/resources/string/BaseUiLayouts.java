/*
 * Copies the base UI layout ids out of the generated R.layout class into static fields of the same
 * name, so other code can inflate those layouts through this class.
 */
package app.resources.string;

import com.obdera.accmobile.pad.R;

/**
 * baseui 布局资源 ids: each field is the app's R.layout id of the same name.
 */
public final class BaseUiLayouts {

    public static final int baseui_error_view = R.layout.baseui_error_view;
    public static final int baseui_loading_view = R.layout.baseui_loading_view;
    public static final int baseui_title_view = R.layout.baseui_title_view;
    public static final int common_activity_base = R.layout.common_activity_base;

    /**
     * A second group of layout ids, also same-named aliases of their R.layout values.
     */
    public static final int activity_baseui = R.layout.activity_baseui;
    public static final int baseui_part_error_view = R.layout.baseui_part_error_view;
    public static final int baseui_part_loading_view = R.layout.baseui_part_loading_view;
    public static final int common_fragment_base = R.layout.common_fragment_base;
    public static final int dialog_choice_picture = R.layout.dialog_choice_picture;
    public static final int dialog_confirm = R.layout.dialog_confirm;
}
