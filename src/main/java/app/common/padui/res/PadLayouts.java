package app.common.padui.res;

/**
 * 布局资源 ids: each field is the app's R.layout id of the same name.
 */
public final class PadLayouts {
}
