/*
 * Shows UnBindDevice entries as rows, each with the device name and a checkbox that follows
 * isSelect. The adapter reads and changes the same list it was given, so toggleSelect updates the
 * caller's items in place. getSelectedDevice and hasSelectedDevice then report the first item
 * whose isSelect is true.
 */
package com.obdera.accmobile.pad.login.adapter

import android.annotation.SuppressLint
import com.obdera.accmobile.pad.login.databinding.LoginItemUnbindDeviceBinding
import com.obdera.accmobile.pad.login.entity.UnBindDevice
import com.obdera.kt.baseui.BaseRecyclerAdapter

class LoginUnDeviceAdapter(private val lists: List<UnBindDevice>) :
    BaseRecyclerAdapter<LoginItemUnbindDeviceBinding, UnBindDevice>(lists) {

    override fun bindItem(
        itemBinding: LoginItemUnbindDeviceBinding,
        position: Int,
        data: UnBindDevice
    ) {
        itemBinding.tvDevice.text = data.mname
        itemBinding.ivCheckbox.isSelected = data.isSelect
    }

    fun getSelectedDevice(): UnBindDevice? {
        if (lists.isEmpty()) return null
        lists.forEach {
            if (it.isSelect) {
                return it
            }
        }
        return null
    }

    fun hasSelectedDevice(): Boolean {
        return getSelectedDevice() != null
    }

    // Toggles the given device and clears the selection of all others
    @SuppressLint("NotifyDataSetChanged")
    fun toggleSelect(data: UnBindDevice) {
        lists.forEach {
            // The match uses UnBindDevice.equals, which compares only mid, so another instance
            // with the same mid also counts. Toggling a device that is already selected clears it,
            // which leaves none selected, and hasSelectedDevice then returns false.
            if (it == data) {
                it.isSelect = !it.isSelect
            } else {
                it.isSelect = false
            }
        }
        // Rebinds every row, since any row's checkbox may have changed.
        notifyDataSetChanged()
    }
}
