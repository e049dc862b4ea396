/*
 * Base fragment whose subclasses must react when the selected symbol changes.
 */
package com.prinoren.app.kline

import com.prinoren.app.base.BaseBindFragment

abstract class BaseContractKLineFragment : BaseBindFragment() {
    abstract fun onSymbolChange(symbol: String)

}
