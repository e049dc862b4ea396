/*
 * Shows a help pager for one payment question, chosen by the "question" intent extra. A close icon
 * finishes the screen and ignores repeat taps that come within two seconds.
 */
package com.prinoren.app.otc

import android.view.View
import android.widget.FrameLayout
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityPromptBinding
import com.prinoren.app.otc.adapter.TipViewPagerAdapter
import com.prinoren.app.otc.enums.QuestionEnum

class PromptActivity : BaseBindActivity() {

    /**
     * These are the values accepted in the "question" extra, and each one maps to a QuestionEnum
     * in initView.
     */
    companion object {
        /** 0:银行卡帮助 1:微信账号 2:微信收款码 3:支付宝账户 4:支付宝收款码 */
        const val BANKCARD = 0
        const val WX_ACCOUNT = 1
        const val WX_CODE = 2
        const val ZFB_ACCOUNT = 3
        const val ZFB_CODE = 4
    }

    private val bind by lazy { ActivityPromptBinding.inflate(layoutInflater) }

    override fun getRoot(): FrameLayout = bind.root

    override fun getTop(): View = bind.top

    override fun isDark(): Boolean {
        return false
    }

    override fun initView() {
        // A missing extra defaults to 0, which selects BANKCARD.
        val question = intent.getIntExtra("question", 0)
        bind.vpTip.run {
            // Any value outside 0 to 3, including an unknown one, falls through to ALI_CODE.
            adapter = TipViewPagerAdapter(this@PromptActivity, when (question) {
                BANKCARD -> QuestionEnum.BANKCARD // 银行卡帮助
                WX_ACCOUNT -> QuestionEnum.WE_CHAT_ACCOUNT // 微信账号
                WX_CODE -> QuestionEnum.WE_CHAT_CODE // 微信收款码
                ZFB_ACCOUNT -> QuestionEnum.ALI_ACCOUNT // 支付宝账号
                else -> QuestionEnum.ALI_CODE // 支付宝收款码
            })
            currentItem = 0
        }
        // 防抖：2 秒内的重复点击忽略
        var lastClick = 0L
        bind.ivFork.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // lastClick starts at 0, so the first tap always passes; a second tap 1500 ms later
            // returns early.
            if (currentTimeMillis - lastClick < 2000L) return@setOnClickListener
            lastClick = currentTimeMillis
            finish()
        }
    }
}
