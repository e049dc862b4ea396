package com.zendetor.api.infrastructure.db.table

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import com.zendetor.api.infrastructure.net.data.resp.NFTData
import com.zendetor.api.infrastructure.net.data.resp.NftAttribute
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * An NFT the wallet holds on one chain: its contract or mint address [mint] with [tokenId] ("" on Solana), its
 * [tokenBalance] (ERC-1155), media, the scam flag [isScam] (1 flagged) and the chain's own metadata ([evmData] or
 * [solData]).
 */
@Parcelize
@Entity(primaryKeys = ["chainName", "chainId", "mint", "tokenId"])
data class NftInfo(
    @ColumnInfo(collate = ColumnInfo.NOCASE) var chainName: String,
    var chainId: Long,
    var mint: String,
    var tokenId: String,
    var nftName: String?,
    var symbol: String?,
    var image: String,
    var animationUrl: String?,
    var externalUrl: String?,
    var description: String?,
    var tokenBalance: Int?,
    @get:JvmName("semiFungibleColumn") var isSemiFungible: Boolean?,
    @get:JvmName("scamColumn") var isScam: Int,
    var evmData: NFTData?,
    var solData: SolNftData?,
) : Parcelable {
    /** The callers read these flags both as properties and in call form. */
    @Ignore
    fun isSemiFungible(): Boolean? = isSemiFungible

    @Ignore
    fun isScam(): Int = isScam

    @IgnoredOnParcel
    @get:JvmName("getScamNFT")
    val isScamNFT: Boolean
        get() = isScam == 1

    fun isScamNFT(): Boolean = isScamNFT

    /** A 3D model (glTF) to show instead of the image. */
    @IgnoredOnParcel
    @get:JvmName("get3d")
    val is3d: Boolean
        get() = animationUrl?.substringBefore('?')?.lowercase()?.let { it.endsWith(".glb") || it.endsWith(".gltf") } ?: false

    fun is3d(): Boolean = is3d
}

/** A Solana NFT's on-chain metadata, with the JSON its URI points at in [SolNftMetadata.uriData]. */
@Parcelize
data class SolNftData(
    var data: SolNftMetadata?,
) : Parcelable

@Parcelize
data class SolNftMetadata(
    var name: String?,
    var symbol: String?,
    var uri: String?,
    var uriData: SolNftUriData?,
) : Parcelable

@Parcelize
data class SolNftUriData(
    var description: String?,
    var image: String?,
    var attributes: List<NftAttribute>?,
) : Parcelable
