/*
 * Tab layout that protects state restoration from a saved current-tab index that no longer fits
 * the current number of tabs.
 */
package com.obdera.modules.pad.livepadmodule.view;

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
		if (state instanceof Bundle) {
			Bundle bundle = (Bundle) state;
			int mCurrentTab = bundle.getInt("mCurrentTab");
			int tag_count = getTabCount();
			Logger.log("SlidingTabLayoutAcc", "tag_count" + tag_count
					+ "position:"+mCurrentTab);
			// An index equal to or beyond the tab count is reset to 0 in the same bundle before
			// the superclass reads it. For example, a saved 5 with 3 tabs restores tab 0, while a
			// saved 2 with 3 tabs is kept.
			if (mCurrentTab >= tag_count) {
				Logger.log("SlidingTabLayoutAcc",
						"position > tag_count 重置current为0");
				bundle.putInt("mCurrentTab",0);
				state = bundle;
			}
		}
		super.onRestoreInstanceState(state);
		
		// The count is read again after the superclass has restored its state and is only logged.
		int tag_count = getTabCount();
		Logger.log("SlidingTabLayoutAcc",""+tag_count);
	}

}
