/*
 * Restores the selected tab while guarding against a saved index that no longer fits. Before the
 * parent restores state, a Bundle whose "mCurrentTab" is at or past the current tab count has that
 * value rewritten to 0; e.g. a saved 3 with 2 tabs restores tab 0. A state that is not a Bundle
 * passes through unchanged.
 */
package com.obdera.baselib.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

import h.f.b0.f.log.Logger;

public class SlidingTabLayoutAcc extends SlidingTabLayout {
    public SlidingTabLayoutAcc(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        int position = 0;
        if (state instanceof Bundle) {
            Bundle b = (Bundle) state;
            position = b.getInt("mCurrentTab");
            Logger.log("SlidingTabLayoutAcc", "tag_count" + getTabCount() + "position:" + position);
            // 恢复的位置超出当前标签数时重置为第一个
            if (position >= getTabCount()) {
                Logger.log("SlidingTabLayoutAcc", "position > tag_count 重置current为0");
                b.putInt("mCurrentTab", 0);
            }
        }

        super.onRestoreInstanceState(state);
        Logger.log("SlidingTabLayoutAcc", "" + getTabCount());

    }
}
