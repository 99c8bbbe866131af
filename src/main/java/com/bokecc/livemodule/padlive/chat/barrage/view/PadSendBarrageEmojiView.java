/*
 * Builds the bottom bar for typing and sending barrage messages, with a seven-column emoji grid, a
 * barrage on/off toggle and a full-screen button. initViews inflates the layout, wires every
 * listener and then syncs the toggle with LiveManager. Two flags carry the shared state:
 * emojiShown follows the emoji grid's visibility and the emoji button icon, and barrageClosed
 * follows the toggle icon. Each path that opens or closes the grid updates that flag and icon
 * together and may notify the DanmuActions callback. Sending passes the trimmed text to DWLive,
 * then resetInput clears the text, closes the grid and hides the keyboard.
 */
package com.bokecc.livemodule.padlive.chat.barrage.view;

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

import h.f.b0.f.log.Logger;
import app.common.util.ToastUtils;
import popup.BaseLinearLayout;
import popup.IndexCallback;
import app.res.ids.DrawableIds;
import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;
import app.resource.StringRes2;
import app.resource.LiveManager;
import app.live.danmu.callback.DanmuActions;
import ui.emoji.util.EmojiUtils;
import com.bokecc.livemodule.padlive.chat.barrage.adapter.PadLiveChatEmojiAdapter;
import com.bokecc.sdk.mobile.live.DWLive;
import com.obdera.baseui.widget.DLGridLayoutManager;

/**
 * 直播间底部发送弹幕表情view
 */

public class PadSendBarrageEmojiView extends BaseLinearLayout {

    public final String TAG = PadSendBarrageEmojiView.class.getSimpleName();
    public EditText barrageEditText; //弹幕输入框
    public ImageView emojiButton; //表情按钮
    public ImageView barrageToggleButton; //弹幕开关
    public InputMethodManager inputMethodManager; //键盘
    public RecyclerView emojiRecyclerView; //表情集合
    public TextView sendButton;//发送按钮
    public ImageView screenCutButton; //全屏切屏按钮
    /**
     * Created in initViews before initEmojiListener runs, because that method sets the listener on
     * this adapter.
     */
    public PadLiveChatEmojiAdapter emojiAdapter;
    public ScreenFullListener screenFullListener;

    public DanmuActions sendBarrageCallback; //弹幕开关回调

    public boolean emojiShown; // 表情view是否显示
    public boolean barrageClosed; // 弹幕关闭

    public PadSendBarrageEmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        LayoutInflater.from(context).inflate(LayoutIds.pad_live_send_barrage_emoji_view_layout, this, true);
        barrageEditText = (EditText) findViewById(ResourceIds.new_live_send_barrage_et);
        emojiButton = (ImageView) findViewById(ResourceIds.new_live_send_emoji_iv);
        barrageToggleButton = (ImageView) findViewById(ResourceIds.new_live_show_hide_barrage_iv);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        emojiRecyclerView = (RecyclerView) findViewById(ResourceIds.chat_emoji_recyclerView);
        sendButton = (TextView) findViewById(ResourceIds.new_live_chat_send_tv);
        screenCutButton = (ImageView) findViewById(ResourceIds.pad_full_iv_screen_cut);
        // Seven columns, so an emoji array of 21 entries fills three rows.
        emojiRecyclerView.setLayoutManager(new DLGridLayoutManager(context, 7));
        emojiAdapter = new PadLiveChatEmojiAdapter(context);
        emojiRecyclerView.setAdapter(emojiAdapter);
        screenCutButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (screenFullListener != null) {
                    screenFullListener.onScreenFull();
                }
            }
        });
        emojiButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Showing the grid first hides the keyboard so the two do not stack; a second tap
                // only hides the grid and does not reopen the keyboard.
                if (!emojiShown) {
                    hideSoftInput();
                    emojiRecyclerView.setVisibility(VISIBLE);
                    emojiShown = true;
                    emojiButton.setImageDrawable(getResources().getDrawable(DrawableIds.pad_zhibo_keyboard));
                    if (sendBarrageCallback != null) {
                        sendBarrageCallback.show();
                    }
                } else {
                    emojiRecyclerView.setVisibility(GONE);
                    emojiShown = false;
                    emojiButton.setImageDrawable(getResources().getDrawable(DrawableIds.pad_zhibo_expression));
                    if (sendBarrageCallback != null) {
                        sendBarrageCallback.hide();
                    }
                }
            }
        });
        barrageToggleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning barrage on notifies the callback, then the controller, and only then
                // updates the toast, icon and flag.
                if (barrageClosed) { // 弹幕关闭
                    if (sendBarrageCallback != null) {
                        sendBarrageCallback.openBarrage();
                    }
                    // When LiveManager has no barrage controller, only the callback, toast, icon
                    // and flag change.
                    if (LiveManager.getInstance().getBarrageController() != null) {
                        LiveManager.getInstance().getBarrageController().setBarrageOn(true);
                    }
                    ToastUtils.show(context, StringRes2.live_barrage_open);
                    barrageToggleButton.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.pad_zhibo_tanmu_kaiqi));
                    barrageClosed = false;
                } else { // 弹幕开启
                    if (sendBarrageCallback != null) {
                        sendBarrageCallback.closeBarrage();
                    }
                    barrageToggleButton.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.pad_zhibo_tanmu_guanbi));
                    barrageClosed = true;
                    ToastUtils.show(context, StringRes2.live_barrage_close);
                    if (LiveManager.getInstance().getBarrageController() != null) {
                        LiveManager.getInstance().getBarrageController().setBarrageOn(false);
                    }
                }
            }
        });
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes whitespace-only input count as empty; for example, "   " shows
                // the empty-message toast and is not sent.
                String content = barrageEditText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(context, StringRes2.live_barrage_send_empty);
                } else {
                    DWLive.getInstance().sendPublicChatMsg(content);
                }
                // Runs in both branches, so the text is cleared even when nothing was sent.
                resetInput();
            }
        });
        // Limits input to 300 characters; characters typed or inserted beyond that are dropped.
        barrageEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});
        // Must run after the adapter is created above.
        initEmojiListener();
        barrageEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Uses the untrimmed length, so spaces alone enable the button, and the send click
                // then rejects them.
                if (barrageEditText.getText().toString().length() <= 0) {
                    sendButton.setEnabled(false);
                } else {
                    sendButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Touching the input closes the emoji grid but still calls show() on the callback, because
        // the keyboard takes the grid's place.
        barrageEditText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                emojiRecyclerView.setVisibility(GONE);
                emojiShown = false;
                emojiButton.setImageDrawable(getResources().getDrawable(DrawableIds.pad_zhibo_expression));
                if (sendBarrageCallback != null) {
                    sendBarrageCallback.show();
                }
                // Returning false lets the EditText handle the touch itself, so it still gains
                // focus and can open the keyboard.
                return false;
            }
        });
        // The initial toggle state comes from LiveManager rather than the field's default.
        updateBarrageState(LiveManager.getInstance().isBarrageOn());
    }

    /**
     * 是否开启弹幕
     * @param isOpenState
     */
    public void updateBarrageState(boolean isOpenState) {
        // Changes only the icon and barrageClosed; neither the controller nor the callback is
        // notified.
        Logger.log(TAG, "showAndHideBarrage barrageOn: " + isOpenState);
        if (isOpenState) {
            barrageToggleButton.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.pad_zhibo_tanmu_kaiqi));
            barrageClosed = false;
        } else {
            barrageToggleButton.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.pad_zhibo_tanmu_guanbi));
            barrageClosed = true;
        }
    }

    public void resetInput() {
        // Leaves the view in its closed state: empty text, grid hidden, expression icon, callback
        // hide() and keyboard hidden.
        barrageEditText.setText("");
        emojiRecyclerView.setVisibility(View.GONE);
        emojiShown = false;
        emojiButton.setImageDrawable(getResources().getDrawable(DrawableIds.pad_zhibo_expression));
        if (sendBarrageCallback != null) {
            sendBarrageCallback.hide();
        }
        hideSoftInput();
    }


    public final void initEmojiListener() {
        emojiAdapter.setListener(new IndexCallback() {
            @Override
            public void onIndexChanged(int position) {
                // 最后一个为删除按钮
                if (position == EmojiUtils.emojiResIds.length - 1) {
                    // The last cell deletes instead of inserting: with 20 ids, position 19 deletes
                    // and positions 0 to 18 insert the emoji at that index.
                    EmojiUtils.deleteEmoji(barrageEditText);
                } else {
                    EmojiUtils.insertEmojiLimited(context, barrageEditText, position);
                }
            }
        });
    }

    /**
     * 隐藏至仅文本框可见
     */
    public void hideEmojiPanel() {
        // Unlike resetInput, this keeps the typed text and does not call the callback's hide().
        emojiRecyclerView.setVisibility(View.GONE);
        emojiShown = false;
        emojiButton.setImageDrawable(getResources().getDrawable(DrawableIds.pad_zhibo_expression));
        hideSoftInput();
    }

    /**
     * 关闭键盘
     */
    public final void hideSoftInput() {
        // Both fields stay null until initViews has run, so a call made before then does nothing.
        if (inputMethodManager != null && barrageEditText != null) {
            inputMethodManager.hideSoftInputFromWindow(barrageEditText.getWindowToken(), 0);
        }
    }

    /**
     * 获取发送内容
     */
    public String getSendMsg() {
        // Reading the message also clears the input; the method returns "" if the view was never
        // initialized.
        if (barrageEditText != null) {
            String msg = barrageEditText.getText().toString();
            barrageEditText.setText("");
            return msg;
        }
        return "";
    }

    /**
     * 设置需要发送内容
     */
    public void setSendMsg(String message) {
        if (barrageEditText != null) {
            // The plain message is wrapped so EmojiUtils can replace its emoji text with image
            // spans before it is shown in the input.
            SpannableString spannable = new SpannableString(message);
            barrageEditText.setText(EmojiUtils.replaceEmojiSpans(context, spannable));
        }
    }

    public void setOnISendBarrageEmojiViewCallBack(DanmuActions sendBarrageCallback) {
        this.sendBarrageCallback = sendBarrageCallback;
    }

    /**
     * 设置横竖屏切换监听器
     */
    public void setOnOutScreenFullListener(ScreenFullListener screenFullListener) {
        // Only the full-screen button calls this listener, and the click is ignored while the
        // listener is null.
        this.screenFullListener = screenFullListener;
    }

    /**
     * 横竖屏切换监听器
     */
    public interface ScreenFullListener {
        /**
         * Called on each tap of the full-screen button while a listener is set.
         */
        void onScreenFull();
    }
}
