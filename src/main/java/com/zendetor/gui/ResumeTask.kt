package com.zendetor.gui

import com.connect.common.IConnectAdapter
import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginActivity
import com.zendetor.gui.utils.WalletUtils
import kotlinx.coroutines.CoroutineScope

/** Names the wallet to import after the chosen chain, e.g. the next free "ETH wallet N". */
class ResumeTask(private val activity: PrivateKeyLoginActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val name = WalletUtils.getWalletName((activity.adapter as IConnectAdapter).name)
        activity.binding.etWalletName.setText(name)
    }
}
