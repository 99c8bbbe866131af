/*
 * Pairs a fixed numeric code with a message that can change.
 */
package com.obdera.accmobile.pad.component.entity

class MsgCode(val code: Int, var msg: String)
