/*
 * Reads a model file fully into memory, loads it into the send fragment's model viewer, then
 * scales it to a unit cube or clears the root transform per the viewer options.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.utils.ToastyUtil
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer

class ModelFileLoadedLambda(private val fragment: EvmWalletNftDetailSendFragment) :
    Function1<File, Unit> {
    override fun invoke(it: File) {
        try {
            // use closes the stream even when reading throws.
            val buffer = ByteBuffer.wrap(FileInputStream(it).use { stream -> stream.readBytes() })
            fragment.modelViewer.apply {
                // 加载glb模型文件
                loadModelGltf(buffer, ModelUriResolver(fragment))
                // 居中展示
                if (fragment.automationEngine.getViewerOptions().autoScaleEnabled) {
                    transformToUnitCube()
                } else {
                    clearRootTransform()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastyUtil.showError(fragment.getString(R.string.pn_model_load_failed))
        }
        // Runs after success or failure, so the loading view never stays visible.
        fragment.binding.loadingView.visibility = View.GONE
    }

}
