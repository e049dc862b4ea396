/*
 * Shows where a login request came from and lets the user confirm or reject it. initView asks the
 * presenter for the request details. On success, getLoginDataSuccess fills in the IP, address and
 * browser; on failure the screen closes with a toast. Each button sets state before calling
 * confirmScanLogin, and getToken and getStatus expose the token and that state through
 * IScanLoginView. operateResult closes the screen in every case.
 */
package com.prinoren.app.main

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityScanLoginBinding
import com.prinoren.app.ext.makeToast
import com.prinoren.app.main.entity.ScanLoginResponse
import com.prinoren.app.main.presenter.ScanLoginPresenter
import com.prinoren.app.main.view.IScanLoginView

class ScanLoginActivity : BaseBindActivity(), IScanLoginView {

    private val bind by lazy { ActivityScanLoginBinding.inflate(layoutInflater) }

    override fun getRoot(): ConstraintLayout = bind.root

    override fun getTop(): View = bind.top

    internal val scanPresenter by lazy { ScanLoginPresenter(this) }

    /**
     * Empty string when the "login_token" extra is absent.
     */
    private val loginToken: String by lazy { intent.getStringExtra("login_token") ?: "" }

    /**
     * Status exposed by getStatus: "2" for confirm, "-1" for cancel, and empty until a button is
     * tapped.
     */
    var state: String = ""

    override fun initView() {
        scanPresenter.getScanData()
    }

    override fun initListener() {
        //2 秒内的重复点击忽略
        var confirmLastClick = 0L
        bind.tvConfirm.setOnClickListener {
            val now = System.currentTimeMillis()
            // Same two-second guard as the cancel button, each with its own timestamp.
            if (now - confirmLastClick < 2000L) return@setOnClickListener
            confirmLastClick = now
            state = "2"
            scanPresenter.confirmScanLogin()
        }
        var cancelLastClick = 0L
        bind.tvCancel.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - cancelLastClick < 2000L) return@setOnClickListener
            cancelLastClick = now
            state = "-1"
            scanPresenter.confirmScanLogin()
        }
    }

    override fun getToken(): String = loginToken

    override fun getStatus(): String = state

    override fun getLoginDataSuccess(response: ScanLoginResponse) {
        val scanLoginData = response.data
        bind.apply {
            tvIp.text = scanLoginData.ip
            tvLocation.text = scanLoginData.address
            tvDevice.text = scanLoginData.browser
        }
    }

    override fun getLoginDataFailure(msg: String) {
        makeToast(msg)
        finish()
    }

    override fun operateResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            // A successful cancel closes without a toast.
            if (state == "2") {
                makeToast(R.string.success)
            }
        } else {
            makeToast(msg)
        }
        finish()
    }

}
