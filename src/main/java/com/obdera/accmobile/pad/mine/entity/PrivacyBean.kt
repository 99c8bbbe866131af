/*
 * Specializes BaseBean with a mutable list of Privacy entries, each pairing authType with
 * authInfo.
 */
package com.obdera.accmobile.pad.mine.entity

import com.obdera.baselib.entity.BaseBean

class PrivacyBean : BaseBean<MutableList<PrivacyBean.Privacy>>() {
    class Privacy(val authType: String, val authInfo: String)
}
