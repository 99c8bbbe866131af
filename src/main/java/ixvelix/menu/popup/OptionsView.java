/*
 * Shows one question's stem and its options as a column of CommonContentView rows, with child 0
 * holding the stem and each later child holding one option. setQuestion reuses existing rows,
 * hiding extras or appending new ones, so switching questions does not rebuild the view. The
 * view's tag is compared with the question id to skip rebinding the same question, and all touches
 * are intercepted.
 */
package ixvelix.menu.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.obdera.baselib.exam.entity.oldexam.Option;
import com.obdera.baselib.exam.entity.oldexam.Question;
import com.obdera.ixvelix.newexam.view.CommonContentView;

import app.core.util.StringUtils;
import h.f.b0.f.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 题目的选项区
 *
 */
public class OptionsView extends LinearLayout {
    public static final String TAG = OptionsView.class.getSimpleName();
    public CommonContentView contentView;
    public Context context;
    /**
     * Padding in pixels for the stem on all sides and for option rows on the left and right; it is
     * read only when rows are created, so set it before setQuestion.
     */
    public int padding;

    public void setQuestion(Question question) {
        if (question == null) {
            return;
        }
        // The tag must be a String or null, or this cast throws.
        String quesId = (String) this.getTag();
        if (StringUtils.isNotEmpty(quesId) && quesId.equals(question.getId())) {
            Logger.log(TAG, "loadData:  has already init quesId = " + question.getId());
            return;
        }
        if (contentView == null) {
            contentView = new CommonContentView(context);
            contentView.setPadding(padding, padding, padding, padding);
            addView(contentView);
        }
        contentView.setContentHtml(question.getContent());
        // Sorts the question's own option list in place by ascending sequence; the cast needs
        // getOptions to return an ArrayList.
        ArrayList<Option> options = (ArrayList<Option>) question.getOptions();
        Collections.sort(options, new Comparator<Option>() {
            @Override
            public int compare(Option lhs, Option rhs) {
                return lhs.getSequence() - rhs.getSequence();
            }
        });
        int count = this.getChildCount();
        // A single child means only the stem exists, so one row is created per option; with no
        // options nothing is added.
        if (count == 1) {
            for (Option option : options) {
                CommonContentView contentView = new CommonContentView(context);
                contentView.setContentHtml(option.getValue() + "." + option.getOption());
                contentView.setPadding(padding, 0, padding, 0);
                addView(contentView);
            }
        } else if (options.size() > 0) {
            // Child i shows option i - 1; for example, 5 children and 4 options rebind rows 1 to
            // 4.
            if (count - 1 == options.size()) {
                for (int i = 1; i < count; i++) {
                    Option option = options.get(i - 1);
                    CommonContentView contentView = (CommonContentView) getChildAt(i);
                    contentView.setVisibility(VISIBLE);
                    contentView.setContentHtml(option.getValue() + "." + option.getOption());
                }
            } else if (count - 1 > options.size()) {
                for (int i = 1; i < count; i++) {
                    if (i - 1 >= options.size()) {
                        View optionItem = getChildAt(i);
                        optionItem.setVisibility(GONE);
                        continue;
                    }
                    Option option = options.get(i - 1);
                    CommonContentView contentView = (CommonContentView) getChildAt(i);
                    contentView.setVisibility(VISIBLE);
                    contentView.setContentHtml(option.getValue() + "." + option.getOption());

                }
            } else {
                // Fewer rows than options: 3 children and 4 options rebind rows 1 and 2, then
                // append two new rows.
                for (int i = 0; i < options.size(); i++) {
                    Option option = options.get(i);
                    CommonContentView contentView;
                    if (i + 1 < count) {
                        contentView = (CommonContentView) getChildAt(i + 1);
                        contentView.setVisibility(VISIBLE);
                    } else {
                        contentView = new CommonContentView(context);
                        contentView.setPadding(padding, 0, padding, 0);
                        addView(contentView);
                    }
                    contentView.setContentHtml(option.getValue() + "." + option.getOption());
                }
            }
        } else if (count > 1) {
            for (int i = 1; i < count; i++) {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true routes every touch to this view's own onTouchEvent, so option rows never
        // receive touch events.
        return true;
    }

    public OptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
}
