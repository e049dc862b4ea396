package com.zendetor.gui

import androidx.fragment.app.Fragment

/**
 * The screen that lists Solana transactions; [WalletTransAdapter] opens a tapped transaction's
 * detail from [fragment].
 */
class TransListHost(val fragment: Fragment)
