/*
 * Loads a downloaded glTF model file into the fragment's viewer. It then either scales the model
 * to a unit cube or clears its root transform, depending on the viewer options. Finally it hides
 * the loading view whether or not the load succeeded.
 */
package com.zendetor.gui

import android.view.View
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment
import com.zendetor.gui.utils.ToastyUtil
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer

class ModelLoadCallback(private val fragment: SolWalletNftDetailSendFragment) : Function1<File, Unit> {
    override fun invoke(it: File) {
        // Begun before any view change, so hiding the loading view at the end animates.
        TransitionManager.beginDelayedTransition(fragment.binding.contentContainer, AutoTransition())
        try {
            val buffer =
                ByteBuffer.wrap(FileInputStream(it).use { stream -> stream.readBytes() })
            fragment.modelViewer.loadModelGltf(buffer, SolNftUriResolver(fragment))
            if (fragment.automationEngine.getViewerOptions().autoScaleEnabled) {
                fragment.modelViewer.transformToUnitCube()
            } else {
                fragment.modelViewer.clearRootTransform()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ToastyUtil.showError(fragment.getString(R.string.pn_model_load_failed))
        }
        fragment.binding.loadingView.visibility = View.GONE
    }
}
