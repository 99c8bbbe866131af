/*
 * Holds a single optional definition title, which stays null until assigned.
 */
package com.obdera.accmobile.pad.download.entity

class DownloadDefinitionEntity {
    var definitionTitle: String? = null
}
