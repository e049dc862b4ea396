/*
 * Returns the app screen width from utilcode's ScreenUtils when invoked.
 */
package com.zendetor.gui

import com.blankj.utilcode.util.ScreenUtils

object AppScreenWidthLambda : () -> Int {
    override fun invoke(): Int {
        return ScreenUtils.getAppScreenWidth()
    }
}
