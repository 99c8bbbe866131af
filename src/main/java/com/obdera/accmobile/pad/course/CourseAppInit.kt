package com.obdera.accmobile.pad.course

import app.resources.string.AppModule

/**
 * Course 模块的初始化组件，由 AppInitRegistry 按类名注册，BaseApplication 在 onCreate 中创建。
 */
class CourseAppInit : AppModule() {

    override fun init() {
    }

    override fun onTrimMemory(level: Int) {
    }
}
