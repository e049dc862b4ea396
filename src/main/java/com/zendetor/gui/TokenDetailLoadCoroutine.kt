/*
 * Makes sure the token detail screen has info for its token address. While a loading dialog shows,
 * it refreshes the token list, reloads tokens and, only if the token is still unknown, fetches and
 * saves that one token. Other errors become an error toast.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import kotlin.coroutines.cancellation.CancellationException

class TokenDetailLoadCoroutine(
    private val fragment: WalletTokenDetailEvmFragment,
) {
    suspend fun run() {
        val viewModel = fragment.viewModel
        if (viewModel.hasTokenInfo(fragment.tokenAddress)) return

        LoadingDialog.show(fragment.requireActivity())
        try {
            TokenListFetcher.fetchTokenList(null)

            TokenSyncer.loadTokens(null)

            // This re-checks after the reload, so the single-token fetch runs only when the bulk
            // load missed it.
            if (!viewModel.hasTokenInfo(fragment.tokenAddress)) {
                fragment.fetchAndSaveToken()
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops when its scope is cancelled,
            // and the finally block still hides the dialog.
            if (e is CancellationException) throw e
            e.printStackTrace()
            ToastyUtil.showError(e.message ?: e.toString())
        } finally {
            LoadingDialog.hide()
        }
    }
}
