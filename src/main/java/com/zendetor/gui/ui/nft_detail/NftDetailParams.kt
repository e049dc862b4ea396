/*
 * Carries the NFT mint, optional token id and optional receiver address between screens as a
 * Parcelable. writeToParcel writes these three strings in this order, so any reader of the parcel
 * must read them in the same order.
 */
package com.zendetor.gui.ui.nft_detail

import android.os.Parcel
import android.os.Parcelable
import com.zendetor.gui.NftDetailParamsCreator

data class NftDetailParams(
    val mint: String,
    val tokenId: String? = null,
    val receiverAddress: String? = null,

): Parcelable
{
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, parcelableFlags: Int) {
        dest.writeString(mint)
        dest.writeString(tokenId)
        dest.writeString(receiverAddress)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NftDetailParams> = NftDetailParamsCreator()
    }
}
