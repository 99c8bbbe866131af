/*
 * Collects a phone number and feedback text, checks them and submits them through MineViewModel.
 * initView attaches ContentCounterWatcher and shows an initial count of 0 of MAX_INPUT_LENGTH.
 * Tapping submit first checks the network, then runs the checks in submitFeedback in order before
 * calling the view model. The LiveData observer maps status 0 to a loading dialog and status 1 to
 * a success toast plus clearing both fields. Status 2 dismisses the dialog and shows the error
 * message.
 */
package com.obdera.accmobile.pad.mine.fragment

import androidx.lifecycle.Observer
import com.obdera.accmobile.pad.mine.databinding.MineFragmentFeedbackBinding
import com.obdera.accmobile.pad.mine.viewmodel.MineViewModel
import com.obdera.kt.baseui.fragment.BaseViewModelFragment
import app.bdp.LoadingDialogHelper
import app.base.module.component.res.R
import app.common.util.setOnClick
import app.common.util.NetworkUtils2
import app.common.util.ToastUtils
import app.common.util.ResourceUtils
import app.core.util.AppUtil

class FeedBackFragment : BaseViewModelFragment<MineFragmentFeedbackBinding, MineViewModel>() {

    companion object {
        /**
         * Used only as the upper bound in the counter text; nothing here stops input at this
         * length.
         */
        const val MAX_INPUT_LENGTH = 300
    }

    override fun initData() {

    }

    override fun initView() {
        binding?.run {
            etContent.addTextChangedListener(ContentCounterWatcher(this))
            tvNumber.text = ResourceUtils.getString(R.string.mine_feedback_content_number, 0, MAX_INPUT_LENGTH)
        }
    }

    override fun onViewModelCreated() {
        viewModel.getFeedbackLiveData().observe(this, Observer {
            // A null value or any status other than 0, 1 or 2 is ignored, so the dialog stays as
            // it was.
            when (it?.status) {
                0 -> {
                    LoadingDialogHelper.show(childFragmentManager)
                }
                1 -> {
                    ToastUtils.showText(getString(R.string.mine_feedback_submit_success))
                    LoadingDialogHelper.dismiss()

                    binding?.run {
                        etContent.text.clear()
                        etPhone.text.clear()
                    }
                }
                2 -> {
                    LoadingDialogHelper.dismiss()
                    ToastUtils.showText(it.throwable?.message)
                }
            }
        })
    }

    private fun submitFeedback() {
        binding?.run {
            // Checks run in a fixed order, showing one message at a time: both fields empty, then
            // phone empty, phone format, and finally content empty.
            if (etPhone.text.isBlank() && etContent.text.isBlank()) {
                ToastUtils.showText(getString(R.string.mine_feedback_empty_content))
                return
            }

            if (etPhone.text.isBlank()) {
                ToastUtils.showText(getString(R.string.mine_feedback_input_phone))
                return
            }
            // The trimmed phone number is the one both checked and sent, so surrounding spaces
            // never reach the view model.
            val trim = etPhone.text.toString().trim()
            if (!AppUtil.isPhoneNumber(trim)) {
                ToastUtils.showText(getString(R.string.mine_feedback_phone_incorrect))
                return
            }

            if (etContent.text.isBlank()) {
                ToastUtils.showText(getString(R.string.mine_feedback_input_desc))
                return
            }

            viewModel.submitFeedback(etContent.text.toString(), trim)
        }
    }

    override fun setListeners() {
        binding?.run {
            tvSubmit.setOnClick {
                if (!NetworkUtils2.isNetworkAvailable(fragmentContext))
                    ToastUtils.show(R.string.net_no_connect)
                else {
                    submitFeedback()
                }
            }
        }
    }

    override fun lazyLoad() {

    }
}
