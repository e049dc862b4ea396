/*
 * Final step of password recovery: takes account type, verification code and username from the
 * intent, and the user enters a new password twice. onCommitClick checks the entries and calls
 * ForgotPasswordPresenter.forgetPassword, whose result arrives in forgetPasswordResult. The
 * IRegisterView getters supply the username, passwords, code and code type, and the password
 * getters read the fields live. The eye icons share one flag that shows or masks both password
 * fields together.
 */
package com.prinoren.app.account

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.blankj.utilcode.util.KeyboardUtils
import com.prinoren.app.R
import com.prinoren.app.account.entity.LoginResponse
import com.prinoren.app.account.presenter.ForgotPasswordPresenter
import com.prinoren.app.account.view.IRegisterView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivitySetPasswordBinding
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity

class SetPasswordActivity : BaseBindActivity(), IRegisterView {

    private val bind by lazy { ActivitySetPasswordBinding.inflate(layoutInflater) }

    override fun getRoot() = bind.root

    override fun getTop() = bind.top
    /**
     * 0 selects the phone title and code type "1"; any other value selects email and "2".
     */
    private var accountType = 0
    private var verifyCode = ""
    override fun getVerifyCode() = verifyCode
    private val forgetPresenter: ForgotPasswordPresenter by lazy {
        ForgotPasswordPresenter(this)
    }
    private var username = ""

    override fun initView() {
        // Missing extras fall back to 0 for the account type and an empty string for the code and
        // username.
        accountType = intent.getIntExtra("account_type", 0)
        verifyCode = intent.getStringExtra("verification_code") ?: ""
        username = intent.getStringExtra("register_username") ?: ""
        bind.tvTitle.setText(if (accountType == 0) R.string.forgot_phone_title else R.string.forgot_email_title)
    }

    override fun initListener() {
        bind.run {
            // debounced clicks ignore taps within 2 seconds of the last accepted one
            var lastBackClick = 0L
            ivBack.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastBackClick < 2000L) {
                    return@setOnClickListener
                }
                lastBackClick = currentTimeMillis
                finish()
            }
            // Only ivEye1 is throttled by this timestamp; ivEye2 calls onEyeClick on every tap.
            var lastEyeClick = 0L
            ivEye1.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastEyeClick < 2000L) {
                    return@setOnClickListener
                }
                lastEyeClick = currentTimeMillis
                onEyeClick()
            }
            ivEye2.setOnClickListener {
                onEyeClick()
            }
            var lastConfirmClick = 0L
            tvConfirm.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastConfirmClick < 2000L) {
                    return@setOnClickListener
                }
                lastConfirmClick = currentTimeMillis
                onCommitClick()
            }
        }
    }

    /**
     * Returns the username passed in the intent, not anything typed on this screen.
     */
    override fun getEmailAndPhone(): String {
        return username
    }

    /**
     * Reads the field when called, so the value is whatever is in the box at that moment.
     */
    override fun getPassword(): String {
        return bind.etPassword.text.toString()
    }

    override fun getRepeatPassword(): String {
        return bind.etConfirmPassword.text.toString()
    }

    override fun getInviteCode(): String {
        return ""
    }

    /**
     * For example, accountType 0 gives "1" and accountType 3 gives "2".
     */
    override fun getCodeType(): String {
        return if (accountType == 0) "1" else "2"
    }

    override fun registerSuccess(response: LoginResponse) {
        // The callback passed to the popup opens LoginActivity with the same account_type extra
        // and closes this screen.
        showMessagePopup(getString(R.string.success)) {
            startActivity("account_type", accountType, LoginActivity::class.java)
            finish()
        }
    }

    override fun registerFailure(msg: String) {
        showMessagePopup(msg)
    }

    //忘记密码
    fun onCommitClick() {
        val password = bind.etPassword.text.toString()
        val repeatPassword = bind.etConfirmPassword.text.toString()
        // The keyboard is hidden whether or not the checks below pass.
        KeyboardUtils.hideSoftInput(this)
        // Mismatch is checked before length, and only a minimum of 6 characters applies here;
        // "abc" typed twice fails on length.
        if (password != repeatPassword) {
            makeToast(getString(R.string.login_password_error))
            return
        }
        if (password.length < 6) {
            makeToast(getString(R.string.register_password_error))
            return
        }
        forgetPresenter.forgetPassword()
    }

    override fun forgetPasswordResult(isSuccess: Boolean, msg: String) {
        // On success, shows the update_password_success_to_login text and closes this screen.
        successOperate(isSuccess, msg, R.string.update_password_success_to_login)
    }

    /**
     * Success shows the toast string resource and goes back to login; failure shows msg in a popup.
     */
    private fun successOperate(isSuccess: Boolean, msg: String, toast: Int) {
        if (isSuccess) {
            makeToast(getString(toast))
            finish()
            return
        }
        showMessagePopup(msg)
    }

    /**
     * One flag drives both fields and both icons; false means masked.
     */
    private var isShowPassword = false

    fun onEyeClick() {
        isShowPassword = !isShowPassword
        bind.run {
            ivEye1.setImageResource(if (isShowPassword) R.drawable.yan_yes else R.drawable.yan_no)
            ivEye2.setImageResource(if (isShowPassword) R.drawable.yan_yes else R.drawable.yan_no)
            // HideReturnsTransformationMethod shows the characters, while
            // PasswordTransformationMethod masks them.
            etPassword.transformationMethod =
                if (isShowPassword) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            etConfirmPassword.transformationMethod =
                if (isShowPassword) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            // Puts the cursor back at the end of each field after its transformation method
            // changes.
            etPassword.setSelection(etPassword.length())
            etConfirmPassword.setSelection(etConfirmPassword.length())
        }
    }
}
