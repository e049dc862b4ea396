package com.zendetor.gui

import com.blankj.utilcode.util.ScreenUtils

/**
 * Screen width provider function.
 * Returns the width of the application screen.
 */
class EvmNftDetailScreenWidthProvider : Function0<Int> {
    override fun invoke(): Int {
        // Queried on every call and never cached here.
        return ScreenUtils.getAppScreenWidth()
    }
}
