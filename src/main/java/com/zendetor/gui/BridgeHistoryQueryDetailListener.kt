package com.zendetor.gui

import android.net.Uri
import android.view.View
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.gui.ui.bridge.history.PNBridgeHistoryDetailActivity

/** Opens the source transaction of the bridge record in its chain's block explorer. */
class BridgeHistoryQueryDetailListener(private val activity: PNBridgeHistoryDetailActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        val item = activity.item
        val explorer = ChainInfoUtils.getChainById(item.fromChainId).blockExplorerUrl
        BrowserUtils.loadURI(activity, Uri.parse(explorer + "/tx/" + item.fromTransactionHash))
    }
}
