/*
 * Copies a transaction's recipient address to the clipboard from the EVM transaction detail screen
 * and shows a success toast.
 */
package com.zendetor.gui

import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.zendetor.api.infrastructure.db.table.DeserializedDataType
import com.zendetor.base.utils.toTronBase58
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity
import com.zendetor.gui.utils.ToastyUtil

class CopyAddressClickListener(private val activity: WalletTokenTransDetailEvmActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.apply {
            // The to field is converted with toTronBase58, and a null to throws here.
            var address = transInfo.to!!.toTronBase58()
            // For RSS3 token-send and ERC-20 approve data, the first estimated token change's
            // toAddress replaces it when present. Otherwise the converted to address is kept.
            with(transInfo.deserializedData?.type) {
                if (this == DeserializedDataType.Rss3TokenSend.value ||
                    this == DeserializedDataType.Rss3Erc20Approve.value) {
                    transInfo.deserializedData?.estimatedChanges?.tokens?.firstOrNull()?.toAddress?.let { address = it }
                }
            }

            ClipboardUtils.copyText(address)
            ToastyUtil.showSuccess(getString(R.string.pn_copied_to_clipboard))
        }
    }
}
