/*
 * Returns the app screen width from ScreenUtils on each invocation.
 */
package com.zendetor.gui

import com.blankj.utilcode.util.ScreenUtils

internal object AppScreenWidthGetter : Function0<Int> {
    override fun invoke(): Int = ScreenUtils.getAppScreenWidth()
}
