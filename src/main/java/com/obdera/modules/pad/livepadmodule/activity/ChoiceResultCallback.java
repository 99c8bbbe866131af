/*
 * Handles a choice from the bottom supplementary dialog by closing the owner's dialog, if there is
 * one, and playing the video at the stored part and video indexes with the chosen play key.
 */
package com.obdera.modules.pad.livepadmodule.activity;

import app.live.listener.ItemClickListener;

public class ChoiceResultCallback implements ItemClickListener {

    public final PlayerChoiceCallback choice;

    public ChoiceResultCallback(PlayerChoiceCallback choice) {
        this.choice = choice;
    }

    // 点击事件
    @Override
    public void onItemClick(String playKey) {
        if (choice.owner.dialog != null) {
            choice.owner.dialog.dismiss();
        }
        choice.owner.playVideo(choice.partIndex, choice.videoIndex, playKey);
    }
}
