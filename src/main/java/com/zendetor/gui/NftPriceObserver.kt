package com.zendetor.gui

import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailFragment
import com.zendetor.gui.utils.ToastyUtil
import java.io.File
import java.nio.ByteBuffer

/**
 * Shows the downloaded 3D model of the Solana NFT detail screen, scaled into a unit cube when the
 * viewer's auto-scale is on.
 */
class NftPriceObserver(private val fragment: SolWalletNftDetailFragment) : (File) -> Unit {
    override fun invoke(file: File) {
        with(fragment) {
            try {
                modelViewer.loadModelGltf(ByteBuffer.wrap(file.inputStream().use { it.readBytes() }), SolNftUriLoader(this))
                if (automationEngine.viewerOptions.autoScaleEnabled) {
                    modelViewer.transformToUnitCube()
                } else {
                    modelViewer.clearRootTransform()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastyUtil.showError(getString(R.string.pn_model_load_failed))
            }
        }
    }
}
