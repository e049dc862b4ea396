/*
 * Rebuilds WalletSendParams from a Parcel as two strings, then a serialized BigInteger, in that
 * fixed order; a null amount becomes zero.
 */
package com.zendetor.gui

import android.os.Parcel
import android.os.Parcelable
import com.zendetor.gui.ui.send.WalletSendParams
import java.math.BigInteger

class WalletSendParamsCreator : Parcelable.Creator<WalletSendParams> {
    override fun createFromParcel(parcel: Parcel): WalletSendParams {
        return WalletSendParams(
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as BigInteger? ?: BigInteger.valueOf(0)
        )
    }

    override fun newArray(size: Int): Array<WalletSendParams?> {
        return arrayOfNulls(size)
    }
}
