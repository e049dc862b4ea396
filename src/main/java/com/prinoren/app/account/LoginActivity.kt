/*
 * Handles sign-in by phone or email, using either a password or a one-time code, and also the path
 * from a password check to changing the Google code. In password login, a click runs the account
 * check. checkAccountSuccess then records which verifications are enabled, checkSlider runs the
 * optional captcha and requests a code, captchaResult opens the verification dialog, and its
 * submit calls login. In code login, the get-code button goes through the same captcha step, and
 * the login button calls login directly. The presenters use this activity as their view, and its
 * getters turn the shared fields into request values.
 */
package com.prinoren.app.account

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.kongzue.dialog.util.DialogSettings
import com.kongzue.dialog.util.TextInfo
import com.kongzue.dialog.v3.MessageDialog
import com.prinoren.app.R
import com.prinoren.app.account.entity.CheckAccountResponse
import com.prinoren.app.account.entity.LoginResponse
import com.prinoren.app.account.presenter.CaptchaPresenter
import com.prinoren.app.account.presenter.CheckLoginPasswordPresenter
import com.prinoren.app.account.presenter.LoginPresenter
import com.prinoren.app.account.view.ICaptchaView
import com.prinoren.app.account.view.ICheckLoginPasswordView
import com.prinoren.app.account.view.ILoginView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityLoginBinding
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getLauncher
import com.prinoren.app.ext.getScreenWidth
import com.prinoren.app.ext.isEmail
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.px
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.saveSpData
import com.prinoren.app.ext.saveSpString
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.utils.CaptchaUtil
import com.prinoren.app.utils.VerifyListener
import com.prinoren.app.utils.events.Event
import com.prinoren.app.utils.getVerifyDialog
import org.greenrobot.eventbus.EventBus

class LoginActivity : BaseBindActivity(), ILoginView, ICaptchaView,
    ICheckLoginPasswordView {

    /**
     * Inflated on first use. getRoot returns its root, and every other member reads its views
     * through it.
     */
    internal val bind by lazy {
        ActivityLoginBinding.inflate(layoutInflater)
    }

    /**
     * Each presenter is built lazily with this activity as its view, so it is created on the first
     * click or callback that needs it.
     */
    internal val loginPresenter by lazy {
        LoginPresenter(this)
    }

    private val captchaPresenter by lazy {
        CaptchaPresenter(this)
    }

    internal val validatePresenter by lazy {
        CheckLoginPasswordPresenter(this)
    }

    /**
     * Holds TYPE_PHONE or TYPE_EMAIL, and tvLoginWay toggles it. It decides whether the account
     * gets the area prefix and which hints and input type initMessage applies.
     */
    var accountType = TYPE_PHONE

    var isShowPassword = false

    /**
     * Holds LOGIN_TYPE_PASSWORD or LOGIN_TYPE_CODE, starting in code login. showLoginType shows
     * the matching layout.
     */
    var loginType = LOGIN_TYPE_CODE

    /**
     * Set to true only by the OK button of the not-activated dialog in checkAccountFailure. It is
     * set back to false by each login or forgot-Google click, and by captchaResult once an
     * activation send is reported.
     */
    var isActivateAccount = false

    /**
     * Paired with isActivateAccount: both must be true for getCondition and getCodeUserType to
     * return the activation value "2".
     */
    private var isSlideCaptcha = false

    /**
     * True for the login and get-code paths and false for the forgot-Google path. captchaResult
     * and showValidation branch on it.
     */
    private var isLogin = true

    /**
     * These three flags are copied from the account check, where a status of 1 means enabled. They
     * choose the dialog type and the code user type, and they keep their previous values when the
     * check returns no data.
     */
    private var useGoogle = false

    private var usePhone = false

    private var useEmail = false

    //登陆国籍
    private var area = "+86"

    /**
     * The last dialog built by showDialog. captchaResult uses its isShowing to tell a resend from
     * a first send, and onDestroy dismisses it.
     */
    private var validateDialog: Dialog? = null

    //校验码
    private var validate = ""

    /**
     * Codes typed into the verification dialog during password login. The code getters return
     * them, and loginSuccess and loginFailure reset all three so a later attempt does not send
     * them again.
     */
    private var phoneCode = ""

    private var emailCode = ""

    private var googleCode = ""

    /**
     * The phone or email shown in the verification dialog, set by checkAccountSuccess. It keeps
     * its last value when no branch there matches.
     */
    private var account = ""

    /**
     * Handles the country picker result. The previous area is kept when no "area_code" comes back,
     * and the area text shows the country name followed by the code. The account field is cleared
     * and login is greyed out, so a number typed for the old area must be entered again.
     */
    val countryLauncher = getLauncher { result ->
        area = result.getStringExtra("area_code") ?: area
        val name = result.getStringExtra("country") ?: ""
        bind.etAccount.setText("")
        bind.tvArea.text = "$name$area"
        bind.tvLogin.isEnabled = false
        bind.tvLogin.background =
            generateBackground(5.px, getColor(R.color.df_CCCCCC))
    }

    override fun getRoot(): ConstraintLayout {
        return bind.root
    }

    override fun getTop(): View {
        return bind.top
    }

    /**
     * Reads the passed account type, defaulting to phone, before initMessage and showLoginType
     * run, since both depend on it.
     */
    override fun initView() {
        accountType = intent.getIntExtra("account_type", TYPE_PHONE)
        initRegister()
        initMessage()
        showLoginType()
    }


    /**
     * Builds the "without account" text with a clickable, colored "free register" part that opens
     * RegisterActivity with the current account type. registerLauncher closes this screen when
     * registration returns RESULT_OK.
     */
    private fun initRegister() {
        bind.tvRegistered.text = SimplifySpanBuild(getString(R.string.without_account))
            .append(
                SpecialTextUnit(getString(R.string.free_register))
                    .setClickableUnit(SpecialClickableUnit(bind.tvRegistered) { _, _ ->
                        val intent =
                            newIntent(RegisterActivity::class.java)
                        intent.putExtra("account_type", accountType)
                        registerLauncher.launch(intent)
                    })
                    .setTextColor(getColor(R.color.df_FF6A1B))
            ).build()
    }

    override fun initListener() {
        bind.apply {
            // each listener ignores clicks that come within 2 seconds of the last handled one
            var lastBackClick = 0L
            ivBack.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastBackClick < 2000L) return@setOnClickListener
                lastBackClick = now
                finish()
            }

            var lastEyeClick = 0L
            ivEye.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastEyeClick < 2000L) return@setOnClickListener
                lastEyeClick = now
                isShowPassword = !isShowPassword
                ivEye.setImageResource(if (isShowPassword) R.drawable.yan_yes else R.drawable.yan_no)
                etPassword.transformationMethod =
                    if (isShowPassword) HideReturnsTransformationMethod.getInstance()
                    else PasswordTransformationMethod.getInstance()
                // Puts the cursor back at the end of the text after the transformation changes.
                etPassword.setSelection(etPassword.text.length)
            }

            var lastForkClick = 0L
            ivFork.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastForkClick < 2000L) return@setOnClickListener
                lastForkClick = now
                // Clearing the account runs the account watcher, which also empties the password.
                etAccount.setText("")
                ivFork.visibility = View.GONE
            }

            var lastAreaClick = 0L
            tvArea.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastAreaClick < 2000L) return@setOnClickListener
                lastAreaClick = now
                // Opens CountryActivity with area_type 1; countryLauncher applies the picked area.
                countryLauncher.launch(
                    newIntent(
                        CountryActivity::class.java,
                        bundleOf("area_type" to 1)
                    )
                )
            }

            var lastForgetPasswordClick = 0L
            tvForgetPassword.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastForgetPasswordClick < 2000L) return@setOnClickListener
                lastForgetPasswordClick = now
                startActivity(this@LoginActivity, "account_type", accountType, ForgotPasswordActivity::class.java)
            }

            var lastForgotGoogleClick = 0L
            tvForgotGoogle.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastForgotGoogleClick < 2000L) return@setOnClickListener
                lastForgotGoogleClick = now
                // Forgot-Google path: with isLogin false, checkAccountSuccess stops with a toast
                // when Google is off. Otherwise captchaResult opens the dialog that leads to
                // GoogleChangeActivity.
                isActivateAccount = false
                isLogin = false
                val account = etAccount.text.toString()
                val password = etPassword.text.toString()
                // In code login, showLoginType has emptied the hidden password field, so this
                // branch shows the toast until the user switches to password login.
                if (account.isNotBlank() && password.isNotBlank()) {
                    validatePresenter.checkLoginPassword()
                } else {
                    makeToast(getString(R.string.input_account_or_password))
                }
            }

            var lastLoginClick = 0L
            tvLogin.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastLoginClick < 2000L) return@setOnClickListener
                lastLoginClick = now
                isActivateAccount = false
                isLogin = true
                // Password login first checks the account so the dialog can ask for its second
                // factor. Code login sends the typed code straight away.
                if (loginType == LOGIN_TYPE_PASSWORD) {
                    validatePresenter.checkLoginPassword()
                } else {
                    loginPresenter.login()
                }
            }

            var lastLoginWayClick = 0L
            tvLoginWay.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastLoginWayClick < 2000L) return@setOnClickListener
                lastLoginWayClick = now
                accountType =
                    if (accountType == TYPE_PHONE) TYPE_EMAIL else TYPE_PHONE
                // Clearing the account also clears the password through the account watcher.
                // initMessage then swaps the hints, input type and area visibility.
                etAccount.setText("")
                initMessage()
            }

            var lastLoginTypeClick = 0L
            tvLoginType.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastLoginTypeClick < 2000L) return@setOnClickListener
                lastLoginTypeClick = now
                loginType = if (loginType == LOGIN_TYPE_PASSWORD) LOGIN_TYPE_CODE
                else LOGIN_TYPE_PASSWORD
                showLoginType()
            }

            var lastGetCodeClick = 0L
            tvGetCode.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastGetCodeClick < 2000L) return@setOnClickListener
                lastGetCodeClick = now
                // Phone numbers are only checked for emptiness, while an email must also pass
                // isEmail. With isLogin true and code login active, a successful captchaResult
                // starts the countdown instead of opening the dialog.
                isLogin = true
                val accountStr = etAccount.text.toString()
                if (accountStr.isEmpty()) {
                    makeToast(getString(R.string.input_account))
                } else {
                    if (accountType == TYPE_EMAIL && !accountStr.isEmail()) {
                        makeToast(this@LoginActivity,R.string.verify_email_error)
                    } else checkSlider()
                }
            }
        }
        initTextWatcher()
    }

    /**
     * Hides the layout not in use and empties its field, so a value left from the other mode is
     * not sent. The button text names the mode the user can switch to.
     */
    internal fun showLoginType() {
        bind.apply {
            if (loginType == LOGIN_TYPE_PASSWORD) {
                codeLayout.visibility = View.GONE
                passwordLayout.visibility = View.VISIBLE
                tvLoginType.text = getString(R.string.use_code_login)
                etCode.setText("")
            } else {
                codeLayout.visibility = View.VISIBLE
                passwordLayout.visibility = View.GONE
                tvLoginType.text = getString(R.string.use_password_login)
                etPassword.setText("")
            }
        }
    }

    /**
     * Counts down by posting itself with time - 1 once per second: 60 shows "60 S" down to "1 S",
     * and 0 re-enables the button and restores the get-code text. The button stays disabled for
     * every non-zero value.
     */
    private fun showCodeDownTime(time: Int) {
        val textView = bind.tvGetCode
        textView.isEnabled = false
        if (time == 0) {
            textView.isEnabled = true
            textView.text = textView.context.getString(R.string.get_code)
            textView.setTextColor(getColor(R.color.df_FF6A1B))
        } else {
            textView.text = "$time S"
            textView.setTextColor(getColor(R.color.df_808080))
        }
        textView.postDelayed({
            if (time != 0) showCodeDownTime(time - 1)
        }, 1000)
    }

    /**
     * All three watchers recompute the rule for tvLogin's enabled state and color. The account
     * watcher checks the field of the current mode, while the other two check only their own
     * field.
     */
    private fun initTextWatcher() {
        bind.apply {
            etAccount.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {}

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {}

                // Emptying the account also clears the password. Login is enabled only for a phone
                // account, or a valid email, together with a password of at least 6 characters (a
                // 6-character code in code login).
                override fun afterTextChanged(s: Editable?) {
                    s.toString().let {
                        if (it.isEmpty()) {
                            ivFork.visibility = View.GONE
                            // This setText("") also runs the password watcher below, which
                            // disables login because a length of 0 is under 6.
                            etPassword.setText("")
                        } else {
                            ivFork.visibility = View.VISIBLE
                            val password = etPassword.text.toString()
                            val isTrue =
                                (accountType == TYPE_PHONE || it.isEmail()) && (if (loginType == LOGIN_TYPE_PASSWORD) password.length >= 6 else etCode.text.length == 6)
                            bind.tvLogin.isEnabled = isTrue
                            changeLoginStyle(isTrue)
                        }
                    }
                }
            })

            etPassword.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {}

                override fun afterTextChanged(s: Editable?) {
                    val password = s.toString()
                    val account = etAccount.text.toString()
                    // Does not look at loginType; in code login this field is hidden and was
                    // emptied by showLoginType.
                    val isTrue =
                        (accountType == TYPE_PHONE || account.isEmail()) && password.length >= 6
                    bind.tvLogin.isEnabled = isTrue
                    changeLoginStyle(isTrue)
                }
            })

            etCode.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {}

                override fun afterTextChanged(s: Editable?) {
                    val code = s.toString()
                    val account = etAccount.text.toString()
                    val isTrue =
                        (accountType == TYPE_PHONE || account.isEmail()) && code.length == 6
                    bind.tvLogin.isEnabled = isTrue
                    changeLoginStyle(isTrue)
                }
            })
        }
    }

    /**
     * Only restyles the background, orange when enabled and grey otherwise. Callers set isEnabled
     * themselves.
     */
    internal fun changeLoginStyle(isEnable: Boolean) {
        bind.tvLogin.background = generateBackground(
            5.px,
            getColor(if (isEnable) R.color.df_FF6A1B else R.color.df_CCCCCC)
        )
    }

    internal fun initMessage() {
        bind.apply {
            // Phone accounts get a number keyboard and the area selector. Email accounts get an
            // email text input and no area.
            tvLoginWay.setText(if (accountType == TYPE_PHONE) R.string.use_login_email_hint else R.string.use_login_phone_hint)
            etAccount.setHint(if (accountType == TYPE_PHONE) R.string.login_phone_hint else R.string.login_email_hint)
            etAccount.inputType = if (accountType == TYPE_PHONE) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            tvArea.visibility = if (accountType == TYPE_PHONE) View.VISIBLE else View.GONE
        }
    }

    internal fun checkSlider() {
        // Both branches end in captchaVerify, and with the captcha off, validate keeps the value
        // it last had. An empty captcha result shows a failure popup and sends nothing.
        if (CaptchaUtil.useCaptcha) {
            CaptchaUtil.showCaptcha(object : CaptchaUtil.OnCaptchaValidateListener {
                override fun onValidate(result: String) {
                    if (result.isEmpty()) showMessagePopup(getString(R.string.captcha_failure))
                    else {
                        validate = result
                        // isSlideCaptcha is set after a non-empty captcha result (or with the
                        // captcha off), and only while activating.
                        if (isActivateAccount) isSlideCaptcha = true
                        captchaPresenter.captchaVerify()
                    }
                }
            })
        } else {
            if (isActivateAccount) isSlideCaptcha = true
            captchaPresenter.captchaVerify()
        }
    }

    /**
     * Type 2 asks for an SMS code to account, 1 for an email code and 3 for a Google code. In
     * login, each submit stores the code and calls login. The forgot-Google branch handles only
     * types 1 and 2: its submit opens GoogleChangeActivity with the typed username, password and
     * code, then finishes.
     */
    private fun showValidation(type: Int) {
        if (isLogin) {
            when (type) {
                2 -> {
                    showDialog(account, "", true, false, false) { p, _, _ ->
                        phoneCode = p
                        loginPresenter.login()
                    }
                }
                1 -> {
                    showDialog("", account, false, true, false) { _, e, _ ->
                        emailCode = e
                        loginPresenter.login()
                    }
                }
                3 -> {
                    showDialog("", "", false, false, true) { _, _, g ->
                        googleCode = g
                        loginPresenter.login()
                    }
                }
            }
        } else {
            val intent = Intent(this, GoogleChangeActivity::class.java)
            intent.putExtra("username", getAccount())
            intent.putExtra("password", getPassword())
            when (type) {
                1 -> {
                    showDialog("", account, false, true, false) { _, e, _ ->
                        intent.putExtra("verify_code_email", e)
                        startActivity(intent)
                        finish()
                    }
                }
                2 -> {
                    showDialog(account, "", true, false, false) { p, _, _ ->
                        intent.putExtra("verify_code_sms", p)
                        startActivity(intent)
                        finish()
                    }
                }
            }
        }
        validateDialog?.show()
    }

    /**
     * The success callback gets the phone, email and Google codes in that order, and the dialog's
     * password value is not passed on. The email and phone buttons rerun checkSlider only when
     * their section is visible, which sends a new code.
     */
    private fun showDialog(
        telephone: String,
        email: String,
        phoneVisible: Boolean,
        emailVisible: Boolean,
        googleVisible: Boolean,
        success: (String, String, String) -> Unit
    ) {
        val dialog = getVerifyDialog(
            this,
            telephone,
            email,
            phoneVisible,
            emailVisible,
            googleVisible, false, 0, true,
            object : VerifyListener {
                override fun onEmailClick() {
                    if (emailVisible) checkSlider()
                }

                override fun onPhoneClick() {
                    if (phoneVisible) checkSlider()
                }

                override fun onSubmitClick(
                    phoneCode: String, emailCode: String, googleCode: String, password: String
                ) {
                    success(phoneCode, emailCode, googleCode)
                }
            }
        )
        validateDialog = dialog
        dialog.show()
        // After show, the window is centered, its width set to the screen width minus 60.pxi, and
        // its height wraps its content.
        val window = dialog.window
        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.CENTER
            layoutParams.width = getScreenWidth() - 60.pxi
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
        }
    }

    private fun setSuccessData(response: LoginResponse) {
        // When data is null nothing is stored, but the event is still posted with null and the
        // screen still closes. The saved account is the phone or email chosen by accountType, or
        // "" if that is null, and the area is stored as shown, e.g. "+86".
        response.data?.let { data ->
            val account = if (accountType == TYPE_PHONE) data.phone else data.email
            saveSpData(
                mapOf(
                    "user_token" to data.accessToken,
                    "user_account" to (account ?: ""),
                    "user_choose_country" to area,
                    "user_id" to data.userId,
                    "login_state" to true
                )
            )
            saveSpString("user_info", data.toJson())
        }
        EventBus.getDefault().post(Event("login", response.data))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        validateDialog?.dismiss()
        // Dismisses any open verification dialog and clears the captcha state held by CaptchaUtil.
        CaptchaUtil.clearCaptcha()
    }

    /**
     * Example: for a phone account whose check returns phoneStatus 0, emailStatus 1 and
     * googleStatus 0, the second branch sets account to state.email. With googleStatus 1, account
     * is the typed number with the area prefix. The last line stops the forgot-Google path when
     * Google is off and otherwise continues to the captcha.
     */
    override fun checkAccountSuccess(response: CheckAccountResponse) {
        response.data?.let { state ->
            useGoogle = state.googleStatus == 1
            usePhone = state.phoneStatus == 1
            useEmail = state.emailStatus == 1
            if (useGoogle) {
                val number = bind.etAccount.text.toString()
                account = if (accountType == TYPE_PHONE) area.replace("+", "00") + number
                else number
            } else {
                if ((usePhone && accountType == TYPE_PHONE) || (usePhone && accountType == TYPE_EMAIL && !useEmail))
                    account = state.phone ?: ""
                else if ((useEmail && accountType == TYPE_EMAIL) || (accountType == TYPE_PHONE && useEmail && !usePhone))
                    account = state.email ?: ""
            }
        }
        if (!isLogin && !useGoogle) makeToast(getString(R.string.no_google)) else checkSlider()
    }

    override fun checkAccountFailure(code: Int, msg: String) {
        // Code 10020 offers activation: OK sets isActivateAccount and runs checkSlider, which
        // marks isSlideCaptcha so the send becomes an activation request. Any other code shows the
        // message.
        if (code == 10020) {
            MessageDialog.build(this)
                .setTheme(if (isDay()) DialogSettings.THEME.LIGHT else DialogSettings.THEME.DARK)
                .setCustomDialogStyleId(com.kongzue.dialog.R.style.BaseDialog)
                .setTitle(null)
                .setMessage(getString(R.string.account_not_active))
                .setMessageTextInfo(
                    TextInfo().setFontSize(16).setFontColor(defaultTitleColor)
                        .setGravity(Gravity.CENTER)
                )
                .setOkButton(getString(R.string.ok)) { _, _ ->
                    isActivateAccount = true
                    checkSlider()
                    false
                }
                .setButtonTextInfo(
                    TextInfo()
                        .setFontSize(12)
                        .setFontColor(Color.WHITE)
                        .setGravity(Gravity.CENTER)
                )
                .setOkButtonDrawable(R.drawable.active_btn_bg)
                .setStyle(DialogSettings.STYLE.STYLE_MIUI)
                .show()
        } else showMessagePopup(msg)
    }

    override fun getValidate(): String {
        return validate
    }

    /**
     * Example: in password login with an email account, usePhone true, useEmail false, useGoogle
     * false and isLogin true, the first two tests fail and the third returns "3".
     */
    override fun getCodeUserType(): String {
        if (!isActivateAccount || !isSlideCaptcha) {
            // Here 0 equals LOGIN_TYPE_PASSWORD, and accountType 0 and 1 equal TYPE_PHONE and
            // TYPE_EMAIL.
            if (loginType == 0) {
                return if (useGoogle && isLogin) "4"
                else if (accountType == 0 && useEmail && !usePhone) "5"
                else if (accountType == 1 && usePhone && !useEmail) "3"
                else if (usePhone && accountType == 0) "1"
                else if (useEmail && accountType == 1) "2"
                else if (!isLogin) (accountType + 1).toString()
                else "3"
            } else {
                // Code login returns "1" for phone and "2" for email.
                return if (accountType == 0) "1" else "2"
            }
        } else {
            return "2"
        }
    }

    /**
     * Phone numbers get the area with '+' replaced by "00", so area "+86" and 12345 give
     * "008612345". getEmailAndPhone and getAccount build the same value.
     */
    override fun getCodeAccount(): String {
        val number = bind.etAccount.text.toString()
        return if (accountType == TYPE_PHONE) area.replace("+", "00") + number
        else number
    }

    override fun getCondition(): String {
        // Returns the account type as "0" or "1", except during an activation send.
        return if (isActivateAccount && isSlideCaptcha) "2"
        else accountType.toString()
    }

    /**
     * The activation branch consumes both flags, so the next captcha result is treated as a normal
     * send. In password login, the first success opens the verification dialog. Later successes
     * come from the dialog's resend buttons (validateDialog is showing) and only restart the
     * 60-second countdown.
     */
    override fun captchaResult(isSuccess: Boolean, msg: String) {
        if (isActivateAccount && isSlideCaptcha) {
            isActivateAccount = false
            isSlideCaptcha = false
            makeToast(if (isSuccess) getString(R.string.send_active_success) else msg)
        } else {
            makeToast(if (isSuccess) getString(R.string.success) else msg)
            if (isSuccess) {
                if (isLogin) {
                    if (loginType == 0 && validateDialog?.isShowing != true) {
                        // Example: with useGoogle false and usePhone true, an email account with
                        // useEmail false selects 2, the SMS dialog; with useEmail true it falls
                        // through to 1.
                        showValidation(
                            if (useGoogle) 3
                            else if ((usePhone && accountType == TYPE_PHONE) || (usePhone && accountType == TYPE_EMAIL && !useEmail)) 2
                            else 1
                        )
                    } else showCodeDownTime(60)
                } else if (validateDialog?.isShowing != true) showValidation(if (accountType == 0) 2 else 1)
            }
        }
    }

    override fun getEmailAndPhone(): String {
        val account = bind.etAccount.text.toString()
        return if (accountType == TYPE_PHONE) area.replace("+", "00") + account
        else account
    }

    override fun getPassword(): String {
        return bind.etPassword.text.toString()
    }

    override fun getAccount(): String {
        val account = bind.etAccount.text.toString()
        return if (accountType == TYPE_PHONE) area.replace("+", "00") + account
        else account
    }

    override fun getLoginType(): String {
        // Maps the two modes to four values: phone with password gives 1, email with password 2,
        // phone with code 4, and email with code 5.
        return if (accountType == TYPE_PHONE && loginType == LOGIN_TYPE_PASSWORD) "1"
        else if (accountType == TYPE_EMAIL && loginType == LOGIN_TYPE_PASSWORD) "2"
        else if (accountType == TYPE_PHONE && loginType == LOGIN_TYPE_CODE) "4"
        else "5"
    }

    override fun getChooseCountries(): String {
        return area
    }

    override fun getPhoneCode(): String {
        // In code login, the same etCode text is returned as both the phone code and the email
        // code.
        return if (loginType == LOGIN_TYPE_PASSWORD) phoneCode
        else bind.etCode.text.toString()
    }

    override fun getEmailCode(): String {
        return if (loginType == LOGIN_TYPE_PASSWORD) emailCode
        else bind.etCode.text.toString()
    }

    override fun getGoogleCode(): String {
        return googleCode
    }

    /**
     * The codes are cleared before saving. login_time is written after setSuccessData has called
     * finish, which does not stop this method.
     */
    override fun loginSuccess(response: LoginResponse) {
        phoneCode = ""
        emailCode = ""
        googleCode = ""
        setSuccessData(response)
        saveSpString("login_time", System.currentTimeMillis().toString())
    }

    override fun loginFailure(msg: String) {
        phoneCode = ""
        emailCode = ""
        googleCode = ""
        showMessagePopup(msg)
    }

    /**
     * Registered as a property initializer, so it runs during construction before the activity
     * starts, as registerForActivityResult requires. initRegister's click lambda reads it only
     * later.
     */
    private val registerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

    /**
     * The public account types are the values read from and passed in the account_type extra; the
     * login types are private.
     */
    companion object {
        const val TYPE_PHONE = 0

        const val TYPE_EMAIL = 1

        private const val LOGIN_TYPE_PASSWORD = 0

        private const val LOGIN_TYPE_CODE = 1
    }

    /**
     * Returns true only for phone accounts.
     */
    override fun isEmailPhone(): Boolean {
        return accountType == TYPE_PHONE
    }
}
