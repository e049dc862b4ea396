/*
 * Chooses the icon for a bridge chain or token from a BridgeData and queues it into an ImageView
 * with Coil, so the image arrives after the call returns. Real images clear the view's tint so
 * they keep their own colours. A missing value shows the unknown-token drawable tinted with the
 * theme's pnAccent colour. Token icons are tried in order: tokenInfoJoinSplTokenRates, then
 * splToken, then the fallback. Native tokens take their chain's native icon instead of a logo URI.
 * Token requests are circle-cropped and go through ImageLoadHelper.load with pn_ic_token_normal,
 * while chain requests are queued straight on the image loader.
 */
package com.zendetor.gui

import android.content.res.ColorStateList
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.taltanix.theme.utils.PnThemeUtils
import com.zendetor.base.isEvmNativeAddress
import com.zendetor.gui.ui.bridge.data.BridgeData

object BridgeIconLoader {
    @JvmStatic
    fun loadChainIcon(imageView: ImageView, data: BridgeData?) {
        if (data?.chainInfo != null) {
            // A tint left by an earlier fallback call on the same view would otherwise recolour
            // the chain icon.
            imageView.imageTintList = null
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(ChainInfoUtils.getChainIcon(data.chainInfo))
                    .target(imageView)
                    .build()
            )
        } else {
            // Only the fallback is tinted, so the plain unknown-token drawable takes the theme
            // accent colour.
            imageView.imageTintList = ColorStateList.valueOf(
                PnThemeUtils.getThemeColor(
                    imageView.context,
                    network.particle.theme.R.attr.pnAccent
                )
            )
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(R.drawable.pn_ic_token_unknown)
                    .target(imageView)
                    .build()
            )
        }
    }

    @JvmStatic
    fun loadTokenIcon(imageView: ImageView, data: BridgeData?) {
        if (data?.tokenInfoJoinSplTokenRates != null) {
            imageView.imageTintList = null
            // The branch condition has already checked this value for null, so the non-null
            // assertion holds here.
            val tokenInfo = data?.tokenInfoJoinSplTokenRates?.tokenInfo!!
            // For a native token the logo comes from the chain found by tokenInfo.chainId, not
            // from logoURI.
            if (tokenInfo.isNative) {
                ImageLoadHelper.load(
                    ImageRequest.Builder(imageView.context)
                        .data(ChainInfoUtils.getNativeChainIcon(ChainInfoUtils.getChainById(tokenInfo.chainId)))
                        .target(imageView)
                        .transformations(CircleCropTransformation()),
                    R.drawable.pn_ic_token_normal,
                    Coil.imageLoader(imageView.context)
                )
            } else ImageLoadHelper.load(
                ImageRequest.Builder(imageView.context)
                    .data(data.tokenInfoJoinSplTokenRates!!.logoURI)
                    .target(imageView)
                    .transformations(CircleCropTransformation()),
                R.drawable.pn_ic_token_normal,
                Coil.imageLoader(imageView.context)
            )
        } else if (data?.splToken != null) {
            imageView.imageTintList = null
            // A null address skips this test and falls through to the logoURI request below.
            if (data?.splToken?.address != null && data.splToken?.address!!.isEvmNativeAddress())
                ImageLoadHelper.load(
                    ImageRequest.Builder(imageView.context)
                        .data(ChainInfoUtils.getNativeChainIcon(ChainInfoUtils.getChainById(data?.splToken!!.chainId)))
                        .target(imageView)
                        .transformations(CircleCropTransformation()),
                    R.drawable.pn_ic_token_normal,
                    Coil.imageLoader(imageView.context)
                )
            else ImageLoadHelper.load(
                ImageRequest.Builder(imageView.context)
                    .data(data.splToken!!.logoURI)
                    .target(imageView)
                    .transformations(CircleCropTransformation()),
                R.drawable.pn_ic_token_normal,
                Coil.imageLoader(imageView.context)
            )
        } else {
            // Reached when data is null or has neither token source.
            imageView.imageTintList = ColorStateList.valueOf(
                PnThemeUtils.getThemeColor(
                    imageView.context,
                    network.particle.theme.R.attr.pnAccent
                )
            )
            ImageLoadHelper.load(
                ImageRequest.Builder(imageView.context)
                    .data(R.drawable.pn_ic_token_unknown)
                    .target(imageView)
                    .transformations(CircleCropTransformation()),
                R.drawable.pn_ic_token_normal,
                Coil.imageLoader(imageView.context)
            )
        }
    }
}
