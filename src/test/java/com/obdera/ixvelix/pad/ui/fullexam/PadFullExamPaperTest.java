/*
 * Checks the tablet paper list for exam centre 501 and subject 501 after sign-in against gateway
 * stubs set up once for the class. The first case reads the practice paper's row for its
 * unfinished label and its start-action text. The second binds that same row view to an added
 * web-page paper, then back to the practice paper, and checks that the row's state and title
 * colour return. Both cases reach a row through the parent view of its title text.
 */
package com.obdera.ixvelix.pad.ui.fullexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obdera.ixvelix.newexam.entity.PeperCenterBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.exam.StringResources;
import app.exam.ViewIdRes;
import app.exam.adapter.PaperListAdapter;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;

/**
 * Papers by exam centre, tablet: for the subject of a course the user owns, the
 * paper list shows the centre's papers (GET_PAPERS) with their answering state: a paper never
 * started offers to start.
 */
@RunWith(AppRunner.class)
public class PadFullExamPaperTest {

    /**
     * Runs once before both cases, so they share whatever ExamHosts.gateway stubs.
     */
    @BeforeClass
    public static void stubs() throws Exception {
        ExamHosts.gateway();
    }

    @Test
    public void grantedSubjectListsItsPapersToStart() throws Exception {
        AppDriver app = ExamHosts.signIn();
        app.open(new Intent(app.app(), PadFullExamPaperActivity.class).putExtra("centerID", "501")
                .putExtra("eduSubjectID", "501").putExtra("titleContent", "Accounting Basics")
                .putExtra("isBuy", true));
        // The list loads asynchronously, so the row is looked up only once its title is on screen.
        app.until(() -> app.find("Chapter 1 practice") != null);
        View row = (View) app.find("Chapter 1 practice").getParent();
        assertEquals(app.app().getString(StringResources.ixvelix_pad_un_excise),
                ((TextView) row.findViewById(ViewIdRes.tv_unfinished)).getText().toString());
        assertEquals(app.app().getString(StringResources.ixvelix_pad_start_excise),
                ((TextView) row.findViewById(ViewIdRes.tv_do_question_action)).getText().toString());
    }

    @Test
    public void reusedRowShowsItsNewPapersStateAndColour() throws Exception {
        AppDriver app = ExamHosts.signIn();
        app.open(new Intent(app.app(), PadFullExamPaperActivity.class).putExtra("centerID", "501")
                .putExtra("eduSubjectID", "501").putExtra("titleContent", "Accounting Basics")
                .putExtra("isBuy", true));
        app.until(() -> app.find("Chapter 1 practice") != null);
        View row = (View) app.find("Chapter 1 practice").getParent();
        ListView list = (ListView) row.getParent();
        // The list's adapter is a HeaderViewListAdapter, so it is unwrapped to reach the paper
        // list and its papers.
        PaperListAdapter<?> adapter = (PaperListAdapter<?>) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        TextView title = row.findViewById(ViewIdRes.title_tv);
        // The colour is read before any rebinding, so the final check compares the practice
        // paper's first binding with its binding after the web paper's.
        int colour = title.getCurrentTextColor();
        // The row's view is reused for a locked web-page paper, then for the practice paper again.
        PeperCenterBean.ViewPapersNameBean web = new PeperCenterBean.ViewPapersNameBean();
        web.setPaperViewID("pv-web");
        web.setPaperViewName("Web paper");
        web.setType(1);
        web.setIsUse("0");
        adapter.papers.add(web);
        // Position 1 is the added web paper, with the practice paper at 0; passing the same row as
        // convertView makes the adapter reuse it.
        adapter.getView(1, row, list);
        adapter.getView(0, row, list);
        assertEquals(View.VISIBLE, row.findViewById(ViewIdRes.tv_unfinished).getVisibility());
        assertEquals(colour, title.getCurrentTextColor());
    }
}
