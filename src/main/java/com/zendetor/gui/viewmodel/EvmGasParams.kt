package com.zendetor.gui.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.zendetor.api.infrastructure.net.data.resp.EvmGasInfo
import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult
import com.zendetor.gui.EvmGasParamsCreator
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode

/** The gas chosen for a send: the suggested fees, gas limit, fiat rate, tier, edited fees and edit mode. */
data class EvmGasParams(
    val gasResult: EvmGasResult,
    val gasLimit: Int,
    val rate: Double,
    val mode: GasFeeMode,
    val evmGasInfo: EvmGasInfo?,
    val editMode: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    /** Written in the order EvmGasParamsCreator reads. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(gasResult, flags)
        parcel.writeInt(gasLimit)
        parcel.writeDouble(rate)
        parcel.writeString(mode.name)
        parcel.writeParcelable(evmGasInfo, flags)
        parcel.writeInt(editMode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvmGasParams> = EvmGasParamsCreator()
    }
}
