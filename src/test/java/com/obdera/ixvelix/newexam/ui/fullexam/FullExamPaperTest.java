/*
 * Both tests sign in against the gateway set up once for the class and open FullExamPaperActivity
 * for centre and subject 501 as a buyer. The first expands a paper row and starts the exam from
 * its "all" count. The second expands the row, then rebinds that same row view through the list's
 * adapter for a newly added paper, and checks that the expanded part is hidden again.
 */
package com.obdera.ixvelix.newexam.ui.fullexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obdera.ixvelix.newexam.entity.PeperCenterBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.exam.ViewIdRes;
import app.exam.practice.adapter.FullExamPaperAdapter;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;

/**
 * Papers by exam centre, phone: FullExamPaperActivity lists the centre's papers (GET_PAPERS); a
 * tapped paper opens its counts (GET_CENTERPAPER_QUES_COUNT: three questions), and "all" starts it.
 */
@RunWith(AppRunner.class)
public class FullExamPaperTest {

    /**
     * Runs once before the class's tests so that the no-argument signIn calls below have the
     * gateway to sign in against.
     */
    @BeforeClass
    public static void stubs() throws Exception {
        ExamHosts.gateway();
    }

    @Test
    public void paperCountsThenAllStartsIt() throws Exception {
        AppDriver app = ExamHosts.signIn();
        app.open(new Intent(app.app(), FullExamPaperActivity.class).putExtra("centerID", "501")
                .putExtra("eduSubjectID", "501").putExtra("isBuy", true));
        app.until(() -> app.find("Chapter 1 practice") != null);
        ((android.view.View) app.find("Chapter 1 practice").getParent()).performClick();
        // The counts load only after the row is clicked, so the wait is on the count text reaching
        // 3 before asserting it.
        app.until(() -> "3".contentEquals(((TextView) app.find("allNumTextView")).getText()));
        assertEquals(app.dump(), "3", ((TextView) app.find("allNumTextView")).getText().toString());

        // Tapping the "all" layout starts the exam for the whole paper; pv1 is the id of the paper
        // whose row was expanded.
        app.tap("allNumLayout");
        Activity exam = app.top();
        assertTrue(app.dump(), !(exam instanceof FullExamPaperActivity));
        assertEquals("pv1", exam.getIntent().getStringExtra("paperViewID"));
    }

    @Test
    public void openedRowReusedForAnotherPaperIsClosed() throws Exception {
        AppDriver app = ExamHosts.signIn();
        app.open(new Intent(app.app(), FullExamPaperActivity.class).putExtra("centerID", "501")
                .putExtra("eduSubjectID", "501").putExtra("isBuy", true));
        app.until(() -> app.find("Chapter 1 practice") != null);
        ((View) app.find("Chapter 1 practice").getParent()).performClick();
        app.until(() -> "3".contentEquals(((TextView) app.find("allNumTextView")).getText()));
        // Two parents up from the title is the list's row view, whose child_layout is the part
        // that expands.
        View row = (View) app.find("Chapter 1 practice").getParent().getParent();
        assertEquals(View.VISIBLE, row.findViewById(ViewIdRes.child_layout).getVisibility());

        // Scrolled away: the opened row's view is reused for another paper, which shows closed.
        ListView list = (ListView) row.getParent();
        // The ListView wraps its adapter in a HeaderViewListAdapter, so the paper adapter is
        // unwrapped to reach its papers list.
        FullExamPaperAdapter<?> adapter = (FullExamPaperAdapter<?>) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        PeperCenterBean.ViewPapersNameBean other = new PeperCenterBean.ViewPapersNameBean();
        other.setPaperViewID("pv-other");
        other.setPaperViewName("Chapter 2 practice");
        // Adding a second paper makes position 1 valid. getView(1, row, list) then passes the
        // expanded row as convertView, as the list does when it recycles a view while scrolling.
        adapter.papers.add(other);
        adapter.getView(1, row, list);
        assertEquals(View.GONE, row.findViewById(ViewIdRes.child_layout).getVisibility());
    }
}
