/*
 * Builds the wallet main screen's four tab titles from string resources in a fixed order: token,
 * collection, activity, tool. getString needs the fragment attached to a context.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment

internal class WalletMainTabTitlesLambda(val fragment: WalletMainFragment) : () -> Array<String> {

    override fun invoke(): Array<String> {
        val pnToken = fragment.getString(R.string.pn_token)
        val pnCollection = fragment.getString(R.string.pn_collection)
        val pnActivity = fragment.getString(R.string.pn_activity)
        val pnTool = fragment.getString(R.string.pn_tool)
        return arrayOf(pnToken, pnCollection, pnActivity, pnTool)
    }
}
