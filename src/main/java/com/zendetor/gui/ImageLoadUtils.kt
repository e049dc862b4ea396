package com.zendetor.gui

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.util.ConvertUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isEvmNativeAddress
import java.net.URLEncoder

object ImageLoadUtils {

    @JvmStatic
    fun loadTokenImage(
        imageView: ImageView,
        imageUrl: String?,
        placeholderDrawable: Drawable?,
        isCircle: Boolean?,
        errorDrawable: Drawable?,
        address: String?,
        evmChainId: Long?
    ) {
        // A native EVM address wins over imageUrl: the chain icon is loaded and the method returns
        // before the URL is examined. A null or non-native address falls through to the URL
        // branch.
        address?.let {
            if (it.isEvmNativeAddress()) {
                // A null or negative chain id asks for the native icon without any chain info.
                if (evmChainId == null || evmChainId < 0) {
                    val id = ChainInfoUtils.getNativeChainIcon(
                        null
                    )
                    val request = ImageRequest.Builder(imageView.context)
                        .data(id)
                        .target(imageView)
                        .build()
                    Coil.imageLoader(imageView.context).enqueue(request)
                } else {
                    val chainInfo = ChainInfoUtils.getChainById(evmChainId)
                    val id = ChainInfoUtils.getNativeChainIcon(
                        chainInfo
                    )
                    val request = ImageRequest.Builder(imageView.context)
                        .data(id)
                        .target(imageView)
                        .build()
                    Coil.imageLoader(imageView.context).enqueue(request)
                }
                return
            }
        }

        // A null imageUrl enqueues nothing, so the view keeps whatever it currently shows.
        imageUrl?.let {
            var imageUrl = imageUrl
            if (imageUrl.startsWith("ipfs://")) {
                val ipfs = imageUrl.substring(7)
                imageUrl = "https://ipfs.io/ipfs/".plus(URLEncoder.encode(ipfs))
            }
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(imageUrl)
                .target(imageView)
            // A null isCircle is treated like false, giving no circle crop.
            if (isCircle == true) {
                request.transformations(CircleCropTransformation())
            }
            placeholderDrawable?.let { drawable ->
                request.placeholder(drawable)
            }
            errorDrawable?.let { drawable ->
                request.error(drawable)
            }
            imageLoader.enqueue(request.build())
        }
    }

    @JvmStatic
    fun loadDrawableImage(imageView: ImageView, drawable: Drawable, outSideRadius: Int? = null) {
        // The radius is in dp and converted to pixels. Null or a value of zero or less leaves the
        // view's outline as it was, including any earlier rounding.
        if (outSideRadius != null && outSideRadius > 0) {
            imageView.outlineProvider = RoundedOutlineProvider(ConvertUtils.dp2px(outSideRadius.toFloat()))
            imageView.clipToOutline = true
        }
        val request = ImageRequest.Builder(imageView.context)
            .data(drawable)
            .target(imageView)
            .build()
        Coil.imageLoader(imageView.context).enqueue(request)
    }

    @JvmStatic
    fun loadUriImage(imageView: ImageView, uri: String?, placeholderDrawable: Drawable?, errorDrawable: Drawable?) {
        // TextUtils.isEmpty is true for both null and empty strings, so the default token icon is
        // loaded here and the branch below only ever sees a non-empty URI.
        if (TextUtils.isEmpty(uri)) {
            val id = R.drawable.pn_ic_token_normal
            val request = ImageRequest.Builder(imageView.context)
                .data(id)
                .target(imageView)
                .build()
            Coil.imageLoader(imageView.context).enqueue(request)
            return
        }

        uri?.let {
            var uri = uri
            if (uri.startsWith("ipfs://")) {
                val ipfs = uri.substring(7)
                uri = "https://ipfs.io/ipfs/".plus(URLEncoder.encode(ipfs))
            }

            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(uri)
                .target(imageView)
            // Every URI loaded by this method is blurred; the transformation takes its context
            // from ParticleNetwork rather than from the view.
            request.transformations(BlurTransformation(ParticleNetwork.getContext()))

            placeholderDrawable?.let { drawable ->
                request.placeholder(drawable)
            }
            errorDrawable?.let { drawable ->
                request.error(drawable)
            }
            imageLoader.enqueue(request.build())
        }
    }

    @JvmStatic
    fun setRoundedOutline(imageView: ImageView) {
        // Fixed 6dp corner radius, converted to pixels.
        imageView.outlineProvider = RoundedOutlineProvider(ConvertUtils.dp2px(6f))
        imageView.clipToOutline = true
    }

}
