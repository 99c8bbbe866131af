/*
 * Shows a flat lecture list in which each CwareLecture's lectureType picks the row kind: chapter
 * header, clickable video row or blank spacer. getItemViewType feeds onCreateViewHolder, which
 * inflates the matching layout, and onBindViewHolder picks what to bind by holder class. Video
 * rows pass taps to the listener given through setItemClickListener.
 */
package com.obdera.accmobile.pad.course.ui.adatper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.util.setOnClick
import app.core.util.ListUtil
import com.obdera.accmobile.pad.course.databinding.CourseLectureChapterItemBinding
import com.obdera.accmobile.pad.course.databinding.CourseLectureCwareItemBinding
import com.obdera.accmobile.pad.course.databinding.CourseLectureSpaceItemBinding
import com.obdera.accmobile.pad.course.entity.CwareLecture

/**
 * 课程讲义-章节列表 adatper
 */
class CourseLectureChapterListAdapter(
    private val context: Context,
    private val lectureChapterList: MutableList<CwareLecture>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These values must match the lectureType values in the data. Any other value makes
     * onCreateViewHolder throw.
     */
    companion object {
        // 章节
        const val LECTURE_TYPE_CHAPTER = 0

        // 点播
        const val LECTURE_TYPE_VIDEO = 1

        // 预留空格
        const val LECTURE_TYPE_SPACE = 2
    }

    //点击视频的监听
    private var itemClickListener: ((CwareLecture) -> Unit)? = null

    /**
     * 讲义章节ViewHolder
     *
     * @property itemBinding CourseLectureChapterItemBinding
     */
    class LectureChapterHolder(val itemBinding: CourseLectureChapterItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         *
         * @param cwareLecture CwareLecture
         */
        fun bind(cwareLecture: CwareLecture) {
            // Chapter headers show only the chapter name and have no click handling.
            itemBinding.tvChapterName.text = cwareLecture.chapterName
        }

    }

    /**
     *  讲义视频ViewHolder
     *
     * @property itemBinding CourseLectureCwareItemBinding
     */
    inner class LectureVideoHolder(val itemBinding: CourseLectureCwareItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         *
         * @param cwareLecture CwareLecture
         */
        fun bind(cwareLecture: CwareLecture) {
            itemBinding.tvCwareName.text = cwareLecture.videoName

            // Only the name text is tappable, not the whole row. Because this is an inner class,
            // the adapter's listener is read at tap time, and taps are ignored while it is null.
            itemBinding.tvCwareName.setOnClick {
                itemClickListener?.invoke(cwareLecture)
            }
        }

    }

    /**
     *  最后预留空白ViewHolder
     *
     * @param itemBinding CourseLectureSpaceItemBinding
     */
    class LectureSpaceHolder(itemBinding: CourseLectureSpaceItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    /**
     *
     * @return Int
     */
    override fun getItemCount(): Int {

        return ListUtil.getSize(lectureChapterList)
    }

    /**
     *
     * @param position Int
     * @return Int
     */
    override fun getItemViewType(position: Int): Int {

        // The value returned here is passed as viewType to onCreateViewHolder; for example, a
        // lectureType of 2 produces a spacer row.
        return lectureChapterList[position].lectureType
    }

    /**
     *
     * @param parent ViewGroup
     * @param viewType Int
     * @return ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The when yields null for unknown types, and the trailing !! turns that into a
        // NullPointerException. For example, an item with lectureType 3 crashes when its row is
        // created.
        return when (viewType) {
            //章节
            LECTURE_TYPE_CHAPTER -> {

                // Inflation uses the context given to the adapter rather than the parent's
                // context.
                val chapterBinding = CourseLectureChapterItemBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )

                // Each root view is tagged with a string naming its row kind; nothing in this
                // adapter reads these tags.
                chapterBinding.root.tag = "CHAPTER"

                LectureChapterHolder(chapterBinding)
            }

            //点播
            LECTURE_TYPE_VIDEO -> {

                val cwareBinding = CourseLectureCwareItemBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )

                cwareBinding.root.tag = "VIDEO"

                LectureVideoHolder(cwareBinding)
            }

            // 预留空格
            LECTURE_TYPE_SPACE -> {

                val spaceBinding = CourseLectureSpaceItemBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                spaceBinding.root.tag = "SPACE"

                LectureSpaceHolder(spaceBinding)
            }

            else -> null
        }!!

    }

    /**
     *
     * @param holder ViewHolder
     * @param position Int
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Spacer holders match neither check, so nothing is bound to them.
        if (holder is LectureChapterHolder) {

            holder.bind(lectureChapterList[position])

        } else if (holder is LectureVideoHolder) {

            holder.bind(lectureChapterList[position])
        }

    }

    /**
     * 点击视频的监听
     *
     * @param block CwareLecture
     */
    fun setItemClickListener(block: (CwareLecture) -> Unit) {
        // Replaces any earlier listener, and video rows use the new one from their next tap.
        itemClickListener = block
    }

}
