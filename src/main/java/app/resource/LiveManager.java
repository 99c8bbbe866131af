/*
 * Gives the live room one shared set of callbacks and switches, reached through getInstance(), so
 * the chat bar, danmaku view and interaction handlers can reach one another without holding each
 * other's references. Each callback slot keeps only the last object set into it, and a slot that
 * was never set stays null, so callers have to null-check what the getters return. Event listeners
 * live in a list that several parties can join instead. setBarrageOn is the only setter that also
 * forwards the new value.
 */
package app.resource;

import java.util.ArrayList;
import java.util.List;

import app.live.callback.LiveEventListener;
import app.live.module.callback.DanmuListener;

/**
 * 直播间各组件之间的中转：聊天栏、弹幕、互动事件的回调都挂在这里
 */
public class LiveManager {

    /**
     * 聊天栏按钮的点击（客服、秒杀、抽奖）
     */
    public interface BarrageCallback {
        void onCustomServiceClick();

        void onSeckillClick();

        void onPrizeClick();
    }

    /**
     * 聊天栏的面板打开、消息发出
     */
    public interface ChatCallback {
        void onMessageSent();

        void onCustomServiceOpened();

        void onSeckillOpened();

        void onPrizeOpened();
    }

    /**
     * 弹幕开关
     */
    public interface BarrageController {
        void setBarrageOn(boolean on);
    }

    /**
     * 聊天列表被触摸
     */
    public interface ChatTouchListener {
        void onChatTouched();
    }

    /**
     * Built eagerly when the class loads, so getInstance() never returns null and every caller
     * shares these fields.
     */
    private static final LiveManager INSTANCE = new LiveManager();

    public BarrageCallback barrageCallback;
    public ChatCallback chatCallback;
    public BarrageController barrageController;
    public ChatTouchListener chatListener;
    public DanmuListener danmuListener;
    public final List<LiveEventListener> listeners = new ArrayList<>();
    /**
     * The danmaku and barrage switches start on (true) until a setter turns them off; danmuShowing
     * starts false.
     */
    public boolean danmuOpen = true;
    public boolean danmuShowing;
    public boolean barrageOn = true;

    public static LiveManager getInstance() {
        return INSTANCE;
    }

    public BarrageCallback getBarrageCallback() {
        return barrageCallback;
    }

    public void setBarrageCallback(BarrageCallback callback) {
        barrageCallback = callback;
    }

    public ChatCallback getChatCallback() {
        return chatCallback;
    }

    public void setChatCallback(ChatCallback callback) {
        chatCallback = callback;
    }

    public BarrageController getBarrageController() {
        return barrageController;
    }

    public void setBarrageController(BarrageController controller) {
        barrageController = controller;
    }

    public ChatTouchListener getChatListener() {
        return chatListener;
    }

    public void setChatListener(ChatTouchListener listener) {
        chatListener = listener;
    }

    public void setDanmuListener(DanmuListener listener) {
        danmuListener = listener;
    }

    public DanmuListener getDanmuListener() {
        return danmuListener;
    }

    public boolean isDanmuOpen() {
        return danmuOpen;
    }

    public void setDanmuOpen(boolean open) {
        danmuOpen = open;
    }

    /**
     * Records whether the danmaku is showing; DanmuController has already applied the stored
     * status to its view (an empty status shows it), so the listener is not called again here.
     */
    public void setDanmuShowing(boolean showing) {
        danmuShowing = showing;
    }

    public boolean isBarrageOn() {
        return barrageOn;
    }

    /**
     * The value is stored before the controller is told, so it is kept even when no controller is
     * set and can be read back later through isBarrageOn().
     */
    public void setBarrageOn(boolean on) {
        barrageOn = on;
        if (barrageController != null) {
            barrageController.setBarrageOn(on);
        }
    }

    /**
     * Null and an already added listener are ignored, so adding the same listener twice still
     * leaves a single entry in the list.
     */
    public void addListener(LiveEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Removing a listener that was never added, or null, leaves the list unchanged.
     */
    public void removeListener(LiveEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * The viewer changed the in-class choice. The answer itself goes to the room through
     * DWLive.sendVoteResult when it is submitted (LiveQuestionnairePresenter's AnswerListener), so
     * nothing more is sent here.
     */
    public void submitChoice() {
    }
}
