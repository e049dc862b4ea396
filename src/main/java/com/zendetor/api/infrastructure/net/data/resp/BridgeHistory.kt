package com.zendetor.api.infrastructure.net.data.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One transfer of the bridge: the token and amount sent from the source chain, and once it has
 * arrived, the token and amount received on the target chain. Times are in milliseconds.
 */
@Parcelize
data class BridgeHistory(
    val createdAt: Long,
    val fromChainId: Long,
    val toChainId: Long,
    val fromAddress: String,
    val toAddress: String,
    val fromToken: BridgeHistoryToken,
    val toToken: BridgeHistoryToken?,
    val fromTokenAmount: String,
    val toTokenAmount: String?,
    val fromTransactionHash: String,
    val toTransactionHash: String?,
    val isPending: Boolean,
    val isDone: Boolean,
) : Parcelable

/** A token on one side of a bridge transfer. */
@Parcelize
data class BridgeHistoryToken(
    val chainId: Long,
    val address: String,
    val symbol: String,
    val decimals: Int,
    val logoURI: String?,
) : Parcelable
