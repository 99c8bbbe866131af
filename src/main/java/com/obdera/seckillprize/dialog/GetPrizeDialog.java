/*
 * Shows a prize-claim form where the winner enters a name, a phone number, an area chosen from a
 * picker and a street address, then sends them with the session user's identity through
 * SeckillApi. onCreateView finds the views, registers this dialog as a TextWatcher on the three
 * text inputs and binds the clicks. Each text change reruns isFormFilled to enable or grey out the
 * submit button. The picker callback fills the shared province, city and area fields that
 * submitForm later sends. The submit subscription is kept so onDestroy can cancel it, and onStart
 * picks the width and which layout shows from the orientation.
 */
package com.obdera.seckillprize.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdera.baselib.dialog.BaseDailogFramgment;
import com.obdera.seckillprize.entity.EditPrizeAddressBean;

import app.ui.dialog2.AreaPickerDialog;
import app.ui.dialog2.PickerDialog;
import app.ui.dialog.picker.AreaPickerView;
import app.dialog.LoadingDialog2;
import app.user.UserSession;
import app.common.resource.OrientationUtils;
import app.common.util.ScreenUtils;
import app.util.GsonHelper;
import app.base.seckill.R;
import app.seckill.SeckillApi;
import app.core.util.DisplayUtil;
import app.core.framework.util.ToastUtil2;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class GetPrizeDialog extends BaseDailogFramgment implements TextWatcher {
    public ImageView closeView;
    public LinearLayout orientationLayout;
    public LinearLayout editAddressLayout;
    public TextView titleView;
    public TextView switchOrientationText;
    public EditText userNameInput;
    public EditText userPhoneInput;
    public TextView userAreaView;
    public EditText userAddressInput;
    public TextView submitView;
    /**
     * Province, city and area ids and names are filled together by the area picker's confirm
     * callback. The ids are stored as strings through String.valueOf, and all six are sent on
     * submit.
     */
    public String provinceId;//地址id
    public String cityId;
    public String areaId;
    public String provinceName;//省
    public String cityName;//市
    public String areaName;//区
    /**
     * Text handed to callback.onAddressSelected when the switch-orientation text is tapped in
     * landscape.
     */
    public String addressText;
    /**
     * Space-stripped form values, captured by submitForm at the moment of submission.
     */
    public String userName;
    public String userPhone;
    public String userArea;
    public String userAddress;
    public RelativeLayout userAreaLayout;
    /**
     * Created lazily by addDisposable and set back to null by releaseRequest, so a later request
     * gets a fresh container.
     */
    public CompositeDisposable disposable;
    /**
     * Loading indicator shown from the submit request's onSubscribe until its onError or
     * onComplete.
     */
    public LoadingDialog2 areaLoader;
    public String toastMessage;
    /**
     * Host activity, captured in onCreateView and used for strings, colors and screen width, so
     * these lookups need the view to have been created.
     */
    public Context context;
    public AddressSelectListener callback;
    /**
     * Inputs checked by isFormFilled; null until addInputWatchers runs, so isFormFilled must not
     * run before onCreateView.
     */
    public EditText[] inputFields;

    public void addDisposable(Disposable d) {
        if (disposable == null) disposable = new CompositeDisposable();
        disposable.add(d);
    }

    /**
     * Replaces the stored field array with the given inputs and registers this dialog on each, so
     * any edit reaches afterTextChanged.
     */
    public void addInputWatchers(EditText... editText) {
        inputFields = editText;
        for (EditText text : editText) {
            text.addTextChangedListener(this);
        }
    }

    /**
     * Returns true only if every watched input has text after spaces are removed and the area view
     * shows something other than the area hint string. Example: a name of "  " becomes "" and
     * gives false. Only the space character is stripped, so a tab still counts as content.
     */
    public final boolean isFormFilled() {
        for (EditText editText : inputFields) {
            if (TextUtils.isEmpty(editText.getText().toString().replace(" ", "")))
                return false;
        }
        if (userAreaView != null) {
            String userAreaText = userAreaView.getText().toString().replace(" ", "");
            return userAreaText.length() != 0 && !userAreaText.equals(context.getString(R.string.live_consignee_area_hint));
        }
        // Without an area view the form is never treated as complete.
        return false;
    }

    /**
     * Disposing cancels any pending submit; nulling the field lets addDisposable build a new
     * container afterwards.
     */
    public void releaseRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    public void hideKeyboard() {
        // Uses the phone input's context and window token, so that input must already be inflated.
        InputMethodManager imm = (InputMethodManager) userPhoneInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive())
            imm.hideSoftInputFromWindow(userPhoneInput.getApplicationWindowToken(), 0);
    }

    @Nullable
    /**绘制UI*/
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.dialog_get_prize, null);
        closeView = view.findViewById(R.id.dialog_get_prize_close);
        orientationLayout = view.findViewById(R.id.dialog_get_prize_switch_orientation);
        editAddressLayout = view.findViewById(R.id.dialog_get_prize_edit_address);
        titleView = view.findViewById(R.id.dialog_get_prize_title);
        switchOrientationText = view.findViewById(R.id.dialog_get_prize_switch_orientation_tv);
        userNameInput = view.findViewById(R.id.get_prize_user_name);
        userPhoneInput = view.findViewById(R.id.get_prize_user_phone);
        userAreaView = view.findViewById(R.id.get_prize_user_area);
        userAddressInput = view.findViewById(R.id.get_prize_user_address);
        submitView = view.findViewById(R.id.get_prize_submit);
        //用于展示（伪装）所在地区输入框，点击展示地区选择器
        userAreaView.setEnabled(false);
        // Taps land on this enclosing layout, which opens the picker, because the area text view
        // itself is disabled.
        userAreaLayout = view.findViewById(R.id.get_prize_user_area_rel);
        areaLoader = new LoadingDialog2(context);
        addInputWatchers(userNameInput, userPhoneInput, userAddressInput);
        //添加视图点击监听器
        bindClickListeners();
        return view;
    }

    /**
     * Nothing is fetched here: it opens the area picker and acts only when the user confirms a
     * choice. The listener is attached right after show.
     */
    public final void loadAreaData() {
        AreaPickerDialog areaPickerDialog = new AreaPickerDialog(getContext());
        areaPickerDialog.show();
        areaPickerDialog.setOnConfirmListener(new PickerDialog.SimpleCallback<AreaPickerView.AreaResult>() {
            @Override
            public void onSuccess(AreaPickerView.AreaResult areaResult) {
                // A null result leaves the previous selection and the area text unchanged.
                if (areaResult != null) {
                    provinceId = String.valueOf(areaResult.provinceId);
                    provinceName = areaResult.provinceName;
                    cityId = String.valueOf(areaResult.cityId);
                    cityName = areaResult.cityName;
                    areaId = String.valueOf(areaResult.areaId);
                    areaName = areaResult.areaName;
                    // Example: names A, B and C show as "ABC" with no separator; submitForm later
                    // strips spaces from this text.
                    userAreaView.setText(provinceName + cityName + areaName);
                    userAreaView.setTextColor(context.getResources().getColor(R.color.text_black1_color));
                    // Clearing the street address fires afterTextChanged, which greys out submit
                    // until an address is typed again.
                    userAddressInput.setText("");
                }
            }
        });
    }

    /**
     * 绑定点击监听器
     */
    public final void bindClickListeners() {
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard, then dismisses; onDismiss then notifies callback.onCancel.
                hideKeyboard();
                dismiss();
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            /**提交按钮*/
            @Override
            public void onClick(View v) {
                // context is set only in onCreateView; the validation toasts and string lookups
                // need it.
                if (context == null) return;
                submitForm();

            }
        });
        switchOrientationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards addressText only in landscape, where onStart makes orientationLayout
                // visible, and only when a listener and non-empty text both exist.
                if (callback != null && !TextUtils.isEmpty(addressText) && !OrientationUtils.isPortrait())
                    callback.onAddressSelected(addressText);
            }
        });
        userAreaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAreaData();
            }
        });
    }

    /**
     * 提交表单
     */
    public final void submitForm() {
        // Spaces are removed from every value, so a name typed as "Li Lei" is sent as "LiLei".
        userName = userNameInput.getText().toString().replace(" ", "");
        userPhone = userPhoneInput.getText().toString().replace(" ", "");
        userArea = userAreaView.getText().toString().replace(" ", "");
        userAddress = userAddressInput.getText().toString().replace(" ", "");

        // Checks run in the order name, phone, area, address. The first empty one shows its hint
        // as a toast and nothing is sent.
        if (userName.length() == 0) {
            ToastUtil2.showToast(context, context.getString(R.string.live_consignee_name_hint), Toast.LENGTH_SHORT);
        } else {
            if (userPhone.length() == 0) {
                ToastUtil2.showToast(context, context.getString(R.string.live_consignee_phone_hint), Toast.LENGTH_SHORT);
            } else {
                // Area text that still equals the hint means no area was picked.
                if (userArea.length() == 0 || userArea.equals(context.getString(R.string.live_consignee_area_hint))) {
                    ToastUtil2.showToast(context, context.getString(R.string.live_consignee_area_hint), Toast.LENGTH_SHORT);
                } else {
                    if (userAddress.length() == 0) {
                        ToastUtil2.showToast(context, context.getString(R.string.live_consignee_address_null), Toast.LENGTH_SHORT);
                    } else {
                        // Sends the form together with the session's uusid and user name. The
                        // province, city and area ids and names come from the last picker confirm.
                        SeckillApi.obtainInstance().submitLuckDrawUserInfo(userName, UserSession.getUusid(), UserSession.getUserName(), provinceId, cityId, areaId, provinceName, cityName, areaName, userAddress, userPhone, new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Registering the subscription lets onDestroy cancel it through
                                // releaseRequest.
                                addDisposable(d);
                                hideKeyboard();
                                if (areaLoader != null) {
                                    areaLoader.showLoading();
                                }
                            }

                            @Override
                            public void onNext(String response) {
                                // An empty response changes nothing here; onComplete still closes
                                // the loader.
                                if (!TextUtils.isEmpty(response)) {
                                    try {
                                        EditPrizeAddressBean bean = GsonHelper.getInstance().fromJson2(EditPrizeAddressBean.class, response);
                                        if (bean != null && bean.getResult() != null) {
                                            // Status "1" is the success branch: the server message
                                            // is shown and the dialog closes, which also runs
                                            // onDismiss and callback.onCancel.
                                            if ("1".equals(bean.getResult().getStatus())) {
                                                toastMessage = bean.getResult().getMsg();
                                                ToastUtil2.showMessage(getContext(), toastMessage);
                                                dismiss();
                                            } else {
                                                // Any other status shows the server message, or the
                                                // generic failure string when the message is empty,
                                                // and the dialog stays open for another try.
                                                if (TextUtils.isEmpty(bean.getResult().getMsg())) {
                                                    toastMessage = context.getString(R.string.request_failed);
                                                } else {
                                                    toastMessage = bean.getResult().getMsg();
                                                }
                                                ToastUtil2.showMessage(getContext(), toastMessage);
                                            }
                                        }
                                    } catch (Exception e) {
                                        // A parse failure is only logged; no toast is shown.
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The loader is closed here because onError and onComplete never
                                // both arrive for one subscription.
                                if (areaLoader != null) {
                                    areaLoader.dismissLoading();
                                }
                                ToastUtil2.showMessage(getContext(), context.getString(R.string.request_failed));
                            }

                            @Override
                            public void onComplete() {
                                if (areaLoader != null) {
                                    areaLoader.dismissLoading();
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Required by TextWatcher; only afterTextChanged does work.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit to any watched input and keeps the button's enabled state and
        // background in step: orange gradient when complete, grey otherwise.
        if (isFormFilled()) {
            submitView.setEnabled(true);
            submitView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_gradient_orange_radius));
        } else {
            submitView.setEnabled(false);
            submitView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_grey_radius));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending submit through releaseRequest after the base class tears down.
        releaseRequest();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, including after a successful submit, so onCancel is not limited
        // to the close button.
        hideKeyboard();
        if (callback != null)
            callback.onCancel();
        super.onDismiss(dialog);
    }

    /**
     * Implemented by the host: onAddressSelected receives addressText from the landscape switch
     * link, and onCancel fires whenever the dialog is dismissed.
     */
    public interface AddressSelectListener {
        void onAddressSelected(String address);

        void onCancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (context != null && userAreaView != null) {
            // Restores the area text only when all six picker fields are set; otherwise the
            // layout's own text stays.
            if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(areaName)
                    && !TextUtils.isEmpty(provinceId) && !TextUtils.isEmpty(cityId) && !TextUtils.isEmpty(areaId)) {
                userAreaView.setText(provinceName + cityName + areaName);
                userAreaView.setTextColor(context.getResources().getColor(R.color.text_black1_color));
            }
            // Re-evaluates the submit state in the same way as afterTextChanged, once the inputs
            // are registered.
            if (submitView != null && inputFields != null && inputFields.length > 0) {
                if (isFormFilled()) {
                    submitView.setEnabled(true);
                    submitView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_gradient_orange_radius));
                } else {
                    submitView.setEnabled(false);
                    submitView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_grey_radius));
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            int width;
            // Portrait: the width is the screen width minus 40dp, e.g. if 40dp is 120px on a
            // 1080px-wide screen, the width is 960px, and the address form is shown. Landscape: a
            // fixed 330dp, with the orientation prompt shown instead.
            if (OrientationUtils.isPortrait()) {
                width = ScreenUtils.getScreenWidth(context) - DisplayUtil.dpToPx(40);
                orientationLayout.setVisibility(View.GONE);
                editAddressLayout.setVisibility(View.VISIBLE);
            } else {
                width = DisplayUtil.dpToPx(330);
                orientationLayout.setVisibility(View.VISIBLE);
                editAddressLayout.setVisibility(View.GONE);
            }
            // A transparent window background lets only the layout's own drawable show, and a dim
            // of 0.2 lightly shades what lies behind.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.dimAmount = 0.2f;//周围的灰度深浅
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomDialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //去除标题栏
        // Back presses and outside touches do not close it; in this class it closes through the
        // close icon or a successful submit.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }
}
