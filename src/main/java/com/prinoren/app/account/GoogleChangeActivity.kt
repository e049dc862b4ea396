/*
 * Screen for changing the account's Google authenticator binding. On start it requests a new
 * secret and shows it as text and as a QR code, and the user can copy the secret and submit a
 * six-digit code. Credentials and SMS/email codes come in through the intent. A non-empty username
 * sends the submit to ForgetGooglePresenter.reBindGoogle; otherwise
 * GoogleCodePresenter.operateGoogleCode is used. Both presenters take this activity as their view,
 * and the getter overrides give them the values they need.
 */
package com.prinoren.app.account

import android.view.View
import cn.iwgang.simplifyspan.SimplifySpanBuild
import com.blankj.utilcode.util.ActivityUtils
import com.prinoren.app.R
import com.prinoren.app.account.entity.GoogleCodeResponse
import com.prinoren.app.account.presenter.ForgetGooglePresenter
import com.prinoren.app.account.presenter.GoogleCodePresenter
import com.prinoren.app.account.view.IForgetGoogleView
import com.prinoren.app.account.view.IGoogleCodeView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityGoogleChangeBinding
import com.prinoren.app.ext.copyText
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.logoutRemoveData
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.utils.QrUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import androidx.constraintlayout.widget.ConstraintLayout

class GoogleChangeActivity : BaseBindActivity() ,IGoogleCodeView, IForgetGoogleView {
    private val bind: ActivityGoogleChangeBinding by lazy {
        ActivityGoogleChangeBinding.inflate(layoutInflater)
    }
    private val googlePresenter by lazy { GoogleCodePresenter(this) }
    private val forgetPresenter by lazy { ForgetGooglePresenter(this) }
    /**
     * Filled from intent extras in initView; a missing extra becomes an empty string rather than
     * null.
     */
    private var phoneCode = ""
    private var emailCode = ""
    private var username = ""
    private var password = ""
    /**
     * Holds the secret from the last successful getGoogleCodeDataSuccess. It is what tvCopy copies
     * and what getGoogleKey returns.
     */
    private var googleKey = ""
    override fun getRoot(): ConstraintLayout {
        return bind.root
    }
    override fun getTop(): View {
        return bind.top
    }
    override fun initView() {
        phoneCode = intent.getStringExtra("verify_code_sms") ?: ""
        emailCode = intent.getStringExtra("verify_code_email") ?: ""
        username = intent.getStringExtra("username") ?: ""
        password = intent.getStringExtra("password") ?: ""
        initHeadView()
    }
    override fun initData() {
        googlePresenter.getGoogleCode()
    }
    override fun initListener() {
        bind.run {
            // ignore repeated clicks within two seconds
            var lastCopyClick = 0L
            // Each listener keeps its own timestamp. A tap at 1000 ms followed by one at 2500 ms
            // is dropped (1500 < 2000), but one at 3100 ms goes through. Starting from 0 lets the
            // first tap pass.
            tvCopy.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastCopyClick < 2000L) return@setOnClickListener
                lastCopyClick = currentTime
                copyText(googleKey)
            }
            var lastOpenClick = 0L
            tvOpen.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastOpenClick < 2000L) return@setOnClickListener
                lastOpenClick = currentTime
                // The safe call turns null text into null, which is not 6, so it gets the error
                // toast like any length other than six.
                if (etKey.text?.length == 6) {
                    // An empty username means no credentials came with the intent, so the plain
                    // bind operation runs; otherwise ForgetGooglePresenter rebinds.
                    if (username.isEmpty()) {
                        googlePresenter.operateGoogleCode()
                    }else{
                        forgetPresenter.reBindGoogle()
                    }
                } else {
                    getString(R.string.google_code_error).makeToast()
                }
            }
        }
    }
    private fun initHeadView() {
        bind.headView.init(
            getString(R.string.change_google), getDefaultTitleColor(), getDefaultBackIcon()
        )
    }
    override fun getAccount() = username
    override fun getPassword() = password
    override fun getPhoneCode() = phoneCode
    override fun getEmailCode() = emailCode
    override fun getGoogleKey() = googleKey
    override fun getGoogleCode() = bind.etKey.text.toString()
    override fun getGoogleCodeDataSuccess(response: GoogleCodeResponse) {
        // A null data field leaves the key, its text and the QR image unchanged.
        response.data?.let {
            googleKey = it.secret
            bind.tvGoogleKey.text = SimplifySpanBuild(getString(R.string.keys))
                .append("\n")
                .append(googleKey)
                .build()
            bind.ivGoogle.setImageBitmap(QrUtil.createQrcode(it.QRBarcodeUrl))
        }
    }
    override fun getGoogleCodeDataFailure(msg: String) {
        msg.makeToast()
    }
    override fun operateResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            getString(R.string.success).makeToast()
            // The security screens are closed and stored login data is cleared. A logout event is
            // then posted before LoginActivity opens and this screen finishes.
            ActivityUtils.finishActivity(SafeActivity::class.java)
            ActivityUtils.finishActivity(SafeStateActivity::class.java)
            logoutRemoveData()
            EventBus.getDefault().post(Event("logout"))
            startActivity(LoginActivity::class.java)
            finish()
        } else {
            msg.makeToast()
        }
    }
}
