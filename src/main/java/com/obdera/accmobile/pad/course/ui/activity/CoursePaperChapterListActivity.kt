/*
 * Shows a course ware's chapters and videos as one scrolling list, with a pinned header naming the
 * chapter last scrolled past. The Cware read from the intent in initView drives the rest:
 * initListeners sets the title and binds the adapter to the shared lectures list, initParams
 * requests chapter data, and the observer flattens each successful result into that list and
 * refreshes. These steps read cware and adapter, so initView must run before them and
 * initListeners before initData.
 */
package com.obdera.accmobile.pad.course.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import skin.util.DisplayUtils
import app.common.util.NetworkUtils2
import app.common.util.ToastUtils
import app.course.res.StringResources
import com.obdera.accmobile.pad.component.entity.Cware
import com.obdera.accmobile.pad.course.databinding.CourseActivityPaperListBinding
import com.obdera.accmobile.pad.course.entity.ChaptersVideoBean
import com.obdera.accmobile.pad.course.entity.CwareLecture
import com.obdera.accmobile.pad.course.ui.adatper.CourseLectureChapterListAdapter
import com.obdera.accmobile.pad.course.viewmodel.CourseLectureViewModel
import com.obdera.kt.baseui.activity.BaseViewModelActivity

class CoursePaperChapterListActivity: BaseViewModelActivity<CourseActivityPaperListBinding, CourseLectureViewModel>() {

  private var cware: Cware? = null
  private var adapter: CourseLectureChapterListAdapter? = null
  /**
   * Handed to the adapter by reference, so rows change only when buildLectureList mutates it and
   * refreshAdapter notifies.
   */
  private val lectures: MutableList<CwareLecture> = mutableListOf()
  /**
   * Stack of chapter titles that have scrolled under the title bar, in arrival order; its last
   * entry is what the pinned header shows.
   */
  private val topChapterTitles: MutableList<CharSequence> = mutableListOf()

  override fun initViewModelData() {
    viewModel.chaptersVideo.observe(this, Observer {resource->
      resource?:return@Observer
      // 0: 加载中，1: 成功，2: 失败
      when(resource.status) {
        0 -> showLoading()
        1 -> {
          hideLoading()
          hideErrorView()
          buildLectureList(resource.value)
          refreshAdapter()
        }
        2 -> {
          showErrorView(message = resource.throwable?.message)
        }
      }
    })
  }

  override fun initListeners() {
    // A missing or blank ware ID shows the empty view and returns before any adapter is created.
    if (cware?.cwareID.isNullOrBlank()) {
      showEmptyView(message = getString(StringResources.course_cware_empty))
      return
    }
    cware?.let { ware->
      val title = ware.mobileTitle
      // The year is appended in brackets only when a year name exists and homeShowYear is "1";
      // e.g. title Tax with year name Y1 becomes Tax[Y1].
      val titleText = if (!TextUtils.isEmpty(ware.yearName) && "1" == ware.homeShowYear) {
        "$title[${ware.yearName}]"
      } else {
        title
      }
      setTitleText(titleText = titleText)
    }
    //显示所有章节及点播
    adapter = CourseLectureChapterListAdapter(this, lectures)
    binding.rvPaperList.layoutManager = LinearLayoutManager(this)
    binding.rvPaperList.adapter = adapter
  }

  override fun initParams() {
    cware?.let { ware->
      viewModel.loadChaptersVideo(ware.cwID, ware.cwareID)
    }
  }

  override fun initData() {
    // Retry reloads only when cwID is non-blank, whereas initParams passes cwID through unchecked.
    errorView.setRetryListener {
      cware?.let { ware->
        ware.cwID?.takeIf { !it.isBlank() }?.let { cwID->
          viewModel.loadChaptersVideo(cwID, ware.cwareID)
        }
      }
    }
    binding.rvPaperList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        // Every visible row is checked on each scroll step, but only rows tagged "CHAPTER" can
        // move the pinned header.
        for (index in 0 until rv.childCount) {
          val child = rv.getChildAt(index)
          if (child.tag == "CHAPTER") {
            updateTopChapter(child)
          }
        }
      }
    })
    adapter?.setItemClickListener {
      if(!NetworkUtils2.isNetworkAvailable(this)) {
        ToastUtils.showShortToast(getString(StringResources.net_no_connect))
        return@setItemClickListener
      }
      CourseLectureOnlineActivity.start(this, this.cware, it.videoID)
    }
  }

  override fun initView() {
    cware = intent?.getParcelableExtra("cware")
  }

  /**
   * Flattens chapters into rows: a leading placeholder, then per chapter a title row, its videos
   * and a closing placeholder. Chapters A with one video and B with none give SPACE, CHAPTER A,
   * VIDEO, SPACE, CHAPTER B, SPACE. A null or empty list adds nothing.
   */
  private fun buildLectureList(result: ChaptersVideoBean.Result?) {
    val chapters = result?.chapterlist?: return
    if(chapters.isEmpty()) return
    //类型2为不带内容的占位项
    val headerLecture = CwareLecture().apply {
      lectureType = CwareLecture.SPACE
    }
    lectures.add(headerLecture)
    result?.chapterlist?.forEach {
      val chapter = CwareLecture().apply {
        chapterName = it.chaptertname
        lectureType = CwareLecture.CHAPTER
      }
      lectures.add(chapter)
      if(!it.videoChapterList.isNullOrEmpty()) {
        it.videoChapterList.forEach { lect->
          val lecture = CwareLecture().apply {
            videoID = lect.nodeID
            videoName = lect.videoname
            lectureType = CwareLecture.VIDEO
            cwareID = this@CoursePaperChapterListActivity.cware?.cwareID?:""
          }
          lectures.add(lecture)
        }
      }
      lectures.add(CwareLecture().apply { lectureType = CwareLecture.SPACE })
    }
  }

  @SuppressLint("NotifyDataSetChanged")
  private fun refreshAdapter() {
    adapter?.notifyDataSetChanged()
  }

  /**
   * A row counts as passed when its top is at or above status bar height plus title bar height;
   * with 24 and 56 the limit is 80, so a row at y 60 pushes and shows its first TextView's text,
   * and the same row back at y 120 is removed, showing the previous title or hiding the header
   * when none remain.
   */
  private fun updateTopChapter(view: View) {
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    if(view !is ViewGroup) return
    if(view.childCount > 0) {
      val firstChild = view.getChildAt(0)
      if(firstChild is TextView) {
        val height = titleBar?.view?.height?:0
        val text = firstChild.text
        val statusBarHeight = DisplayUtils.getStatusBarHeight(this)
        if(location[1] <= statusBarHeight + height) {
          // Repeated scroll callbacks would otherwise push the same title again.
          if(!topChapterTitles.contains(text)) {
            binding.tvTopChapter.text = text
            topChapterTitles.add(text)
          }
          if(binding.tvTopChapter.isGone) {
            binding.tvTopChapter.visibility = View.VISIBLE
          }
        } else {
          if(topChapterTitles.contains(text)) {
            topChapterTitles.remove(text)
          }
          if(topChapterTitles.isNotEmpty()) {
            val lastTitle = topChapterTitles[topChapterTitles.size - 1]
            binding.tvTopChapter.text = lastTitle
          }
          else if(binding.tvTopChapter.isVisible){
            binding.tvTopChapter.visibility = View.GONE
          }
        }
      }
    }
  }

  companion object {
    fun start(context: Context?, cware: Cware?) {
      // A null context starts nothing.
      context?.let {
        val intent = Intent(it, CoursePaperChapterListActivity::class.java).apply {
          putExtra("cware", cware)
        }
        it.startActivity(intent)
      }
    }
  }
}
