/*
 * Shows the real-name authentication statement, and its start button opens AttestActivity and
 * closes this screen, so Back does not return here.
 */
package com.prinoren.app.account

import android.widget.LinearLayout
import android.view.View
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityDeclareBinding
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.startActivity

/**
 * description : 实名认证声明
 */
class DeclareActivity : BaseBindActivity() {

    private val bind by lazy { ActivityDeclareBinding.inflate(layoutInflater) }

    override fun getRoot(): LinearLayout = bind.root
    override fun getTop(): View = bind.top

    override fun initView() {
        bind.headView.init(
            getString(R.string.mine_authentication),
            getDefaultTitleColor(),
            getDefaultBackIcon()
        )

        // 防止重复点击，两次点击间隔至少2秒
        var lastClick = 0L
        bind.tvStart.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClick < 2000L) {
                return@setOnClickListener
            }
            lastClick = currentTimeMillis
            this.startActivity(AttestActivity::class.java)
            finish()
        }
    }
}
