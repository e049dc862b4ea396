package com.zendetor.gui

import android.graphics.Color
import androidx.lifecycle.viewModelScope
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import kotlinx.coroutines.launch

/**
 * 收到新的 Gas 数据时的 UI 更新逻辑。
 *
 * 行为：
 *  - 启动计时协程（新一轮数据会取消上一轮）；
 *  - 保存最新汇率、Gas 数据与 tokenAmount；
 *  - none 模式：用 medium 的 maxWaitTime 展示预计时间文案；
 *  - 非 customize 模式：启动 loading 动画；
 *  - 更新手续费显示。
 */
internal class GasQuoteCallback(
    private val fragment: EvmWalletNftDetailSendFragment,
) : (SendInitData) -> Unit {

    /**
     * Runs once per refresh round, so each new batch restarts the countdown and redraws the fee.
     */
    override fun invoke(sendInit: SendInitData) {
        val vm = fragment.sendViewModel

        // 取消上一轮计时协程，并启动新的
        // Cancel previous countdown coroutine and start a new one
        vm.countdownJob?.cancel()
        // The previous job is cancelled first, so only one countdown runs per view model.
        vm.countdownJob = vm.viewModelScope.launch {
            vm.runCountdown()
        }

        // 保存最新兑换汇率
        // Save latest exchange rate
        fragment.exchangeRate = sendInit.rate

        // 保存最新 Gas 数据
        // Save latest Gas data
        fragment.evmGasResult = sendInit.evmGasResult
        fragment.tokenAmount = sendInit.gasLimit

        // none 模式：根据 medium 档的 maxWaitTime 渲染预计时间文案
        // None mode: render estimated time text from medium tier's maxWaitTime
        if (fragment.gasFeeMode == GasFeeMode.none) {
            // maxWaitTime is divided by 1000 to get seconds. 95000 gives 95, shown as ">1min"
            // after integer division. 30000 gives "<30s".
            val mediumTime = fragment.evmGasResult.medium.maxWaitTime / 1000
            val outText =
                if (mediumTime >= 60) ">" + mediumTime / 60 + "min"
                else "<" + mediumTime + "s"
            fragment.binding.tvEstimatedTime.setTextColor(Color.parseColor("#53A351"))
            fragment.binding.tvEstimatedTime.text = outText
        }

        // 非 customize 模式：启动 loading 加载效果
        // Non-customize mode: start loading animation
        if (fragment.gasFeeMode != GasFeeMode.customize) {
            // In customize mode the fee is user-set, so no loading animation starts.
            fragment.startLoadingAnimation()
        }

        // 刷新手续费显示
        // Refresh fee display
        fragment.updateFeeDisplay()
    }
}
