package com.obdera.seckillprize.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obdera.modules.pad.livepadmodule.activity.PadLiveRtcPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import host.LiveRoom;
import host.SignIn;

/**
 * The lucky draw: the chat bar's prize button opens the prize form over the live
 * room. The area comes from the picker; the server answers the submitted address.
 */
@RunWith(AppRunner.class)
public class GetPrizeDialogTest extends ExamHosts.OwnServer {

    @Test
    public void prizeFormTakesTheAreaAndSubmitsTheAddress() throws Exception {
        AppDriver app = SignIn.start();
        PadLiveRtcPlayActivity room = LiveRoom.open(app, server, "student01", "pass1234");
        // Nothing in the app shows the chat bar's prize button (setIsShowPrize has no caller): its click, as the bar runs it, opens the form.
        room.chatSendLayout.prizeButton.performClick();
        app.settle();
        GetPrizeDialog prize = (GetPrizeDialog) ((FragmentActivity) app.top()).getSupportFragmentManager().findFragmentByTag("prize");
        assertTrue(prize.getDialog().isShowing());
        // Held landscape, the form asks for the address upright: only its address row shows.
        assertTrue(app.find("dialog_get_prize_switch_orientation") != null && app.find("get_prize_user_name") == null);
        app.tap("dialog_get_prize_close");
        // The tablet turned upright (the room handles the turn itself), the button opens the form.
        RuntimeEnvironment.setQualifiers("+port");
        room.chatSendLayout.prizeButton.performClick();
        app.settle();
        prize = (GetPrizeDialog) ((FragmentActivity) app.top()).getSupportFragmentManager().findFragmentByTag("prize");

        app.type("get_prize_user_name", "Zhang San");
        app.type("get_prize_user_phone", "13800000001");
        assertFalse(prize.submitView.isEnabled());

        app.tap("get_prize_user_area_rel");
        app.until(() -> app.find("上海市") != null);
        app.tap("上海市");
        app.tap("tv_ok");
        assertEquals("上海市上海市黄浦区", ((TextView) app.find("get_prize_user_area")).getText().toString());
        app.type("get_prize_user_address", "1 Bund Road");
        assertTrue(prize.submitView.isEnabled());

        ShadowToast.reset();
        app.tap("get_prize_submit");
        app.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("奖品将寄往上海市上海市黄浦区1BundRoad", ShadowToast.getTextOfLatestToast());
        assertFalse(prize.isAdded());
    }
}
