/*
 * Base for market list fragments that filter their rows by search text.
 */
package com.prinoren.app.quote.fragment

import com.prinoren.app.base.BaseBindFragment

abstract class BaseMarketFragment : BaseBindFragment() {


    abstract fun search(searchText: String)

}
