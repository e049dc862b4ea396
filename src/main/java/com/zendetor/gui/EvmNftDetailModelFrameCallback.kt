/*
 * Drives per-frame rendering of the fragment's 3D model. On each frame it re-posts itself and
 * releases the fence once it has signalled. It then advances the first animation by the seconds
 * elapsed since this callback was created, updates the bone matrices and renders.
 */
package com.zendetor.gui

import android.view.Choreographer
import com.google.android.filament.Fence
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailFragment

class EvmNftDetailModelFrameCallback(
    private val fragment: EvmWalletNftDetailFragment
) : Choreographer.FrameCallback {
    private val startTime = System.nanoTime()

    override fun doFrame(frameTimeNanos: Long) {
        // Re-posting first keeps the loop running every frame for as long as the fragment has a
        // choreographer.
        fragment.choreographer?.postFrameCallback(this)
        fragment.run {
            fence?.let {
                // A timeout of 0 polls the fence without blocking, so an unfinished fence is
                // simply checked again next frame.
                if (it.wait(Fence.Mode.FLUSH, 0) == Fence.FenceStatus.CONDITION_SATISFIED) {
                    modelViewer.engine.destroyFence(it)
                    fence = null
                }
            }
            val animator = modelViewer.animator
            animator?.apply {
                if (animationCount > 0) {
                    // Nanoseconds become seconds, e.g. 1500000000 ns after creation gives 1.5.
                    var elapsed = (frameTimeNanos - startTime).toDouble() / 1000000000
                    applyAnimation(
                        0,
                        elapsed.toFloat()
                    )
                }
                updateBoneMatrices()
            }
            modelViewer.render(frameTimeNanos)
        }
    }
}
