package app.base.update

/**
 * Callbacks of an explicit update check: it starts, then either finishes or is cancelled.
 */
interface UpdateListener {
    fun onUpdateStart()

    fun onUpdateFinish()

    fun onUpdateCancel()
}
