/*
 * Specializes BaseBean with LoginUnBindDevices as its type argument.
 */
package com.obdera.accmobile.pad.login.entity

import com.obdera.baselib.entity.BaseBean

class LoginUnBindDevicesEntity : BaseBean<LoginUnBindDevices>()
