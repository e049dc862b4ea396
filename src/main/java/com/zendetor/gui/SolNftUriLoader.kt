/*
 * Maps a URI to an asset buffer, which the fragment loads from the path formed by prefixing the
 * URI with models/.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailFragment

class SolNftUriLoader(
    val fragment: SolWalletNftDetailFragment,
) : Function1<String, Any> {
    override fun invoke(uri: String): Any {
        var str = "models/"
        str += "$uri"
        val protocol = SolWalletNftDetailFragment.initialValue
        return fragment.loadAssetBuffer(str)
    }
}
