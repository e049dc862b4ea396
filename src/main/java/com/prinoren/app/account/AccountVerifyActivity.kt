/*
 * Runs a screen where the user verifies a phone number or an email address for account binding.
 * The "verify_type" extra picks the mode at startup. Tapping get-code checks the input, runs a
 * captcha through CaptchaUtil when it is enabled, and then calls CaptchaPresenter to request a
 * code. Tapping submit checks for a six-digit code and calls BindVerifyPresenter. Both presenters
 * receive this activity as their view, and its overridden getters expose the account, the code,
 * the type flags and the captcha token. On success the screen posts a "bind_verify" event on
 * EventBus and closes.
 */
package com.prinoren.app.account

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.prinoren.app.R
import com.prinoren.app.account.presenter.BindVerifyPresenter
import com.prinoren.app.account.presenter.CaptchaPresenter
import com.prinoren.app.account.view.IBindVerifyView
import com.prinoren.app.account.view.ICaptchaView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityAccountVerifyBinding
import com.prinoren.app.ext.getLauncher
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.showDownTime
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.utils.CaptchaUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

/**
 * 绑定账号验证页面
 */
class AccountVerifyActivity : BaseBindActivity(), ICaptchaView, IBindVerifyView {
    private val bind by lazy { ActivityAccountVerifyBinding.inflate(layoutInflater) }
    /**
     * Dialling prefix used only in phone mode. It starts as "+86" and is replaced by the country
     * picker result.
     */
    private var area = "+86"
    private val captchaPresenter by lazy { CaptchaPresenter(this) }
    internal val bindVerifyPresenter by lazy { BindVerifyPresenter(this) }
    private var accountType = 0 //0-手机，1-邮箱
    /**
     * Captcha token from the last successful captcha. It stays empty when CaptchaUtil.useCaptcha
     * is off.
     */
    private var validateStr = ""

    override fun getRoot(): ConstraintLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initData() {
        initClickListener()
        bind.run {
            // Any value other than 0 is handled as email here, while getCondition maps values
            // other than 0 and 1 to "2".
            accountType = intent.getIntExtra("verify_type", 0)
            if (accountType == 0) {
                tvType.text = getString(R.string.phone_verify)
                tvAccount.text = getString(R.string.phone_number)
                etAccount.hint = getString(R.string.phone_hint)
                tvArea.text = area
            } else {
                tvType.text = getString(R.string.email_verify)
                tvAccount.text = getString(R.string.email_number)
                etAccount.hint = getString(R.string.email_hint)
                // Email mode hides the area picker, and getAccount adds the prefix only for phone
                // mode.
                tvArea.visibility = View.GONE
            }
        }
    }

    private fun initClickListener() {
        bind.run {
            // each listener ignores clicks within 2 seconds of the previous one
            var lastBackClick = 0L
            ivBack.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastBackClick < 2000L) return@setOnClickListener
                lastBackClick = currentTimeMillis
                finish()
            }
            var lastAreaClick = 0L
            tvArea.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastAreaClick < 2000L) return@setOnClickListener
                lastAreaClick = currentTimeMillis
                countryLauncher.launch(
                    newIntent(
                        CountryActivity::class.java,
                        bundleOf("area_type" to 2)
                    )
                )
            }
            var lastGetCodeClick = 0L
            tvGetCode.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastGetCodeClick < 2000L) return@setOnClickListener
                lastGetCodeClick = currentTimeMillis
                val account = etAccount.text.toString()
                if (accountType == 1) {
                    if (Regex("[^@ \\t\\r\\n]+@[^@ \\t\\r\\n]+\\.[^@ \\t\\r\\n]+").matches(account)) {
                        accountType = 1
                        showCaptcha()
                    } else {
                        makeToast(getString(R.string.verify_email_error))
                    }
                } else {
                    // Phone numbers are only checked for being non-blank; no format check is
                    // applied here.
                    if (account.isNotBlank()) {
                        accountType = 0
                        showCaptcha()
                    } else {
                        makeToast(getString(R.string.verify_phone_error))
                    }
                }
            }
            var lastSubmitClick = 0L
            tvSubmit.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastSubmitClick < 2000L) return@setOnClickListener
                lastSubmitClick = currentTimeMillis
                val verifyCode = etCode.text.toString()
                // matches() must cover the whole input, so only exactly six digits pass. For
                // example "12345" and "1234567" both fail.
                if (Regex("[0-9]{6}$").matches(verifyCode)) {
                    bindVerifyPresenter.bindVerify()
                } else {
                    makeToast(getString(R.string.verify_code_error))
                }
            }
        }
    }

    internal fun showCaptcha() {
        // With the captcha enabled, a code is requested only after a non-empty token comes back.
        // An empty token shows a failure popup and sends nothing.
        if (CaptchaUtil.useCaptcha) {
            CaptchaUtil.showCaptcha(object : CaptchaUtil.OnCaptchaValidateListener {
                override fun onValidate(value: String) {
                    if (value.isEmpty()) {
                        showMessagePopup(getString(R.string.captcha_failure))
                    } else {
                        validateStr = value
                        captchaPresenter.captchaVerify()
                    }
                }
            })
        } else {
            captchaPresenter.captchaVerify()
        }
    }

    //选择国家返回
    internal val countryLauncher = getLauncher(this) {
        // Missing extras keep the previous prefix. A missing country falls back to empty, so the
        // label then shows only the code.
        area = it.getStringExtra("area_code") ?: area
        val country = it.getStringExtra("country") ?: ""
        bind.run {
            // Both inputs are cleared so that a number typed for the old region is not sent with
            // the new prefix.
            etAccount.setText("")
            etCode.setText("")
            tvArea.text = "$country$area"
        }
    }

    override fun getAccount(): String {
        val userName = bind.etAccount.text.toString()
        // Phone mode turns "+" into "00" and joins the prefix to the number. For example "+86" and
        // "13800000000" give "008613800000000". Email is returned exactly as typed.
        return if (accountType == 0) area.replace("+", "00") + userName else userName
    }

    override fun getAccountType(): Int = accountType

    override fun bindVerifyResult(isSuccess: Boolean, msg: String) {
        val message = if (isSuccess) {
            getString(R.string.success)
        } else {
            msg
        }
        makeToast(message)
        if (isSuccess) {
            EventBus.getDefault().post(Event("bind_verify"))
            finish()
        }
    }

    override fun getValidate(): String = validateStr

    override fun getCodeAccount(): String = getAccount()

    /**
     * The user type is "1" for phone and "2" for anything else.
     */
    override fun getCodeUserType(): String = if (accountType == 0) "1" else "2"

    override fun getCondition(): String = when(accountType) {
        0 -> "0"
        1 -> "1"
        else -> "2"
    }

    override fun getCode(): String = bind.etCode.text.toString()

    override fun captchaResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            // On success the get-code button is passed to showDownTime with the value 60. On
            // failure the server message is shown in a popup.
            bind.tvGetCode.showDownTime(R.color.df_FF6A1B, 60)
        } else {
            showMessagePopup(msg)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // CaptchaUtil is reached as a shared object, so its captcha state is cleared when this
        // screen is destroyed.
        CaptchaUtil.clearCaptcha()
    }
}
