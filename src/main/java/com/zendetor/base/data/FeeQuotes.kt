package com.zendetor.base.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeeTokenInfo(
    val address: String,
    val symbol: String,
    val decimals: Int,
    val logoURI: String? = null,
) : Parcelable

/** One way to pay the fee of a user operation: [fee] and the payer's [balance], in [tokenInfo] units. */
@Parcelize
data class FeeQuote(
    val tokenInfo: FeeTokenInfo,
    val fee: String,
    val balance: String,
) : Parcelable

/** A fee quote of the verifying paymaster, with the user operation it was made for (as JSON). */
@Parcelize
data class VerifyingPaymasterQuote(
    val feeQuote: FeeQuote,
    val userOp: String? = null,
    val userOpHash: String? = null,
) : Parcelable

@Parcelize
data class TokenPaymasterQuotes(
    val tokenPaymasterAddress: String?,
    val feeQuotes: List<FeeQuote>?,
) : Parcelable

@Parcelize
data class FeeQuotesResult(
    val verifyingPaymasterGasless: VerifyingPaymasterQuote?,
    val verifyingPaymasterNative: VerifyingPaymasterQuote,
    val tokenPaymaster: TokenPaymasterQuotes?,
) : Parcelable
