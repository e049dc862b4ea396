/*
 * Opens the explorer page of the shown EVM transaction; the hash is lowercased with Locale.ROOT so
 * the URL does not depend on the device locale.
 */
package com.zendetor.gui

import android.net.Uri
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity
import com.zendetor.gui.utils.QueryEvmType
import java.util.Locale

class TxHashClickListener(val activity: WalletTokenTransDetailEvmActivity) : (View) -> Unit {
    override fun invoke(view: View) {

        val url = buildExplorerUrl(QueryEvmType.Tx, activity.transInfo.hash.lowercase(Locale.ROOT))
        LogUtils.d("url:$url")
        val uri = Uri.parse(url)
        BrowserUtils.loadURI(activity, uri)
    }
}
