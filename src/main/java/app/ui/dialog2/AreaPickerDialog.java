/*
 * A bottom picker dialog that swaps the DatePicker content set up by PickerDialog for an
 * AreaPickerView and reports the chosen province, city and area. The cancel view just dismisses.
 * Once setOnConfirmListener has wired the OK view, it dismisses the dialog and then passes on the
 * current AreaResult, which is null if the area list never loaded.
 */
package app.ui.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.ui.dialog.picker.AreaPickerView;

/**
 * @描述: 省市区选择窗
 */

public class AreaPickerDialog extends PickerDialog {

    public AreaPickerView areaPicker;

    public AreaPickerDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        areaPicker = new AreaPickerView(getContext());
        setContentView(areaPicker.createView());
        areaPicker.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * areaPicker exists only after onCreate, so call this once the dialog has been created, for
     * example after show(). An earlier call throws NullPointerException.
     */
    public void setOnConfirmListener(final SimpleCallback<AreaPickerView.AreaResult> callback) {
        areaPicker.getOkView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onSuccess(areaPicker.getResult());
                }
            }
        });
    }
}
