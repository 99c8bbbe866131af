/*
 * A base picker dialog whose onCreate puts a DatePicker view in the window, makes its cancel view
 * dismiss the dialog, and passes the display width with bottom gravity to applyWindowLayout.
 * SimpleCallback lets callers implement only the onSuccess part of RequestCallback.
 */
package app.ui.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import app.ui.dialog4.LoadingDialog2;
import app.callback.RequestCallback;
import app.ui.dialog.picker.DatePicker;

public class PickerDialog extends LoadingDialog2 {

    public DatePicker pickerView;

    public PickerDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pickerView = new DatePicker(getContext());
        setContentView(pickerView.createView());
        pickerView.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // This runs after setContentView, so subclasses that call super.onCreate first and then
        // set their own content still get this width and gravity.
        applyWindowLayout(getWindow().getWindowManager().getDefaultDisplay().getWidth(), Gravity.BOTTOM);
    }


    public static class SimpleCallback<T> implements RequestCallback<T> {

        @Override
        public void onError(String msg) {

        }

        @Override
        public void onComplete() {

        }

        // callers override this to receive the result
        @Override
        public void onSuccess(T data) {
            // Throwing null raises a NullPointerException, so an instance that does not override
            // onSuccess fails as soon as a result is delivered.
            throw null;
        }
    }
}
