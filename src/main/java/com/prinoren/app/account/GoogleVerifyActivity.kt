/*
 * Screen for binding a Google authenticator. It fetches a secret through GoogleCodePresenter,
 * shows it with a QR code, and submits the six-digit code the user types. The presenter takes this
 * activity as its view and reads the key and code through the getter overrides; getAccount always
 * returns an empty string here. On success it posts a bind_verify event and closes.
 */
package com.prinoren.app.account

import android.view.View
import android.widget.LinearLayout
import com.prinoren.app.R
import com.prinoren.app.account.entity.GoogleCodeResponse
import com.prinoren.app.account.presenter.GoogleCodePresenter
import com.prinoren.app.account.view.IGoogleCodeView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityGoogleVerifyBinding
import com.prinoren.app.ext.copyText
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.makeToast
import com.prinoren.app.utils.QrUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

class GoogleVerifyActivity : BaseBindActivity(), IGoogleCodeView {
    private val bind: ActivityGoogleVerifyBinding by lazy {
        ActivityGoogleVerifyBinding.inflate(layoutInflater)
    }
    private val googlePresenter by lazy { GoogleCodePresenter(this) }
    private var key = ""
    /**
     * Set from etCode on each submit tap, before the length check, so getGoogleCode returns the
     * text of the latest tap.
     */
    private var code = ""
    private val eventBus = EventBus.getDefault()
    override fun getRoot(): LinearLayout {
        return bind.root
    }
    override fun getTop(): View {
        return bind.top
    }
    override fun initView() {
        initHeadView()
    }
    override fun initData() {
        googlePresenter.getGoogleCode()
    }
    private fun initHeadView() {
        bind.headView.init(
            getString(R.string.google_verify), getDefaultTitleColor(), getDefaultBackIcon()
        )
    }
    override fun initListener() {
        bind.run {
            // ignore repeated clicks within two seconds
            var lastKeyClick = 0L
            // Tapping the key text copies the secret. As with tvStart, a tap within 2000 ms of the
            // last accepted one is ignored.
            tvKey.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastKeyClick < 2000L) return@setOnClickListener
                lastKeyClick = currentTime
                copyText(key)
            }
            var lastStartClick = 0L
            tvStart.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastStartClick < 2000L) return@setOnClickListener
                lastStartClick = currentTime
                code = etCode.text.toString()
                // For example, "12345" shows the error toast, while "123456" starts the operation.
                if (code.length == 6) {
                    googlePresenter.operateGoogleCode()
                } else {
                    getString(R.string.verify_code_error).makeToast()
                }
            }
        }
    }
    override fun getAccount() = ""
    override fun getGoogleKey() = key
    override fun getGoogleCode() = code
    override fun getGoogleCodeDataSuccess(response: GoogleCodeResponse) {
        // Without data nothing changes, and key keeps its previous value.
        response.data?.let {
            key = it.secret
            bind.tvKey.text = getString(R.string.google_secret_key) + ": $key"
            bind.ivCode.setImageBitmap(QrUtil.createQrcode(it.QRBarcodeUrl))
        }
    }
    override fun getGoogleCodeDataFailure(msg: String) {
        msg.makeToast()
    }
    override fun operateResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            makeToast(R.string.success)
            // Any subscriber on the default EventBus receives this event before this screen
            // finishes.
            eventBus.post(Event("bind_verify"))
            finish()
        } else {
            msg.makeToast()
        }
    }
}
