/*
 * Exposes the app's current screen width as a zero-argument function, read fresh on every call.
 */
package com.zendetor.gui

import com.blankj.utilcode.util.ScreenUtils

/**
 * [ScreenUtils.getAppScreenWidth] 的函数引用包装
 */
internal object ScreenWidthProvider : () -> Int {

    override fun invoke(): Int {
        return ScreenUtils.getAppScreenWidth()
    }
}
