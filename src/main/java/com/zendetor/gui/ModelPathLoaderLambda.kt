/*
 * Maps a model resource URI to the fragment's asset under models/, e.g. "tex.png" to
 * "models/tex.png"; the result may be null.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailFragment
import java.nio.Buffer

class ModelPathLoaderLambda(private val fragment: EvmWalletNftDetailFragment) :
    Function1<String, Buffer?> {
    override fun invoke(uri: String): Buffer? {
        val bundlePath = "models/${uri}"
        return fragment.loadAsset(bundlePath)
    }

}
