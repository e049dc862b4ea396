/*
 * Wraps a single mutable token address so it can be passed between screens in a Parcel.
 */
package com.zendetor.gui.ui.token_detail

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.zendetor.gui.TokenTransactionRecordsParamsCreator

@Keep
data class TokenTransactionRecordsParams constructor(
    @Keep
    var tokenAddress: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only tokenAddress is written, so TokenTransactionRecordsParamsCreator must read exactly one
     * string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tokenAddress)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenTransactionRecordsParams> = TokenTransactionRecordsParamsCreator()

    }

}
