/*
 * Binds each course item in a RecyclerView row with its title, cover image, teacher line and
 * download count. The title and image come straight from the Cware. The teacher and count come
 * from CwareDataSource observables that are subscribed to during binding, and their onNext writes
 * directly into the row's binding. Both lookups use the adapter's courseDao and uid.
 */
package com.obdera.accmobile.pad.download.adapter

import android.content.Context
import android.text.TextUtils
import app.res.ids.DrawableIds
import app.res.ids.StringIds
import app.course.data.CwareDataSource
import app.course.dao.VideoDao
import app.core.util.ResourceDownloader
import app.core.util.StringUtils
import app.core.util.StringUtils2
import app.common.resource.ImageLoader
import app.common.util.ListUtils
import com.obdera.accmobile.pad.component.entity.Cware
import com.obdera.accmobile.pad.download.databinding.DownloadItemVideoBinding
import com.obdera.kt.baseui.BaseRecyclerAdapter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 *  下载的视频
 */

class DownloadVideoAdapter(
    private var mContext: Context,
    private var lists: List<Cware>,
    private var courseDao: VideoDao,
    private var uid: String
) : BaseRecyclerAdapter<DownloadItemVideoBinding, Cware>(lists) {

    /**
     * Counts the constructor list, which is the same list passed to the base adapter.
     */
    override fun getItemCount(): Int = ListUtils.getSize(lists)

    override fun bindItem(
        itemBinding: DownloadItemVideoBinding,
        position: Int,
        data: Cware
    ) {
        val cwImg = data.cwareImg //图片路径
        var cwTitle = data.cwTitle
        // When cwTitle is empty, the title falls back to the cware name run through toDisplayName.
        if (TextUtils.isEmpty(cwTitle)) {
            cwTitle = StringUtils2.toDisplayName(data.cwareName) //视频名称
        }
        itemBinding.tvVideoTitle.text = cwTitle //标题
        showTeacher(itemBinding, uid, data.eduSubjectID, data.cwareID)
        showDownloadCount(itemBinding, data.cwID)
        // An empty path shows the default drawable, while a non-empty path that fails isValidUrl
        // sets no image at all.
        if (StringUtils.isNotEmpty(cwImg)) {
            if (ResourceDownloader.isValidUrl(cwImg)) {
                // Any exception thrown by the loader is caught and printed, so binding carries on.
                try {
                    ImageLoader.loadCenterCrop(
                        itemBinding.videoIcon,
                        cwImg,
                        DrawableIds.course_def
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            itemBinding.videoIcon.setImageResource(DrawableIds.course_def)
        }
    }


    private fun showTeacher(
        itemBinding: DownloadItemVideoBinding,
        userId: String,
        eduSubjectID: String,
        cwareID: String
    ) {
        // The Disposable is not kept, and an error or no emission leaves the author text as it
        // was.
        CwareDataSource.fetchTeacherName(
            courseDao,
            userId,
            eduSubjectID,
            cwareID
        ).subscribe(object : Observer<String?> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: String) {
                // Puts the teacher name into the download_cware_teacher format string.
                itemBinding.tvVideoAuthor.text =
                    String.format(
                        mContext.resources.getString(StringIds.download_cware_teacher),
                        t
                    )
            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {

            }
        })
    }


    private fun showDownloadCount(itemBinding: DownloadItemVideoBinding, cwId: String) {
        // Queries with the adapter's uid rather than a parameter, passing the fixed argument "0".
        CwareDataSource.fetchVideoCount(
            courseDao,
            uid,
            cwId,
            "0"
        ).subscribe(object : Observer<Int> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: Int) {
                // Puts the count into have_download_jiang, and if nothing is emitted the row keeps
                // its earlier text.
                itemBinding.tvVideoNum.text =
                    String.format(
                        mContext.resources.getString(StringIds.have_download_jiang),
                        t
                    )
            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {

            }
        })
    }


}
