/*
 * On click, copies the transaction's sender address, converted to Tron base58, to the clipboard
 * and shows a success toast.
 */
package com.zendetor.gui

import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.zendetor.base.utils.toTronBase58
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity
import com.zendetor.gui.utils.ToastyUtil

class TransDetailCopyAddressClickListener(private val activity: WalletTokenTransDetailEvmActivity) :
    Function1<View, Unit> {
    override fun invoke(v: View) {
        val transInfo = activity.transInfo
        // from must be set; a null sender throws before anything is copied.
        val fromAddress = transInfo.from!!.toTronBase58()
        ClipboardUtils.copyText(fromAddress)
        val msg = activity.getString(R.string.pn_copied_to_clipboard)
        ToastyUtil.showSuccess(msg)
    }
}
