/*
 * Lists the handout chapters of a courseware item and opens a chapter's file for preview when it
 * can. The companion starters pack the courseware and label data into intent extras, and initView
 * reads them back. initListeners creates the list adapter over chapters, and initData then
 * installs its click handler, so that order matters. initParams titles the screen and asks the
 * view model for handouts, and the observer passes a successful result to the adapter.
 */
package com.obdera.accmobile.pad.course.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.util.NetworkUtils2
import app.common.util.ToastUtils
import app.course.res.StringResources
import com.obdera.accmobile.pad.component.entity.Cware
import com.obdera.accmobile.pad.course.databinding.CourseActivityLectureDownloadListBinding
import com.obdera.accmobile.pad.course.entity.GetHandoutListBean
import com.obdera.accmobile.pad.course.ui.adatper.CourseLectureDownloadListAdapter
import com.obdera.accmobile.pad.course.viewmodel.CourseLectureViewModel
import com.obdera.kt.baseui.activity.BaseViewModelActivity

class CourseLectureDownloadListActivity :
    BaseViewModelActivity<CourseActivityLectureDownloadListBinding, CourseLectureViewModel>() {

    companion object {

        /**
         * The plain start uses type 0 and empty label id and name.
         */
        fun start(context: Context?, cware: Cware?) {
            startWithParams(context, cware, 0, "", "")
        }

        fun startWithParams(
            context: Context?,
            cware: Cware?,
            type: Int,
            labelId: String?,
            labelName: String?
        ) {
            // A null context makes this do nothing.
            context?.let {
                val intent = Intent(context, CourseLectureDownloadListActivity::class.java)

                // These extra keys must match the ones read back in initView.
                intent.putExtra("cware", cware)
                intent.putExtra("type", type)
                intent.putExtra("label_id", labelId)
                intent.putExtra("label_name", labelName)

                context.startActivity(intent)
            }
        }
    }

    private var cware: Cware? = null
    var type: Int = 0
    var labelId: String? = null
    var labelName: String? = null

    var adapter: CourseLectureDownloadListAdapter? = null

    var chapters: MutableList<GetHandoutListBean.ChapterBean> = mutableListOf()

    override fun initViewModelData() {

        viewModel.handoutList.observe(this, Observer {

            // status: 0 loading, 1 success, 2 error
            when (it?.status) {
                0 -> showLoading()
                // The error state shows the throwable's message in place of the list.
                2 -> showMessage(it.throwable?.message)
                1 -> {
                    hideLoading()
                    hideErrorView()
                    showChapters(it.value)
                }
            }
        })
    }

    private fun showChapters(list: List<GetHandoutListBean.ChapterBean>?) {

        // A null or empty result shows the empty-data message and leaves the adapter's contents
        // unchanged.
        if (list.isNullOrEmpty()) {
            showMessage(getString(StringResources.empty_data))
            return
        }

        adapter?.refresh(list)

    }

    override fun initData() {

        // The adapter is only non-null if initListeners has already run; otherwise no click
        // handler is installed.
        adapter?.let {

            it.setOnItemClickListener { chapter, position ->

                if (!NetworkUtils2.isNetworkAvailable(this)) {
                    ToastUtils.showResToast(StringResources.net_no_connect)
                    return@setOnItemClickListener
                }

                // A file size of 0 means the chapter's handout has no uploaded content.
                if (chapter.jiangIiFilebyte == 0) {
                    ToastUtils.showResToast(StringResources.course_handout_content_no_upload)
                    return@setOnItemClickListener
                }

                val docPath = chapter.jiangIiFile

                if (docPath.isNullOrBlank()) {
                    ToastUtils.showShortToast(getString(StringResources.course_no_paper))
                    return@setOnItemClickListener
                }

                // Archive paths get their own message instead of the generic unsupported-file
                // toast.
                if (docPath.endsWith(".zip") || docPath.endsWith(".rar") || docPath.endsWith(".zip")) {
                    ToastUtils.showShortToast(getString(StringResources.course_zip_not_support))
                } else {
                    if (isPreviewableFile(docPath)) {
                        LecturePreviewActivity.start(this, docPath)
                    } else {
                        ToastUtils.showShortToast(getString(StringResources.course_file_not_support))
                    }
                }
            }
        }
    }

    /**
     * Only exact .doc and .pdf endings count. For example, "a.docx" ends with "docx", not ".doc",
     * so it gets the unsupported-file toast.
     */
    private fun isPreviewableFile(path: String): Boolean =
        path.endsWith(".doc") || path.endsWith(".pdf")

    override fun initView() {
        val intent = intent
        if (intent != null) {
            // Read as a Parcelable and safe-cast, so an extra of another type leaves cware null.
            cware = intent.getParcelableExtra<Parcelable>("cware") as? Cware
            type = intent.getIntExtra("type", 0)
            labelId = intent.getStringExtra("label_id")
            labelName = intent.getStringExtra("label_name")
        }
    }

    override fun initListeners() {
        adapter = CourseLectureDownloadListAdapter(this, chapters)
        binding.rvDownloadList.layoutManager = LinearLayoutManager(this)
        binding.rvDownloadList.adapter = adapter
    }

    override fun initParams() {

        // Without courseware there is no title and no request; the message takes the screen's
        // place.
        if (cware == null) {
            showMessage(getString(StringResources.course_cware_empty))
            return
        }

        var mobileTitle: String = cware!!.mobileTitle
        // The year is appended only when yearName is non-empty and homeShowYear is "1". For
        // example, title "Tax" with year "2023" becomes "Tax[2023]".
        if (!TextUtils.isEmpty(cware?.yearName) && "1" == cware?.homeShowYear) {
            mobileTitle += "[" + cware?.yearName + "]"
        }
        setTitleBar(mobileTitle)

        // The results come back through the handoutList observer set in initViewModelData.
        viewModel.loadHandoutList(cware!!.cwareID)
    }
}
