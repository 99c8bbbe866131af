/*
 * True/false panel: behaves exactly as the single-choice panel but reports TRUE_OR_FALSE as its
 * type.
 */
package com.obdera.ixvelix.pad.widget;

import android.content.Context;

/**
 * 判断题的选项面板
 */
public class LiveTrueOrFalseOptionPanel extends LiveSingleOptionPanel {
	public LiveTrueOrFalseOptionPanel(Context context) {
		super(context);
	}

	@Override
	public String getOptionType() {
		return "TRUE_OR_FALSE";
	}
}
