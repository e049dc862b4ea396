/*
 * Recreates a SwapConfig by reading three strings from the parcel. Parcel reads must follow the
 * order in which the values were written.
 */
package com.zendetor.gui

import android.os.Parcel
import android.os.Parcelable
import com.zendetor.gui.ui.swap.SwapConfig

class SwapConfigCreator : Parcelable.Creator<SwapConfig> {

    override fun createFromParcel(parcel: Parcel): SwapConfig {
        return SwapConfig(parcel.readString(), parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<SwapConfig?> {
        return arrayOfNulls(size)
    }
}
