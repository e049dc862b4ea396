/*
 * Receives the outcome of an NFT send on EVM chains and updates the send fragment: both paths
 * first re-enable the send button, then either report the error or record the receiver and run the
 * success flow.
 */
package com.zendetor.gui

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.launch

class EvmSendTransactionCallback(val fragment: EvmWalletNftDetailSendFragment) : TransactionCallback
{
    override fun onError(error: ConnectError) {
        fragment.resetSendButton()
        error.let {
            val message = it.message
            val errorCode = it.code
            fragment.lifecycleScope.launch {
                DelayedErrorToast(message, errorCode)
            }
            // Error codes 10005 and 8005 also trigger a wallet logout, launched in its own
            // coroutine alongside the error toast.
            if (it.code == 10005 || it.code == 8005){
                fragment.lifecycleScope.launch {
                    SendFailureWalletLogoutCoroutine().logout()
                }
            }
        }
    }

    override fun onTransaction(result: String?) {
        fragment.resetSendButton()
        // A null or empty result counts as failure; only a non-empty result saves the receiver as
        // a recent address.
        if (!TextUtils.isEmpty(result)) {
            fragment.nftDetailViewModel.saveRecentAddress(fragment.receiver)
            fragment.lifecycleScope.launch {
                NftSendSuccessCoroutine(fragment)
            }
        } else {
            ToastyUtil.showErrorLong(fragment.getString(R.string.pn_failed))
        }
    }
}
