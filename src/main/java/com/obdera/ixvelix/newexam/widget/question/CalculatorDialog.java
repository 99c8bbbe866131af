/*
 * Shows a calculator keypad as a dialog and keeps a chained calculation in four fields: operator,
 * oldText as the left operand, operatorNumber as the right operand, and inputDone. Every key goes
 * to onClick, whether addCalView built it from butValue or it comes from the inflated layout.
 * onClick edits the display, sends memory keys to cacheValue and sends operator keys to caculate.
 * A binary operation is evaluated only when the next operator or "=" is pressed. The memory value
 * and the last display text are written to PreferenceStore, and onAttach must run first because
 * later steps read context.
 */
package com.obdera.ixvelix.newexam.widget.question;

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
import app.edu.question.R;
import ixvelix.navigation.CommonUtils;
import exam.result.upload.DecimalArith;

import ui.theme.core.StatusBarTheme;

public class CalculatorDialog extends DialogFragment implements View.OnClickListener {


    /**
     * Filled from CommonUtils.getScreenSize in onCreateDialog; its second entry becomes the dialog
     * window's y offset.
     */
    public int[] screenWidthHeight = null;
    /**
     * Labels of the keys built at runtime, three rows of five. addCalView sizes every row by the
     * first row's length, so all rows must stay equally long. onClick recognizes keys by these
     * exact strings, including the full-width ＋ and －.
     */
    private String[][] butValue = {
            {"C", "←", "√", "÷", "×"},
            {"MC", "7", "8", "9", "－"},
            {"MR", "4", "5", "6", "＋"}};
    /**
     * Set in onAttach and used for building views, looking up resources and showing toasts; it is
     * null before attach.
     */
    private Context context;
    /**
     * tv_cal_value is the display; the visibility of tv_cal_m is the only flag cacheValue uses to
     * decide whether memory holds a value.
     */
    private TextView tv_cal_value, tv_cal_m;
    /**
     * A key gets the white style when its label is a substring of this string: "7" matches, while
     * "MR" and "÷" do not.
     */
    private String higthBut = "456789";
    /**
     * Label of the pending binary operator, empty before the first one; it can also be "=", which
     * matches no operation in caculate.
     */
    private String operator = "";
    /**
     * Left operand: the display text captured when the pending operator was pressed.
     */
    private String oldText = "";
    /**
     * When true, the next digit replaces the display instead of appending to it; each operator key
     * sets it and the first digit clears it.
     */
    private boolean inputDone = true;
    /**
     * Right operand, kept equal to the display after digit, back, MR and root keys and emptied
     * after a binary operator; caculate computes nothing while it is empty.
     */
    private String operatorNumber = "";
    /**
     * Root of the inflated layout, kept so onStart can theme it.
     */
    private View view;
    // 缓存数值的key
    private String CACHE_KEY = "AppPreference_cache";
    /**
     * Key under which onDismiss saves the display text and onResume reads it back.
     */
    private String CACHE_KEY_INI_VALUE = "AppPreference_cache_ini_value";
    /**
     * Lets onResume restore the saved text once per showing; onDismiss resets it.
     */
    private boolean iniValueRestored = false;

    /*添加计算器按钮*/
    private void addCalView(LinearLayout ll_cal_main) {
        // Each row is inserted at index i + 1, so the rows follow whatever child sits first in
        // ll_cal_main, in butValue order.
        for (int i = 0; i < butValue.length; i++) {
            // 创建新的线性布局
            LinearLayout linearLayout = new LinearLayout(context);
            LinearLayout.LayoutParams llparam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The -1 bottom margin lets each following row overlap this one by one pixel.
            llparam.setMargins(0, 0, 0, -1);
            linearLayout.setLayoutParams(llparam);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            int color = R.color.common_content_bg_color;
            linearLayout.setBackgroundResource(color);
            StatusBarTheme.with(linearLayout)
                    .addAttr("background", color)
                    .apply(true);
            for (int j = 0; j < butValue[0].length; j++) {
                TextView textView = new TextView(context);
                textView.setLayoutParams(getTextViewLayoutparams());
                textView.setGravity(Gravity.CENTER);
                textView.setText(butValue[i][j]);
                // The id is the label's hash, but onClick tells keys apart by their text and
                // compares only the tv_cal_gone id.
                textView.setId(butValue[i][j].hashCode());
                // Only the top-left key, "C", gets red text and the alpha attribute.
                if (i == 0 && j == 0) {
                    textView.setTextColor(getResources().getColor(R.color.red));
                    StatusBarTheme.with(textView)
                            .addAttr("alpha", R.dimen.ic_alpha)
                            .apply(false);
                } else {
                    textView.setTextColor(getResources().getColor(R.color.text_gray_button));
                }

                // 数字按钮使用白色背景
                if (higthBut.contains(butValue[i][j])) {
                    int butCalWhite = R.drawable.button_cal_white_selector;
                    textView.setBackgroundResource(butCalWhite);
                    StatusBarTheme.with(textView)
                            .addAttr("background", butCalWhite)
                            .apply(false);
                    textView.setTextSize(21f);
                } else {
                    int butCalGray = R.drawable.button_cal_gray_selector;
                    textView.setBackgroundResource(butCalGray);
                    StatusBarTheme.with(textView)
                            .addAttr("background", butCalGray)
                            .apply(false);
                    textView.setTextSize(22f);
                }
                textView.setOnClickListener(this);
                linearLayout.addView(textView);

            }
            ll_cal_main.addView(linearLayout, i + 1);
        }
    }

    // 用sp缓存数值
    private void cacheValue(CharSequence charSequence) {
        // Handles the four memory keys; any other label falls through every branch and changes
        // nothing. MC clears the stored value and hides tv_cal_m, and MS stores a non-empty
        // display and shows tv_cal_m.
        String cal_value;
        if ("MC".equals(charSequence)) {
            PreferenceStore.getInstance().remove2(CACHE_KEY);
            tv_cal_m.setVisibility(View.GONE);
        } else if ("MS".equals(charSequence)) {
            if (StringUtils.isNotEmpty(tv_cal_value.getText().toString())) {
                PreferenceStore.getInstance().putString(CACHE_KEY, tv_cal_value.getText().toString());
                tv_cal_m.setVisibility(View.VISIBLE);
            }
        } else if ("MR".equals(charSequence)) {
            // isShown is true only while tv_cal_m and its ancestors are visible, so a hidden
            // indicator blocks recall even if the store still holds a value; "0" is used if the
            // key is absent.
            if (tv_cal_m.isShown()) {
                cal_value = PreferenceStore.getInstance().getString(CACHE_KEY, "0");
                tv_cal_value.setText(cal_value);
                // The recalled value becomes the right operand, so a following operator or "="
                // uses it.
                operatorNumber = cal_value;
            } else {
                ToastUtil2.show(context, "存储器中没有数值");
            }
        } else if ("M+".equals(charSequence)) {
            if (!tv_cal_m.isShown()) {
                ToastUtil2.show(context, "存储器中没有数值");
                return;
            }
            if (tv_cal_m.isShown()) {
                if (tv_cal_value.getText().length() > 0) {
                    cal_value = PreferenceStore.getInstance().getString(CACHE_KEY, "0");
                    // The result of DecimalArith.add2 replaces both the display and the stored
                    // value; an empty display leaves both unchanged.
                    String sum = DecimalArith.add2(cal_value, tv_cal_value.getText().toString());
                    tv_cal_value.setText(sum);
                    PreferenceStore.getInstance().putString(CACHE_KEY, sum);

                }
            }
        }
    }


    // 用于进行计算
    private void caculate(CharSequence charSequence) {
        // The root acts at once on the display and ignores any pending operator; an empty display
        // is left alone.
        if ("√".equals(charSequence)) {
            String tmp = tv_cal_value.getText().toString();
            if (TextUtils.isEmpty(tmp)) {
                return;
            }
            tv_cal_value.setText(String.valueOf(DecimalArith.sqrt(tmp, 5)));
        } else {
            // Without both operands nothing is computed and the left operand is dropped. This is
            // the path taken by the first operator of a chain and by a repeated "=".
            if (TextUtils.isEmpty(oldText) || TextUtils.isEmpty(operatorNumber)) {
                oldText = "";
                return;
            }
            // Only the four operator labels change the display; an operator of "=" or an empty one
            // matches no branch and leaves it as it is.
            if ("＋".equals(operator)) {
                tv_cal_value.setText(DecimalArith.add2(oldText, operatorNumber));
            } else if ("－".equals(operator)) {
                tv_cal_value.setText(DecimalArith.subtract2(oldText, operatorNumber));
            } else if ("×".equals(operator)) {
                // A product longer than 16 characters is not shown; the display keeps its current
                // text and only a toast appears.
                String result = DecimalArith.multiply2(oldText, operatorNumber);
                if (result.length() > 16) {
                    ToastUtil2.show(context, "输入的已超出计算范围");
                } else {
                    tv_cal_value.setText(result);
                }
            } else if ("÷".equals(operator)) {
                tv_cal_value.setText(String.valueOf(DecimalArith.divide(oldText, operatorNumber, 5)));
            }
        }
    }


    /* * 设置每个按钮的属性*/
    private LinearLayout.LayoutParams getTextViewLayoutparams() {
        // Zero width with weight 1 makes the keys in a row share its width equally; the height
        // comes from the button_heigth dimension.
        LinearLayout.LayoutParams txtparam = new LinearLayout.LayoutParams(
                0,
                (int) context.getResources().getDimension(R.dimen.button_heigth));
        txtparam.weight = 1;
        return txtparam;
    }


    /**
     * Connects the layout keys tv_cal_0 to tv_cal_3, tv_cal_dot, tv_cal_equal, tv_cal_ms,
     * tv_cal_madd and tv_cal_gone to onClick, while the close icon dismisses directly.
     */
    private void initTextViews(View view) {
        tv_cal_value = (TextView) view.findViewById(R.id.tv_cal_value);
        tv_cal_m = (TextView) view.findViewById(R.id.tv_cal_m);
        view.findViewById(R.id.tv_cal_gone).setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_cal_ms).setOnClickListener(this);
        view.findViewById(R.id.tv_cal_1).setOnClickListener(this);
        view.findViewById(R.id.tv_cal_2).setOnClickListener(this);
        view.findViewById(R.id.tv_cal_3).setOnClickListener(this);
        view.findViewById(R.id.tv_cal_madd).setOnClickListener(this);
        view.findViewById(R.id.tv_cal_0).setOnClickListener(this);
        view.findViewById(R.id.tv_cal_dot).setOnClickListener(this);
        view.findViewById(R.id.tv_cal_equal).setOnClickListener(this);
    }

    @Override
    public void onAttach(@NonNull Activity context) {
        super.onAttach(context);
        this.context = context;
    }

    /*按钮的点击事件*/
    @Override
    public void onClick(View v) {
        // Keys are identified by their text, so every view connected to onClick must be a
        // TextView. The checks run in order, and each early return skips the later ones.
        TextView tv = (TextView) v;   //(TextView) v   对象所属类型的转换
        if (v.getId() == R.id.tv_cal_gone) {   //结束对话框
            dismiss();
            return;
        }
        // On an empty display, the operator, clear, back and root keys only empty the right
        // operand; "=" is not in this list.
        if ("＋C←√÷×－".contains(tv.getText())) {
            if (TextUtils.isEmpty(tv_cal_value.getText())) {
                operatorNumber = "";
                return;
            }
        }

        if ("←".equals(tv.getText()) && !TextUtils.isEmpty(tv_cal_value.getText())) {
            String cutWord = tv_cal_value.getText().toString().trim();
            // Drops the last character of the trimmed text, so "12.5" becomes "12.", and the right
            // operand follows the display.
            tv_cal_value.setText(cutWord.substring(0, cutWord.length() - 1));
            operatorNumber = cutWord.substring(0, cutWord.length() - 1);
            return;
        }
        if ("C".equals(tv.getText()) && !TextUtils.isEmpty(tv_cal_value.getText())) {
            tv_cal_value.setText("");
            operatorNumber = "";
            oldText = "";
            operator = "";
            return;
        }
        // A second decimal point is ignored.
        if (tv_cal_value.getText().toString().contains(".") &&
                ".".equals(tv.getText())) {
            return;
        }
        // Memory labels are matched as substrings of "MCMRMSM+". "C" would also match, but it
        // never gets here: a non-empty display was cleared above and an empty one returned
        // earlier.
        if ("MCMRMSM+".contains(tv.getText())) {
            cacheValue(tv.getText());
            return;
        }
        // The root key only replaces the display and the current operand. Other keys evaluate the
        // pending operation first, then store the new operator and the display as the left
        // operand. "=" is stored as an operator that caculate ignores.
        if ("√÷×－＋=".contains(tv.getText())) {
            caculate(tv.getText());
            if ("√".equals(tv.getText().toString())) {
                operatorNumber = tv_cal_value.getText().toString();
            } else {
                operator = tv.getText().toString();
                oldText = tv_cal_value.getText().toString();
                operatorNumber = "";
            }
            inputDone = true;
        } else {
            // Example: pressing 1, 2, ＋, 3, = gives display "1", then "12" with inputDone false. ＋
            // then sets oldText "12", operator "＋" and inputDone true, and 3 shows "3". Finally
            // "=" puts add2("12", "3") on the display, which then becomes oldText with operator
            // "=".
            if (inputDone) {
                tv_cal_value.setText(tv.getText().toString());
                inputDone = false;
            } else if (tv_cal_value.getText().length() >= 15) {
                ToastUtil2.show(context, "最大能输入15位有效数字");
            } else {
                tv_cal_value.append(tv.getText().toString());
            }
            operatorNumber = tv_cal_value.getText().toString();
        }
        tv_cal_value.requestFocus(View.FOCUS_RIGHT); //获取焦点
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Needs context from onAttach; the dialog is built from the layout plus the runtime rows.
        screenWidthHeight = CommonUtils.getScreenSize(context);
        view = View.inflate(context, R.layout.view_calculator_dialog, null);
        /* textView控件实例化 */
        initTextViews(view);
        /* 动态添加线性布局 */
        LinearLayout ll_cal_main = (LinearLayout) view.findViewById(R.id.ll_cal_main);
        addCalView(ll_cal_main);
        Dialog dialog = new Dialog(context, R.style.takePhotoDialog);
        dialog.setContentView(view);
        WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
        attr.x = 0;// 对话框位置
        // The offsets x = 0 and y from the second screen-size entry take effect through
        // setAttributes below.
        attr.y = screenWidthHeight[1];
        dialog.getWindow().setAttributes(attr);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // 缓存Fragment销毁的数据
        PreferenceStore.getInstance().putString(CACHE_KEY_INI_VALUE, tv_cal_value.getText().toString());
        iniValueRestored = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从缓存中取上次关闭对话框的值初始化tv_cal_value文本框取上次关闭对话框的值
        if (!iniValueRestored) {
            // The default is an empty string, so the first showing starts blank.
            String calIniValue = PreferenceStore.getInstance().getString(CACHE_KEY_INI_VALUE, "");
            tv_cal_value.setText(calIniValue);
            // With inputDone false, the next digit appends to the restored value instead of
            // replacing it.
            inputDone = false;
            iniValueRestored = true;
        }
        tv_cal_value.requestFocus(View.FOCUS_RIGHT); //获取焦点
    }

    @Override
    public void onStart() {
        super.onStart();
        // view is set in onCreateDialog, which runs before onStart, so the whole dialog tree is
        // themed here.
        StatusBarTheme.with(view)
                .apply(true);
    }
}
