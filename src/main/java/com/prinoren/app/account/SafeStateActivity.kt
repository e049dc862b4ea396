/*
 * Shows one security setting (phone, email, Google authenticator or transaction password), chosen
 * by an intent extra, and lets the user switch it on or off or go on to change it. The user record
 * comes from a preference string, and the masked account text is built from it. Both the switch
 * and the modify button open a bottom verification popup. The codes typed there are kept in
 * fields, and the presenters read them back through the view getters. Requesting a code first runs
 * the captcha when it is enabled. The pressSwitch flag links the switch, the popup's dismissal and
 * the switch result, so that an abandoned switch change is flipped back.
 */
package com.prinoren.app.account

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.account.custom.SafeVerifyBottomPopup
import com.prinoren.app.account.entity.UserResponse
import com.prinoren.app.account.presenter.CaptchaPresenter
import com.prinoren.app.account.presenter.SafeStatePresenter
import com.prinoren.app.account.presenter.VerifyCodePresenter
import com.prinoren.app.account.view.ICaptchaView
import com.prinoren.app.account.view.ISafeStateView
import com.prinoren.app.account.view.IVerifyCodeView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivitySafeStateBinding
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toObject
import com.prinoren.app.utils.CaptchaUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

/**
 * Implements three view interfaces so the state, captcha and verify-code presenters can pull their
 * request values from this screen and report results back to it.
 */
class SafeStateActivity : BaseBindActivity(), ISafeStateView, ICaptchaView, IVerifyCodeView {

    private val binding by lazy { ActivitySafeStateBinding.inflate(layoutInflater) }
    override fun getRoot(): ConstraintLayout = binding.root
    override fun getTop(): View = binding.top

    private val statePresenter by lazy { SafeStatePresenter(this) }
    private val captchaPresenter by lazy { CaptchaPresenter(this) }
    private val verifyPresenter by lazy { VerifyCodePresenter(this) }
    /**
     * Holds one of the TYPE_ constants, which decides labels, guards, the check type sent and
     * where a successful verification leads.
     */
    var type = 1
    /**
     * These hold the codes from the last confirmed popup. operateResult clears them after every
     * switch attempt.
     */
    private var phoneCode = ""
    private var emailCode = ""
    private var googleCode = ""

    /**
     * email and phone hold the raw accounts passed to the popup and to ModifyActivity. emailStr
     * and phoneStr hold the masked text for display.
     */
    private var email = ""
    private var phone = ""
    private var emailStr = ""
    private var phoneStr = ""
    /**
     * Is 0 for a phone code and 1 for an email code. It is set when the popup asks for a code and
     * drives getCodeAccount, getCodeUserType and getCondition.
     */
    private var codeType = 0
    /**
     * These track which methods are currently enabled. They feed the popup and the guard against
     * turning off the last method, and they are updated after a successful switch.
     */
    private var useGoogle = false
    private var useEmail = false
    private var usePhone = false
    /**
     * Is the status sent by getStatus, with 1 for on and 0 for off.
     */
    private var statusValue = 0
    private var validateStr = ""
    /**
     * Is true while a switch change made by the user is pending, so that dismissing the popup
     * flips the switch back.
     */
    private var pressSwitch = false

    override fun initView() {
        // Falls back to TYPE_PHONE when the extra is missing.
        type = intent.getIntExtra(SAFE_STATE_TYPE, TYPE_PHONE)
        val user = getSpString("safe_data").toObject(UserResponse.UserData.User::class.java)
        binding.run {
            // Must run before the labels are set, because the account text uses the masked
            // phoneStr and emailStr.
            initUseState(user)
            when(type) {
                TYPE_PHONE -> {
                    tvType.text = getString(R.string.phone_verify)
                    tvAccount.text = getString(R.string.phone_number) + "(${phoneStr})"
                    tvVerify.text = getString(R.string.sms_verify)
                    forgetLayout.visibility = View.GONE
                    statusValue = user.phoneStatus
                    switchButton.isChecked = user.phoneStatus == 1
                }
                TYPE_EMAIL -> {
                    tvType.text = getString(R.string.email_verify)
                    tvAccount.text = getString(R.string.email_number) + "(${emailStr})"
                    tvVerify.text = getString(R.string.email_verify)
                    forgetLayout.visibility = View.GONE
                    statusValue = user.emailStatus
                    switchButton.isChecked = user.emailStatus == 1
                }
                TYPE_GOOGLE -> {
                    tvType.text = getString(R.string.google_verify)
                    tvAccount.text = getString(R.string.google_verify)
                    tvVerify.text = getString(R.string.google_verify)
                    forgetLayout.visibility = View.GONE
                    statusValue = user.googleStatus
                    switchButton.isChecked = user.googleStatus == 1
                }
                TYPE_DEAL -> {
                    tvType.text = getString(R.string.transaction_password)
                    tvAccount.text = getString(R.string.deal_password_set)
                    tvVerify.text = getString(R.string.transaction_password)
                    forgetLayout.visibility = View.VISIBLE
                    statusValue = user.needTransactionPassword
                    switchButton.isChecked = user.needTransactionPassword == 1
                }
            }
            initHeadView()
            // Is attached after the initial isChecked is set, so restoring the saved state does
            // not open a popup.
            initSwitchListener()
        }
    }

    // Masks the bound account so that only its last characters stay readable.
    private fun initUseState(user: UserResponse.UserData.User) {
        user.run {
            if (!email.isNullOrEmpty()) {
                this@SafeStateActivity.email = email!!
                val index = email!!.indexOf("@")
                val s = email!!.substring(0, index)
                emailStr = if (s.length > 4) {
                    val sub = email!!.substring(index - 4)
                    "****$sub"
                } else email!!
            }
            if (!phone.isNullOrEmpty()) {
                this@SafeStateActivity.phone = phone!!
                // For example, "13812345678" shows as "****5678". A number of four or fewer
                // characters is shown unmasked.
                phoneStr = if (phone!!.length > 4) {
                    val sub = phone!!.substring(phone!!.length - 4)
                    "****$sub"
                } else phone!!
            }
            useGoogle = googleStatus == 1
            useEmail = emailStatus == 1
            usePhone = phoneStatus == 1
        }
    }

    private fun initHeadView() {
        binding.run {
            headView.init("", -1, getDefaultBackIcon())
        }
    }

    override fun initListener() {
        binding.run {
            // The last accepted tap time is captured by the listener lambda, and taps within 2000
            // ms of it are ignored. For example, taps at 1000 and 2500 ms give one accepted tap,
            // and a tap at 3000 is accepted again.
            var lastClickTime = 0L
            tvModify.setOnClickListener {
                val cur = System.currentTimeMillis()
                if (cur - lastClickTime < 2000L) return@setOnClickListener
                lastClickTime = cur
                when(type) {
                    TYPE_DEAL -> {
                        // Passes 5 under PASSWORD_TYPE, and no verification popup is shown for the
                        // transaction password.
                        startActivity(PASSWORD_TYPE,
                            5,
                            ChangePasswordActivity::class.java)
                    }
                    TYPE_PHONE, TYPE_EMAIL, TYPE_GOOGLE -> toModify()
                }
            }
            var lastClickTime2 = 0L
            tvForget.setOnClickListener {
                val cur = System.currentTimeMillis()
                if (cur - lastClickTime2 < 2000L) return@setOnClickListener
                lastClickTime2 = cur
                startActivity(ForgetDealPasswordActivity::class.java)
            }
        }
    }

    /**
     * Clears pressSwitch so that closing this popup leaves the switch alone. The confirmed codes
     * are stored for the getters, and the outcome arrives in verifyResult.
     */
    fun toModify() {
        pressSwitch = false
        showPopup(useEmail, usePhone, useGoogle, false) { phoneStr, emailStr, googleStr, _ ->
            phoneCode = phoneStr
            emailCode = emailStr
            googleCode = googleStr
            verifyPresenter.verifyCode()
        }
    }

    private fun initSwitchListener() {
        binding.run {
            switchButton.setOnCheckedChangeListener { _, _ ->
                if (switchButton.isPressed) {
                    pressSwitch = true
                    // Turning a method off is refused when none of the other two methods is
                    // enabled. For example, switching phone off while email and Google are both
                    // off shows a toast and checks the switch again. The transaction password has
                    // no such guard.
                    if (!switchButton.isChecked) {
                        when(type) {
                            1 -> {
                                if (!useEmail && !useGoogle) {
                                    makeToast(R.string.safety_remind_des)
                                    switchButton.isChecked = true
                                    return@setOnCheckedChangeListener
                                }
                            }
                            2 -> {
                                if (!usePhone && !useGoogle) {
                                    makeToast(R.string.safety_remind_des)
                                    switchButton.isChecked = true
                                    return@setOnCheckedChangeListener
                                }
                            }
                            3 -> {
                                if (!useEmail && !usePhone) {
                                    makeToast(R.string.safety_remind_des)
                                    switchButton.isChecked = true
                                    return@setOnCheckedChangeListener
                                }
                            }
                        }
                    }
                    // The popup asks for every method currently enabled. statusValue takes the
                    // switch's new state, so switching on sends "1".
                    showPopup(useEmail, usePhone, useGoogle) { phoneStr, emailStr, googleStr, _ ->
                        phoneCode = phoneStr
                        emailCode = emailStr
                        googleCode = googleStr
                        statusValue = if (switchButton.isChecked) 1 else 0
                        statePresenter.switch()
                    }
                }
            }
        }
    }

    /**
     * Opens the verification popup. onCodeClick maps popup code type 1 to a phone code and 2 to an
     * email code before the captcha runs, and other values keep the previous codeType.
     */
    private fun showPopup(useEmail: Boolean, usePhone: Boolean, useGoogle: Boolean,
                          usePassword: Boolean = false,
                          listener: (String, String, String, String) -> Unit) {

        XPopup.Builder(this).asCustom(SafeVerifyBottomPopup(this).apply {
            phone = this@SafeStateActivity.phone
            email = this@SafeStateActivity.email
            this.usePhone = usePhone
            this.useEmail = useEmail
            this.useGoogle = useGoogle
            this.usePassword = usePassword
            passwordType = 4
            this.onCodeClick = { type ->
                when(type) {
                    1 -> codeType = 0
                    2 -> codeType = 1
                }
                showCaptcha()
            }
            onConfirmClick = { phone, email, google, password ->
                listener(phone, email, google, password)
            }
            onDismiss = {
                if (pressSwitch) {
                    pressSwitch = false
                    binding.switchButton.isChecked = !binding.switchButton.isChecked
                }
            }
        }).show()
    }

    private fun showCaptcha() {
        // With the captcha enabled, an empty result shows a failure message and requests nothing.
        // Otherwise the token is kept for getValidate. With the captcha disabled, the presenter is
        // called directly.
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
        } else captchaPresenter.captchaVerify()
    }

    override fun getEmailCode(): String = emailCode

    override fun getPhoneCode(): String = phoneCode

    override fun getGoogleCode(): String = googleCode

    /**
     * Sends "1", "2" or "3" for phone, email or Google, and an empty string for the transaction
     * password.
     */
    override fun getCheckType(): String = if (type == TYPE_DEAL) "" else "$type"

    override fun verifyResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            when(type) {
                // Passes the raw, unmasked account, not the masked display text.
                TYPE_PHONE -> startActivity(newIntent(ModifyActivity::class.java).putExtra("modify_type", 0).putExtra("account", phone))
                TYPE_EMAIL -> startActivity(newIntent(ModifyActivity::class.java).putExtra("modify_type", 1).putExtra("account", email))
                TYPE_GOOGLE -> startActivity(GoogleChangeActivity::class.java)
            }
        } else makeToast(msg)
    }

    override fun getStatus(): String =  statusValue.toString()

    /**
     * Codes are cleared on both outcomes, so every later attempt needs fresh input.
     */
    override fun operateResult(isSuccess: Boolean, msg: String) {
        makeToast(if (isSuccess) getString(R.string.success) else msg)
        emailCode = ""
        phoneCode = ""
        googleCode = ""
        // Updating the matching flag keeps the turn-off guard in step with the server. pressSwitch
        // is cleared before isChecked is set, so that later dismissals do not undo the confirmed
        // state.
        if (isSuccess) {
            when(type) {
                TYPE_PHONE -> usePhone = statusValue == 1
                TYPE_EMAIL -> useEmail = statusValue == 1
                TYPE_GOOGLE -> useGoogle = statusValue == 1
            }
            EventBus.getDefault().post(Event("bind_verify"))
            pressSwitch = false
            binding.switchButton.isChecked = statusValue == 1
        } else {
            // Sets the change as pending again and inverts statusValue back. For example, a failed
            // request to enable, which sent 1, leaves 0.
            pressSwitch = true
            statusValue = if (statusValue == 1)  0 else 1
        }
    }

    override fun getValidate(): String = validateStr

    /**
     * Code requests use the phone account with user type "1" and condition "0" when codeType is 0.
     * When codeType is 1 they use the email account with "2" and "1".
     */
    override fun getCodeAccount(): String = if (codeType == 0) phone else email

    override fun getCodeUserType(): String = if (codeType == 0) "1" else "2"

    override fun getCondition(): String {
        return when (codeType) {
            0 -> "0"
            1 -> "1"
            else -> "2"
        }
    }

    override fun captchaResult(isSuccess: Boolean, msg: String) {
        // A successful captcha check shows nothing here, and only failures are reported.
        if (!isSuccess) showMessagePopup(msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the captcha state held by CaptchaUtil when this screen is destroyed.
        CaptchaUtil.clearCaptcha()
    }

    /**
     * TYPE_PHONE to TYPE_GOOGLE are also sent as the check type, and the switch guard matches them
     * as the literals 1 to 3.
     */
    companion object {
        const val SAFE_STATE_TYPE = "safe_state_type"
        const val PASSWORD_TYPE = "password_type"
        const val TYPE_NONE = 0
        const val TYPE_PHONE = 1
        const val TYPE_EMAIL = 2
        const val TYPE_GOOGLE = 3
        const val TYPE_LOGIN = 4
        const val TYPE_DEAL = 5
    }
}
