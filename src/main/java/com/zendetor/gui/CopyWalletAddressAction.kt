/*
 * Click handler that copies the address from getWalletAddressWithTron to the clipboard and shows a
 * success toast.
 */
package com.zendetor.gui

import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.zendetor.gui.utils.ToastyUtil

object CopyWalletAddressAction : (View)->Unit {
    override fun invoke(view: View) {
        ClipboardUtils.copyText(ParticleWallet.getWalletAddressWithTron())
        ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
    }
}
