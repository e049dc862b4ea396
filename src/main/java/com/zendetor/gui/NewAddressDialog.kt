/*
 * Shows an address passed in through the arguments and lets the user copy it, close the dialog, or
 * save it under a typed name as an address book entry. Build the dialog with createInstance,
 * because setupViews reads the "address" argument with !! and throws if it is absent. Saving
 * dismisses the dialog, notifies the callback, and then inserts the record on the dialog's
 * lifecycle scope.
 */
package com.zendetor.gui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClipboardUtils
import com.zendetor.api.infrastructure.db.table.AddressBookInfo
import com.zendetor.api.service.DBService
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.launch

class NewAddressDialog : BaseBindingDialogFragment<NewAddressDialogBinding>(R.layout.pn_dialog_new_address) {
    /**
     * Set in setupViews, and read later by the copy and save handlers.
     */
    private lateinit var address: String
    var callback: AddressDialogCallback? = null

    companion object {
        fun createInstance(address: String): NewAddressDialog {
            val dialog = NewAddressDialog()
            val args = Bundle()
            args.putString("address", address)
            dialog.arguments = args
            return dialog
        }
    }

    override fun setupViews() {
        address = arguments?.getString("address")!!
        TextUtils.isEmpty(address)
        binding!!.tvAddress.text = address
    }

    override fun loadData() {
        binding!!.tvAddress.setOnClickListener { v: View -> copyAddress(v) }
        binding!!.btnSave.setOnClickListener { v: View -> saveAndDismiss(v) }
        binding!!.btnClose.setOnClickListener { v: View -> dismissDialog(v) }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // The window resizes when the soft keyboard opens, so the content is laid out in the space
        // left above it.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    private fun dismissDialog(v: View) {
        dismissAllowingStateLoss()
    }

    private fun copyAddress(v: View) {
        ClipboardUtils.copyText(address)
        ToastyUtil.showSuccess(getString(R.string.pn_copied_to_clipboard))
    }


    private fun saveAndDismiss(v: View) {
        dismissAllowingStateLoss()

        callback?.onSave()
        val name = TextFieldUtils.getTextOrDefault(binding!!.etName, "")
        // The name is read before launching the coroutine, and an empty field gives an empty name.
        lifecycleScope.launch { insertAddressBookInfo(name) }
    }


    private suspend fun insertAddressBookInfo(name: String) {
        // The third field comes from pn_new_format_social_address filled with the shortened
        // address, and the last field is an empty list.
        val addressBookInfo = AddressBookInfo(
            name,
            address,
            getString(R.string.pn_new_format_social_address, AmountFormatUtils.abbreviateAddress(address)),
            listOf()
        )
        DBService.addressBookInfoDao.insertAddressBookInfo(addressBookInfo)
    }
}
