package lib.core.exam.module.http.parser;

import android.text.TextUtils;

import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;

/**
 * A created paper carries its business code and course at the top of the answer; the paper shown
 * takes them from there where it has none of its own.
 */
public class PaperPostProcessor {

    public static void process(NewExamQuestionBean bean) {
        if (bean == null || bean.getPaperShow() == null) {
            return;
        }
        NewExamQuestionBean.PaperShowBean show = bean.getPaperShow();
        if (TextUtils.isEmpty(show.getBizCode())) {
            show.setBizCode(bean.getBizCode());
        }
        if (TextUtils.isEmpty(show.getCourseID())) {
            show.setCourseID(bean.getCourseID());
        }
    }
}
