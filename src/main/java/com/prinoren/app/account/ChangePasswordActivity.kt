/*
 * Runs the change-password screen for both the login password and the transaction password, chosen
 * by the "password_type" extra (4 means login). Submitting first validates the three fields
 * locally, then asks a presenter to check the old password; a successful check opens a bottom
 * popup for phone, e-mail or Google verification codes. The popup's code buttons set codeType,
 * which the captcha getters read, and its confirm button stores the codes that
 * ChangePasswordPresenter reads through the view getters. On success the screen closes, and a
 * login-password change also logs the user out.
 */
package com.prinoren.app.account

import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.account.custom.SafeVerifyBottomPopup
import com.prinoren.app.account.entity.CheckAccountResponse
import com.prinoren.app.account.entity.UserResponse
import com.prinoren.app.account.presenter.CaptchaPresenter
import com.prinoren.app.account.presenter.ChangePasswordPresenter
import com.prinoren.app.account.presenter.CheckLoginPasswordPresenter
import com.prinoren.app.account.view.ICaptchaView
import com.prinoren.app.account.view.IChangePasswordView
import com.prinoren.app.account.view.ICheckLoginPasswordView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityChangePasswordBinding
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.logoutRemoveData
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.showStatusBarForResize
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toObject
import com.prinoren.app.utils.CaptchaUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

class ChangePasswordActivity : BaseBindActivity(), IChangePasswordView, ICaptchaView,
    ICheckLoginPasswordView {
    private val bind: ActivityChangePasswordBinding by lazy {
        ActivityChangePasswordBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Selects which channel the captcha request targets: 0 for phone, 1 for e-mail; it is read by
     * getCodeUserType, getCodeAccount and getCondition.
     */
    private var codeType = 0

    private val captchaPresenter: CaptchaPresenter by lazy { CaptchaPresenter(this) }
    private val passwordPresenter: ChangePasswordPresenter by lazy {
        ChangePasswordPresenter(this)
    }
    private val checkPresenter: CheckLoginPasswordPresenter by lazy {
        CheckLoginPasswordPresenter(this)
    }

    private var email = ""
    private var phone = ""
    private var useGoogle = false

    private var emailStr = ""
    private var phoneStr = ""

    private var emailCode = ""
    private var phoneCode = ""
    private var googleCode = ""

    private var oldPassword = ""
    private var newPassword = ""

    /**
     * Password kind sent to the presenters; 4 means login password, and any other value takes the
     * transaction-password path.
     */
    private var type = 4

    override fun getRoot(): LinearLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initStatusBar() {
        showStatusBarForResize(bind.top)
    }

    override fun initView() {
        initHeadView()
        initClickListener()
    }

    override fun initData() {
        initUserData()
        type = intent.getIntExtra("password_type", 4)
        bind.tvChangeType.text = getString(if (type == 4)
            R.string.change_login_password else R.string.modify_transaction_password)
    }

    private fun initUserData() {
        try {
            // Any exception here, such as a failed parse or an e-mail without "@" (indexOf gives
            // -1 and substring throws), is caught below and shows only a generic error popup.
            val data = getSpString("safe_data")
            val user = data.toObject(UserResponse.UserData.User::class.java)

            // A status of 1 marks a bound channel; an unbound phone or e-mail stays empty, which
            // later hides that option in the popup.
            if (user.emailStatus == 1) {
                email = user.email!!
            }

            if (user.phoneStatus == 1) {
                phone = user.phone!!
            }

            useGoogle = user.googleStatus == 1

            // Mask the e-mail, keeping the last four characters before "@" and the domain
            emailStr = if (email.isNotEmpty()) {
                val start = email.indexOf("@")
                val sub = email.substring(0, start)
                if (sub.length > 4) {
                    val end = email.substring(start - 4)
                    "****${end}"
                } else {
                    email
                }
            } else {
                ""
            }

            // Mask the phone number, keeping its last four digits
            phoneStr = if (phone.isNotEmpty()) {
                if (phone.length > 4) {
                    // For "13812345678" this keeps "5678" and shows "****5678".
                    val start = phone.substring(phone.length - 4)
                    "****${start}"
                } else {
                    phone
                }
            } else {
                ""
            }
        } catch (_: Exception) {
            showMessagePopup(getString(R.string.unknown_error))
        }
    }

    private fun initHeadView() {
        bind.headView.init("", getDefaultTitleColor(), getDefaultBackIcon())
    }

    private fun initClickListener() {
        // Captured by the listener lambda, so it keeps its value between clicks for the life of
        // this listener.
        var lastClick = 0L
        bind.tvSubmit.setOnClickListener {
            // Ignore clicks within two seconds of the previous one
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClick < 2000L) {
                return@setOnClickListener
            }
            lastClick = currentTimeMillis

            val old = bind.etOld.text.toString()
            val new = bind.etNew.text.toString()
            val confirm = bind.etConfirm.text.toString()

            // Checks run in order and only the first failure is shown; if just one of new or
            // confirm is blank, the mismatch message appears instead of the empty one.
            when {
                old.isBlank() -> makeToast(getString(R.string.old_password_empty))

                (new.isBlank() && confirm.isBlank()) -> {
                    makeToast(getString(R.string.new_login_password_empty))
                }

                new != confirm -> makeToast(getString(R.string.login_password_error))

                // Both lengths must lie in 6..16 inclusive, so a 5- or 17-character password is
                // rejected.
                old.length !in 6..16 || new.length !in 6..16 -> {
                    makeToast(getString(R.string.illegal_password_length))
                }

                else -> {
                    // Stored here so the later change request uses the values that passed
                    // validation, even if the fields are edited while the popup is open.
                    oldPassword = old
                    newPassword = new

                    // Either check reports back through checkAccountSuccess/checkAccountFailure or
                    // checkDealPasswordResult, and each success path opens the verification popup.
                    if (type == 4) checkPresenter.checkLoginPassword()
                    else passwordPresenter.checkDealPassword()
                }
            }
        }
    }

    private fun showPopup() {
        val builder = XPopup.Builder(this)
        val pop = SafeVerifyBottomPopup(this)
        pop.phone = phoneStr
        pop.email = emailStr
        // A channel is offered only when its masked string is non-empty, that is, when its status
        // was 1 in the stored user data.
        pop.usePhone = phoneStr.isNotEmpty()
        pop.useEmail = emailStr.isNotEmpty()
        pop.useGoogle = useGoogle
        pop.usePassword = false
        pop.passwordType = type
        pop.onCodeClick = {
            when (it) {
                // Button 1 selects phone (codeType 0) and 2 selects e-mail (codeType 1); other
                // values leave codeType as it was.
                1 -> {
                    codeType = 0
                }

                2 -> {
                    codeType = 1
                }

                else -> {}
            }
            if (CaptchaUtil.useCaptcha) {
                CaptchaUtil.showCaptcha(object : CaptchaUtil.OnCaptchaValidateListener {
                    override fun onValidate(value: String) {
                        if (value.isEmpty()) {
                            showMessagePopup(getString(R.string.captcha_failure))
                        } else {
                            // Must be set before captchaVerify, because the presenter reads it
                            // through getValidate.
                            validateStr = value
                            captchaPresenter.captchaVerify()
                        }
                    }
                })
            } else {
                captchaPresenter.captchaVerify()
            }
        }
        // Codes are saved before changePassword so the presenter's calls to getSmsCode,
        // getEmailCode and getGoogleCode return them; the fourth argument is ignored because
        // usePassword is false.
        pop.onConfirmClick = { phone, email, google, _ ->
            phoneCode = phone
            emailCode = email
            googleCode = google
            passwordPresenter.changePassword()
        }
        builder.asCustom(pop).show()
    }

    /**
     * Reads the field directly, unlike getOldPassword, which returns the value saved at submit.
     */
    override fun getPassword(): String {
        return bind.etOld.text.toString()
    }

    override fun getOldPassword(): String {
        return oldPassword
    }

    override fun getNewPassword(): String {
        return newPassword
    }

    override fun getGoogleCode(): String {
        return googleCode
    }

    override fun getSmsCode(): String {
        return phoneCode
    }

    override fun getEmailCode(): String {
        return emailCode
    }

    override fun getPasswordType(): String {
        return type.toString()
    }

    override fun operateResult(isSuccess: Boolean, msg: String) {
        makeToast(if (isSuccess) getString(R.string.success) else msg)

        if (isSuccess) {
            // A login-password change closes the safety screens, opens login, clears stored user
            // data and posts a "logout" event.
            if (type == 4) {
                ActivityUtils.finishActivity(SafeActivity::class.java)
                ActivityUtils.finishActivity(SafeStateActivity::class.java)

                startActivity(this, LoginActivity::class.java)
                logoutRemoveData(this)

                val eventBus = EventBus.getDefault()
                eventBus.post(Event("logout"))
            }

            finish()
        }
    }

    override fun checkDealPasswordResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            showPopup()
        } else {
            makeToast(msg)
        }
    }

    override fun checkAccountSuccess(response: CheckAccountResponse) {
        showPopup()
    }

    override fun checkAccountFailure(code: Int, msg: String) {
        makeToast(this, R.string.change_password_error)
    }

    private var validateStr = ""

    override fun getValidate(): String {
        return validateStr
    }

    override fun getAccount(): String {
        return getSpString("user_account")
    }

    override fun getCodeUserType(): String {
        // Maps codeType 0 (phone) to "1" and e-mail to "2".
        return if (codeType == 0) "1" else "2"
    }

    override fun getCodeAccount(): String {
        return if (codeType == 0) phone else email
    }

    override fun getCondition(): String {
        return when (codeType) {
            0 -> "0"

            1 -> "1"

            else -> "2"
        }
    }

    override fun captchaResult(isSuccess: Boolean, msg: String) {
        if (!isSuccess) {
            showMessagePopup(msg)
        }
    }
}
