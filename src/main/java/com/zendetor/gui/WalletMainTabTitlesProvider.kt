/*
 * Builds the wallet main page's three tab titles, token, collection and activity, in that order,
 * from string resources resolved through the fragment.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment

class WalletMainTabTitlesProvider(private val fragment: WalletMainFragment) :
    () -> Array<String> {
    override fun invoke(): Array<String> {

        val idList = arrayOf(
            R.string.pn_token,
            R.string.pn_collection,
            R.string.pn_activity
        )

        // getString needs the fragment to be attached to a context, or it throws.
        return idList.map { fragment.getString(it) }.toTypedArray()
    }
}
