/*
 * Handles the result of an NFT send. An error resets the send button and shows the message with
 * its code. A success saves the receiver as a recent address, shows a success toast and starts a
 * delayed finish.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.launch

class NftSendTransactionCallback(
            private val fragment: EvmWalletNftDetailSendFragment
        ) : TransactionCallback {
            override fun onError(error: ConnectError) {
                fragment.resetSendButton()
                ToastyUtil.showError(error.message + " " + error.code)
                // Only codes 10005 and 8005 also log the wallet out, launched in the fragment's
                // lifecycle scope.
                if (error.code == 10005 || error.code == 8005) {
                    fragment.lifecycleScope.launch { SendFailureWalletLogoutCoroutine().logout() }
                }
            }

            override fun onTransaction(signature: String?) {
                fragment.nftDetailViewModel.saveRecentAddress(fragment.receiver)
                val success = fragment.getString(R.string.pn_success)
                ToastyUtil.showSuccess(success)
                fragment.lifecycleScope.launch { DelayedNftDetailFinisher().finish() }
            }
        }
