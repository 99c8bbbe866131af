/*
 * Builds the chat input bar used with the barrage overlay: a text box limited to 300 characters, a
 * 7-column emoji grid that can be toggled, a barrage on/off button and a send button. initViews
 * inflates the layout, wires the listeners and then syncs the toggle icon with LiveSettings. The
 * emoji adapter it creates must exist before initEmojiListener attaches the tap handler. Panel
 * visibility is tracked in emojiShown and reported to an optional EmojiPanelCallback. Sending goes
 * straight to DWLive and ends with resetInput, which clears the box and hides both the panel and
 * the keyboard.
 */
package com.bokecc.livemodule.live.chat.barrage.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.livemodule.live.chat.barrage.adapter.LiveChatEmojidapter;
import com.bokecc.sdk.mobile.live.DWLive;
import com.obdera.baseui.widget.DLGridLayoutManager;

import app.common.util.ToastUtils;
import h.f.b0.f.log.Logger;
import popup.BaseLinearLayout;
import popup.IndexCallback;
import app.live.module.R;
import app.live.listener.LiveSettings;
import ui.emoji.callback.EmojiPanelCallback;
import ui.emoji.util.EmojiUtils;

public class SendBarrageEmojiView extends BaseLinearLayout {

    public final String TAG = SendBarrageEmojiView.class.getSimpleName();

    public ImageView emojiButton;//表情按钮
    public EditText sendEditText;//输入框
    public ImageView barrageToggleView;
    public InputMethodManager inputMethodManager;
    public RecyclerView emojiRecyclerView;
    public LiveChatEmojidapter emojiAdapter;
    /**
     * True while the emoji grid is visible. Every path that shows or hides the grid updates it,
     * and the emoji button reads it to decide which way to toggle.
     */
    public boolean emojiShown;
    public EmojiPanelCallback callBack;

    public TextView sendTextView;

    /**
     * The meaning is inverted: true when the barrage is currently hidden, so the next tap on the
     * toggle switches it on. updateBarrageState(true) leaves it false.
     */
    public boolean barrageOn;//弹幕 关

    public SendBarrageEmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        LayoutInflater.from(context).inflate(R.layout.live_send_barrage_emoji_view_layout, this, true);

        sendEditText = findViewById(R.id.new_live_send_barrage_et);
        emojiButton = findViewById(R.id.new_live_send_emoji_iv);
        barrageToggleView = findViewById(R.id.new_live_show_hide_barrage_iv);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        emojiRecyclerView = findViewById(R.id.chat_emoji_recyclerView);
        sendTextView = findViewById(R.id.new_live_chat_send_tv);

        //表情列表
        emojiRecyclerView.setLayoutManager(new DLGridLayoutManager(context, 7));
        emojiAdapter = new LiveChatEmojidapter(context);
        emojiRecyclerView.setAdapter(emojiAdapter);





        //表情按钮
        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!emojiShown) {
                    // The keyboard is hidden before the grid is shown. A later touch on the text
                    // box hides the grid again through the touch listener.
                    hideSoftInput();
                    emojiRecyclerView.setVisibility(View.VISIBLE);

                    emojiShown = true;
                    if (callBack != null) {
                        // Opening the panel calls onEmojiSend and closing it calls onBackspace.
                        // onBackspace is the same call that resetInput and the text box touch make
                        // when they hide the panel.
                        callBack.onEmojiSend();
                    }
                } else {

                    emojiRecyclerView.setVisibility(View.GONE);
                    emojiShown = false;
                    if (callBack != null) {
                        callBack.onBackspace();
                    }
                }
            }
        });

        //展示或者隐藏弹幕
        barrageToggleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 把当前弹幕的显示状态通过回调接口提供给调用侧
                if (barrageOn) {
                    if (callBack != null) {
                        callBack.onShow();
                    }
                    if (LiveSettings.getInstance().getBarrageListener() != null) {
                        LiveSettings.getInstance().getBarrageListener().onBarrageSwitch(true);
                    }
                    ToastUtils.show(context, R.string.live_barrage_open);
                    barrageToggleView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.zhibo_tanmu_kaiqi));
                    barrageOn = false;
                } else {
                    if (callBack != null) {
                        callBack.onHide();
                    }
                    barrageToggleView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.zhibo_tanmu_guanbi));
                    barrageOn = true;
                    ToastUtils.show(context, R.string.live_barrage_close);
                    if (LiveSettings.getInstance().getBarrageListener() != null) {
                        LiveSettings.getInstance().getBarrageListener().onBarrageSwitch(false);
                    }
                }
            }
        });

        //发送
        sendTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //发消息
                String msg = sendEditText.getText().toString().trim();
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.show(context, R.string.live_barrage_send_empty);
                } else {
                    DWLive.getInstance().sendPublicChatMsg(msg);
                }


                // Runs after both outcomes, so even a rejected empty message clears the box and
                // closes the panel and the keyboard.
                resetInput();
            }
        });

        //最多输入300字
        sendEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});

        //表情
        initEmojiListener();

        sendEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //变成可以点击
                int length = sendEditText.getText().toString().length();
                if (length > 0) {
                    sendTextView.setEnabled(true);
                } else {
                    sendTextView.setEnabled(false);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        sendEditText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                emojiRecyclerView.setVisibility(View.GONE);
                emojiShown = false;
                if (callBack != null) {
                    callBack.onBackspace();
                }
                // Returning false lets the EditText still handle the touch itself, so it gains
                // focus as usual after the panel closes.
                return false;
            }
        });

        //判断弹幕状态
        updateBarrageState(LiveSettings.getInstance().isBarrageOpen());


    }


    /**
     * Sets only the icon and the inverted barrageOn flag. It calls neither the panel callback nor
     * the barrage listener, so it just syncs the view with a state held elsewhere.
     */
    public void updateBarrageState(boolean open) {
        Logger.log(TAG, "showAndHideBarrage barrageOn: " + open);
        if (open) {
            barrageToggleView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.zhibo_tanmu_kaiqi));
            barrageOn = false;
        } else {
            barrageToggleView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.zhibo_tanmu_guanbi));
            barrageOn = true;
        }
    }

    //获得输入的信息
    public String getSendMsg() {
        // Reads and clears the box in one call. Before initViews has found the views, it returns
        // an empty string.
        if (sendEditText != null) {
            String sendMsg = sendEditText.getText().toString();
            sendEditText.setText("");
            return sendMsg;
        } else {
            return "";
        }
    }

    public void setOnISendBarrageEmojiViewCallBack(EmojiPanelCallback callBack) {
        this.callBack = callBack;
    }

    public void setSendMsg(String sendMsg) {
        //填入具体信息,需要解析sendMsg
        if (sendEditText != null) {
            // The text is turned into spans so that emoji codes in it appear as images in the box.
            // Nothing happens before the text box has been found.
            SpannableString spannableString = new SpannableString(sendMsg);
            sendEditText.setText(EmojiUtils.replaceEmojiSpans(context, spannableString));
        }
    }

    //发送完毕后重置状态
    public void resetInput() {
        // Clearing the text also triggers the TextWatcher, which sees length 0 and disables the
        // send button.
        sendEditText.setText("");
        emojiRecyclerView.setVisibility(View.GONE);
        emojiShown = false;
        if (callBack != null) {
            callBack.onBackspace();
        }

        hideSoftInput();
    }

    //init EmojiListener
    public final void initEmojiListener() {
        emojiAdapter.setOnItemClickListener(new IndexCallback() {
            @Override
            public void onIndexChanged(int index) {
                // 最后一项删除一个字符，其余项把表情添加到输入框中
                if (index == EmojiUtils.emojiResIds.length - 1) {
                    EmojiUtils.deleteEmoji(sendEditText);
                } else {
                    EmojiUtils.insertEmojiLimited(context, sendEditText, index);
                }
            }
        });
    }


    public final void hideSoftInput() {
        // Guards against a call made before initViews has looked up the input service and the text
        // box.
        if (inputMethodManager != null && sendEditText != null) {
            inputMethodManager.hideSoftInputFromWindow(sendEditText.getWindowToken(), 0);
        }
    }


}
