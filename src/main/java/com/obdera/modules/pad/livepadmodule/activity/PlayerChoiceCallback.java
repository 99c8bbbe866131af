/*
 * Receives the result of the trace query started by requestReplayInfo. A non-empty array opens a
 * BottomSupplementaryDialog on the owning activity, listing the options, and a
 * ChoiceResultCallback plays the remembered catalog position with the chosen key. A null or empty
 * result goes to onFailure, which shows a retry toast.
 */
package com.obdera.modules.pad.livepadmodule.activity;

import app.core.framework.util.ToastUtil2;
import app.res.ids2.StringIds;
import app.live.callback.DataCallback;
import app.live.dialog.BottomSupplementaryDialog;
import app.live.pad.LoadingHelper;

//播放方式选择回调
public class PlayerChoiceCallback implements DataCallback {
    /**
     * The catalog position is kept as indexes into owner.videoParts, and they are read back when
     * an option is picked.
     */
    public final PadRePlayChapterActivity owner;
    public final int partIndex;
    public final int videoIndex;

    public PlayerChoiceCallback(PadRePlayChapterActivity owner, int partIndex, int videoIndex) {
        this.owner = owner;
        this.partIndex = partIndex;
        this.videoIndex = videoIndex;
    }

    @Override
    public void onFailure() {
        ToastUtil2.show(owner, owner.getString(StringIds.replay_after_again));
    }

    @Override
    public void onSuccess(String[] infos) {
        if (infos == null || infos.length <= 0) {
            onFailure();
            return;
        }
        try {
            // If the activity has gone, no dialog is opened.
            if (LoadingHelper.isContextGone(owner.getPageContext())) {
                return;
            }
            // Replaces the owner's dialog reference so that ChoiceResultCallback and onDestroy act
            // on the newest dialog.
            owner.dialog = null;
            owner.dialog = new BottomSupplementaryDialog(owner);
            owner.dialog.show();
            owner.dialog.setData(infos, new ChoiceResultCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
