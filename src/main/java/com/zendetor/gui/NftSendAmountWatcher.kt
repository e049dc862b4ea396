/*
 * Reacts to edits in the NFT send fragment's address field by clearing the address-book list and
 * hiding the address tip. A valid address requests a gas estimate and starts a lookup job. Text
 * that is not an address but contains a dot starts a name lookup job instead. Each new job cancels
 * the one held in gasJob, so only the lookup for the latest edit keeps running.
 */
package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import kotlinx.coroutines.launch

class NftSendAmountWatcher(
    val fragment: EvmWalletNftDetailSendFragment,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Reads the address field directly rather than the Editable argument.
        val text = fragment.binding.etAddress.text.toString().trim()
        fragment.addressBookAdapter.setList(ArrayList())
        fragment.binding.rvAddress.adapter = fragment.addressBookAdapter
        if (EthUtils.isAddress(text)) {
            fragment.requestGasEstimate()
        }
        fragment.binding.addressTipView.visibility = View.INVISIBLE
        if (EthUtils.isAddress(text)) {
            fragment.gasJob?.cancel()
            fragment.gasJob = fragment.lifecycleScope.launch {
                NftSendAmountLookupAction(text, fragment).run()
            }
            return
        }
        // Text that is not a valid address but contains a dot goes to the name lookup instead.
        if (text.contains(".")) {
            fragment.gasJob?.cancel()
            fragment.gasJob = fragment.lifecycleScope.launch {
                lookupNftSendDecimal(text, fragment)
            }
        }
    }
}
