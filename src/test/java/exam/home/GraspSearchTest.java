/*
 * Builds a GraspAdvanceBean with poor-level and good-level point lists, starts the search screen
 * with it, types a keyword and presses Enter. The keyword must then be in the current session
 * user's search history, and the details screen must be on top, listing the points from both lists
 * whose names contain it. A second test opens the search screen with no bean and checks that one
 * delete key press removes exactly one character.
 */
package exam.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.obdera.ixvelix.newexam.entity.GraspAdvanceBean;
import com.obdera.ixvelix.newexam.ui.chapaterexam.GraspSeekActivity;
import com.obdera.ixvelix.newexam.ui.chapaterexam.GraspSeekDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.user.UserSession;
import exam.db.ExamRecordDao;
import host.AppDriver;
import host.AppRunner;

/**
 * Mastery search: a keyword typed on the search screen is kept in the user's history and
 * the details screen lists the points whose names hold it, at every mastery level.
 */
@RunWith(AppRunner.class)
public class GraspSearchTest {

    /**
     * Only the id and name are set, because the search matches on the name alone.
     */
    static GraspAdvanceBean.MaterListBean point(String id, String name) {
        GraspAdvanceBean.MaterListBean p = new GraspAdvanceBean.MaterListBean();
        p.setPointID(id);
        p.setPointName(name);
        return p;
    }

    @Test
    public void searchKeepsTheKeywordAndListsMatchingPoints() throws Exception {
        AppDriver app = new AppDriver();
        GraspAdvanceBean bean = new GraspAdvanceBean();
        // Wrapped in ArrayList because Arrays.asList returns a fixed-size list.
        bean.setPoorMaterList(new ArrayList<>(Arrays.asList(point("9001", "Current assets"), point("9002", "Equity"))));
        bean.setGoodMaterList(new ArrayList<>(Arrays.asList(point("9003", "Fixed assets"))));
        // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application context,
        // not from an activity.
        app.app().startActivity(new Intent(app.app(), GraspSeekActivity.class)
                .putExtra("GraspAdvanceBean", bean).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.settle();
        assertTrue(app.top() instanceof GraspSeekActivity);

        app.type("newexam_grasp_et_search_words", "assets");
        EditText search = (EditText) app.find("newexam_grasp_et_search_words");
        // Only the key-down event is sent, and that is enough to save the keyword and open the
        // details screen.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        app.settle();

        // History is looked up under the session's current user id.
        List<String> history = ExamRecordDao.querySearchHistory(UserSession.getUusid());
        assertTrue(history.contains("assets"));
        assertTrue(app.top() instanceof GraspSeekDetailsActivity);
        String texts = app.texts();
        assertTrue(texts, texts.contains("Current assets"));
        assertTrue(texts, texts.contains("Fixed assets"));
        // "assets" matches "Current assets" from the poor list and "Fixed assets" from the good
        // list, but not "Equity".
        assertTrue(texts, !texts.contains("Equity"));
        // A null result means the empty-result view is not in any window.
        assertNull("no 'nothing found' view", app.find("grasp_seek_error_relative"));
    }

    /** One press of the delete key (down and up) in the search box takes one character off. */
    @Test
    public void deleteKeyTakesOneCharacterOff() throws Exception {
        AppDriver app = new AppDriver();
        app.open(new Intent(app.app(), GraspSeekActivity.class));
        app.type("newexam_grasp_et_search_words", "assets");
        EditText search = (EditText) app.find("newexam_grasp_et_search_words");
        // Sending both the down and the up event makes one full press: "assets" becomes "asset".
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        assertEquals("asset", search.getText().toString());
    }
}
