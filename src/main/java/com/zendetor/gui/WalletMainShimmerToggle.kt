/*
 * Shows or hides a shimmering skeleton placeholder over the wallet main fragment's view z. Passing
 * true builds and starts a new ShimmerController from a skeleton layout, and passing false
 * restores the real view. Both paths go through the fragment's shimmerController field. Hiding
 * reads that field's view replacer to swap the source view back in.
 */
package com.zendetor.gui

import androidx.core.content.ContextCompat
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment
import com.zendetor.gui.view.ShimmerLayout

class WalletMainShimmerToggle(
    private val fragment: WalletMainFragment
) : (Boolean) -> Unit {
    override fun invoke(protected: Boolean) {
        if (protected) {
            // Any earlier skeleton is removed first, because shimmerController is replaced by a new
            // controller right after.
            hideSkeleton()
            fragment.shimmerController = ShimmerController(ShimmerBuilder(fragment.binding.z).apply {
                layoutResId = R.layout.pn_fragment_wallet_main_skeleton
                durationMillis = 5000
                shimmerColor = ContextCompat.getColor(fragment.binding.z.context, R.color.shimmer_color)
                angle = 20
            }).apply { start() }
        } else {
            hideSkeleton()
        }
    }

    // Stops the shimmer and puts the original view back in place of the skeleton
    private fun hideSkeleton() {
        val controller = fragment.shimmerController ?: return
        val skeletonView = controller.viewReplacer.skeletonView
        // Only a ShimmerLayout skeleton has an animation to stop. Its pre-draw listener is removed
        // first, so it is not left on the view tree observer.
        if (skeletonView is ShimmerLayout) {
            if (skeletonView.startAnimationPreDrawListener != null) {
                skeletonView.viewTreeObserver.removeOnPreDrawListener(skeletonView.startAnimationPreDrawListener)
            }
            skeletonView.stopShimmerAnimation()
        }
        val replacer = controller.viewReplacer
        val parentView = replacer.parentView
        // If there is no parent view, nothing is swapped and the replacer keeps its current and
        // skeleton views.
        if (parentView != null) {
            parentView.removeView(replacer.currentView)
            parentView.addView(replacer.sourceView, replacer.viewIndex, replacer.layoutParams)
            // shimmerController is not cleared here. A second hide therefore removes sourceView
            // and re-adds it at the same index.
            replacer.currentView = replacer.sourceView
            replacer.skeletonView = null
        }
    }
}
