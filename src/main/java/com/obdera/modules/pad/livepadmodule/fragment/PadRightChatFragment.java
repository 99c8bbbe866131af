/*
 * Shows live chat plus a closable announcement banner for the right-hand pad layout. Chat and
 * announcement updates come in as CCEventBus events between onCreateContent and onDestroy.
 * dwLiveChatEvent feeds a ChatMessageQueue that fills a ChatView placed directly in root_view, and
 * AnnounceShow forwards banner data to a PadAnnounceController. Closing the banner posts a
 * FlagHolder back to closeAnnounce. The stored text and closed flag decide whether
 * onConfigurationChanged redraws the banner.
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
public class PadRightChatFragment extends BaseModelLazyFragment {


    public final String tag = PadRightChatFragment.class.getSimpleName();
    public ChatView chatView;
    public ChatMessageQueue chatPresenter;
    /**
     * Holds the latest announcement, first taken from DWLive and then from each StatusMessage, for
     * redrawing after a configuration change.
     */
    public String announcementText;
    public PadAnnounceController announcementPresenter;
    public FrameLayout rootView;

    /**
     * Set to true on close, but AnnounceShow overwrites it from StatusMessage.getSuccess(), so a
     * later message can clear it.
     */
    public boolean announcementClosed;

    public static PadRightChatFragment newInstance() {
        return new PadRightChatFragment();
    }


    @SuppressWarnings("unused")
    @Subscribe
    public void AnnounceShow(StatusMessage statusMessage) {
        // Both values are stored even while the controller is still null; initAnnouncement later
        // replaces the text with DWLive's announcement but keeps the flag.
        announcementText = statusMessage.getMessage();
        announcementClosed = statusMessage.getSuccess();
        if (announcementPresenter != null) {
            announcementPresenter.onAnnounceData(announcementClosed, announcementText);
        }
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // Matched by unregister in onDestroy; the subscriber methods below run only between the
        // two calls.
        CCEventBus.getDefault().register(this);
        setContentLayout(LayoutRes2.fragment_pad_right_live_chat_view);
        initViews();
    }

    public final void initAnnouncement() {
        announcementPresenter = new PadAnnounceController(getActivity(), rootView);
        announcementPresenter.setClickListener(this::handleUrlClick);
        //关闭公告事件
        announcementPresenter.setCloseListener(new AnnounceCloseListener() {
            @Override
            public void onClose() {
                // FlagHolder(true) travels over the bus and returns to closeAnnounce, which marks
                // the banner closed and hides it.
                FlagHolder flagHolder = new FlagHolder(true);
                CCEventBus.getDefault().post(flagHolder);
            }
        });
        announcementText = DWLive.getInstance().getAnnouncement();
        if (!TextUtils.isEmpty(announcementText)) {
            // This fragment passes false as the second argument of updateAnnounce, both here and
            // in onConfigurationChanged, where PadLiveChatFragment passes true.
            announcementPresenter.updateAnnounce(announcementText, false);
        }
    }

    public void initViews() {
        rootView = (FrameLayout) findViewCached(ViewIds.root_view);
        chatView = new ChatView(getContext());
        chatView.setPadding(0, 0, 0, DensityUtils.dpToPx(BaseApplication.appContext, 65.0F));
        chatPresenter = new ChatMessageQueue(getContext(), chatView);
        // Unlike PadLiveChatFragment, there is no separate chat container: chatView fills
        // root_view, the same view the announcement controller draws into.
        rootView.addView(chatView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Called last because PadAnnounceController is built on rootView, which is looked up
        // above.
        initAnnouncement();
    }

    /**
     * Banner link taps are only written to the log.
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
        // Only an enabled FlagHolder closes the banner; FlagHolder(false) changes nothing.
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
        // Routing by count: for example, count 2 with a non-null last message goes to
        // addPendingMessage, and count 4 with empty text does nothing. Counts other than 1 to 4
        // are dropped in default.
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
            // The banner is redrawn only if it has text and is not marked closed, so a banner the
            // user closed stays hidden after rotation.
            if (!TextUtils.isEmpty(announcementText) && !announcementClosed) {
                announcementPresenter.updateAnnounce(announcementText, false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases both presenters and clears the announcement controller, then unregisters so no
        // further bus events reach this instance.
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
