/*
 * Carries the source token address, target token address and typed amount for a swap as a
 * Parcelable; the source defaults to Constants.NATIVE and the other two to empty strings.
 */
package com.zendetor.gui.ui.swap

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.zendetor.gui.SwapConfigCreator
import com.zendetor.gui.utils.Constants

@Keep
data class SwapConfig constructor(
    @Keep
    val fromTokenAddress: String = Constants.NATIVE,
    @Keep
    val toTokenAddress: String = "",
    @Keep
    val fromTokenUIAmount: String = "",
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * SwapConfigCreator must read the three strings back in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fromTokenAddress)
        out.writeString(toTokenAddress)
        out.writeString(fromTokenUIAmount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SwapConfig> = SwapConfigCreator()

    }

}
