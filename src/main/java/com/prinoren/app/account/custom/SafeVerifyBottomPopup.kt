/*
 * Bottom sheet that collects whichever checks the caller enables: phone and email codes, a Google
 * code, and a login or transaction password. The caller must set the use flags, phone, email,
 * passwordType and both callbacks before the popup is created, because onCreate reads them once to
 * hide unused sections and wire the buttons. On submit, the enabled fields are checked in order
 * and the first failure shows a toast and stops. Otherwise onConfirmClick gets all four texts and
 * the popup dismisses.
 */
package com.prinoren.app.account.custom

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupSafeVerifyBottomBinding
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.notMatch
import com.prinoren.app.ext.pasteText
import com.prinoren.app.ext.showDownTime

class SafeVerifyBottomPopup(context: Context) : BottomPopupView(context) {

    var onDismiss: (() -> Unit)? = null
    /**
     * Receives the phone, email, Google and password texts in that order; text from disabled
     * fields is passed on unchecked. Reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onConfirmClick: (String, String, String, String) -> Unit
    /**
     * Receives 1 for the phone code button and 2 for the email one.
     */
    lateinit var onCodeClick: (Int) -> Unit
    private val bind by lazy { PopupSafeVerifyBottomBinding.bind(popupImplView) }
    var useGoogle = false
    var useEmail = false
    var usePhone = false
    var usePassword = false
    var phone = ""
    var email = ""
    /**
     * 4 selects the login password wording; any other value selects the transaction password
     * wording.
     */
    var passwordType = 4

    override fun getImplLayoutId() = R.layout.popup_safe_verify_bottom

    override fun onCreate() {
        // 手机号码
        if (usePhone) {
            bind.tvPhone.text = "${context.getString(R.string.phone_number)}: $phone"
            bind.tvPhoneCode.setOnClickListener {
                // The 60-second countdown starts before the caller is asked to send the code.
                bind.tvPhoneCode.showDownTime(R.color.df_FF6A1B, 60)
                onCodeClick(1)
            }
        } else {
            bind.phoneLayout.visibility = View.GONE
        }
        // 邮箱
        if (useEmail) {
            bind.tvEmail.text = "${context.getString(R.string.email_number)}: $email"
            bind.tvEmailCode.setOnClickListener {
                bind.tvEmailCode.showDownTime(R.color.df_FF6A1B, 60)
                onCodeClick(2)
            }
        } else {
            bind.emailLayout.visibility = View.GONE
        }
        // 谷歌
        if (useGoogle) {
            bind.tvPaste.setOnClickListener { bind.etGoogle.setText(context.pasteText()) }
        } else {
            bind.googleLayout.visibility = View.GONE
        }
        // 密码
        if (usePassword) {
            bind.tvPassword.text =
                context.getString(if (passwordType == 4) R.string.login_password else R.string.transaction_password)
        } else {
            bind.passwordLayout.visibility = View.GONE
        }
        // 确定
        bind.tvSubmit.setOnClickListener {
            val phoneTmp = bind.etPhone.text.toString()
            val emailTmp = bind.etEmail.text.toString()
            val googleTmp = bind.etGoogle.text.toString()
            val passwordTmp = bind.etPassword.text.toString()
            // Checks run phone, email, Google, then password, so only the first failing field is
            // reported.
            if (usePhone && phoneTmp.notMatch("[0-9]{6}$")) {
                context.makeToast(R.string.phone_code_error)
                return@setOnClickListener
            }
            if (useEmail && emailTmp.notMatch("[0-9]{6}$")) {
                context.makeToast(R.string.email_code_error)
                return@setOnClickListener
            }
            if (useGoogle && googleTmp.notMatch("[0-9]{6}$")) {
                context.makeToast(R.string.google_code_error)
                return@setOnClickListener
            }
            if (usePassword && passwordTmp.isBlank()) {
                context.makeToast(if (passwordType == 4) R.string.login_password_empty else R.string.transaction_password_empty)
                return@setOnClickListener
            }

            onConfirmClick(phoneTmp, emailTmp, googleTmp, passwordTmp)
            dismiss()
        }
    }

    override fun onDismiss() {
        // Forwards the dismissal to the optional onDismiss property, if it is set.
        onDismiss?.invoke()
    }
}
