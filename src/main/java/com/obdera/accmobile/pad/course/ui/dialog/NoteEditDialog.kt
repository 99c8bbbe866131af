/*
 * A dialog fragment that edits the text of one course note and saves it to the server. setupViews
 * reads the note and a top margin from the fragment arguments, and bindViews needs both already
 * set, since it reads editNote without an isInitialized check. A text watcher limits the input to
 * 800 characters, updates the counter and the Save colour, and copies the trimmed text into the
 * note. Saving checks for non-blank text and a network, sends the request on the IO thread and
 * reads the JSON reply on the main thread; on success it calls onUpdateSuccess and dismisses.
 */
package com.obdera.accmobile.pad.course.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.briderix.resource.ColorRes2
import app.course.res.StringResources
import app.course.CourseApi
import com.obdera.accmobile.pad.course.databinding.CourseNoteEditDialogBinding
import com.obdera.accmobile.pad.course.entity.NoteBean
import com.obdera.accmobile.pad.course.entity.UpdateNoteStatesBean
import app.common.util.FloatDimenUtils
import app.common.util.NetworkUtils2
import app.common.util.ResourceUtils
import app.common.util.ToastUtils
import app.common.util.setOnClick
import app.rx.Observer2
import app.core.util.DisplayUtil
import app.util.GsonHelper
import com.obdera.kt.baseui.dialog.BaseDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class NoteEditDialog : BaseDialogFragment<CourseNoteEditDialogBinding>() {
  private lateinit var editNote: NoteBean.Note
  private var topMargin: Int = 0
  /**
   * Starts true, so Save is refused until the watcher sees non-blank text; the setText in
   * bindViews runs the watcher, which clears it for a note that already has text.
   */
  private var noteEmpty = true

  override fun setupViews() {
    // Both reads force-unwrap the arguments bundle, so showing the dialog without arguments throws
    // here.
    editNote = arguments?.getParcelable<NoteBean.Note>("NOTE_EDIT_DIALOG_NOTE")!!
    topMargin = arguments?.getInt("top_Margin")!!
  }

  override fun initListeners() {}

  override fun bindViews(binding: CourseNoteEditDialogBinding) {
    val mEditText: EditText = binding.etCourseNoteEdit
    val saveText: TextView = binding.tvCourseNoteEditSave
    applyTopMargin(topMargin)

    // Enlarges the hit area of the small Save and Close views by 100 on every side.
    DisplayUtil.expandTouchArea(binding.tvCourseNoteEditSave, 100, 100, 100, 100)
    DisplayUtil.expandTouchArea(binding.ivCourseNoteEditClose, 100, 100, 100, 100)

    binding.ivCourseNoteEditClose.setOnClick { dismiss() }

    binding.tvCourseNoteEditSave.setOnClick {
      // Checks run in order: blank text, then network, and only then the request, so each failure
      // shows just one toast.
      if (noteEmpty) {
        ToastUtils.showShortToast(ResourceUtils.getString(StringResources.course_note_empty))

        return@setOnClick
      }
      if (!NetworkUtils2.isNetworkAvailable(requireAppContext())) {
        ToastUtils.showResToast(StringResources.net_no_connect)
        return@setOnClick
      }

      if (::editNote.isInitialized) {
        submitEditNote(editNote)
      }
    }

    mEditText.addTextChangedListener(
        object : TextWatcher {
          override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

          override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

          override fun afterTextChanged(p0: Editable?) {
            val str = p0.toString()
            noteEmpty = str.isBlank()
            if (noteEmpty) {
              saveText.setTextColor(ResourceUtils.getColor(ColorRes2.color_777777))
            } else {
              saveText.setTextColor(ResourceUtils.getColor(ColorRes2.color_07bdc7))
            }

            // For example, pasting up to 805 characters keeps the first 800; that setText runs
            // this callback again with 800 characters, which is not over the limit, so it stops
            // after one nested call. The cursor is then moved to the end of the new content.
            if (str.length > 800) {
              val realStr = str.substring(0, 800)
              mEditText.setText(realStr)
              placeCursorAtEnd(mEditText)
            }

            // The counter and the note both use trimmed text, so "  hi " counts as 2 and is saved
            // as "hi".
            val content = mEditText.text.toString().trim()
            updateNumberText(content, binding.tvCourseNoteEditNumber)
            if (::editNote.isInitialized) {
              editNote.nodecontent = content
            }
          }
        })
    // Loading the saved text runs the watcher, which sets noteEmpty, the Save colour and the
    // stored content.
    mEditText.setText(editNote.nodecontent)
    mEditText.requestFocus()
    focusAndShowKeyboard(mEditText)
    val note = mEditText.text.toString().trim()
    updateNumberText(note, binding.tvCourseNoteEditNumber)
  }

  private fun handleUpdateResponse(s: String) {
    val bean = GsonHelper.getInstance().fromJson2(UpdateNoteStatesBean::class.java, s)
    // Success needs all three: success equal to "true", a non-null result and code 1. Every other
    // reply falls through to the failure toast.
    if (bean.success.equals("true")) {
      if (bean.result != null) {
        val result = bean.result as UpdateNoteStatesBean.UpdateNoteStates
        if (result.code == 1) {
          ToastUtils.showShortBottomToast(
              ResourceUtils.getString(StringResources.course_pop_edit_success))
          if (::onUpdateSuccess.isInitialized) {
            onUpdateSuccess.invoke()
          }
          dismiss()
          return
        }
      }
    }
    ToastUtils.showShortBottomToast(ResourceUtils.getString(StringResources.course_pop_edit_failure))
  }

  /**
   * A value of 0 means no offset. Otherwise the dp value becomes pixels, and the height grows by
   * the same amount as the top margin, which pushes the content down. The cast requires the parent
   * layout to sit in a FrameLayout.
   */
  private fun applyTopMargin(topMargin: Int) {
    if (topMargin == 0) {
      return
    }
    val layoutParams = binding?.parentLayout?.getLayoutParams() as FrameLayout.LayoutParams
    val margin = FloatDimenUtils.dpToPxFloat(topMargin.toFloat()).toInt()
    layoutParams.height += margin
    layoutParams.topMargin = margin
    binding?.parentLayout?.layoutParams = layoutParams
  }

  private fun placeCursorAtEnd(editText: EditText) {
    val text: Editable = editText.text
    // An empty field has no end position to move to, so it is skipped.
    if (TextUtils.isEmpty(text)) {
      return
    }
    editText.setSelection(text.length)
  }

  private fun updateNumberText(text: String, numberText: TextView) {
    val realText = text.trim()
    val length: Int = realText.length
    // The string resource is formatted with the trimmed length as its argument.
    numberText.text = ResourceUtils.getString(StringResources.course_pop_edit_number, length)
  }

  private fun focusAndShowKeyboard(editText: EditText) {
    // 延迟 200ms 后获取焦点并弹出键盘
    editText.postDelayed(
        {
          editText.requestFocus()
          // context may be null if the fragment is detached before the delayed task runs, so the
          // lookup and the call are null-safe.
          val inputManager =
              context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
          inputManager?.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
          // 设置光标位置到最后的位置
          placeCursorAtEnd(editText)
        },
        200)
  }

  /**
   * The window size is fixed at 540 by 350 dp, converted to pixels.
   */
  override fun getWindowWidth(): Int {
    return FloatDimenUtils.dpToPxFloat(540f).toInt()
  }

  override fun getWindowHeight(): Int {
    return FloatDimenUtils.dpToPxFloat(350f).toInt()
  }
  /**
   * Set by the caller. If it is never assigned, the isInitialized check skips it.
   */
  lateinit var onUpdateSuccess: () -> Unit

  /**
   * Both Close and a successful save come through here, so the keyboard is always hidden before
   * the dialog closes.
   */
  override fun dismiss() {
    val inputMgr =
        context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    inputMgr?.hideSoftInputFromWindow(view?.windowToken, 0)
    super.dismiss()
  }
  private fun submitEditNote(note: NoteBean.Note) {
    // Sends the trimmed node id with the note content, which the watcher has already trimmed.
    CourseApi.getInstance()
        .insertViewNodeContent(
            note.nodeid.trim(), note.videoid, note.cwareid, note.nodecontent)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            object : Observer2<String>() {
              override fun onError(e: Throwable) {
                ToastUtils.showShortBottomToast(
                    ResourceUtils.getString(StringResources.course_pop_edit_failure))
              }

              override fun onSubscribe(d: Disposable) {
                currentDisposable?.let { it.dispose() } ?: run { currentDisposable = d }
              }

              override fun onNext(t: String) {
                super.onNext(t)
                handleUpdateResponse(t)
              }
            },
        )
  }
  private var currentDisposable: Disposable? = null

  override fun onDestroyView() {
    super.onDestroyView()
    // Disposes the pending request so a late reply does not reach a destroyed view.
    currentDisposable?.let { if (!it.isDisposed) it.dispose() }
  }

  companion object
}
