package app.res.pad.ui.mine;

/**
 * 布局资源 ids: each field is the app's R.layout id of the same name.
 */
public final class MineLayouts {
}
