package app.ui.dialog5;

import com.timmy.tdialog.base.BindViewHolder;

/**
 * Single-method callback that receives a TDialog BindViewHolder to bind against.
 */
public interface DialogViewBinder {

    void bind(BindViewHolder holder);

}
