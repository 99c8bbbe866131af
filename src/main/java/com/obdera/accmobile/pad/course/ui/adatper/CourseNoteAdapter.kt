/*
 * Binds each note's content, update time and selection flag into a note row. Selection is shown
 * through the isSelected state of the row's parent view.
 */
package com.obdera.accmobile.pad.course.ui.adatper

import com.obdera.accmobile.pad.course.databinding.CourseNoteItemBinding
import com.obdera.accmobile.pad.course.entity.NoteBean
import com.obdera.kt.baseui.BaseRecyclerAdapter

/**
 * @Description 课程笔记界面适配器
 */
class CourseNoteAdapter(notes: MutableList<NoteBean.Note>) :
    BaseRecyclerAdapter<CourseNoteItemBinding, NoteBean.Note>(notes) {

    private var notes = notes

    override fun bindItem(binding: CourseNoteItemBinding, position: Int, note: NoteBean.Note) {
        binding.apply {
            tvCourseNoteItemContent.text = note.nodecontent
            tvCourseNoteItemTime.text = note.updatetime
            // Set on every bind so a recycled row never keeps another note's highlight.
            itemParent.isSelected = note.isSelect
        }
    }

}
