/*
 * Keeps the last studied course and the privacy-agreement flag in DataStoreUtils. The last-study
 * entry is one colon-joined string that saveLastStudy writes and getLastStudy splits back apart.
 */
package app.analytics

import app.common.util.DataStoreUtils

object StudyStorage {

    /**
     * 获取上次学习的信息
     */
    fun getLastStudy(): Array<String>? {
        val result = DataStoreUtils.getString("study_last", "")
        result?.split(":")?.toTypedArray()?.let {
            // An id that itself contains ':' produces more than three parts, so the entry is
            // treated as absent and null is returned.
            return if (it.size === 3) {
                it
            } else {
                null
            }
        }
        return null
    }

    /**
     * 获取隐私协议同意状态
     */
    fun isPrivacyAgreed(): Boolean {
        return DataStoreUtils.getBoolean("is_agreement_privacy_agree")
    }

    /**
     * 保存隐私协议同意状态
     */
    fun setPrivacyAgreed(isAgreed: Boolean) {
        DataStoreUtils.put("is_agreement_privacy_agree", isAgreed)
    }

    /**
     * 保存上次学习的信息
     */
    fun saveLastStudy(courseEduId: String, viewClassId: String, classId: Long) {
        DataStoreUtils.put("study_last", courseEduId + ":" + viewClassId + ":" + classId)
    }

}
