/*
 * Generates the QR bitmap for the content on the Default dispatcher, then shows it in the
 * fragment's QR image view; failures are only printed.
 */
package com.zendetor.gui

import android.view.View

import com.blankj.utilcode.util.ConvertUtils
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectTabFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WalletConnectTabFragment.loadQrBitmap(content: String) {
    try {
        val bitmap = withContext(Dispatchers.Default) {
            GenerateQrCodeLambda(content).invoke()
        }
        binding.qrImage.setImageBitmap(bitmap)
    } catch (e: Throwable) {
        e.printStackTrace()
    } finally {
        // Runs on success or failure, so the spinner always hides and the card gets a 1dp stroke.
        binding.progress.visibility = View.GONE
        binding.card.strokeWidth = ConvertUtils.dp2px(1f)
    }
}
