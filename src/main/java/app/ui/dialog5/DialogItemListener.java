/*
 * Callback given a BindViewHolder, an item View and a TDialog together in one call.
 */
package app.ui.dialog5;

import android.view.View;

import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

public interface DialogItemListener {

    void bindItemView(BindViewHolder holder, View itemView, TDialog dialog);

}
