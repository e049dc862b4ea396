/*
 * Click handler that opens an address-picker dialog prefilled with the current text of the confirm
 * screen's address field; the picked address goes back to that activity through
 * AddressSelectDialogCallback.
 */
package com.zendetor.gui

import android.os.Bundle
import android.view.View
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity

internal class BatchSendAddressClickListener(
    private val activity: BatchSendConfirmActivity
) : (View) -> Unit {

    /**弹出地址选择dialog */
    override fun invoke(view: View) {
        val query = TextFieldUtils.getTextOrDefault(activity.binding.etAddress, "")
        val dialog = NewAddressDialog().apply {
            arguments = Bundle().apply { putString("address", query) }
            // The labelled this is needed because a plain this inside apply refers to the dialog.
            callback = AddressSelectDialogCallback(this@BatchSendAddressClickListener.activity)
        }
        dialog.show(activity.supportFragmentManager, "")
    }
}
