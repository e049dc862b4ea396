package com.zendetor.api.infrastructure.net.data.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An EVM NFT's metadata: its [description] and [attributes]. */
@Parcelize
data class NFTData(
    var name: String?,
    var description: String?,
    var image: String?,
    var attributes: List<NftAttribute>?,
) : Parcelable

/** One trait of an NFT, named as in NFT metadata. */
@Parcelize
data class NftAttribute(
    @Suppress("PropertyName") var trait_type: String?,
    var value: String?,
) : Parcelable
