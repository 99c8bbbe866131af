/*
 * Shows a course lecture paper in a web view and opens a zoomable popup when an image in the paper
 * is tapped. The launch extras carry the courseware and video id, which are read into fields and
 * checked before the paper is loaded. A singleton paper manager is given the web view and reports
 * image taps back through a callback registered here and cleared on destroy. The last tapped image
 * path is kept so the popup can be rebuilt after a configuration change.
 */
package com.obdera.accmobile.pad.course.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.text.TextUtils
import android.view.ViewGroup
import app.common.util.ResourceUtils
import app.core.util.AppUtil
import app.preview.PhotoPopupWindow
import app.course.res.StringResources
import app.paper.PaperManager
import app.paper.PaperSettings
import app.paper.listener.ImageClickListener
import app.paper.view.PaperWebView
import com.obdera.accmobile.pad.component.entity.Cware
import com.obdera.accmobile.pad.course.databinding.CourseLectureOnlineActivityBinding
import com.obdera.dlpaperlibrary.paper.entity.PaperParams
import com.obdera.kt.baseui.activity.BaseModelActivity

class CourseLectureOnlineActivity :
    BaseModelActivity<CourseLectureOnlineActivityBinding>() {

    private var cware: Cware? = null
    private var videoId: String? = null
    private var paperView: PaperWebView? = null

    private var popupWindow: PhotoPopupWindow? = null
    /**
     * Last tapped image path, reused by showPopup when the popup is recreated.
     */
    private var paperPath: String? = null

    companion object {
        /**
         * A null context does nothing; the extra keys must match those read in initView.
         */
        fun start(context: Context?, cware: Cware?, videoId: String?) {
            context?.run {
                val intent = Intent(this, CourseLectureOnlineActivity::class.java)
                intent.putExtra("cware", cware)
                intent.putExtra("videoID", videoId)
                startActivity(intent)
            }
        }
    }

    override fun initData() {
        //试卷图片点击的回调。
        registerPaperListener()

    }

    private fun registerPaperListener() {
        //试卷图片点击的回调。
        PaperManager.getInstance().setCallback(object : ImageClickListener {
            override fun onImageClick(paperView: PaperWebView?, filePath: String?) {
                // Taps with no view or an empty path are ignored; the popup is built and shown on
                // the UI thread.
                if (paperView != null && !TextUtils.isEmpty(filePath)) {
                    runOnUiThread {
                        paperPath = filePath
                        popupWindow = PhotoPopupWindow(this@CourseLectureOnlineActivity, paperView)
                            .loadImage(filePath)
                        popupWindow?.showAtAnchor()
                    }
                }
            }
        })
    }

    override fun initView() {
        cware = intent?.getParcelableExtra("cware")
        videoId = intent?.getStringExtra("videoID")
    }

    override fun initListeners() {
        setTitleBar(getString(StringResources.course_lecture))
    }

    /**
     * Relies on initView having filled cware and videoId; on a missing id it shows an error view
     * and never loads the paper.
     */
    override fun initParams() {

        val cwareId = cware?.cwareID
        if (cware == null || cwareId.isNullOrBlank()) {
            showErrorView(getString(StringResources.course_cware_empty))
            return
        }
        if (videoId == null || videoId.isNullOrBlank()) {
            showErrorView(getString(StringResources.course_video_id_no_content))
            return
        }
        loadPaper()
    }


    /**
     * A showing popup is closed and rebuilt with the stored path so it fits the new size.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)


        //修改弹框宽度或者高度
        if (popupWindow?.isShowing == true) {
            dismissPopup()
            // Posting to the web view delays the rebuild until the view has handled the new
            // configuration.
            paperView?.post { showPopup() }
        }

    }




    private fun loadPaper() {
        val params = PaperParams(
            2,
            cware?.cwareID,
            cware?.cwareUrl,
            videoId,
            "", "0", AppUtil.getDeviceId(this)
        )
        // The web view and its background setting are created once and then reused.
        if (paperView == null) {
            val paperSettings = PaperSettings.getShared()
            //未加载的背景色
            paperSettings.setBgColor(ResourceUtils.getString(StringResources.course_paper_bg))
            paperView = PaperWebView(this)
        }
        //添加 view 到布局中
        binding.layout.addView(paperView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val list = ArrayList<PaperWebView>()
        list.add(paperView!!)
        // The manager receives the params and a list holding only this web view.
        PaperManager.getInstance().init(params, list, null)
    }

    private fun showPopup(){
        popupWindow = PhotoPopupWindow(this, paperView)
            .loadImage(paperPath)

        popupWindow?.showAtAnchor()
    }

    private fun dismissPopup(){
        popupWindow?.dismiss()
        popupWindow=null
    }

    override fun onDestroy() {
        // Clearing the callback stops the singleton manager from calling into this activity after
        // it is destroyed.
        PaperManager.getInstance().setCallback(null)
        super.onDestroy()
    }


}
