package com.zendetor.gui

import androidx.fragment.app.Fragment

/**
 * The screen that lists EVM transactions; [TransactionListAdapter] opens a tapped transaction's
 * detail from [host].
 */
class TransInfoEvmClickListener(val host: Fragment)
