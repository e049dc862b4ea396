package com.zendetor.base.iaa

import com.zendetor.base.data.FeeQuote
import com.zendetor.base.data.VerifyingPaymasterQuote

/** How an account-abstraction transaction pays its fee. */
sealed class FeeMode

/** Paid in the chain's native coin; [quote] is the quote shown to the user, if any. */
class FeeModeNative(val quote: VerifyingPaymasterQuote? = null) : FeeMode()

/** Paid by the paymaster. */
class FeeModeGasless(val quote: VerifyingPaymasterQuote? = null) : FeeMode()

/** Paid in a token through the token paymaster at [tokenPaymasterAddress]. */
class FeeModeToken(val feeQuote: FeeQuote, val tokenPaymasterAddress: String) : FeeMode()
