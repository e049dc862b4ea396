/*
 * Drives sign-up by phone number or email, with `accountType` (0 phone, 1 email) deciding the
 * hints, input type, visible widgets, account prefix and code types. Tapping get-code first checks
 * the input locally, then calls `checkAccountPresenter.checkAccount()`. If that succeeds, an
 * optional captcha runs and `captchaPresenter.captchaVerify()` follows; a successful
 * `captchaResult` then starts a 60-second countdown on the button. Tapping the register button
 * checks the password length and the agreement, then calls `registerPresenter.register()`, which
 * reads the form through the view getters. On success, `registerSuccess` saves the session to
 * shared preferences, posts a login event and finishes with `RESULT_OK`.
 */
package com.prinoren.app.account

import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.blankj.utilcode.util.StringUtils
import com.prinoren.app.R
import com.prinoren.app.account.entity.LoginResponse
import com.prinoren.app.account.presenter.CaptchaPresenter
import com.prinoren.app.account.presenter.CheckAccountPresenter
import com.prinoren.app.account.presenter.RegisterPresenter
import com.prinoren.app.account.view.ICaptchaView
import com.prinoren.app.account.view.ICheckAccountView
import com.prinoren.app.account.view.IRegisterView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.databinding.ActivityRegisterBinding
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getLauncher
import com.prinoren.app.ext.px
import com.prinoren.app.ext.isEmail
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.saveSpData
import com.prinoren.app.ext.saveSpString
import com.prinoren.app.ext.showDownTime
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.main.WebActivity
import com.prinoren.app.utils.CaptchaUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

/**
 * Implements the captcha, check-account and register view interfaces, so each presenter reads form
 * values from, and reports results to, this one screen.
 */
class RegisterActivity : BaseBindActivity(), ICaptchaView, ICheckAccountView, IRegisterView {

    /**
     * Inflated on first use, which happens through `getRoot`/`getTop` or any later view access.
     */
    private val bind by lazy { ActivityRegisterBinding.inflate(layoutInflater) }

    /// 0 手机, 1 邮箱
    private var accountType: Int = 0

    /// 是否显示密码
    private var isShowPassword: Boolean = false

    private val checkAccountPresenter by lazy { CheckAccountPresenter(this) }

    private val captchaPresenter by lazy { CaptchaPresenter(this) }

    private val registerPresenter by lazy { RegisterPresenter(this) }

    /**
     * Dialing prefix for phone accounts, where "+" becomes "00": "+86" with "13800000000" gives
     * "008613800000000". It is replaced by the country picker result.
     */
    private var area = "+86"

    private var country = "CN"

    /// 是否同意协议
    private var isAgree: Boolean = true

    /**
     * Captcha value set in `checkAccountSuccess` and returned by `getValidate`; it stays empty
     * while `CaptchaUtil.useCaptcha` is false.
     */
    private var validate = ""

    /**
     * Holds the last account string built by `getEmailAndPhone`.
     */
    private var username = ""

    override fun getRoot(): ConstraintLayout = bind.root
    
    override fun getTop(): View = bind.top

    /**
     * Keeps the old area and country if the result lacks the extras. Clearing the account fires
     * the account watcher's blank branch, which leaves `tvGetCode` untouched, so the lines after
     * it are what disable the button.
     */
    private val countryLauncher = getLauncher {
        area = it.getStringExtra("area_code") ?: area
        country = it.getStringExtra("country") ?: country
        bind.etAccount.setText("")
        bind.tvCode.text = country + area
        bind.tvGetCode.isEnabled = false
        bind.tvGetCode.setTextColor(getColor(R.color.df_FF6A1B))
    }

    override fun initView() {
        // A missing extra falls back to 0, which is phone mode.
        accountType = intent.getIntExtra("account_type", 0)
        // Appends a clickable, tinted agreement label that opens the agreement article in
        // `WebActivity`.
        bind.tvAgreement.text = SimplifySpanBuild(getString(R.string.register_yibi_xy))
                .append(" ")
                .append(SpecialTextUnit(getString(R.string.register_yibi_agreement)).setTextColor(getColor(R.color.df_FF6A1B)).setClickableUnit(SpecialClickableUnit(bind.tvAgreement) { _, _ ->
                    startActivity(WebActivity::class.java, bundleOf("article_id" to "1", "notice_type" to 5, "release_time" to "2020-02-20 16:18:04"))
                }))
                .build()
        // Applies the starting mode to the title, hint, input type and prefix/email widgets.
        initMessage()
    }

    override fun initListener() {
        // 返回
        var lastBackClick = 0L
        bind.ivBack.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastBackClick < 2000L) return@setOnClickListener
            lastBackClick = now
            goLogin()
        }
        // 立即登录
        var lastGoLoginClick = 0L
        bind.tvGoLogin.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastGoLoginClick < 2000L) return@setOnClickListener
            lastGoLoginClick = now
            goLogin()
        }
        // 国家/地区
        var lastCodeClick = 0L
        bind.tvCode.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastCodeClick < 2000L) return@setOnClickListener
            lastCodeClick = now
            // Opens the country picker for a result with `area_type` 2; `countryLauncher` handles
            // what comes back.
            countryLauncher.launch(newIntent(CountryActivity::class.java, bundleOf("area_type" to 2)))
        }
        // 叉叉
        var lastForkClick = 0L
        bind.ivFork.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastForkClick < 2000L) return@setOnClickListener
            lastForkClick = now
            onForkClick()
        }
        // 获取验证码
        var lastGetCodeClick = 0L
        bind.tvGetCode.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastGetCodeClick < 2000L) return@setOnClickListener
            lastGetCodeClick = now
            // Phone mode only needs a non-empty number, while email mode needs `isEmail` to pass
            // before the server-side check runs.
            val account = bind.etAccount.text.toString()
            if (accountType == 0 && account.isEmpty()) {
                makeToast(getString(R.string.login_phone_hint))
            } else if (accountType == 1 && !isEmail(account)) {
                makeToast(getString(R.string.register_email_error))
            } else {
                checkAccountPresenter.checkAccount()
            }
        }
        // 同意协议
        var lastAgreementClick = 0L
        bind.ivAgreement.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastAgreementClick < 2000L) return@setOnClickListener
            lastAgreementClick = now
            onAgreeClick()
        }
        // 手机/邮箱切换
        var lastTitleClick = 0L
        bind.tvTitle.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastTitleClick < 2000L) return@setOnClickListener
            lastTitleClick = now
            onChangeClick()
        }
        // 注册
        var lastNextClick = 0L
        bind.tvNext.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastNextClick < 2000L) return@setOnClickListener
            lastNextClick = now
            onRegisterClick()
        }
        // 显示/隐藏密码
        var lastEyeClick = 0L
        bind.ivEye.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastEyeClick < 2000L) return@setOnClickListener
            lastEyeClick = now
            onEyeClick()
        }
        // A blank account hides the clear icon and empties the code field, which fires the code
        // watcher and disables the next button. Otherwise get-code is enabled for any phone input
        // or a valid email, and next also needs a 6-character code.
        bind.etAccount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val acc = s.toString()
                when {
                    acc.isBlank() -> {
                        bind.ivFork.visibility = View.GONE
                        bind.etCode.setText("")
                    }
                    else -> {
                        bind.ivFork.visibility = View.VISIBLE
                        val verifyCode = bind.etCode.text.toString()
                        val codeBtnStatus =  if (accountType == 0) true else isEmail(acc)
                        bind.tvGetCode.isEnabled = codeBtnStatus
                        bind.tvGetCode.setTextColor(getColor(if (codeBtnStatus) R.color.df_FFB244 else R.color.df_FF6A1B))
                        val nextStatus = codeBtnStatus && verifyCode.length == 6
                        bind.tvNext.isEnabled = nextStatus
                        bind.tvNext.background = generateBackground(5.px, getColor(if (nextStatus) R.color.df_FF6A1B else R.color.df_CCCCCC))
                    }
                }
			}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        bind.etCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val verifyCode = s.toString()
                val acc = bind.etAccount.text.toString()
                // Rebuilds the same rule from the code side: phone "138" with code "123456"
                // enables next, but an email failing `isEmail` keeps it disabled whatever the
                // code.
                val nextStatus = (accountType == 0 && acc.isNotEmpty() && verifyCode.length == 6) || (accountType == 1 && isEmail(acc) && verifyCode.length == 6)
                bind.tvNext.isEnabled = nextStatus
                bind.tvNext.background = generateBackground(5.px, getColor(if (nextStatus) R.color.df_FF6A1B else R.color.df_CCCCCC))
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Passes the current mode so the login screen opens in it, and finishes so this screen leaves
     * the back stack.
     */
    private fun goLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("account_type", accountType)
        startActivity(intent)
        finish()
    }

    /**
     * Passwords shorter than 6 characters stop here, before the agreement check.
     */
    private fun onRegisterClick() {
        val pwd = bind.etPassword.text.toString()
        if (pwd.length < 6) {
            makeToast(getString(R.string.register_password_error))
            return
        }
        if (isAgree) registerPresenter.register()
        else makeToast(getString(R.string.register_reading))
    }

    /**
     * Clearing the account runs the account watcher, so get-code and next state reset along with
     * the mode.
     */
    private fun onChangeClick() {
        accountType = if (accountType == 0) 1 else 0
        bind.etAccount.setText("")
        initMessage()
    }

    private fun onEyeClick() {
        isShowPassword = !isShowPassword
        bind.ivEye.setImageResource(if (isShowPassword) R.drawable.yan_yes else R.drawable.yan_no)
        // `HideReturnsTransformationMethod` shows plain text. The selection call keeps the caret
        // at the end after the switch.
        bind.etPassword.transformationMethod = if (isShowPassword) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        bind.etPassword.setSelection(bind.etPassword.length())
    }

    private fun initMessage() {
        // The title names the other mode, because tapping it switches to that mode.
        bind.tvTitle.text = getString(if (accountType == 0) R.string.register_email else R.string.register_phone)
        bind.etAccount.hint = getString(if (accountType == 0) R.string.login_phone_hint else R.string.login_email_hint)
        bind.etAccount.inputType = if (accountType == 0) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        bind.tvCode.visibility = if (accountType == 0) View.VISIBLE else View.GONE
        bind.ivEmail.visibility = if (accountType == 1) View.VISIBLE else View.GONE

    }

    private fun onAgreeClick() {
        // The image is picked from the value before the flip, so agreeing now shows
        // `agreement_no`, then `isAgree` becomes false.
        bind.ivAgreement.setImageResource(if (isAgree) R.drawable.agreement_no else R.drawable.agreement_yes)
        isAgree = !isAgree
    }

    private fun onForkClick() {
        bind.etAccount.setText("")
        bind.ivFork.visibility = View.GONE
    }

    /**
     * Called after captcha verification succeeds. It starts a 60-second countdown tinted
     * `df_FFB244` on the get-code button when in phone mode or when the email is valid.
     */
    private fun getValidateCode() {
        val account = bind.etAccount.text.toString()
        if (StringUtils.isSpace(account)) {
            makeToast(getString(if (accountType == 0) R.string.login_phone_hint else R.string.register_email_error))
        }
        if (if (accountType == 0) true else isEmail(account)) {
            showDownTime(bind.tvGetCode, R.color.df_FFB244, 60)
        }
    }

    /// 注册账号
    override fun getEmailAndPhone(): String {
        // Phone accounts get the "00"-converted area prefix. Email accounts pass through
        // unchanged, and the result is also kept in `username`.
        var acc = bind.etAccount.text.toString()
        if (accountType == 0) {
            acc = area.replace("+", "00") + acc
        }
        username = acc
        return acc
    }

    override fun getPassword(): String = bind.etPassword.text.toString()

    /**
     * There is only one password field, so the repeat value always equals `getPassword()`.
     */
    override fun getRepeatPassword(): String = bind.etPassword.text.toString()

    ///  注册账号 邀请码
    override fun getInviteCode(): String = bind.etInviteCode.text.toString()

    override fun getVerifyCode(): String = bind.etCode.text.toString()

    /**
     * "1" for phone, "2" for email.
     */
    override fun getCodeType(): String = if (accountType == 0) "1" else "2"

    /**
     * Session keys are saved only when `data` is non-null, with the saved account taken from the
     * response's phone or email per mode, or empty. The login event and `RESULT_OK` follow even
     * when `data` is null.
     */
    override fun registerSuccess(response: LoginResponse) {
        val data = response.data
        if (data != null) {
            val inMsg = if (accountType == 0) data.phone else data.email
            saveSpData(
                mapOf("user_token" to data.accessToken,
                    "user_account" to (inMsg ?: ""),
                    "user_choose_country" to area,
                    "user_id" to data.userId,
                    "login_state" to true,
                    "user_token" to data.accessToken
                ))
            saveSpString("user_info", data.toJson())
        }
        EventBus.getDefault().post(Event("login", response.data))
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Server messages for failed registration appear in a popup rather than a toast.
     */
    override fun registerFailure(msg: String) { showMessagePopup(msg) }

    override fun getValidate(): String = validate

    override fun getCodeUserType(): String = if (accountType == 0) "1" else "2"

    /**
     * Uses the same "00"-prefix rule as `getAccount` and `getEmailAndPhone`.
     */
    override fun getCodeAccount(): String {
        val acc = bind.etAccount.text.toString()
        return if (accountType == 0) {
            area.replace("+", "00") + acc
        } else acc
    }

    /**
     * Maps mode 0 to "0" and mode 1 to "1"; any other value from the intent gives "2".
     */
    override fun getCondition(): String {
        return if (accountType == 0) "0"
        else if (accountType == 1) "1"
        else "2"
    }

    /**
     * Reported by `captchaPresenter` after `captchaVerify()`; only success starts the countdown.
     */
    override fun captchaResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) getValidateCode()
        else makeToast(msg)
    }

    override fun getAccount(): String {
        val acc = bind.etAccount.text.toString()
        return if (accountType == 0) {
            area.replace("+", "00") + acc
        } else acc
    }

    override fun getAccountType(): Int = accountType

    /**
     * Always "1" for this screen.
     */
    override fun getType(): String = "1"

    /**
     * An empty captcha value toasts a failure and stops the chain. Otherwise it is stored in
     * `validate` before verification. Without a captcha, verification runs with whatever
     * `validate` already holds, empty at first.
     */
    override fun checkAccountSuccess(response: BaseResponse) {
        if (response.success) {
            if (CaptchaUtil.useCaptcha) {
                CaptchaUtil.showCaptcha(object : CaptchaUtil.OnCaptchaValidateListener {
                    override fun onValidate(value: String) {
                        if (value.isEmpty()) makeToast(getString(R.string.captcha_failure))
                        else {
                            validate = value
                            captchaPresenter.captchaVerify()
                        }
                    }
                })
            } else captchaPresenter.captchaVerify()
        } else makeToast(response.msg ?: "")
    }

    override fun checkAccountFailure(msg: String) { makeToast(msg) }

    /**
     * Required by the implemented view interface and left empty.
     */
    override fun forgetPasswordResult(isSuccess: Boolean, msg: String) {}

    override fun onDestroy() {
        super.onDestroy()
        // Runs after `super.onDestroy()` to clear the captcha state kept in `CaptchaUtil`.
        CaptchaUtil.clearCaptcha()
    }

}
