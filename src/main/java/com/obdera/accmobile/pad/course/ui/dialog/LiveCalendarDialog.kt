/*
 * Presents a dialog with a grid fed by a CourseCalendarAdapter, a list fed by a CourseLiveAdapter,
 * and overlay layouts for loading and error states. bindViews captures the grid and list and
 * inserts a LoadingView and an ErrorView that fill their layouts. Callers then attach adapters
 * through the chaining bind methods. These methods need bindViews to have run, because they touch
 * lateinit views. The four show methods switch among content, empty, error and loading by toggling
 * the two overlay layouts and the list. Each of them does nothing while the fragment is not added.
 */
package com.obdera.accmobile.pad.course.ui.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shared.pad.module.course.R
import course.calendar.CourseCalendarAdapter
import app.resources.string.ErrorView
import app.resources.string.LoadingView
import app.common.util.setOnClick
import com.obdera.accmobile.pad.course.databinding.CourseLiveCalendarDialogBinding
import com.obdera.accmobile.pad.course.ui.adatper.CourseLiveAdapter
import com.obdera.kt.baseui.dialog.BaseDialogFragment

class LiveCalendarDialog : BaseDialogFragment<CourseLiveCalendarDialogBinding>() {

    /**
     * Both are created in bindViews with the application context; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadingView: LoadingView
    lateinit var errorView: ErrorView

    lateinit var gridView: GridView
    lateinit var recyclerView: RecyclerView

    override fun setupViews() {

    }

    override fun bindViews(binding: CourseLiveCalendarDialogBinding) {
        gridView = binding.gvCourseTime
        recyclerView = binding.rvCourseLive
        loadingView = LoadingView(requireAppContext())
        errorView = ErrorView(requireAppContext())

        // MATCH_PARENT in both directions lets each state view cover its whole host layout.
        binding.errorLayout.addView(errorView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        binding.loadingLayout.addView(loadingView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))



        // Two separate close controls both just dismiss the dialog.
        binding.vCourseLiveClose.setOnClick {
            dismiss()
        }

        binding.ivCourseLiveClose.setOnClick {
            dismiss()
        }
    }

    override fun initListeners() {

    }


    /**
     * Returns the dialog so binding can be chained, e.g.
     * dialog.bindGridAdapter(a).bindRecyclerAdapter(b).
     */
    fun bindGridAdapter(adapter: CourseCalendarAdapter): LiveCalendarDialog {
        gridView.adapter = adapter
        return this
    }

    fun bindRecyclerAdapter(adapter: CourseLiveAdapter): LiveCalendarDialog {
        // A new vertical LinearLayoutManager is installed on every call, replacing any earlier
        // one.
        recyclerView.layoutManager = LinearLayoutManager(this.context)
        recyclerView.adapter = adapter
        return this
    }

    fun showContent() {
        // Returning while not added keeps late callbacks away from a detached dialog, where
        // getString in the other state methods would throw.
        if (!isAdded) return
        binding?.errorLayout?.setVisibility(View.GONE)
        binding?.loadingLayout?.setVisibility(View.GONE)

        // Only the list is toggled; the grid keeps its visibility in every state.
        recyclerView.setVisibility(View.VISIBLE)
    }

    fun showEmpty() {
        if (!isAdded) return

        errorView.show()
        binding?.errorLayout?.setVisibility(View.VISIBLE)
        binding?.loadingLayout?.setVisibility(View.GONE)

        recyclerView.setVisibility(View.GONE)
        // The no-live message goes with false and empty action text, whereas showError passes true
        // with a retry label.
        errorView.showError(getString(R.string.course_no_live), false, "")
    }

    fun showError(retryActionText: String?) {
        if (!isAdded) return

        // With null text the error view keeps whatever message it last showed, and only the
        // layouts are switched.
        retryActionText?.let {
            errorView.showError(
                it,
                true,
                getString(R.string.course_error_retry)
            )
        }
        errorView.show()
        binding?.errorLayout?.setVisibility(View.VISIBLE)
        binding?.loadingLayout?.setVisibility(View.GONE)

        recyclerView.setVisibility(View.GONE)
    }

    fun showLoading() {
        if (!isAdded) return
        loadingView.show()
        binding?.loadingLayout?.setVisibility(View.VISIBLE)
        binding?.errorLayout?.setVisibility(View.GONE)

        recyclerView.setVisibility(View.GONE)
    }
}
