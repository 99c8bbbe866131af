/*
 * Router-registered exam service that builds the exam question fragment for a class and later
 * pushes new class parameters into that same fragment. createExamFragment has to run before
 * setExamClassInfo, because setExamClassInfo casts the fragment that createExamFragment stored.
 */
package com.obdera.accmobile.pad.exam.provider

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import app.user.UserSession
import com.obdera.accmobile.pad.component.entity.ClassInfosEntity
import com.obdera.accmobile.pad.router.service.IExamProvider
import com.obdera.ixvelix.pad.fragment.MiveNoMainFragment
import nav.router.RouterManager

@Route(path = "/exam/ExamProvider")
class ExamProvider : IExamProvider {

    private var questionFragment: Fragment? = null

    /**
     * The cast fails if no fragment has been created yet or if navigation returned a fragment of
     * another type.
     */
    override fun setExamClassInfo(classInfosEntity: ClassInfosEntity) {
        (questionFragment as MiveNoMainFragment<*>).updateParams(
            classInfosEntity.viewClassId.toString(),
            classInfosEntity.courseId,
            classInfosEntity.tagId,
            classInfosEntity.courseEduId,
            classInfosEntity.isSmartClass,
            classInfosEntity.isUnite, )
    }

    override fun createExamFragment(classInfosEntity: ClassInfosEntity): Fragment {
        UserSession.loadingFlag = true
        // The same class fields travel here as route extras and in setExamClassInfo as
        // updateParams arguments, with viewClassId turned into a string in both places.
        questionFragment = RouterManager.getInstance()
            .getPostcard("/padIxveLix/MiveNoMainFragment")
            .withString("classId", classInfosEntity.viewClassId.toString())
            .withString("courseId", classInfosEntity.courseId)
            .withString("tagId", classInfosEntity.tagId)
            .withString("courseEduId", classInfosEntity.courseEduId)
            .withInt("isSmartClass", classInfosEntity.isSmartClass)
            .withInt("isUnite", classInfosEntity.isUnite)
            .navigate() as Fragment?
        return  questionFragment!!
    }

    override fun init(context: Context?) {

    }

}
