package app.ui.base;

import android.view.View;

/**
 * description: BaseViewHolder基类
 */
public abstract class BaseViewHolder<T extends View, E> {
}
