/*
 * Loads a downloaded glTF model file into the detail fragment's viewer, reading it fully into a
 * byte buffer, then fitting it to a unit cube or clearing the root transform per the auto-scale
 * option. Any failure is logged and shown as a toast, and the loading view is hidden either way.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailFragment
import com.zendetor.gui.utils.ToastyUtil
import java.io.File
import java.nio.ByteBuffer

class EvmNftDetailModelLoadCallback(private val fragment: EvmWalletNftDetailFragment) : Function1<File, Unit> {
    override fun invoke(file: File) {
        with(fragment) {
            try {
                val byteBuffer = ByteBuffer.wrap(file.inputStream().use { it.readBytes() })
                modelViewer.loadModelGltf(byteBuffer, ModelPathLoaderLambda(this))
                if (automationEngine.viewerOptions.autoScaleEnabled) {
                    modelViewer.transformToUnitCube()
                } else {
                    modelViewer.clearRootTransform()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastyUtil.showError(fragment.getString(R.string.pn_model_load_failed))
            }
            binding.loadingView.visibility = View.GONE
        }
    }
}
