/*
 * Shows a fixed empty-state message chosen by an int argument, with no data loading.
 */
package com.obdera.kt.baseui.fragment

import android.view.View
import com.obdera.kt.baseui.databinding.BaseuiErrorViewBinding
import com.obdera.kt.baseui.databinding.FragmentPlaceholderBinding
import app.common.base.resources.StringRes

class PlaceHolderFragment : BaseFragment<FragmentPlaceholderBinding>() {

    companion object {
        const val PLACEHOLDER_TYPE_KEY = "placeholder_type"
    }

    enum class PlaceholderType(val value: Int) {
        STUDY(0),
        MINE(1),
    }

    override fun initView() {
        // getInt returns 0 for a missing key, so arguments without it show STUDY; with no
        // arguments at all, type is null and nothing is shown.
        val type = arguments?.getInt(PLACEHOLDER_TYPE_KEY)
        if (type == PlaceholderType.STUDY.value) {
            showPlaceholderView(true)
        } else if (type == PlaceholderType.MINE.value) {
            showPlaceholderView(false)
        }
    }

    private fun showPlaceholderView(isStudy: Boolean) {
        // Inflated straight into flPlaceholder with attachToParent true; initView runs after
        // onCreateView, so viewBinding is set here.
        val errorViewBinding = BaseuiErrorViewBinding.inflate(
            layoutInflater, viewBinding?.flPlaceholder, true
        )
        errorViewBinding.apply {
            retry.visibility = View.GONE
            errorDesc.text = getString(if (isStudy) StringRes.empty_study else StringRes.empty_mine)
        }
    }

    override fun initData() {
    }

    override fun setListeners() {
    }

    override fun lazyLoad() {
    }

}
