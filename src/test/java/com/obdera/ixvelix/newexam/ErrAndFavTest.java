package com.obdera.ixvelix.newexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.ixvelix.newexam.ui.topfunction.ErrAndFavActivity;
import com.obdera.ixvelix.pad.PadErrorCollectionTest;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.ixvelix.newexam.FavoriteController;
import app.ixvelix.newexam.FavoriteManager;
import app.user.UserSession;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;

/**
 * The phone's error book: ErrAndFavActivity, opened as the question bank's error-book and favourites
 * functions open it, lists the user's wrong questions from the server; in edit mode a chosen
 * question is deleted from the error book on the server; opened for the favourites, it lists the
 * favourite questions, and its by-point tab their chapters and points; a point starts its practice.
 */
@RunWith(AppRunner.class)
public class ErrAndFavTest extends ExamHosts.OwnServer {

    private static AppDriver signIn() throws Exception {
        return ExamHosts.signIn(server);
    }

    private static Intent errAndFav(AppDriver app, String bizCode, int topicType, String title) {
        return new Intent(app.app(), ErrAndFavActivity.class).putExtra("eduSubjectID", "501")
                .putExtra("bizCode", bizCode).putExtra("topicType", topicType).putExtra("titleName", title);
    }

    /** The list's last-time label (CommonUtils.formatTimeAgo) counts whole days back from now. */
    @Test
    public void lastTimeLabelCountsDaysBack() {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long day = 86_400_000L, now = System.currentTimeMillis();
        assertEquals("昨天", app.common.resource.CommonUtils.formatTimeAgo(f.format(new java.util.Date(now - day - 60_000))));
        assertEquals("前天", app.common.resource.CommonUtils.formatTimeAgo(f.format(new java.util.Date(now - 2 * day - 60_000))));
        assertEquals("3天前", app.common.resource.CommonUtils.formatTimeAgo(f.format(new java.util.Date(now - 3 * day - 60_000))));
    }

    @Test
    public void wrongQuestionListed_andDeletedFromTheErrorBook() throws Exception {
        AppDriver app = signIn();
        PadErrorCollectionTest.answerWrong(app);
        app.open(errAndFav(app, "O10001", 0, "错题集"));
        app.until(() -> app.texts().contains("Which statement lists assets?"));
        assertTrue(app.dump(), app.texts().contains("Which statement lists assets?"));

        app.tap("编辑");
        View row = app.find("Which statement lists assets?");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        app.tap("删除(1)");
        app.tap("删除");
        app.until(() -> !server.errorsOf(UserSession.getUusid()).containsKey("101"));
        assertFalse(server.errorsOf(UserSession.getUusid()).containsKey("101"));
        app.until(() -> app.texts().contains("暂无错题"));
        assertTrue(app.dump(), app.texts().contains("暂无错题"));
    }

    @Test
    public void favouritesTabListsThePointsOfFavouriteQuestions() throws Exception {
        AppDriver app = signIn();
        String[] done = {null};
        new FavoriteManager<>(app.app()).collectQuestion("101", "101", "501", "", "", new FavoriteController.FavoriteCallback() {
            @Override public void onSuccess() { done[0] = "ok"; }
            @Override public void onFailed(String message) { done[0] = message; }
        });
        app.until(() -> done[0] != null);
        assertEquals("ok", done[0]);

        app.open(errAndFav(app, "O10002", 1, "收藏题"));
        app.until(() -> app.texts().contains("Which statement lists assets?"));
        assertTrue(app.dump(), app.texts().contains("Which statement lists assets?"));

        ((View) app.find("以知识点分类").getParent()).performClick();
        app.until(() -> app.texts().contains("Chapter 1 Assets and liabilities"));
        assertTrue(app.dump(), app.texts().contains("Chapter 1 Assets and liabilities"));
        assertFalse(app.dump(), app.texts().contains("Chapter 2 Equity"));

        // The chapter opens onto its point; the point starts its favourites' practice (cmd 14).
        click(app.find("Chapter 1 Assets and liabilities"));
        app.settle();
        click(app.find("Assets"));
        Intent started = shadowOf(app.app()).getNextStartedActivity();
        assertEquals(14, started.getIntExtra("cmd", 0));
        assertEquals("801", started.getStringExtra("chapterID"));
        assertEquals("9001", started.getStringExtra("chapterPointID"));
    }

    /** A tap on the expandable list's row that holds v. */
    private static void click(View v) {
        while (!(v.getParent() instanceof ExpandableListView)) v = (View) v.getParent();
        ExpandableListView list = (ExpandableListView) v.getParent();
        list.performItemClick(v, list.getPositionForView(v), 0);
    }
}
