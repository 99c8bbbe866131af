/*
 * A bottom strip under a sub-question that shows its parent question's text and the sub-question's
 * position among its siblings. bind finds the parent from inline content or, failing that, from
 * ExamDataRepo by parent ID, then sets both texts and takes subQuestionCount from the map. A tap
 * hands a new ParentQuestionFragment, carrying the parent's type, content, sub-question count and
 * source, to the host.
 */
package exam.option;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdera.baselib.exam.entity.oldexam.Question;
import com.obdera.ixvelix.newexam.entity.doquesiton.QuestionArray;
import com.obdera.ixvelix.exam.newexam.ui.fragment.ParentQuestionFragment;

import app.core.util.StringUtils;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import h.f.w.k.examdb.ExamDataRepo;
import h.f.b0.f.log.Logger;
import org.qcode.qskinloader.SkinManager;

import java.util.HashMap;

public class ParentQuestionPanel extends LinearLayout {
    public ParentQuestionHost host;
    public TextView contentView;
    public TextView indexView;

    public Question parentQuestion;

    /**
     * Stays 4 when the map has no entry for the parent. When the map is null or empty, it keeps
     * whatever an earlier bind set.
     */
    public int subQuestionCount = 4;
    public HashMap<String, Integer> subCountMap;
    /**
     * Passed unchanged into the fragment arguments.
     */
    public int fromSource;

    public ParentQuestionPanel(Context context, HashMap<String, Integer> questionCountMap,
                               ParentQuestionHost host1, int type) {
        super(context);
        this.subCountMap = questionCountMap;
        this.host = host1;
        this.fromSource = type;
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutRes2.view_parent_ques_bottom, this, true);
        setOrientation(VERTICAL);
        SkinManager.with(this).applySkin(true);
        contentView = (TextView) findViewById(ViewIdRes.tv_parent_content);
        indexView = (TextView) findViewById(ViewIdRes.tv_current_ques_index);
        // The click reads parentQuestion, so it does nothing until a bind has found a parent.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (parentQuestion == null) {
                    return;
                }
                // Each tap creates a new fragment, with arguments taken from the latest bind.
                ParentQuestionFragment ParentQuestionFragment = new ParentQuestionFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", parentQuestion.getViewTypeName());
                bundle.putString("content", parentQuestion.getContent());
                bundle.putInt("subQuesCount", subQuestionCount);
                bundle.putInt("fromSource", fromSource);
                ParentQuestionFragment.setArguments(bundle);

                host.openFragment(ParentQuestionFragment);
            }
        });
    }

    public void bind(Question question, String viewTypeName) {
        // 从父题数据库获取内容
        if (StringUtils.isEmpty(question.getParentContent())) {
            // Inline parent content takes precedence; the repository is searched only when it is
            // empty.
            parentQuestion = ExamDataRepo.findQuestion(question.getParentID());
        } else {
            // A parent built from inline content carries only its content; every other field keeps
            // its default.
            parentQuestion = new Question();
            parentQuestion.setContent(question.getParentContent());
        }

        // Nothing to show without a parent question
        if (parentQuestion == null) {
            // parentQuestion is now null, so taps do nothing, and both texts keep whatever the
            // previous bind set.
            Logger.error("ParentQuestionLittlePanel", "parentQuesInfo is null...");
            return;
        } else {
            parentQuestion.setViewTypeName(viewTypeName);

            if (StringUtils.isEmpty(parentQuestion.getContent())) {
                contentView.setText("点击查看父题完整内容");
            } else {
                // Html.fromHtml followed by toString strips the markup and leaves plain text.
                contentView.setText(Html.fromHtml(parentQuestion.getContent()).toString());
            }

            // When the map is null or empty, the index text is not updated at all.
            if (subCountMap != null && subCountMap.size() > 0) {
                if (subCountMap.get(question.getParentID()) != null) {
                    subQuestionCount = subCountMap.get(question.getParentID());
                } else {
                    subQuestionCount = 4;
                }
                QuestionArray questionArray = host.getQuestionArray(question.getId());
                if (questionArray != null) {
                    // A sub-question with child index 2 out of 5 shows "2/5".
                    indexView.setText(questionArray.getChildIndex() + "/" + subQuestionCount);
                }
            }
        }
    }

    public interface ParentQuestionHost {
        void openFragment(ParentQuestionFragment fragment);

        QuestionArray getQuestionArray(String id);
    }
}
