/*
 * Loads the receive screen's logo. Native or missing tokens get the chain's native icon as is.
 * Other tokens get an image URI looked up by chain name, chain id and address, drawn circular.
 */
package com.zendetor.gui

import android.text.TextUtils
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.Constants
import android.widget.ImageView

/**
 * Builds a circle-cropped request with a placeholder, then passes it, a second drawable and the
 * loader to ImageLoadHelper.load.
 */
private fun loadCircleLogo(ivLogo: ImageView, imageURI: String?) {
    val imageLoader = Coil.imageLoader(ivLogo.context)
    val request = ImageRequest.Builder(ivLogo.context)
        .data(imageURI)
        .target(ivLogo)
    request.transformations(CircleCropTransformation())
    request.placeholder(R.drawable.pn_ic_placeholder_circle)
    ImageLoadHelper.load(request, R.drawable.pn_ic_token_normal, imageLoader)
}

internal suspend fun loadTokenLogo(fragment: WalletReceiveFragment) {
    val ivLogo = fragment.binding.ivLogo
    // Null receive data, an empty token address or the native marker all take the native icon
    // path, which has no transformation or placeholder.
    if (fragment.receiveData == null || TextUtils.isEmpty(fragment.receiveData!!.tokenAddress) ||
        Constants.NATIVE == fragment.receiveData!!.tokenAddress
    ) {
        val imageURI = ChainInfoUtils.getNativeChainIcon(null)
        val imageLoader = Coil.imageLoader(ivLogo.context)
        val request = ImageRequest.Builder(ivLogo.context)
            .data(imageURI)
            .target(ivLogo)
        imageLoader.enqueue(request.build())
        return
    }
    val imageURI = DBService.splTokenDao.getImageURI(
        ParticleNetwork.getChainName(),
        ParticleNetwork.getChainId(), fragment.receiveData!!.tokenAddress!!
    )
    loadCircleLogo(ivLogo, imageURI)

}
