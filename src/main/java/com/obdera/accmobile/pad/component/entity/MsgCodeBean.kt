/*
 * Specializes BaseBean with MsgCode as its type argument, giving a concrete class.
 */
package com.obdera.accmobile.pad.component.entity

import com.obdera.baselib.entity.BaseBean

class MsgCodeBean : BaseBean<MsgCode>()
