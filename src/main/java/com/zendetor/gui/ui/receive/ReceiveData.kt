/*
 * Carries an optional token address between screens as a Parcelable; writeToParcel writes only
 * tokenAddress, and ReceiveDataCreator rebuilds instances.
 */
package com.zendetor.gui.ui.receive

import android.os.Parcel
import android.os.Parcelable

import com.zendetor.gui.ReceiveDataCreator

data class ReceiveData(
    val tokenAddress: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiveData?> = ReceiveDataCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tokenAddress)
    }
}
