/*
 * Holds one device's mid, display name and selection flag, with equality and hashing both based on
 * mid alone.
 */
package com.obdera.accmobile.pad.login.entity

class UnBindDevice(
    var mid: String?,
    var mname: String?,
    var isSelect: Boolean
) {
    // Devices are identified by mid only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnBindDevice) return false
        return mid == other.mid
    }

    override fun hashCode(): Int {
        // For a null mid, Kotlin's nullable hashCode gives 0, so every entry with a null mid is
        // equal to the others and hashes alike.
        return mid.hashCode()
    }
}
