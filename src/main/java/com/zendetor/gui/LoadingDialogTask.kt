/*
 * Runs the swap data fetch, content display and quote refresh restart under a loading dialog; any
 * exception is shown as an error toast, and the dialog is hidden either way.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog

internal suspend fun SwapConfirmDialog.loadingDialogTask() {
    LoadingDialog.show(requireContext())
    try {
        fetchSwapData()
        showContent()
        restartQuoteRefresh()
    } catch (e: Exception) {
        e.printStackTrace()
        ToastyUtil.showError(e.message ?: e.toString())
    } finally {
        LoadingDialog.hide()
    }
}
