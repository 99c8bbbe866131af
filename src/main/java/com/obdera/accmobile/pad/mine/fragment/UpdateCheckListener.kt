/*
 * Gives UpdateListener empty start, finish and cancel callbacks for subclasses to override.
 */
package com.obdera.accmobile.pad.mine.fragment

import app.base.update.UpdateListener

abstract class UpdateCheckListener : UpdateListener {
    override fun onUpdateStart() {}

    override fun onUpdateFinish() {}

    override fun onUpdateCancel() {}
}
