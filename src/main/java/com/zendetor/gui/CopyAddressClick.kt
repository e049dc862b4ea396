/*
 * Copies the wallet address of the given export fragment to the clipboard and confirms with a
 * success toast. When AA mode is on, the smart address derived from it is copied instead. If that
 * lookup throws or yields null, the error is printed and the plain wallet address is copied.
 */
package com.zendetor.gui

import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.ToastyUtil

/**
 * 复制地址点击逻辑
 */
class CopyAddressClick(
    private val addressSource: ExportPrivateKeyFragment
) : (View) -> Unit {

    override fun invoke(v: View) {
        // 1. 获取钱包地址
        val addressForWallet = WalletAddressUtils.getAddressForWallet(addressSource.wallet)
        var address = addressForWallet

        // 2. 处理 AA 模式
        if (ParticleNetwork.isAAModeEnable()) {
            try {
                val smartAddr = ParticleNetwork.getAAService().getSmartAddress(address)
                address = smartAddr!!
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 3. 复制到剪贴板
        if (WalletAddressUtils.isParticleWallet(addressSource.wallet)) {
            ClipboardUtils.copyText(address)
        } else {
            ClipboardUtils.copyText(address)
        }

        // 4. 显示成功提示
        ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
    }
}
