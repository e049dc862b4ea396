/*
 * Shows a safety reminder page that closes when its confirm button is tapped.
 */
package com.prinoren.app.otc

import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivitySafeTipBinding

/**
 * OTC 安全提醒页面
 */
class SafeTipActivity : BaseBindActivity() {

    private val bind by lazy { ActivitySafeTipBinding.inflate(layoutInflater) }

    override fun getRoot() = bind.root

    override fun getTop() = bind.top

    override fun initView() {
        //页面按钮设置，两次点击间隔不足2秒时忽略
        var lastClick = 0L
        // Taps that come less than two seconds after the last accepted tap are ignored, so finish
        // is called once per burst of taps.
        bind.tvConfirm.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClick < 2000L) return@setOnClickListener
            lastClick = currentTimeMillis
            finish()
        }
    }

    override fun isDark() = false

}
