/*
 * Suspends for about ten seconds in one-second steps and logs each count. If the loading dialog is
 * still showing at the last step, it is hidden. Counts run 10 down to 1, and the hide happens
 * after the tenth delay.
 */
package com.zendetor.gui

import com.blankj.utilcode.util.LogUtils
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.delay

internal class LoadingCountdownTask {
    suspend fun run() {
        var countDown = 10
        if (countDown <= 0) {
            return
        }
        delay(1000)
        while (true) {
            LogUtils.d("countDown $countDown")
            if (countDown == 1) {
                if (LoadingDialog.isShow()) {
                    LoadingDialog.hide()
                }
            }
            countDown--
            if (countDown > 0) {
                delay(1000)
            } else {
                break
            }
        }
    }
}
