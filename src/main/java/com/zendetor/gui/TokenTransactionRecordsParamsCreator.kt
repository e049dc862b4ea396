/*
 * Rebuilds TokenTransactionRecordsParams from a Parcel by reading one string, which may be null,
 * so it must be the first value written.
 */
package com.zendetor.gui

import android.os.Parcel
import android.os.Parcelable
import com.zendetor.gui.ui.token_detail.TokenTransactionRecordsParams

class TokenTransactionRecordsParamsCreator : Parcelable.Creator<TokenTransactionRecordsParams> {
    override fun createFromParcel(parcel: Parcel): TokenTransactionRecordsParams {
        return TokenTransactionRecordsParams(
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<TokenTransactionRecordsParams?> {
        return arrayOfNulls(size)
    }
}
