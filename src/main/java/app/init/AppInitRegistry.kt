package app.init

/**
 * 应用初始化注册表.
 */
object AppInitRegistry {

    /**
     * 获取所有初始化类的全限定名列表.
     */
    fun getInitClassNames(): List<String> = listOf(
        "com.obdera.accmobile.pad.course.CourseAppInit",
        "com.obdera.accmobile.pad.exam.ExamAppInit",
        "com.obdera.accmobile.pad.login.LoginAppInit",
        "com.obdera.accmobile.pad.mine.MineAppInit"
    )
}
