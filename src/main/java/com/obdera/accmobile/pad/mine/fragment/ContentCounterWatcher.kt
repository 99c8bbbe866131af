/*
 * Keeps the feedback counter in step with the content field. After every edit it writes the length
 * of etContent and FeedBackFragment.MAX_INPUT_LENGTH into tvNumber.
 */
package com.obdera.accmobile.pad.mine.fragment

import android.text.Editable
import android.text.TextWatcher
import com.obdera.accmobile.pad.mine.databinding.MineFragmentFeedbackBinding
import app.base.module.component.res.R
import app.common.util.ResourceUtils

class ContentCounterWatcher(val binding: MineFragmentFeedbackBinding) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // Reads etContent directly rather than the editable argument, so a null editable does not
        // matter; for example, 12 typed characters format as 12 and 300.
        binding.tvNumber.text = ResourceUtils.getString(R.string.mine_feedback_content_number, binding.etContent.text.length, FeedBackFragment.MAX_INPUT_LENGTH)
    }
}
