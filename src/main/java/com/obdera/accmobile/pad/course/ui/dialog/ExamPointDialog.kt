/*
 * Shows a fixed-size dialog that hosts an exercise screen obtained from the router. setupViews
 * copies six string ids from the fragment arguments into fields. show() forwards the same six
 * values as postcard extras under the same keys and logs them. It then places the resulting
 * fragment into the rl_content container through the child fragment manager. The close button only
 * dismisses the dialog.
 */
package com.obdera.accmobile.pad.course.ui.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import h.f.b0.f.log.Logger
import app.shared.pad.module.course.R
import nav.router.RouterManager
import app.common.util.dpToPxFloat
import app.common.util.setOnClick
import com.obdera.accmobile.pad.course.databinding.CourseExcesePointDialogBinding
import com.obdera.kt.baseui.dialog.BaseDialogFragment

class ExamPointDialog : BaseDialogFragment<CourseExcesePointDialogBinding>() {
    /**
     * Each of these six values stays null when arguments are absent or lack the key, and is passed
     * on unchanged to the exercise fragment.
     */
    private var videoId: String? = null
    private var cwareId: String? = null
    private var isMobileClass: String? = null
    private var bordId: String? = null
    private var cwId: String? = null
    private var eduSubjectId: String? = null


    companion object {}

    override fun setupViews() {
        videoId = arguments?.getString("videoID")
        cwareId = arguments?.getString("cwareID")
        isMobileClass = arguments?.getString("isMobileClass")
        bordId = arguments?.getString("bordId")
        cwId = arguments?.getString("cwID")
        eduSubjectId = arguments?.getString("eduSubjectID")
    }

    override fun bindViews(binding: CourseExcesePointDialogBinding) {
        binding.closeFl.setOnClick {
            dismiss()
        }
    }

    override fun initListeners() {

    }

    /**
     * 替换 Fragment 的通用方法
     *
     * @param targetFragment 容器布局 id
     * @param fragment 要显示的 Fragment，为 null 时不处理
     */
    private fun replaceChildFragment(targetFragment: Int, fragment: Fragment?) {
        // A null fragment leaves the container unchanged; otherwise the container's current child
        // is replaced and the transaction is committed asynchronously.
        if (fragment == null) return
        getChildFragmentManager()
            .beginTransaction()
            .replace(
                targetFragment, fragment
            )
            .commit()
    }

    override fun getWindowWidth(): Int {
        // 540 dp is converted by dpToPxFloat and then truncated toward zero by toInt; the height
        // below works the same way with 620 dp.
        return 540f.dpToPxFloat().toInt()
    }

    override fun getWindowHeight(): Int {
        return 620f.dpToPxFloat().toInt()
    }

    override fun isDialogCancelable(): Boolean {
        return true
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // navigate() must yield a Fragment; a null or any other result makes the cast throw before
        // anything is logged or placed.
        val fragment = RouterManager.getInstance()
            .getPostcard("/padIxveLix/PadExerciseFragment")
            .withString("videoID", videoId)
            .withString("cwareID", cwareId)
            .withString("isMobileClass", isMobileClass)
            .withString("bordId", bordId)
            .withString("cwID", cwId)
            .withString("eduSubjectID", eduSubjectId)
            .navigate() as Fragment

        // Pairs are joined with no separator, so ids v1 and c2 give "videoID~v1cwareID~c2…", and a
        // null field prints as "null".
        Logger.log(
            "ExamPointDialog",
            "videoID~"+videoId+
                    "cwareID~"+cwareId+
                    "isMobileClass~"+isMobileClass+
                    "bordId~"+bordId+
                    "cwID~"+cwId+
                    "eduSubjectID~"+eduSubjectId
        )
        // Placing it through the child fragment manager ties the exercise fragment to this dialog
        // rather than to the host.
        replaceChildFragment(R.id.rl_content, fragment)
    }
}
