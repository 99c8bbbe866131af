/*
 * Builds a live-stream chat input bar: a 300-character text field, a 7-column emoji grid that
 * takes turns with the soft keyboard, a send button that posts public chat through DWLive, and up
 * to three side buttons (customer service, seckill, prize). Two flags, emojiPanelShown and
 * keyboardVisible, decide when the side buttons come back. Touching the field or opening the emoji
 * grid hides the buttons, and once both the grid and the keyboard are gone, showIconsAnimated
 * fades the enabled ones back in. The three enabled flags set through the setIsShow* methods
 * choose which buttons the hide, show and fade code acts on. initViews must run before any other
 * method, and release tears down the keyboard helper and the animators.
 */
package com.bokecc.livemodule.padlive.chat.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.livemodule.padlive.chat.barrage.adapter.PadLiveChatEmojiAdapter;
import com.bokecc.sdk.mobile.live.DWLive;
import com.obdera.baseui.widget.DLGridLayoutManager;

import app.common.util.ToastUtils;
import track.util.OrientationUtils;
import popup.BaseRelativeLayout;
import popup.IndexCallback;
import app.live.module.R;
import app.resource.LiveManager;
import ui.emoji.util.EmojiUtils;
import app.live.module.util.KeyboardHelper;

/**
 * 直播聊天发送布局，带自定义客服、秒杀、抽奖按钮
 */
public class PadLiveChatSendExLayout extends BaseRelativeLayout {

    public RelativeLayout rootLayout;
    public ImageView emojiButton;
    public RecyclerView emojiRecyclerView;
    public EditText chatEditText;
    public PadLiveChatEmojiAdapter emojiAdapter;
    public TextView sendButton;
    public LinearLayout chatSendLayout;
    public InputMethodManager inputMethodManager;
    /**
     * Created only when the context is an Activity; otherwise it stays null and keyboardVisible
     * never changes.
     */
    public KeyboardHelper keyboardListener;
    /**
     * True while the emoji grid is visible; only showEmojiPanel and hideEmojiPanel change it.
     */
    public boolean emojiPanelShown;
    /**
     * Updated by the keyboard helper only in portrait, so in landscape it keeps whatever value it
     * last had.
     */
    public boolean keyboardVisible;
    public ImageView customServiceButton;
    public ImageView seckillButton;
    public ImageView prizeButton;
    public View backgroundView;
    /**
     * Defaults to false like the other two flags, so no side button is shown, hidden or faded
     * until its setter enables it.
     */
    public boolean prizeEnabled;

    public boolean seckillEnabled = false;
    public boolean customServiceEnabled = false;

    public PadLiveChatSendExLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        // Inflates with attachToRoot true, so the layout's views become children of this view and
        // the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.pad_live_chat_send_ex_layout, this, true);
        rootLayout = findViewById(R.id.root_chat_send_ex);
        chatSendLayout = findViewById(R.id.chat_send_layout);
        emojiRecyclerView = findViewById(R.id.chat_emoji_recyclerView);
        // Seven emoji per row.
        emojiRecyclerView.setLayoutManager(new DLGridLayoutManager(context, 7));
        emojiAdapter = new PadLiveChatEmojiAdapter(context);
        emojiRecyclerView.setAdapter(emojiAdapter);

        inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        chatEditText = findViewById(R.id.chat_et);
        emojiButton = findViewById(R.id.chat_emoji_iv);
        sendButton = findViewById(R.id.chat_send_tv);
        backgroundView = findViewById(R.id.new_live_chat_background_view);
        // 限制输入字数为300
        chatEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(300)});
        customServiceButton = findViewById(R.id.new_live_customer_iv);
        seckillButton = findViewById(R.id.iv_new_live_seckill);
        prizeButton = findViewById(R.id.iv_new_live_prize);
        // Runs last because every listener it installs reads the view fields assigned above.
        setupListeners();
    }

    /**
     * 设置监听
     */
    public final void setupListeners() {
        // 软键盘点击
        chatEditText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts on ACTION_UP only, so a touch runs this once when the finger lifts and not
                // on each move event.
                if (event != null && MotionEvent.ACTION_UP == event.getAction()) {
                    // 收起笑脸
                    hideEmojiPanel();
                    // 隐藏右侧按钮，延迟弹出
                    hideIcons();
                }
                // Returning false leaves the event to the EditText, which still takes focus,
                // places the cursor and opens the keyboard.
                return false;
            }
        });

        emojiAdapter.setListener(new IndexCallback() {
            @Override
            public void onIndexChanged(int index) {
                // The adapter's last index is treated as a delete key. For example, with 21
                // entries in emojiResIds, index 20 deletes the emoji before the cursor and indices
                // 0 to 19 insert one.
                if (index == EmojiUtils.emojiResIds.length - 1) {
                    EmojiUtils.deleteEmoji(chatEditText);
                } else {
                    EmojiUtils.insertEmojiLimited(context, chatEditText, index);
                }
            }
        });

        // Either branch clears the field, closes the keyboard and the emoji grid, then schedules
        // hidePanelTask 500 ms later to fade the side buttons back. If the keyboard-hidden
        // callback fires first, it cancels that task and fades them in at once.
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed here but not in onTextChanged, so a message of only spaces
                // enables the button and then lands in the empty-message toast branch.
                String msg = chatEditText.getText().toString().trim();
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(context, context.getString(R.string.live_barrage_send_empty));
                } else {
                    // Chat observers are told only after a non-empty message goes to DWLive; an
                    // empty attempt notifies no one.
                    DWLive.getInstance().sendPublicChatMsg(msg);
                    // 消息发送，观察者通知
                    if (LiveManager.getInstance().getChatCallback() != null) {
                        LiveManager.getInstance().getChatCallback().onMessageSent();
                    }
                }
                // 清空
                resetInput();
                // 延迟弹出
                sendButton.postDelayed(hidePanelTask, 500);
            }
        });

        emojiButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emoji button toggles: the first press opens the grid and hides the side
                // buttons, and the second closes it and brings the buttons back if the keyboard is
                // also down.
                if (!emojiPanelShown) {
                    showEmojiPanel();
                    hideIcons();
                } else {
                    hideEmojiPanel();
                    hideIdlePanels();
                }
            }
        });

        chatEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 监听输入内容，控制发送按钮状态
                String msg = chatEditText.getText().toString();
                // Any character, whitespace included, enables sending, and clearing the field
                // disables it again.
                if (msg.length() <= 0) {
                    sendButton.setEnabled(false);
                } else {
                    sendButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        customServiceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                hideEmojiPanel();
                if (LiveManager.getInstance().getBarrageCallback() != null) {
                    // The barrage callback is posted to the view's message queue, while the chat
                    // callback below runs straight away. So onCustomServiceOpened is called before
                    // onCustomServiceClick, after the keyboard and emoji grid have been asked to
                    // close.
                    customServiceButton.post(new Runnable() {
                        @Override
                        public void run() {
                            LiveManager.getInstance().getBarrageCallback().onCustomServiceClick();
                        }
                    });
                }
                if (LiveManager.getInstance().getChatCallback() != null) {
                    LiveManager.getInstance().getChatCallback().onCustomServiceOpened();
                }
            }
        });

        // Same order as the customer service button: close input, post onSeckillClick, and call
        // onSeckillOpened at once.
        seckillButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                hideEmojiPanel();
                if (LiveManager.getInstance().getBarrageCallback() != null) {
                    seckillButton.post(new Runnable() {
                        @Override
                        public void run() {
                            LiveManager.getInstance().getBarrageCallback().onSeckillClick();
                        }
                    });
                }
                if (LiveManager.getInstance().getChatCallback() != null) {
                    LiveManager.getInstance().getChatCallback().onSeckillOpened();
                }
            }
        });

        // Same order again for the prize button, with onPrizeClick posted and onPrizeOpened called
        // directly.
        prizeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                hideEmojiPanel();
                if (LiveManager.getInstance().getBarrageCallback() != null) {
                    prizeButton.post(new Runnable() {
                        @Override
                        public void run() {
                            LiveManager.getInstance().getBarrageCallback().onPrizeClick();
                        }
                    });
                }
                if (LiveManager.getInstance().getChatCallback() != null) {
                    LiveManager.getInstance().getChatCallback().onPrizeOpened();
                }
            }
        });

        if (context instanceof Activity) {
            keyboardListener = new KeyboardHelper((Activity) context);
            keyboardListener.setListener(new KeyboardHelper.OnKeyboardListener() {

                @Override
                public void onKeyboardShown(int keyboardHeight) {
                    // The check against the current flag means repeated shown callbacks leave the
                    // state as it is.
                    if (!keyboardVisible && OrientationUtils.isPortrait(context)) {
                        keyboardVisible = true;
                    }
                }

                @Override
                public void onKeyboardHidden(int keyboardHeight) {
                    if (keyboardVisible && OrientationUtils.isPortrait(context)) {
                        keyboardVisible = false;
                        // Drops any fade still queued from a send press before fading directly, so
                        // hideIdlePanels runs once instead of again after the 500 ms delay.
                        cancelPendingHide();
                        hideIdlePanels();
                    }
                }
            });
        }
    }

    /**
     * Removes only hidePanelTask from the send button's queue; other posted work stays.
     */
    public final void cancelPendingHide() {
        sendButton.removeCallbacks(hidePanelTask);
    }

    /**
     * The fade starts only when neither the emoji grid nor the keyboard is up; otherwise the
     * buttons stay hidden until the other one closes.
     */
    public void hideIdlePanels() {
        if (!emojiPanelShown && !keyboardVisible) {
            // 底部面板反隐藏，则触发渐显动画
            showIconsAnimated();
        }
    }

    /**
     * 重置输入内容
     */
    public void resetInput() {
        // Clearing the text fires onTextChanged, which disables the send button.
        chatEditText.setText("");
        hideSoftKeyboard();
        hideEmojiPanel();
    }

    /**
     * 隐藏表情列表
     */
    public void hideEmojiPanel() {
        // Does nothing when the grid is already closed, so calling it repeatedly is harmless. When
        // it does act, it restores the expression icon that showEmojiPanel replaced.
        if (emojiPanelShown) {
            emojiPanelShown = false;
            if (emojiRecyclerView != null) {
                emojiRecyclerView.setVisibility(View.GONE);
            }
            if (emojiButton != null) {
                emojiButton.setImageDrawable(
                        getResources().getDrawable(R.drawable.pad_zhibo_expression));
            }
        }
    }

    /**
     * 显示表情列表
     */
    public final void showEmojiPanel() {
        // The flag is set before the keyboard is asked to close, so a keyboard-hidden callback
        // then sees the grid as open and does not bring the side buttons back.
        emojiPanelShown = true;
        // 如果软键盘显示，隐藏
        hideSoftKeyboard();
        // 展示表情列表
        if (emojiRecyclerView != null) {
            emojiRecyclerView.setVisibility(View.VISIBLE);
        }
        // 更换表情图标
        if (emojiButton != null) {
            emojiButton.setImageDrawable(
                    getResources().getDrawable(R.drawable.pad_zhibo_keyboard));
        }
    }

    /**
     * Posted with a delay after a send. It runs hideIdlePanels, so it has no effect if the grid or
     * the keyboard has been reopened in the meantime.
     */
    public Runnable hidePanelTask = new Runnable() {

        @Override
        public void run() {
            // 非表情列表显示，非键盘显示，执行底部面板渐显动画
            hideIdlePanels();
        }
    };

    public AnimatorSet showAnimator;
    public AnimatorSet hideAnimator;

    public void showIconsAnimated() {
        // With no button enabled there is nothing to fade.
        if (!customServiceEnabled && !seckillEnabled && !prizeEnabled) {
            return;
        }
        // 如果正在执行显示动画，则忽略当前动作
        if (hideAnimator != null && hideAnimator.isStarted()) {
            return;
        }
        // If any side button is already visible, the fade is skipped, so a button never jumps back
        // to alpha 0 while it is on screen.
        if (customServiceButton.getVisibility() == View.VISIBLE ||
                seckillButton.getVisibility() == View.VISIBLE ||
                prizeButton.getVisibility() == View.VISIBLE) {
            return;
        }
        // The fade set is rebuilt on each fade, from the enabled flags at that moment, so later
        // setIsShow* calls change which buttons it animates.
        if (hideAnimator == null || !hideAnimator.isStarted()) {
            hideAnimator = new AnimatorSet();
            // 自定义客服、秒杀、抽奖按钮，三个透明度动画
            AnimatorSet.Builder builder = null;
            // The first enabled button starts the set through play, and later ones join it through
            // with, so all the chosen alpha animations run together. For example, with only
            // seckill and prize enabled, seckill starts the set and prize joins it.
            if (customServiceEnabled) {
                ObjectAnimator ivCustomerTranslationX
                        = ObjectAnimator.ofFloat(customServiceButton, "alpha", 0.0f, 1.0f);
                builder = hideAnimator.play(ivCustomerTranslationX);
            }
            if (seckillEnabled) {
                ObjectAnimator seckillTranslationX
                        = ObjectAnimator.ofFloat(seckillButton, "alpha", 0.0f, 1.0f);
                if (builder == null) {
                    builder = hideAnimator.play(seckillTranslationX);
                } else {
                    builder.with(seckillTranslationX);
                }
            }
            if (prizeEnabled) {
                ObjectAnimator prizeTranslationX
                        = ObjectAnimator.ofFloat(prizeButton, "alpha", 0.0f, 1.0f);
                if (builder == null) {
                    // When prize is the only enabled button, it becomes the set's sole animation,
                    // so builder is not needed afterwards.
                    hideAnimator.play(prizeTranslationX);
                } else {
                    builder.with(prizeTranslationX);
                }
            }
            // The duration applies to every child animation in the set.
            hideAnimator.setDuration(150);
            hideAnimator.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                    // The buttons are hidden (GONE) at this point, so each one is set to alpha 0
                    // and then made visible as the fade begins, which prevents a flash at full
                    // opacity.
                    if (customServiceEnabled) {
                        customServiceButton.setAlpha(0);
                        customServiceButton.setVisibility(View.VISIBLE);
                    }
                    if (seckillEnabled) {
                        seckillButton.setAlpha(0);
                        seckillButton.setVisibility(View.VISIBLE);
                    }
                    if (prizeEnabled) {
                        prizeButton.setAlpha(0);
                        prizeButton.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }
            });
        }
        hideAnimator.start();
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard() {
        // The keyboard is closed through the text field's window token, with flags 0.
        if (inputMethodManager != null && chatEditText != null) {
            inputMethodManager.hideSoftInputFromWindow(chatEditText.getWindowToken(), 0);
        }
    }

    /**
     * Disposes the keyboard helper and cancels both animators. Setting hideAnimator to null means
     * a later showIconsAnimated builds a fresh set.
     */
    public void release() {
        if (keyboardListener != null) {
            keyboardListener.dispose();
            keyboardListener = null;
        }
        if (showAnimator != null) {
            showAnimator.cancel();
            showAnimator = null;
        }
        if (hideAnimator != null) {
            hideAnimator.cancel();
            hideAnimator = null;
        }
    }

    /**
     * 显示右侧按钮
     */
    public void showIcons() {
        // Shows the enabled buttons at once, with no fade; disabled ones stay as their setters
        // left them.
        if (customServiceEnabled) {
            customServiceButton.setVisibility(View.VISIBLE);
        }
        if (seckillEnabled) {
            seckillButton.setVisibility(View.VISIBLE);
        }
        if (prizeEnabled) {
            prizeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only enabled buttons are touched, because the setters already made disabled ones GONE.
     */
    public final void hideIcons() {
        // 右侧按钮：自定义客服、秒杀、抽奖
        if (customServiceEnabled) {
            customServiceButton.setVisibility(View.GONE);
        }
        if (seckillEnabled) {
            seckillButton.setVisibility(View.GONE);
        }
        if (prizeEnabled) {
            prizeButton.setVisibility(View.GONE);
        }
    }

    /**
     * 获取输入框
     */
    public EditText getEtChat() {
        return chatEditText;
    }

    /**
     * 获取编辑框消息，并重置
     */
    public String getEtChatMsg() {
        // Returns the raw, untrimmed text and then clears the field, which also disables the send
        // button; without a field it returns an empty string.
        if (chatEditText != null) {
            String msg = chatEditText.getText().toString();
            chatEditText.setText("");
            return msg;
        }
        return "";
    }

    /**
     * 设置是否显示自定义客服按钮
     */
    public void setIsShowCustomService(boolean value) {
        // The flag is stored together with the visibility, so later hide, show and fade calls
        // include or skip this button.
        this.customServiceEnabled = value;
        customServiceButton.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置是否显示秒杀按钮
     */
    public void setIsShowSecKill(boolean value) {
        this.seckillEnabled = value;
        seckillButton.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置是否显示抽奖按钮
     */
    public void setIsShowPrize(boolean value) {
        this.prizeEnabled = value;
        prizeButton.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置是否弹出聊天输入框
     */
    public void setIsShowChatSend(boolean value) {
        // INVISIBLE keeps the bar's space in the layout, so the views around it do not shift.
        chatSendLayout.setVisibility(value ? View.VISIBLE : View.INVISIBLE);
        backgroundView.setVisibility(value ? View.VISIBLE : View.INVISIBLE);
        // The grid is hidden directly, in addition to hideEmojiPanel, which acts only when the
        // flag is set. hideIdlePanels may then fade the side buttons back in.
        if (emojiRecyclerView != null && !value) {
            // 表情列表隐藏
            emojiRecyclerView.setVisibility(View.GONE);
            hideEmojiPanel();
            hideIdlePanels();
        }
    }

    /**
     * 设置编辑框消息
     */
    public void setSendMsg(String msg) {
        // Existing emoji codes in the message are turned into image spans before the text is
        // placed in the field.
        if (null != chatEditText) {
            SpannableString spannableString = new SpannableString(msg);
            //将编辑框描述转换成表情
            chatEditText.setText(
                    EmojiUtils.replaceEmojiSpans(chatEditText.getContext(), spannableString));
        }
    }
}
