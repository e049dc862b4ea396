/*
 * Counts down ten one-second steps and logs each one. After the last step, it hides the
 * LoadingDialog if it is still showing.
 */
package com.zendetor.gui

import com.blankj.utilcode.util.LogUtils
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.delay

suspend fun countDownCoroutine() {
    // 定义倒计时的持续时间
    for (i in 10 downTo 1) {
        // 执行挂起函数去等待1000毫秒
        delay(1000L)
        // 输出当前的倒计时数值
        LogUtils.d("countDown $i")
        // The hide check runs once, after about ten seconds.
        if (i == 1) {
            // 处理 LoadingDialog 自动消失逻辑
            if (LoadingDialog.isShow()) {
                LoadingDialog.hide()
            }
        }
    }
}
