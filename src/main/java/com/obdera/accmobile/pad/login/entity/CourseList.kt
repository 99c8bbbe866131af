/*
 * Pairs an integer code with a list of Course entries.
 */
package com.obdera.accmobile.pad.login.entity

class CourseList(var code: Int, var myCourseInfo: List<Course>)
