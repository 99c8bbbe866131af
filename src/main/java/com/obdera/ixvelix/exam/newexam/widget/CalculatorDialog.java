/*
 * Shows a pop-up calculator whose display text doubles as the current operand, with arithmetic
 * done on decimal strings by DecimalArith. onCreateDialog inflates the layout, wires its keys and
 * builds three more rows in code, all handled by onClick. Between presses onClick keeps oldText as
 * the left operand, operator as the pending key and operatorNumber as the right operand. inputDone
 * decides whether the next digit replaces or extends the display. The display is saved to
 * preferences on dismiss and restored on the next resume. A separate preference entry backs the
 * memory keys.
 */
package com.obdera.ixvelix.exam.newexam.widget;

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

import app.prefs2.PreferenceStore;
import app.core.util.StringUtils;
import app.core.framework.util.ToastUtil2;
import app.briderix.resource.ColorRes2;
import app.briderix.resource.DimenRes2;
import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.briderix.resource.StyleIds;
import app.exam.ViewIdRes;
import exam.result.upload.DecimalArith;
import exam.result.upload.DialogUtils;

import ui.theme.core.StatusBarTheme;

/**
 * 计算器
 */

public class CalculatorDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Assigned in onAttach, which runs before onCreateDialog builds any view with it.
     */
    private Context context;
    public int[] screenWidthHeight = null;
    // 按钮样式
    private String[][] butValue = {
            {"C", "←", "√", "÷", "×"}, {"MC", "7", "8", "9", "－"}, {"MR", "4", "5", "6", "＋"}
    };
    // 高亮显示的按钮
    private String higthBut = "456789";
    /**
     * Text of the last operator key other than √. caculate matches only the four full-width
     * symbols, so a stored "=" computes nothing on the next press.
     */
    private String operator = "";
    private String oldText = "";
    /**
     * True after an operator key, so the next digit replaces the display instead of appending to
     * it.
     */
    private boolean inputDone = true;
    /**
     * Follows the display after digits, backspace, √ and MR. Empty means there is no right
     * operand, and caculate then skips the operation.
     */
    private String operatorNumber = "";
    /**
     * Preference key for the memory value. cacheValue treats a shown tv_cal_m as the sign that it
     * holds one.
     */
    private String CACHE_KEY = "AppPreference_cache";

    private String CACHE_KEY_INI_VALUE = "AppPreference_cache_ini_value";
    /**
     * Lets onResume restore the saved display once per showing; onDismiss clears it.
     */
    private boolean iniValueRestored = false;
    private TextView tv_cal_value, tv_cal_m;
    private View view;

    /**
     * Each key's id is the hashCode of its label. onClick reads the label, not the id, to decide
     * what to do.
     */
    private void addCalView(LinearLayout linearLayout) {
        // 行序号在循环体内自增，每行插入到其后的位置
        for (int i = 0; i < 3; ) {
            LinearLayout linearLayoutLine = new LinearLayout(context);
            LinearLayout.LayoutParams linearLayoutLinelayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The -1 bottom margin makes each row overlap the next by one pixel.
            linearLayoutLinelayoutParams.setMargins(0, 0, 0, -1);
            linearLayoutLine.setLayoutParams(linearLayoutLinelayoutParams);
            int cotentColorDefaultId = ColorRes2.common_content_bg_color;
            linearLayoutLine.setBackgroundResource(cotentColorDefaultId);
            StatusBarTheme.with(linearLayoutLine).addAttr("background",
                    cotentColorDefaultId).apply(true);
            linearLayoutLine.setOrientation(LinearLayout.HORIZONTAL);
            for (int j = 0; j < 5; j++) {
                TextView textView = new TextView(context);
                textView.setLayoutParams(getTextViewLayoutparams());
                textView.setGravity(Gravity.CENTER);
                textView.setText(butValue[i][j]);
                textView.setId(butValue[i][j].hashCode());
                if (i == 0 && j == 0) {
                    textView.setTextColor(getResources().getColor(
                            ColorRes2.red));
                    StatusBarTheme.with(textView).addAttr("alpha", DimenRes2.ic_alpha)
                            .apply(false);
                } else {
                    textView.setTextColor(getResources().getColor(
                            ColorRes2.text_gray_button));
                }
                // Matched with contains, so the digits 4 to 9 get the white style; labels such as
                // MC or ← are not substrings and get the gray one.
                if (higthBut.contains(butValue[i][j])) {
                    int buttonResId = DrawableIds.button_cal_white_selector;
                    textView.setBackgroundResource(buttonResId);
                    StatusBarTheme.with(textView).addAttr("background", buttonResId)
                            .apply(false);
                    textView.setTextSize(21f);
                } else {
                    int buttonResId = DrawableIds.button_cal_gray_selector;
                    textView.setBackgroundResource(buttonResId);
                    StatusBarTheme.with(textView).addAttr("background", buttonResId)
                            .apply(false);
                    textView.setTextSize(22f);
                }
                textView.setOnClickListener(this);
                linearLayoutLine.addView(textView);
            }
            i++;
            // i is already incremented, so rows go in at child indices 1, 2 and 3. ll_cal_main
            // must already hold at least one child or addView throws.
            linearLayout.addView(linearLayoutLine, i);

        }

    }

    /**
     * 缓存按钮操作
     *
     * @param textButton 按钮名字
     */
    private void cacheValue(CharSequence textButton) {
        if ("MC".equals(textButton)) {
            PreferenceStore.getInstance().remove2(CACHE_KEY);
            tv_cal_m.setVisibility(View.GONE);
        } else if ("MS".equals(textButton)) {
            if (StringUtils.isNotEmpty(tv_cal_value.getText().toString())) {
                PreferenceStore.getInstance().putString(CACHE_KEY,
                        tv_cal_value.getText().toString());
                tv_cal_m.setVisibility(View.VISIBLE);
            }

        } else if ("MR".equals(textButton)) {
            // The recalled value also becomes the right operand, so a following operator key
            // computes with it.
            if (tv_cal_m.isShown()) {
                String cacheValue = PreferenceStore.getInstance().getString(
                        CACHE_KEY, "0");
                tv_cal_value.setText(cacheValue);
                operatorNumber = cacheValue;
            } else {
                ToastUtil2.showToast(context, "存储器中没有数值");
            }

        } else if ("M+".equals(textButton)) {
            if (!tv_cal_m.isShown()) {
                ToastUtil2.showToast(context, "存储器中没有数值");
                return;
            }
            // The display is replaced by the sum and the sum is stored, e.g. memory 5 and display
            // 3 leave 8 in both.
            if (tv_cal_m.isShown() && tv_cal_value.getText().length() > 0) {
                String cacheValue = PreferenceStore.getInstance().getString(
                        CACHE_KEY, "0");
                tv_cal_value.setText(DecimalArith.add2(cacheValue, tv_cal_value.getText().toString()));
                PreferenceStore.getInstance().putString(CACHE_KEY,
                        tv_cal_value.getText().toString());
            }
        }

    }

    /**
     * 计算方法
     *
     * @param btnId 按钮文字
     */
    private void caculate(CharSequence btnId) {
        // √ acts only on the display. onClick then copies the result into operatorNumber and
        // leaves oldText and operator as they were.
        if ("√".equals(btnId)) {
            String value = tv_cal_value.getText().toString();
            if (TextUtils.isEmpty(value)) {
                return;
            }
            tv_cal_value.setText(String.valueOf(DecimalArith.sqrt(value, 5)));
            return;
        }

        // With an operand missing, nothing is computed and oldText is cleared. onClick then
        // reloads oldText from the display, so pressing ＋ after typing 12 just records 12 as the
        // left operand.
        if (TextUtils.isEmpty(oldText) || TextUtils.isEmpty(operatorNumber)) {
            oldText = "";
            return;

        }

        if ("＋".equals(operator)) {
            String calValue = DecimalArith.add2(oldText, operatorNumber);
            tv_cal_value.setText(calValue);

        } else if ("－".equals(operator)) {
            String calValue = DecimalArith
                    .subtract2(oldText, operatorNumber);
            tv_cal_value.setText(calValue);

        } else if ("×".equals(operator)) {
            String calValue = DecimalArith
                    .multiply2(oldText, operatorNumber);
            // A product longer than 16 characters is refused with a toast. The display keeps the
            // right operand, which onClick then takes as the next left operand.
            if (calValue.length() > 16) {
                ToastUtil2.showToast(context, "输入的已超出计算范围");
            } else {
                tv_cal_value.setText(calValue);
            }
        } else if ("÷".equals(operator)) {
            String calValue = String.valueOf(DecimalArith.divide(oldText, operatorNumber, 5));
            tv_cal_value.setText(calValue);
        }

    }

    /**
     * Width 0 with weight 1 shares each row evenly among its five keys.
     */
    private LinearLayout.LayoutParams getTextViewLayoutparams() {
        LinearLayout.LayoutParams textViewLayoutparams = new LinearLayout.LayoutParams(
                0, (int) context.getResources().getDimension(DimenRes2.button_heigth));
        textViewLayoutparams.weight = 1f;
        return textViewLayoutparams;
    }

    private void initTextViews(View view) {
        tv_cal_value = (TextView) view.findViewById(ViewIdRes.tv_cal_value);
        tv_cal_m = (TextView) view.findViewById(ViewIdRes.tv_cal_m);
        view.findViewById(ViewIdRes.tv_cal_gone).setOnClickListener(this);
        view.findViewById(ViewIdRes.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        view.findViewById(ViewIdRes.tv_cal_ms).setOnClickListener(this);
        view.findViewById(ViewIdRes.tv_cal_1).setOnClickListener(this);
        view.findViewById(ViewIdRes.tv_cal_2).setOnClickListener(this);
        view.findViewById(ViewIdRes.tv_cal_3).setOnClickListener(this);
        view.findViewById(ViewIdRes.tv_cal_madd).setOnClickListener(this);
        view.findViewById(ViewIdRes.tv_cal_0).setOnClickListener(this);
        view.findViewById(ViewIdRes.tv_cal_dot).setOnClickListener(this);
        view.findViewById(ViewIdRes.tv_cal_equal).setOnClickListener(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }


    @Override
    public void onClick(View v) {
        // The click target is cast to TextView, so every view given this listener must be one.
        TextView tv_cal = (TextView) v;

        if (v.getId() == ViewIdRes.tv_cal_gone) {
            dismiss();
            return;
        }

        // With an empty display, operator, C and ← keys only clear operatorNumber. Digits, the
        // dot, = and the memory keys go on.
        if ("＋C←√÷×－".contains(tv_cal.getText())
                && TextUtils.isEmpty(tv_cal_value.getText())) {
            operatorNumber = "";
            return;
        }
        if ("←".equals(tv_cal.getText())) {
            if (TextUtils.isEmpty(tv_cal_value.getText())) {
                return;
            }
            String substring = tv_cal_value.getText().toString().trim();
            // Drops the last character of the trimmed display and keeps operatorNumber equal to
            // it, e.g. 125 becomes 12.
            tv_cal_value.setText(substring.substring(0,
                    substring.length() - 1));
            operatorNumber = substring.substring(0, substring.length() - 1);
            return;
        }
        if ("C".equals(tv_cal.getText())) {
            if (TextUtils.isEmpty(tv_cal_value.getText())) {
                return;
            }
            tv_cal_value.setText("");
            operatorNumber = "";
            oldText = "";
            operator = "";
            return;
        }
        if (tv_cal_value.getText().toString().contains(".")
                && ".".equals(tv_cal.getText())) {
            return;
        }
        // C already returned above, so this catches only the memory keys.
        if ("MCMRMSM+".contains(tv_cal.getText())) {// 隐藏的MC|MR|MS|M+
            cacheValue(tv_cal.getText());
            return;
        }
        // The root key only replaces the display and the right operand. For other keys the pending
        // operation is computed first. Then this key becomes the new operator and the shown result
        // the new left operand, and the next digit starts a fresh number.
        if ("√÷×－＋=".contains(tv_cal.getText())) {// 隐藏的"√÷×-+=",需要进行计算的按钮操作
            caculate(tv_cal.getText());
            if ("√".equals(tv_cal.getText().toString())) {
                operatorNumber = tv_cal_value.getText().toString();
            } else {
                operator = tv_cal.getText().toString();
                oldText = tv_cal_value.getText().toString();
                operatorNumber = "";
            }
            inputDone = true;
        } else {
            // Example: 1, 2, ＋, 3, = shows 1, then 12, keeps 12 as oldText, replaces the display
            // with 3 and finally shows 15.
            if (inputDone) {
                tv_cal_value.setText(tv_cal.getText().toString());
                inputDone = false;
            } else {
                // The limit counts every character of the display, including a dot.
                if (tv_cal_value.getText().length() >= 15) {
                    ToastUtil2.showToast(context, "最大能输入15位有效数字");
                } else {
                    tv_cal_value.append(tv_cal.getText().toString());
                }
            }
            operatorNumber = tv_cal_value.getText().toString();
        }
        tv_cal_value.requestFocus(TextView.FOCUS_RIGHT);

    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        screenWidthHeight = DialogUtils.getScreenWidthHeight(context);
        view = View.inflate(context, LayoutRes2.view_calculator_dialog, null);
        initTextViews(view);
        addCalView((LinearLayout) view.findViewById(ViewIdRes.ll_cal_main));

        Dialog dialog = new Dialog(context, StyleIds.takePhotoDialog);
        dialog.setContentView(view);
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.x = 0;
        wl.y = screenWidthHeight[1];
        dialog.getWindow().setAttributes(wl);


        return dialog;

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Saving the display lets the next showing resume with it. Clearing iniValueRestored lets
        // onResume load it again.
        PreferenceStore.getInstance().putString(
                CACHE_KEY_INI_VALUE, tv_cal_value.getText().toString());
        iniValueRestored = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restoring once per showing keeps a later resume from overwriting the current entry.
        // inputDone false makes new digits append to the restored value.
        if (!iniValueRestored) {
            String cacheInitValue = PreferenceStore.getInstance().getString(
                    CACHE_KEY_INI_VALUE, "");
            tv_cal_value.setText(cacheInitValue);
            inputDone = false;
            iniValueRestored = true;
        }
        tv_cal_value.requestFocus(TextView.FOCUS_RIGHT);
    }


    @Override
    public void onStart() {
        super.onStart();
        StatusBarTheme.with(view).apply(true);
    }
}
