/*
 * Callback interface through which a selected Cware is handed to whatever implements it.
 */
package course.listener

import com.obdera.accmobile.pad.component.entity.Cware

interface CwareSelectionListener {
    fun onCwareSelected(cwareBean: Cware)
}
