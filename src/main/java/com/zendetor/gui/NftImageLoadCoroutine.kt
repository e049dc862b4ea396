/*
 * Loads an NFT image into the fragment's ivNFT view. A loading drawable is enqueued first. Then
 * the image at nftInfo.image is fetched with a new ImageLoader, scaled to fit a square box of
 * imageSize minus twice the frame's start margin, placed in the view, and the view resized to
 * match. Any exception, including a null drawable, is only printed.
 */
package com.zendetor.gui

import androidx.core.view.marginStart
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.math.min

class NftImageLoadCoroutine(
    private val fragment: EvmWalletNftDetailSendFragment,
    private val nftInfo: NftInfo
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Show the placeholder while the NFT image is loading
        val loadingView = fragment.binding.ivNFT
        // enqueue returns at once; this placeholder request runs on its own, apart from the
        // suspending fetch below.
        Coil.imageLoader(loadingView.context).enqueue(
            ImageRequest.Builder(loadingView.context)
                .data(R.drawable.pn_nft_loading_nft)
                .target(loadingView)
                .build()
        )
        try {
            val request = ImageRequest.Builder(fragment.requireContext())
                .data(nftInfo.image)
                .build()
            val loader = ImageLoader(fragment.requireContext())
            val drawable = loader.execute(request).drawable

            // Both bounds come from imageSize, so the box is square. For example, imageSize 1000
            // with a margin of 20 gives 960 by 960.
            val screenWidth = fragment.imageSize.toInt() - 2 * fragment.binding.flNFT.marginStart
            val screenHeight = fragment.imageSize.toInt() - 2 * fragment.binding.flNFT.marginStart
            val drawableWidth = drawable!!.intrinsicWidth.toFloat()
            val drawableHeight = drawable.intrinsicHeight.toFloat()

            val scaleX = screenWidth / drawableWidth
            val scaleY = screenHeight / drawableHeight
            // Taking the smaller ratio keeps the aspect ratio. A 480×240 image in a 960 box gives
            // scales 2 and 4, so 2 is used and the view becomes 960×480.
            val scale = min(scaleX, scaleY)

            val imageView = fragment.binding.ivNFT
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(drawable)
                    .target(imageView)
                    .build()
            )

            // Reassigning layoutParams makes the view request a new layout at the scaled size.
            val layoutParams = fragment.binding.ivNFT.layoutParams
            layoutParams.width = (drawableWidth * scale).toInt()
            layoutParams.height = (drawableHeight * scale).toInt()
            fragment.binding.ivNFT.layoutParams = layoutParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
