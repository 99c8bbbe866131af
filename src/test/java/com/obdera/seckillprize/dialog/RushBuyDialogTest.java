package com.obdera.seckillprize.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.obdera.modules.pad.livepadmodule.activity.PadLiveRtcPlayActivity;
import com.obdera.seckillprize.view.SeckillView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.base.seckill.R;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import host.LiveRoom;
import host.SignIn;

/**
 * The chat bar's seckill button opens the seckill dialog over the room; nothing in
 * the app opens the rush-buy dialog yet, so its view is shown from its own entry over the live room. Its
 * list is the room's activity as the server computes it; buying asks the server first, which
 * answers for this user.
 */
@RunWith(AppRunner.class)
public class RushBuyDialogTest extends ExamHosts.OwnServer {

    /** The rows' buy buttons, top first. */
    private static List<String> buttons(SeckillView view) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < view.recyclerView.getChildCount(); i++) {
            TextView go = view.recyclerView.getChildAt(i).findViewById(R.id.tv_go_seckill);
            if (go != null) {
                texts.add(go.getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void chatBarSeckillButtonOpensTheSeckillDialog() throws Exception {
        AppDriver app = ExamHosts.signIn(server);
        LiveRoom.enter(app, "c-acc-1", "1");
        app.until(() -> app.top() instanceof PadLiveRtcPlayActivity);
        // Nothing in the app shows the chat bar's seckill button (setIsShowSecKill has no caller): its click, as the bar runs it.
        ((PadLiveRtcPlayActivity) app.top()).chatSendLayout.seckillButton.performClick();
        app.settle();
        SeckillDialog seckill = (SeckillDialog) ((PadLiveRtcPlayActivity) app.top()).getSupportFragmentManager().findFragmentByTag("seckill");
        assertTrue(seckill.getDialog().isShowing());
        assertTrue(app.dump(), app.find("img_seckill_close") != null);
    }

    @Test
    public void roomsRushBuyListAndTheServersAnswerToBuying() throws Exception {
        AppDriver app = SignIn.start();
        server.grantCourse("student01", "c-acc-3");
        SignIn.login(app, server, "student01", "pass1234", "c-acc-1");
        LiveRoom.enter(app, "c-acc-1", "1");
        app.until(() -> app.top() instanceof PadLiveRtcPlayActivity);
        // Nothing in the app opens the rush-buy dialog yet: its own view goes in a plain dialog over the room.
        RushBuyDialog rushBuy = new RushBuyDialog();
        Dialog window = new Dialog(app.top());
        window.setContentView(rushBuy.onCreateView(LayoutInflater.from(app.top()), null, null));
        window.show();
        SeckillView view = rushBuy.seckillView;
        view.type = 2;
        view.subjectId = "ROOM-ACC-1";
        view.groupId = "ACT-ACC-1";
        view.scopeId = "";
        view.getRushBuyProductLists();
        app.until(() -> app.find("tv_go_seckill") != null);
        assertTrue(app.dump(), app.find("tv_go_seckill") != null);

        // On sale, sold out, not begun: as the server's clock and stock say.
        assertEquals(List.of(app.app().getString(R.string.go_seckill_hint), app.app().getString(R.string.seckill_end),
                app.app().getString(R.string.no_beginning_hint)), buttons(view));

        // The course on sale is already this user's: the server says so, nothing is bought.
        ShadowToast.reset();
        app.tap("tv_go_seckill");
        app.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.app().getString(R.string.purchased_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(window.isShowing());
    }
}
