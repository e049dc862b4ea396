package com.zendetor.api.infrastructure.net.data.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The suggested gas fees of an EVM chain: three tiers and the current base fee. */
@Parcelize
data class EvmGasResult(
    val high: EvmGasInfo,
    val medium: EvmGasInfo,
    val low: EvmGasInfo,
    val baseFee: String,
) : Parcelable
