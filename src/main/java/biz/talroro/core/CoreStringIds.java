package biz.talroro.core;

import com.obdera.accmobile.pad.R;

/**
 * 字符串资源 ids: each field is the app's R.string id of the same name.
 */
public final class CoreStringIds {

    public static final int briderix_audio_dialog_cancel = R.string.briderix_audio_dialog_cancel;
}
