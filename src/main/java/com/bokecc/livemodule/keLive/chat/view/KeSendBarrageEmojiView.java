/*
 * Bottom input bar for the live chat room: a text field capped at 300 characters, a send button
 * that posts public chat through DWLive, a seven-column emoji grid and a barrage on/off toggle.
 * initViews must run first. It inflates the layout, then findViews assigns the views, then
 * setListeners wires them, and finally the barrage icon is synced from LiveSettings. Two flags
 * hold the shared state: emojiPanelVisible follows the grid, and barrageClosed follows the toggle.
 * Panel and barrage changes are reported to the EmojiPanelCallback set by
 * setOnISendBarrageEmojiViewCallBack, and the lock state of the ControlListener held by
 * LiveSettings follows the toggle.
 */
package com.bokecc.livemodule.keLive.chat.view;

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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.livemodule.live.chat.barrage.adapter.LiveChatEmojidapter;
import com.bokecc.sdk.mobile.live.DWLive;
import com.obdera.baseui.widget.DLGridLayoutManager;

import app.common.util.ToastUtils;
import h.f.b0.f.log.Logger;
import app.player.callback.ControlListener;
import popup.BaseLinearLayout;
import popup.IndexCallback;
import app.res.ids.DrawableIds;
import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;
import app.res.ids.StringIds;
import app.live.listener.LiveSettings;
import ui.emoji.callback.EmojiPanelCallback;
import ui.emoji.util.EmojiUtils;

/**
 * 聊天室底部聊天输入框
 */
public class KeSendBarrageEmojiView extends BaseLinearLayout {
    private final String logTag = KeSendBarrageEmojiView.class.getSimpleName();

    private ConstraintLayout rootLayout;
    private EmojiPanelCallback callback;
    private EditText inputEdit;
    private RecyclerView emojiRecyclerView;
    private ImageView emojiButton;
    private ImageView linesButton;
    private ImageView barrageButton;
    private ImageView switchButton;
    private TextView sendButton;
    private LiveChatEmojidapter emojiAdapter;

    /**
     * True means the barrage is off. It starts from LiveSettings in initViews, the barrage button
     * flips it, and updateBarrageButton overwrites it.
     */
    private boolean barrageClosed;//弹幕开关
    /**
     * Mirrors whether emojiRecyclerView is shown. Every path that hides the grid also clears this
     * flag, so the next emoji tap opens the grid again.
     */
    private boolean emojiPanelVisible;
    /**
     * Obtained in initViews; until then hideSoftKeyboard does nothing.
     */
    private InputMethodManager inputMethodManager;

    public KeSendBarrageEmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void findViews() {
        rootLayout = findViewById(ResourceIds.ke_live_send_barrage_emoji_view_layout);
        inputEdit = findViewById(ResourceIds.ke_et_send_view);
        emojiButton = findViewById(ResourceIds.ke_iv_send_emoji);
        sendButton = findViewById(ResourceIds.ke_tv_send_chat);
        linesButton = findViewById(ResourceIds.ke_live_lines);
        barrageButton = findViewById(ResourceIds.ke_live_dm);
        switchButton = findViewById(ResourceIds.ke_live_switch);
        emojiRecyclerView = findViewById(ResourceIds.ke_chat_emoji_recyclerView);

        //设置表情界面
        DLGridLayoutManager layoutManager = new DLGridLayoutManager(this.context, 7);
        emojiRecyclerView.setLayoutManager(layoutManager);

        emojiAdapter = new LiveChatEmojidapter(this.context);
        emojiRecyclerView.setAdapter(emojiAdapter);
    }

    private void hideSoftKeyboard() {
        if (inputMethodManager != null && inputEdit != null) {
            inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
        }
    }

    //加载事件
    private void setListeners() {
        // Opening the panel hides the keyboard first so the keyboard and grid are not shown
        // together, swaps the icon to the keyboard image and calls onEmojiSend. Closing hides the
        // grid, restores the emoji icon and calls onBackspace.
        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!emojiPanelVisible) {
                    hideSoftKeyboard();

                    emojiRecyclerView.setVisibility(View.VISIBLE);
                    emojiPanelVisible = true;

                    emojiButton.setImageDrawable(getResources().getDrawable(DrawableIds.ke_live_chat_keyboard));

                    if (callback != null) {
                        callback.onEmojiSend();
                    }
                } else {
                    emojiRecyclerView.setVisibility(View.GONE);
                    emojiPanelVisible = false;

                    emojiButton.setImageDrawable(getResources().getDrawable(DrawableIds.ke_live_chat_emoji));

                    if (callback != null) {
                        callback.onBackspace();
                    }
                }

            }
        });

        barrageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is fetched again on each click. When the barrage is off, the click
                // calls onShow, locks the listener, shows the "open" toast and sets the on icon;
                // the lock only happens when a callback is set. When the barrage is on, the click
                // calls onHide, sets the off icon, shows the "close" toast and unlocks the
                // listener whether or not a callback is set.
                ControlListener storedListener = LiveSettings.getInstance().getControlListener();
                if (barrageClosed) {//当前是关闭状态
                    if (callback != null) {
                        callback.onShow();
                        if (storedListener != null) {
                            storedListener.setLocked(true);
                        }

                    }

                    //提示显示弹幕
                    ToastUtils.showToast(context, StringIds.live_barrage_open);
                    barrageButton.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.ke_live_dm_on));
                    barrageClosed = false;

                } else {//当前是打开的状态
                    if (callback != null) {
                        callback.onHide();
                    }

                    //提示关闭弹幕
                    barrageButton.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.ke_live_dm_off));
                    barrageClosed = true;

                    ToastUtils.showToast(context, StringIds.live_barrage_close);
                    if (storedListener != null) {
                        storedListener.setLocked(false);
                    }
                }
            }
        });

        // Content is trimmed before sending, so "  hi " sends "hi", while whitespace-only input
        // shows the empty-message toast and sends nothing. resetInput runs in both cases, clearing
        // the field, closing the grid and hiding the keyboard.
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送消息
                String content = inputEdit.getText().toString().trim();

                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(context, StringIds.live_barrage_send_empty);
                } else {
                    DWLive.getInstance().sendPublicChatMsg(content);
                }
                resetInput();
            }
        });

        //设置输入的字数限制
        inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});

        //绑定emoji表情点击事件
        bindEmojiListener();

        //编辑变化事件
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Selected state follows the untrimmed text. Spaces alone still mark the button
                // selected, and the send handler then rejects them after trimming.
                if (sendButton != null) {
                    if (inputEdit.getText().toString().length() <= 0) {
                        sendButton.setSelected(false);
                    } else {
                        sendButton.setSelected(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Touching the field closes the emoji grid. Returning false lets the EditText still handle
        // the touch itself, so it takes focus and can raise the keyboard.
        inputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (emojiRecyclerView != null) {
                    emojiRecyclerView.setVisibility(View.GONE);
                }

                emojiPanelVisible = false;

                emojiButton.setImageDrawable(getResources().getDrawable(DrawableIds.ke_live_chat_emoji));

                if (callback != null) {
                    callback.onBackspace();
                }

                return false;
            }
        });
    }

    /**
     * Syncs the icon and flag to an outside barrage state without a toast, a callback or any lock
     * change. The null checks let the flag be set even if the button does not exist yet.
     */
    public void updateBarrageButton(boolean barrageOn) {
        Logger.d(this.logTag, "showAndHideBarrage barrageOn: " + barrageOn);
        if (barrageOn) {
            if (barrageButton != null) {
                barrageButton.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.ke_live_dm_on));
            }
            barrageClosed = false;
        } else {
            if (barrageButton != null) {
                barrageButton.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.ke_live_dm_off));
            }
            barrageClosed = true;
        }
    }

    /**
     * 获取inputEdit中输入的内容
     */
    public String getSendMsg() {
        // Returns the raw, untrimmed text and clears the field. If the field has not been created,
        // it returns an empty string.
        String contentString = "";

        if (inputEdit != null) {
            contentString = inputEdit.getText().toString();
            inputEdit.setText("");
        }

        return contentString;
    }

    @Override
    public void initViews() {
        // The layout is inflated before findViews because findViewById needs the inflated
        // children, and setListeners needs the views findViews assigned. The barrage sync runs
        // last so the icon and flag match LiveSettings.
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        LayoutInflater.from(context).inflate(LayoutIds.ke_live_full_bottom_view_layout, this);

        findViews();

        setListeners();

        updateBarrageButton(LiveSettings.getInstance().isBarrageOn());
    }

    /**
     * 绑定点击事件
     *
     * @param callback 弹幕/表情切换
     */
    public void setOnISendBarrageEmojiViewCallBack(EmojiPanelCallback callback) {
        this.callback = callback;
    }

    /**
     * 扫描一遍内容,设置EditText的表情信息
     *
     * @param string 键盘信息
     */
    public void setSendMsg(String string) {
        // Replaces the whole field with the given text, with emoji spans applied. Null or empty
        // input leaves the current text untouched.
        if (inputEdit != null && !TextUtils.isEmpty(string)) {
            SpannableString text = new SpannableString(string);

            inputEdit.setText(EmojiUtils.replaceEmojiSpans(context, text));
        }
    }

    /**
     * 重置输入信息
     */
    public void resetInput() {
        // emojiButton is used without a null check, so this must only be called after initViews.
        if (inputEdit != null) {
            inputEdit.setText("");
        }

        if (emojiRecyclerView != null) {
            emojiRecyclerView.setVisibility(View.GONE);
        }

        emojiPanelVisible = false;

        if (callback != null) {
            callback.onBackspace();
        }

        emojiButton.setImageDrawable(getResources().getDrawable(DrawableIds.ke_live_chat_emoji));

        hideSoftKeyboard();
    }

    /**
     * 绑定emoji键盘点击事件
     */
    private void bindEmojiListener() {
        if (null != emojiAdapter) {
            emojiAdapter.setOnItemClickListener(new IndexCallback() {
                @Override
                public void onIndexChanged(int position) {
                    // The last index of EmojiUtils.emojiResIds acts as the delete key. For
                    // example, with a length of 20, position 19 deletes from the field while
                    // positions 0 to 18 insert an emoji.
                    if (position == EmojiUtils.emojiResIds.length - 1) {
                        EmojiUtils.deleteEmoji(inputEdit);
                    } else {
                        EmojiUtils.insertEmojiLimited(context, inputEdit, position);
                    }

                }
            });
        }
    }
}
