/*
 * Base for fragments that must be able to scroll back to their top.
 */
package com.prinoren.app.account

import com.prinoren.app.base.BaseBindFragment

abstract class BaseRebateFragment : BaseBindFragment() {
    abstract fun scrollToTop()
}
