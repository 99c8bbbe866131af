package lib.core.exam;

/**
 * 布局资源 ids: each field is the app's R.layout id of the same name.
 */
public final class LayoutResources {
}
