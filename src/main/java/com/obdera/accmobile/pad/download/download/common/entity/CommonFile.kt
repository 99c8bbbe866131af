/*
 * Extends DownloadFile with one optional target name, null until assigned.
 */
package com.obdera.accmobile.pad.download.download.common.entity

import app.download.model.DownloadFile

class CommonFile: DownloadFile() {
    var targetName: String? = null
}
