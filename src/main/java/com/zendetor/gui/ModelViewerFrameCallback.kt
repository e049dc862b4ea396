/*
 * Runs a per-frame render loop for the fragment's model viewer: each frame re-posts itself,
 * destroys the fragment's fence once a non-blocking check finds it signalled, plays animation 0 at
 * the time since construction, and renders.
 */
package com.zendetor.gui

import android.view.Choreographer
import com.google.android.filament.Fence
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment

class ModelViewerFrameCallback(val fragment: SolWalletNftDetailSendFragment) : Choreographer.FrameCallback {
    val startTime = System.nanoTime()

    override fun doFrame(frameTimeNanos: Long) {
        fragment.choreographer?.postFrameCallback(this)
        fragment.fence?.let {
            if (it.wait(Fence.Mode.FLUSH, 0) == Fence.FenceStatus.CONDITION_SATISFIED) {
                fragment.modelViewer.engine.destroyFence(it)
                fragment.fence = null
            }
        }
        fragment.modelViewer.animator?.apply {
            if (animationCount > 0) {
                // E.g. 1,500,000,000 ns after startTime gives 1.5 seconds.
                val elapsedTimeSeconds = (frameTimeNanos - startTime).toDouble() / 1_000_000_000
                applyAnimation(0, elapsedTimeSeconds.toFloat())
            }
            updateBoneMatrices()
        }
        fragment.modelViewer.render(frameTimeNanos)
    }
}
