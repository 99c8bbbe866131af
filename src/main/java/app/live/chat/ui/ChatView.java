/*
 * Shows chat messages in a RecyclerView backed by PadLiveChatRecyclerViewAdapter. initViews
 * inflates the layout and wires up the list, the adapter and a touch listener. ChatMessageQueue
 * feeds it history through addMessages and timed batches through prependMessages, and each call
 * scrolls to the last item. Touches on the list are reported to the chat listener held by
 * LiveManager.
 */
package app.live.chat.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.livemodule.padlive.chat.adapter.PadLiveChatRecyclerViewAdapter;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.obdera.baseui.widget.DLLinearLayoutManager;

import app.common.util.ListUtils;
import popup.BaseLinearLayout;
import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;
import app.resource.LiveManager;

import java.util.ArrayList;

/**
 * 聊天消息列表视图，展示聊天消息的滚动列表
 */
public class ChatView extends BaseLinearLayout {

    /**
     * The list and adapter are both assigned in initViews, so the adapter null checks in the add
     * methods also cover this list.
     */
    public RecyclerView mRecyclerView;
    public PadLiveChatRecyclerViewAdapter adapter;
    public RelativeLayout rootLayout;

    public ChatView(Context context) {
        super(context);
    }

    private void setOnClick(Context context) {
        // The listener is looked up in LiveManager on each touch, so one set later is still
        // called. Returning false leaves the event to the RecyclerView so scrolling keeps working.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (LiveManager.getInstance().getChatListener() != null) {
                    LiveManager.getInstance().getChatListener().onChatTouched();
                }
                return false;
            }
        });
    }

    @Override
    public void initViews() {
        LayoutInflater.from(context).inflate(LayoutIds.pad_live_chat_layout, this, true);
        rootLayout = findViewById(ResourceIds.chat_layout_rootView);
        mRecyclerView = findViewById(ResourceIds.new_live_chat_recyclerView);
        mRecyclerView.setLayoutManager(new DLLinearLayoutManager(context));
        adapter = new PadLiveChatRecyclerViewAdapter(context);
        mRecyclerView.setAdapter(adapter);
        setOnClick(context);
    }

    /**
     * Adds the list without checking for empty, then scrolls. The item-count guard keeps the
     * target position from being -1 when the adapter has no items.
     */
    public void addMessages(ArrayList<ChatMessage> messages) {
        if (adapter != null) {
            adapter.addAllMessages(messages);
            if (adapter.getItemCount() >= 1) {
                mRecyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }

    /**
     * Works like addMessages but ignores null or empty lists before calling insertMessages.
     */
    public void prependMessages(ArrayList<ChatMessage> messages) {
        if (!ListUtils.isEmpty(messages) && adapter != null) {
            adapter.insertMessages(messages);
            if (adapter.getItemCount() >= 1) {
                mRecyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }
}
