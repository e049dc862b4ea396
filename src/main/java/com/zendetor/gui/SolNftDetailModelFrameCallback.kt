/*
 * Frame loop for the NFT 3D model view: on each frame it re-registers itself, releases a finished
 * fence and advances the first animation. It then renders the frame.
 */
package com.zendetor.gui

import android.view.Choreographer
import com.google.android.filament.Fence
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailFragment

class SolNftDetailModelFrameCallback(private val fragment: SolWalletNftDetailFragment) :
    Choreographer.FrameCallback {
    private val startTime = System.nanoTime()

    override fun doFrame(frameTimeNanos: Long) {
        // Re-posting first keeps the loop running for the next vsync; once the fragment's
        // choreographer is null, the loop stops.
        fragment.choreographer?.postFrameCallback(this)

        fragment.fence?.let {
            // A timeout of 0 only polls the fence without blocking; an unsignalled fence is
            // checked again next frame.
            if (it.wait(Fence.Mode.FLUSH, 0) == Fence.FenceStatus.CONDITION_SATISFIED) {
                fragment.modelViewer.engine.destroyFence(it)
                fragment.fence = null
            }
        }

        fragment.modelViewer.animator?.apply {
            if (animationCount > 0) {
                // Time is measured from construction: a frame 1.5e9 ns after startTime plays the
                // animation at 1.5 seconds.
                val elapsedTimeSeconds = (frameTimeNanos - startTime).toDouble() / 1_000_000_000
                applyAnimation(0, elapsedTimeSeconds.toFloat())
            }
            updateBoneMatrices()
        }

        fragment.modelViewer.render(frameTimeNanos)
    }
}
