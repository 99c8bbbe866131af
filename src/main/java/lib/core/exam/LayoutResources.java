package lib.core.exam;

import com.obdera.accmobile.pad.R;

/**
 * 布局资源 ids: each field is the app's R.layout id of the same name.
 */
public final class LayoutResources {

    public static final int newexam_activity_do_question = R.layout.newexam_activity_do_question;
}
