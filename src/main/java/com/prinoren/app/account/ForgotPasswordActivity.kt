/*
 * Runs a password-reset screen where the user enters a phone number or email, requests a
 * verification code, and then moves on to set a new password. The activity is the view for three
 * presenters, which read its state back through the overridden getters. Tapping get-code first
 * checks the account; the answer leads either to a popup or, through an optional captcha, to
 * captcha verification, whose success starts the code-button countdown. Tapping next checks the
 * code, and on success opens SetPasswordActivity and finishes. The shared mutable state is
 * accountType (0 for phone, 1 for email), area, country and validate.
 */
package com.prinoren.app.account

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.prinoren.app.R
import com.prinoren.app.account.presenter.CaptchaPresenter
import com.prinoren.app.account.presenter.CheckAccountPresenter
import com.prinoren.app.account.presenter.CheckCodePresenter
import com.prinoren.app.account.view.ICaptchaView
import com.prinoren.app.account.view.ICheckAccountView
import com.prinoren.app.account.view.ICheckCodeView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.databinding.ActivityForgotPasswordBinding
import com.prinoren.app.ext.*
import com.prinoren.app.main.WebServiceActivity
import com.prinoren.app.utils.CaptchaUtil

class ForgotPasswordActivity : BaseBindActivity(), ICheckAccountView, ICaptchaView, ICheckCodeView {

    private val bind by lazy { ActivityForgotPasswordBinding.inflate(layoutInflater) }
    override fun getRoot() = bind.root
    override fun getTop() = bind.top
    private val checkCodePresenter by lazy { CheckCodePresenter(this) }
    private val checkAccountPresenter by lazy { CheckAccountPresenter(this) }
    private val captchaPresenter by lazy { CaptchaPresenter(this) }
    /**
     * Dialing prefix for phone accounts; its "+" becomes "00" when the account is built, so "+86"
     * with "12345" gives "008612345".
     */
    private var area = "+86"
    private var accountType = 0
    /**
     * Holds the captcha value from onValidate, and stays empty when the captcha step is skipped.
     */
    private var validate = ""
    override fun getAccountType() = accountType
    override fun getValidate() = validate
    private var country = "CN"

    override fun initView() {
        // Defaults to 0 (phone mode) when the extra is missing.
        accountType = intent.getIntExtra("account_type", 0)
        initMessage()
    }

    /**
     * Called at start and after each toggle, so the title, hint, keyboard type and area selector
     * always follow accountType.
     */
    private fun initMessage() {
        bind.tvChange.setText(if (accountType == 0) R.string.forgot_email_title else R.string.forgot_phone_title)
        bind.etAccount.setHint(if (accountType == 0) R.string.login_phone_hint else R.string.login_email_hint)
        bind.etAccount.inputType = if (accountType == 0) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        bind.tvCode.visibility = if (accountType == 0) View.VISIBLE else View.GONE
    }

    override fun initListener() {
        bind.ivBack.setDebounceListener { finish() }
        bind.ivFork.setDebounceListener {
            bind.etAccount.setText("")
            bind.ivFork.visibility = View.GONE
        }
        bind.tvCode.setDebounceListener { countryLauncher.launch(newIntent(CountryActivity::class.java)) }
        bind.tvGetCode.setDebounceListener {
            checkAccountPresenter.checkAccount()
        }
        bind.tvChange.setDebounceListener {
            // Clearing the text fires the account watcher, which hides the clear icon and also
            // clears the code field.
            accountType = if (accountType == 0) 1 else 0
            bind.etAccount.setText("")
            initMessage()
        }
        bind.tvNext.setDebounceListener {
            KeyboardUtils.hideSoftInput(this)
            checkCodePresenter.checkCode()
        }
        bind.tvService.setDebounceListener {
            val intent = newIntent(WebServiceActivity::class.java)
            intent.putExtra("web_service_type", "to_customer_service")
            startActivity(intent)
        }
        bind.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val account = s.toString()
                val code = bind.etCode.text.toString()
                if (account.isBlank()) {
                    bind.ivFork.visibility = View.GONE
                    bind.etCode.setText("")
                } else {
                    bind.ivFork.visibility = View.VISIBLE
                    val countStatus = if (accountType == 0) true else account.isEmail()
                    bind.tvGetCode.isEnabled = countStatus
                    val nextStatus = countStatus && code.length == 6
                    bind.tvNext.isEnabled = nextStatus
                    bind.tvNext.background = generateBackground(getPx(5), getColor(if (nextStatus) R.color.df_FF6A1B else R.color.df_CCCCCC))
                }
            }
        })
        bind.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val code = s.toString()
                val account = bind.etAccount.text.toString()
                // Repeats the account watcher's rule, so editing either field leaves next in the
                // same state.
                val status = (if (accountType == 0) true else account.isEmail()) && code.length == 6
                bind.tvNext.isEnabled = status
                bind.tvNext.background = generateBackground(getPx(5), getColor(if (status) R.color.df_FF6A1B else R.color.df_CCCCCC))
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private val countryLauncher = getLauncher {
        area = it.getStringExtra("area_code") ?: area
        country = it.getStringExtra("country") ?: country
        bind.etAccount.setText("")
        bind.tvCode.text = "$country$area"
        bind.tvGetCode.isEnabled = false
    }

    /**
     * Reached only after a successful captcha result. The 60-second countdown starts in phone
     * mode, or in email mode when the text is a valid email.
     */
    private fun getValidateCode() {
        val account = bind.etAccount.text.toString()
        if (StringUtils.isSpace(account)) {
            val error = getString(if (accountType == 0) R.string.login_phone_hint else R.string.register_email_error)
            makeToast(error)
        }
        if (accountType == 0 || account.isEmail()) showDownTime(bind.tvGetCode, R.color.df_FFB244, 60)
    }

    /**
     * "1" for phone accounts and "2" for email accounts.
     */
    override fun getCodeUserType(): String = if (accountType == 0) "1" else "2"

    override fun getCodeAccount(): String = bind.etAccount.text.toString().run { if (accountType == 0) area.replace("+", "00") + this else this }

    /**
     * Maps 0 to "0" and 1 to "1"; any other value gives "2".
     */
    override fun getCondition(): String = when (accountType) {
            0 -> "0"
            1 -> "1"
            else -> "2"
        }

    override fun captchaResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) getValidateCode() else makeToast(msg)
    }

    /**
     * Same prefixing as getCodeAccount, so the account check and the code request send identical
     * account strings.
     */
    override fun getAccount(): String = bind.etAccount.text.toString().run { if (accountType == 0) area.replace("+", "00") + this else this }

    override fun getType(): String = "2"

    /**
     * A successful response shows the popup message and requests no code. Otherwise the code
     * request goes through the captcha when CaptchaUtil.useCaptcha is set, and straight to
     * verification when it is not.
     */
    override fun checkAccountSuccess(response: BaseResponse) {
        if (response.success) showMessagePopup(getString(if (accountType == 0) R.string.show_error_phone else R.string.show_error_email))
        else if (CaptchaUtil.useCaptcha) CaptchaUtil.showCaptcha(object : CaptchaUtil.OnCaptchaValidateListener{
            override fun onValidate(value: String) {
                // An empty captcha value shows a failure toast and stops before verification.
                if (value.isEmpty()) makeToast(getString(R.string.captcha_failure))
                else {
                    validate = value
                    captchaPresenter.captchaVerify()
                }
            }
        }) else captchaPresenter.captchaVerify()
    }

    override fun checkAccountFailure(msg: String) {
        makeToast(msg)
    }

    override fun getCode(): String = bind.etCode.text.toString()

    /**
     * On success the next screen receives from=1, the account type, the username in the same
     * 00-prefixed form and the entered code; on failure a toast appears only when msg is non-null.
     */
    override fun checkCodeResult(isSuccess: Boolean, msg: String?) {
        if (isSuccess) {
            val account = bind.etAccount.text.toString()
            val intent = newIntent(SetPasswordActivity::class.java)
            intent.putExtra("from", 1)
            intent.putExtra("account_type",accountType)
            intent.putExtra("register_username", if (accountType == 0) area.replace("+", "00") + account else account)
            intent.putExtra("verification_code", bind.etCode.text.toString())
            startActivity(intent)
            finish()
        } else msg?.let { makeToast(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the captcha state that CaptchaUtil holds once this screen is destroyed.
        CaptchaUtil.clearCaptcha()
    }
}
