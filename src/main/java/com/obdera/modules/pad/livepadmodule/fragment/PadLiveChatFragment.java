/*
 * Shows live chat plus a closable announcement banner. Chat and announcement updates arrive as
 * CCEventBus events, received from onCreateContent until onDestroy. dwLiveChatEvent routes each
 * ChatState into a ChatMessageQueue that fills a ChatView, and AnnounceShow hands announcement
 * data to a PadAnnounceController. Closing the banner posts a FlagHolder that returns to
 * closeAnnounce. The stored text and closed flag let onConfigurationChanged redraw the banner only
 * while it is still open.
 */
package com.obdera.modules.pad.livepadmodule.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.eventbus.CCEventBus;
import com.bokecc.sdk.mobile.live.eventbus.Subscribe;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.obdera.baselib.fragment.BaseModelLazyFragment;

import app.core.BaseApplication;
import app.base.widget.NavigationBarView;
import h.f.b0.f.log.Logger;
import app.res3.LayoutRes2;
import app.res.ids2.ViewIds;
import app.live.chat2.ChatState;
import app.live.chat2.FlagHolder;
import app.live.chat2.StatusMessage;
import track.util.DensityUtils;
import h.f.c0.a.callback.announce.AnnounceCloseListener;
import h.f.c0.a.k.b.text.PadAnnounceController;
import app.common.util.ListUtils;
import app.live.chat.ChatMessageQueue;
import app.live.chat.ui.ChatView;

import java.util.ArrayList;

/**
 * 聊天页面
 **/
public class PadLiveChatFragment extends BaseModelLazyFragment {


    public final String tag = PadLiveChatFragment.class.getSimpleName();
    public ChatView chatView;
    public ChatMessageQueue chatPresenter;
    /**
     * Latest announcement text. It is first read from DWLive in initAnnouncement and then replaced
     * by each StatusMessage, and it is kept so the banner can be redrawn after a configuration
     * change.
     */
    public String announcementText;
    public PadAnnounceController announcementPresenter;
    public FrameLayout rootView;
    public FrameLayout chatContainer;

    /**
     * Set to true when the banner is closed, but AnnounceShow also overwrites it from
     * StatusMessage.getSuccess(), so a later message can clear it again.
     */
    public boolean announcementClosed;

    public static PadLiveChatFragment newInstance() {
        return new PadLiveChatFragment();
    }


    @SuppressWarnings("unused")
    @Subscribe
    public void AnnounceShow(StatusMessage statusMessage) {
        // Both values are stored before the null check, so a StatusMessage received before
        // initAnnouncement still sets the closed flag; the text is then replaced there by DWLive's
        // announcement.
        announcementText = statusMessage.getMessage();
        announcementClosed = statusMessage.getSuccess();
        if (announcementPresenter != null) {
            announcementPresenter.onAnnounceData(announcementClosed, announcementText);
        }
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        CCEventBus.getDefault().register(this);
        setContentLayout(LayoutRes2.fragment_pad_live_chat_view);
        initViews();
    }

    public final void initAnnouncement() {
        // The controller draws into rootView, the whole fragment layout rather than the chat
        // container, so initViews must look rootView up first.
        announcementPresenter = new PadAnnounceController(getActivity(), rootView);
        announcementPresenter.setClickListener(this::handleUrlClick);
        //关闭公告事件
        announcementPresenter.setCloseListener(new AnnounceCloseListener() {
            @Override
            public void onClose() {
                // Closing is not handled here directly: FlagHolder(true) goes out on the bus and
                // comes back to closeAnnounce, which sets announcementClosed and hides the layout.
                FlagHolder flagHolder = new FlagHolder(true);
                CCEventBus.getDefault().post(flagHolder);
            }
        });
        // Seeds the banner from DWLive's current announcement; a null or empty result leaves the
        // banner untouched until a StatusMessage arrives.
        announcementText = DWLive.getInstance().getAnnouncement();
        if (!TextUtils.isEmpty(announcementText)) {
            announcementPresenter.updateAnnounce(announcementText, true);
        }
    }

    public void initViews() {
        rootView = (FrameLayout) findViewCached(ViewIds.root_view);
        chatContainer = (FrameLayout) findViewCached(ViewIds.chat_view);
        chatView = new ChatView(getContext());
        chatView.setPadding(0, 0, 0, DensityUtils.dpToPx(BaseApplication.appContext, 65.0F));
        // Incoming chat reaches chatView only through this queue, and dwLiveChatEvent writes every
        // message into it.
        chatPresenter = new ChatMessageQueue(getContext(), chatView);
        chatContainer.addView(chatView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initAnnouncement();
    }

    /**
     * Link taps in the banner are only logged; no page is opened.
     */
    private void handleUrlClick(String url) {
        logUrlClick(url);
    }

    public final void logUrlClick(String url) {
        if (!TextUtils.isEmpty(url)) {
            Logger.log(tag, "onUrlClicked url: " + url);
        } else {
            Logger.log(tag, "onUrlClicked url is empty");
        }
    }

    @Override
    public NavigationBarView createStatusView() {
        return null;
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void closeAnnounce(FlagHolder message) {
        // A FlagHolder whose getEnabled() is false is ignored.
        if (message.getEnabled()) {
            announcementClosed = true;
            announcementPresenter.hideLayout();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void dwLiveChatEvent(ChatState message) {
        if (message == null) {
            return;
        }
        ChatMessage chatMessage = message.getLastMessage();
        // Routing by count: for example, count 3 with a non-null last message calls
        // addMessageLater. Count 1 with an empty list does nothing, and any count outside 1 to 4
        // reaches default and is dropped. Only counts 2 and 3 use the last message.
        switch (message.getCount()) {
            case 2:
                if (chatMessage != null) {
                    chatPresenter.addPendingMessage(chatMessage);
                }
                break;
            case 3:
                if (chatMessage != null) {
                    chatPresenter.addMessageLater(chatMessage);
                }
                break;
            case 1:
                ArrayList<ChatMessage> messages = message.getMessages();
                if (!ListUtils.isEmpty(messages)) {
                    chatPresenter.addHistory(messages);
                }
                break;
            case 4:
                String sysMessage = message.getText();
                if (!TextUtils.isEmpty(sysMessage)) {
                    chatPresenter.postSystemMessage(sysMessage);
                }
                break;
            default:
        }
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //重新更新公告布局
        if (announcementPresenter != null) {
            // After rotation or a resize, the banner is redrawn only if it has text and is not
            // closed; for example, once the user has closed it, announcementClosed is true and
            // nothing is redrawn.
            if (!TextUtils.isEmpty(announcementText) && !announcementClosed) {
                announcementPresenter.updateAnnounce(announcementText, true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both presenters are released, and the announcement controller reference is cleared.
        // Unregistering comes last, so this instance stops receiving bus events once destroyed.
        if (announcementPresenter != null) {
            announcementPresenter.release();
        }
        if (chatPresenter != null) {
            chatPresenter.release();
        }
        announcementPresenter = null;
        CCEventBus.getDefault().unregister(this);
    }
}
