/*
 * Base for trade fragments reacting to market changes and refreshes; onOperate must be assigned
 * before any read.
 */
package com.prinoren.app.trading.fragment

import com.prinoren.app.base.BaseBindFragment

abstract class BaseTradeFragment : BaseBindFragment() {

    lateinit var onOperate: OnOperate

    abstract fun onMarketChange(item: Any)

    abstract fun onRefresh()

}
