/*
 * Rebuilds EvmGasParams from a Parcel, reading in this order: gas result, int, double, mode name,
 * optional gas info, int. The writer must use the same order.
 */
package com.zendetor.gui

import android.os.Parcel
import android.os.Parcelable
import com.zendetor.api.infrastructure.net.data.resp.EvmGasInfo
import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.viewmodel.EvmGasParams

internal class EvmGasParamsCreator : Parcelable.Creator<EvmGasParams> {
    override fun createFromParcel(parcel: Parcel): EvmGasParams {
        // A null gas result or mode string throws, and an unknown mode name makes valueOf throw
        // IllegalArgumentException. The gas info may be null.
        return EvmGasParams(
            parcel.readParcelable<EvmGasResult>(EvmGasParams::class.java.classLoader)!!,
            parcel.readInt(),
            parcel.readDouble(),
            GasFeeMode.valueOf(parcel.readString()!!),
            parcel.readParcelable<EvmGasInfo>(EvmGasParams::class.java.classLoader),
            parcel.readInt()
        )
    }

    override fun newArray(size: Int): Array<EvmGasParams?> = arrayOfNulls(size)
}
