/*
 * One menu entry: an icon resource id, a display name, a mutable selection flag and a mutable tag,
 * with fixed tag strings in the companion.
 */
package com.obdera.accmobile.pad.mine.entity

class FuncItem(val icon: Int, val name: String, var isSelect: Boolean, var tag: String) {

    companion object {
        const val USER_AGREEMENT = "userAgreement"
        const val PRIVACY_POLICY = "privacyPolicy"
        const val ABOUT = "about"
        const val PRIVACY_SETTING = "privacySetting"
        const val FEED_BACK = "feedBack"
    }
}
