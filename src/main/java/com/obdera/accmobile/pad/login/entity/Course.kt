/*
 * Declares Course as an empty type with no fields or members.
 */
package com.obdera.accmobile.pad.login.entity

class Course
