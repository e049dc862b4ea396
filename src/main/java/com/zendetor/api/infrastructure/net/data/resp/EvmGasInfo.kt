package com.zendetor.api.infrastructure.net.data.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One gas tier: the fee cap and tip, the expected wait in seconds, the gas limit and the block's base fee. */
@Parcelize
data class EvmGasInfo(
    val maxFeePerGas: String,
    val maxPriorityFeePerGas: String,
    val minWaitTime: Long,
    val maxWaitTime: Long,
    val gasLimit: Int,
    val baseFee: String,
) : Parcelable
