/*
 * Runs a per-frame render loop for the NFT model. Each frame it re-posts itself, frees the
 * fragment's frame fence once it has signalled, plays the first animation at the time elapsed
 * since construction, and renders.
 */
package com.zendetor.gui

import android.view.Choreographer
import com.google.android.filament.Fence
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment

class ModelFrameCallback(val fragment: EvmWalletNftDetailSendFragment) : Choreographer.FrameCallback {
    private val startTime: Long = System.nanoTime()
    override fun doFrame(frameTimeNanos: Long) {
        // Posting again first keeps the loop going every frame; it stops only when the
        // choreographer is null or the callback is removed.
        fragment.choreographer?.postFrameCallback(this)

        // Check fence status
        val fence = fragment.frameFence
        if (fence != null) {
            // A zero timeout polls without blocking, and a fence that has not signalled is checked
            // again on the next frame.
            if (fence.wait(Fence.Mode.FLUSH, 0) == Fence.FenceStatus.CONDITION_SATISFIED) {
                fragment.modelViewer.engine.destroyFence(fence)
                fragment.frameFence = null
            }
        }

        val animator = fragment.modelViewer.animator
        if (animator != null) {
            // For example, a frame 1,500,000,000 ns after construction gives 1.5 seconds.
            val elapsedSeconds = (frameTimeNanos - startTime).toDouble() / 1_000_000_000
            if (animator.animationCount > 0) {
                animator.applyAnimation(0, elapsedSeconds.toFloat())
            }
            animator.updateBoneMatrices()
        }
        fragment.modelViewer.render(frameTimeNanos)
    }
}
