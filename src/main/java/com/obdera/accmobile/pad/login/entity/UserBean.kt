/*
 * Specializes BaseBean with User as its type argument.
 */
package com.obdera.accmobile.pad.login.entity

import com.obdera.baselib.entity.BaseBean

class UserBean : BaseBean<User>()
