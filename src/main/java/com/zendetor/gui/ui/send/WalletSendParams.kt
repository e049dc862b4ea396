/*
 * Carries the optional token address, recipient and amount preset for a send between screens.
 */
package com.zendetor.gui.ui.send

import android.os.Parcelable
import java.math.BigInteger
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletSendParams(var tokenAddress: String?, var toAddress: String?, var toAmount: BigInteger = BigInteger.valueOf(0), ) : Parcelable
