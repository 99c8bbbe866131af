/*
 * Shows a calculator as a DialogFragment. onCreateDialog inflates the layout, initTextViews wires
 * the fixed keys, and addCalView generates three more rows of keys. Every key goes to onClick,
 * which dispatches on the key's text: memory keys go to cacheValue, operator keys go to caculate,
 * and digits are appended to the display. onClick and caculate share state through currentInput,
 * firstOperand, pendingOperator and startNewInput. The display text is saved to PreferenceStore on
 * dismiss and restored on the next resume, and the memory value is kept under a separate key.
 */
package com.obdera.ixvelix.pad.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.briderix.resource.ColorRes2;
import app.briderix.resource.DimenRes2;
import app.exam.DrawableIds;
import app.exam.ViewIdRes;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.briderix.resource.StyleIds;
import ixvelix.navigation.CommonUtils;
import exam.result.upload.DecimalArith;
import app.prefs2.PreferenceStore;
import app.core.util.StringUtils;
import app.core.framework.util.ToastUtil2;

/**
 * 计算器 dialog
 */
public class PadCalculatorDialog extends DialogFragment implements View.OnClickListener {

    public View rootView;
    public TextView valueView;
    /**
     * Filled in onCreateDialog; only index 1 is read, as the window's y offset.
     */
    public int[] screenSize = null;
    public TextView memoryIndicatorView;
    public Context context;
    /**
     * Three rows of five labels, matching the fixed 3 and 5 loop bounds in addCalView, so each row
     * must keep exactly five. onClick compares text against the full-width ＋ and － characters, so
     * these labels must use those same characters.
     */
    public final String[][] keyLabels = {{"C", "←", "√", "÷", "×"}, {"MC", "7", "8", "9",
            "－"}, {"MR", "4", "5", "6", "＋"}};
    /**
     * Checked with String.contains, so among the generated labels only the single characters 4 to
     * 9 count as digits; the keys 0 to 3 come from the layout.
     */
    public final String digitKeys = "456789"; // 输入数字的所有"数字"按键
    /**
     * When true, the next digit replaces the display instead of appending to it; any operator key
     * sets it back to true.
     */
    public boolean startNewInput = true;
    /**
     * currentInput mirrors the number being typed (the right operand), firstOperand holds the left
     * operand, and pendingOperator is the key text that caculate applies between them.
     */
    public String currentInput = "";
    public String firstOperand = "";
    public String pendingOperator = "";
    public final String memoryCacheKey = "AppPreference_cache"; // 总的缓存key
    public final String iniCacheKey = "AppPreference_cache_ini_value"; // 缓存单独的value
    /**
     * Ensures the saved display is restored only on the first onResume after each dismiss, and not
     * on every resume while the dialog is still showing.
     */
    private boolean iniValueRestored = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        screenSize = CommonUtils.getScreenSize(context);
        rootView = View.inflate(context, LayoutRes2.ixvelix_pad_calculator_dialog, null);
        initTextViews(rootView);
        // The generated rows are inserted at child indexes 1 to 3, so ll_cal_main must already
        // have at least one child, or addView throws an index error.
        LinearLayout calMainLayout = (LinearLayout) rootView.findViewById(ViewIdRes.ll_cal_main);
        addCalView(calMainLayout);
        Dialog dialog = new Dialog(context, StyleIds.takePhotoDialog);
        dialog.setContentView(rootView);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.x = 0;
        layoutParams.y = screenSize[1]; // y轴方向屏幕边界
        dialog.getWindow().setAttributes(layoutParams);
        return dialog;
    }

    public final void initTextViews(View view) {
        valueView = (TextView) view.findViewById(ViewIdRes.tv_cal_value);
        memoryIndicatorView = (TextView) view.findViewById(ViewIdRes.tv_cal_m);
        // The hide key is routed through onClick, which checks its id first, while the close icon
        // dismisses directly.
        view.findViewById(ViewIdRes.tv_cal_gone).setOnClickListener(this);
        view.findViewById(ViewIdRes.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // These keys are defined in the layout rather than generated, and onClick casts every
        // clicked view to TextView, so each of them must be a TextView.
        view.findViewById(ViewIdRes.tv_cal_ms).setOnClickListener(this);
        view.findViewById(ViewIdRes.tv_cal_1).setOnClickListener(this);
        view.findViewById(ViewIdRes.tv_cal_2).setOnClickListener(this);
        view.findViewById(ViewIdRes.tv_cal_3).setOnClickListener(this);
        view.findViewById(ViewIdRes.tv_cal_madd).setOnClickListener(this);
        view.findViewById(ViewIdRes.tv_cal_0).setOnClickListener(this);
        view.findViewById(ViewIdRes.tv_cal_dot).setOnClickListener(this);
        view.findViewById(ViewIdRes.tv_cal_equal).setOnClickListener(this);
    }

    public final void addCalView(LinearLayout mainLayout) {
        LinearLayout linearLayout = null;
        LinearLayout.LayoutParams params = null;
        for (int i = 0; i < 3; i++) {
            linearLayout = new LinearLayout(context);
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The -1 bottom margin makes each row overlap the row below it by one pixel.
            params.setMargins(0, 0, 0, -1);
            linearLayout.setLayoutParams(params);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setBackgroundResource(ColorRes2.common_content_bg_color);
            for (int j = 0; j < 5; j++) {
                TextView textView = new TextView(context);
                textView.setLayoutParams(getTextViewLayoutparams());
                textView.setGravity(Gravity.CENTER);
                textView.setText(keyLabels[i][j]);
                // The id is derived from the label's hash; onClick dispatches on the text, and
                // only tv_cal_gone is matched by id.
                textView.setId(keyLabels[i][j].hashCode());
                // Only the first key of the first row, "C", is drawn in red.
                if (i == 0 && j == 0) {
                    textView.setTextColor(getResources().getColor(ColorRes2.red));
                } else {
                    textView.setTextColor(getResources().getColor(ColorRes2.text_gray_button));
                }
                if (digitKeys.contains(keyLabels[i][j])) { // 数字键
                    textView.setBackgroundResource(DrawableIds.button_cal_white_selector);
                    textView.setTextSize(21);
                } else {
                    textView.setBackgroundResource(DrawableIds.button_cal_gray_selector);
                }
                textView.setOnClickListener(this);
                linearLayout.addView(textView);
            }
            mainLayout.addView(linearLayout, i + 1);
        }
    }

    public final LinearLayout.LayoutParams getTextViewLayoutparams() {
        // A width of 0 with weight 1 splits each row's width equally among its five keys.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, (int) context
                .getResources().getDimension(DimenRes2.button_heigth));
        layoutParams.weight = 1.0f;
        return layoutParams;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the value saved in onDismiss, once per showing. startNewInput is false, so a typed digit appends
        // to it instead of replacing it.
        if (!iniValueRestored) {
            String str = PreferenceStore.getInstance().getString(iniCacheKey, "");
            valueView.setText(str);
            startNewInput = false;
            iniValueRestored = true;
        }
        valueView.requestFocus(View.FOCUS_RIGHT);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // 缓存当前计算器窗口数字
        PreferenceStore.getInstance().putString(iniCacheKey, valueView.getText().toString());
        // Clearing the flag lets the next onResume restore the value that was just saved.
        iniValueRestored = false;
    }

    @Override
    public void onClick(View v) {
        // Every view that shares this listener must be a TextView, or this cast throws.
        TextView tv = (TextView) v;
        if(v.getId()==ViewIdRes.tv_cal_gone){
            dismiss();
            return;
        }
        // With an empty display, the clear, backspace, root and arithmetic keys only reset
        // currentInput. The test is a substring check, so "MC" does not match, and the memory keys
        // and "=" fall through.
        if ("＋C←√÷×－".contains(tv.getText()) && TextUtils.isEmpty(valueView.getText())) {
            currentInput = "";
            return;
        }
        // Backspace trims the text and drops its last character; for example "12.5" becomes "12.",
        // and currentInput follows it.
        if ("←".equals(tv.getText()) && !TextUtils.isEmpty(valueView.getText())) { // 退格键
            String value = valueView.getText().toString().trim();
            valueView.setText(value.substring(0, value.length() - 1));
            currentInput = value.substring(0, value.length() - 1);
            return;
        }

        if ("C".equals(tv.getText()) && !TextUtils.isEmpty(valueView.getText())) {
            valueView.setText("");
            currentInput = "";
            firstOperand = "";
            pendingOperator = "";
            return;
        }

        // Allows one decimal point per number, checked against the displayed text; after a result
        // such as 2.5, the dot key is ignored.
        if (valueView.getText().toString().contains(".") && ".".equals(tv.getText())) {
            return;
        }

        // 内存相关操作
        if ("MCMRMSM+".contains(tv.getText())) {
            cacheValue(tv.getText());
            return;
        }

        // 操作运算
        if ("√÷×－＋=".contains(tv.getText())) {
            // caculate runs with the previous pendingOperator before this key replaces it. So 2 ＋
            // 3 × first shows 5, then stores 5 as firstOperand with × pending.
            caculate(tv.getText());
            // The root key only replaces the display and currentInput; the pending operation stays.
            if ("√".equals(tv.getText().toString())) {
                currentInput = valueView.getText().toString();
            } else {
                // "=" is also stored here as the pending operator; it matches no branch in
                // caculate, so the next operator key leaves the display as it is.
                pendingOperator = tv.getText().toString();
                firstOperand = valueView.getText().toString();
                currentInput = "";
            }
            startNewInput = true;
        } else {
            // The first digit after an operator or a restore replaces the display; later digits
            // append until the display reaches 15 characters.
            if (startNewInput) {
                valueView.setText(tv.getText().toString());
                startNewInput = false;
            } else {
                if (valueView.getText().length() >= 15) {
                    ToastUtil2.showToast(context, StringResources.ixvelix_pad_cal_max_number);
                } else {
                    valueView.append(tv.getText().toString());
                }
            }
            // Both branches resync currentInput with the display, including when the length cap
            // rejected the digit.
            currentInput = valueView.getText().toString();
        }
        valueView.requestFocus(View.FOCUS_RIGHT);
    }

    public final void caculate(CharSequence operator) {
        // 开根号
        if ("√".equals(operator)) {
            String tempString = valueView.getText().toString();
            if (TextUtils.isEmpty(tempString)) {
                return;
            }
            valueView.setText(String.valueOf(DecimalArith.sqrt(tempString, 5)));
            return;
        }

        // Without both operands there is nothing to combine, so the display stays as it is;
        // onClick then sets firstOperand from the display.
        if (TextUtils.isEmpty(firstOperand) || TextUtils.isEmpty(currentInput)) {
            firstOperand = "";
            return;
        }

        if ("＋".equals(pendingOperator)) { // 加法
            valueView.setText(DecimalArith.add2(firstOperand, currentInput));
        } else if ("－".equals(pendingOperator)) { // 减法
            valueView.setText(DecimalArith.subtract2(firstOperand, currentInput));
        } else if ("×".equals(pendingOperator)) { // 乘法
            String temp = DecimalArith.multiply2(firstOperand, currentInput);
            // Products longer than 16 characters are rejected with a toast and the display is left
            // unchanged; for example 123456789 × 123456789 = 15241578750190521 has 17 digits.
            if (temp.length() > 16) {
                ToastUtil2.showToast(context, StringResources.ixvelix_pad_cal_out_of_range);
            } else {
                valueView.setText(temp);
            }
        } else if ("÷".equals(pendingOperator)) { // 除法  保留五位小数
            valueView.setText(String.valueOf(DecimalArith.divide(firstOperand, currentInput, 5)));
        }
    }

    public final void cacheValue(CharSequence key) {
        // The indicator's visibility is what MR and M+ check to decide whether a memory value
        // exists, so MC hides it as well as removing the stored key.
        if ("MC".equals(key)) { // Memory Clear清空
            PreferenceStore.getInstance().remove2(memoryCacheKey);
            memoryIndicatorView.setVisibility(View.GONE);
            return;
        }

        // MS with an empty display does not match here and falls through every branch, so it does
        // nothing.
        if ("MS".equals(key) && StringUtils.isNotEmpty(valueView.getText().toString())) { // Memory Save存储
            PreferenceStore.getInstance().putString(memoryCacheKey, valueView.getText().toString());
            memoryIndicatorView.setVisibility(View.VISIBLE);
            return;
        }
        if ("MR".equals(key)) { // Memory Recall调用
            if (memoryIndicatorView.isShown()) {
                // Falls back to "0" if the key is missing while the indicator is still shown.
                String cacheString = PreferenceStore.getInstance().getString(memoryCacheKey, "0");
                valueView.setText(cacheString);
                currentInput = cacheString;
            } else {
                ToastUtil2.showToast(context, StringResources.ixvelix_pad_cal_no_data);
            }
            return;
        }
        if ("M+".equals(key)) { // Memory Add增加
            if (!memoryIndicatorView.isShown()) {
                ToastUtil2.showToast(context, StringResources.ixvelix_pad_cal_no_data);
                return;
            }
            if (memoryIndicatorView.isShown() && valueView.getText().length() > 0) {
                String cacheString = PreferenceStore.getInstance().getString(memoryCacheKey, "0");
                // Adds the display to memory, then shows and stores the sum; for example, memory
                // 10 and display 5 both become 15.
                valueView.setText(DecimalArith.add2(cacheString, valueView.getText().toString()));
                PreferenceStore.getInstance().putString(memoryCacheKey, valueView.getText().toString());
            }
            return;
        }
    }
}
