/*
 * Shows a loading placeholder, then fetches the NFT image with Coil and resizes the image view to
 * fit a square box while keeping the image's aspect ratio.
 */
package com.zendetor.gui

import androidx.core.view.marginStart
import coil.ImageLoader
import coil.load
import coil.request.ImageRequest
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailFragment

class NftImageLoader(private val fragment: EvmWalletNftDetailFragment, private val info: NftInfo) {

    suspend fun load() {

        fragment.binding.ivNFT.load(R.drawable.pn_nft_loading_nft)

        try {
            val request = ImageRequest.Builder(fragment.requireContext())
                .data(info.image)
                .build()
            val result = ImageLoader(fragment.requireContext()).execute(request)
            val drawable = result.drawable

            // Both bounds come from the screen width minus the frame's start margin on each side,
            // so the box is square.
            val maxWidth: Int =
                fragment.screenWidthLazy.value - fragment.binding.flNFT.marginStart * 2
            val maxHeight: Int =
                fragment.screenWidthLazy.value - fragment.binding.flNFT.marginStart * 2
            // A null drawable throws here and jumps to the catch, which leaves the placeholder
            // showing.
            val imageWidth: Float = drawable!!.intrinsicWidth.toFloat()
            val imageHeight: Float = drawable.intrinsicHeight.toFloat()

            val scaleX = maxWidth / imageWidth
            // Example: with a bound of 1000 and a 500x2000 image, scaleX is 2.0 and scaleY is 0.5,
            // so the view becomes 250x1000; images smaller than the box are scaled up.
            val scaleY = maxHeight / imageHeight
            //选取最小的，为了避免放大超过最大宽高
            val scale = scaleX.coerceAtMost(scaleY)
            //实际缩放宽高
            val scaledWidth = scale * imageWidth
            val scaledHeight = scale * imageHeight

            fragment.binding.ivNFT.load(drawable)
            val para = fragment.binding.ivNFT.layoutParams
            para.width = scaledWidth.toInt()
            para.height = scaledHeight.toInt()
            fragment.binding.ivNFT.layoutParams = para
        } catch (e: Exception) {
            // Failures are only logged, so the view keeps its placeholder and its old size.
            e.printStackTrace()
        }
    }
}
