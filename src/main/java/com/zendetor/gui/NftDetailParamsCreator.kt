/*
 * Rebuilds NftDetailParams from a Parcel by reading three strings, which must come in the same
 * order they were written.
 */
package com.zendetor.gui

import android.os.Parcel
import android.os.Parcelable
import com.zendetor.gui.ui.nft_detail.NftDetailParams

class NftDetailParamsCreator : Parcelable.Creator<NftDetailParams> {
    override fun createFromParcel(parcel: Parcel): NftDetailParams {
        return NftDetailParams(
            parcel.readString(),
            parcel.readString(), parcel.readString()
        )
    }

    /**
     * Every slot starts as null, as the array for newArray holds no objects yet.
     */
    override fun newArray(size: Int): Array<NftDetailParams?> {
        return arrayOfNulls(size)
    }
}
