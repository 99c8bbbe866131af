/*
 * Holds an integer code and a nullable list of UnBindDevice entries.
 */
package com.obdera.accmobile.pad.login.entity

class LoginUnBindDevices(var code: Int, var mlist: List<UnBindDevice>?)
