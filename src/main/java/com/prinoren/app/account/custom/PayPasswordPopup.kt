/*
 * Collects two six-digit pay passwords from a shared numeric keypad popup, then either changes or
 * sets the user's pay password. In MODIFY mode the two fields are the old and new passwords and
 * are posted straight to the update endpoint. In any other mode they must match, and a
 * security-verification popup then gathers phone, email or Google codes, with an optional captcha
 * gate before code sending. The popup implements the captcha and pay-password view interfaces, so
 * the presenters read the collected codes, captcha token and account back through its getters. It
 * reports results through captchaResult and result. `type` must be set before the popup is shown,
 * because onCreate reads it once.
 */
package com.prinoren.app.account.custom

import android.app.Activity
import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.account.entity.UserResponse
import com.prinoren.app.account.presenter.CaptchaPresenter
import com.prinoren.app.account.presenter.PayPasswordPresenter
import com.prinoren.app.account.view.ICaptchaView
import com.prinoren.app.account.view.IPayPasswordView
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.databinding.PopupPayPasswordBinding
import com.prinoren.app.ext.getScreenWidth
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.utils.CaptchaUtil

class PayPasswordPopup(context: Context) : BottomPopupView(context), ICaptchaView, IPayPasswordView {

    private val bind: PopupPayPasswordBinding by lazy {
        PopupPayPasswordBinding.bind(popupImplView)
    }

    /**
     * Parsed from the stored "safe_data" string on first access only, so later changes to that
     * stored value are not seen by this popup instance.
     */
    private val safeData: UserResponse.UserData.User by lazy {
        context.getSpString("safe_data").toObject(UserResponse.UserData.User::class.java)
    }

    var type = MODIFY  // 0:修改 1:设置

    var onSetPaySuccess: (() -> Unit)? = null

    private var phoneCode = ""
    private var emailCode = ""
    private var googleCode = ""

    private val payPresenter: PayPasswordPresenter by lazy {
        PayPasswordPresenter(this)
    }

    private val captchaPresenter: CaptchaPresenter by lazy {
        CaptchaPresenter(this)
    }
    private var validateStr = ""
    private var codeType = 0

    override fun getImplLayoutId(): Int = R.layout.popup_pay_password

    override fun onCreate() {
        bind.run {
            // The default labels in the layout are kept for every non-MODIFY type; only MODIFY
            // swaps in the old/new wording.
            if (type == MODIFY) {
                tvOld.text = context.getString(R.string.input_old_pay_password)
                tvNew.text = context.getString(R.string.input_new_pay_password)
            }
            setHeight()
            // The keypad opens as soon as the popup is created, so the user can type without
            // tapping a field first.
            showKeyBoard()
            initListener()
        }
    }

    private fun setHeight() {
        // Splits the screen width, minus a fixed 390 px, evenly across six digit cells, e.g. a
        // 1080 px screen gives (1080 - 390) / 6 = 115 px.
        val height = (getScreenWidth() - 390) / 6
        bind.pay1.layoutParams.let {
            it.height = height
            bind.pay1.layoutParams = it
        }
        bind.pay2.layoutParams.let {
            it.height = height
            bind.pay2.layoutParams = it
        }
    }

    private var keyboardPopup: NumberKeyboardPopup? = null

    private fun initListener() {
        bind.run {
            tvClose.setOnClickListener { dismiss() }
            // Ignore clicks that come within 2 seconds of the last handled one
            var lastClick1 = 0L
            pay1.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastClick1 < 2000L) return@setOnClickListener
                lastClick1 = now
                showKeyBoard()
            }
            var lastClick2 = 0L
            pay2.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastClick2 < 2000L) return@setOnClickListener
                lastClick2 = now
                showKeyBoard()
            }
            tvConfirm.setOnClickListener {
                if (type == MODIFY) {
                    val map = mapOf(
                        "oldPassword" to pay1.password,
                        "newPassword" to pay2.password
                    )
                    NetWork.postLangIdToken(
                        "/user/updatePayPassword",
                        map,
                        context as Activity,
                        object : OnBaseDataListener<String> {
                            override fun onNewData(data: String) {
                                val response = data.toObject(BaseResponse::class.java)
                                // Success here does not invoke onSetPaySuccess; only the set path
                                // via result() does. A failed response with a null message shows
                                // nothing.
                                if (response.success) {
                                    showMessagePopup(context.getString(R.string.success))
                                    dismiss()
                                } else response.msg?.let { msg -> showMessagePopup(msg) }
                            }

                            override fun onError(code: String) {
                                showMessagePopup(code)
                            }
                        },
                        RequestState.STATE_DIALOG
                    )
                } else {
                    // Compares the two full strings, so the set path only proceeds if both entries
                    // are identical, including their length.
                    if (pay1.password == pay2.password) {
                        showPopup()
                    } else {
                        showMessagePopup(context.getString(R.string.pay_password_inconsistent))
                    }
                }
            }
        }
    }

    fun showKeyBoard() {
        // The keypad is built once and reused; later calls only show the same instance again,
        // keeping its click handler bound to this popup's fields.
        if (keyboardPopup == null) {
            keyboardPopup = NumberKeyboardPopup(context).apply {
                onButtonClick = { pair ->
                    bind.run {
                        when (pair.second) {
                            0 -> {
                                // Digits fill pay1 until it holds six characters, then overflow
                                // into pay2. Once both hold six, further digits are ignored.
                                if (pay1.password.length in 0..5) {
                                    pay1.addPassword(pair.first.toString())
                                } else if (pay2.password.length in 0..5) {
                                    pay2.addPassword(pair.first.toString())
                                }
                            }
                            1 -> {
                                // Delete works in reverse fill order: it empties pay2 first, and
                                // only touches pay1 once pay2 is empty.
                                if (pay2.password.isNotEmpty()) {
                                    pay2.removePassword()
                                } else if (pay1.password.isNotEmpty()) {
                                    pay1.removePassword()
                                }
                            }
                            2 -> {
                                pay2.clear()
                                pay1.clear()
                            }
                        }
                    }
                }
            }
        }
        XPopup.Builder(context).run {
            hasShadowBg(false)
            asCustom(keyboardPopup).show()
        }
    }

    private fun showPopup() {
        XPopup.Builder(context).run {
            val popup = SafeVerifyBottomPopup(context).apply {
                phone = safeData.phone ?: ""
                email = safeData.email ?: ""
                usePhone = safeData.phoneStatus == 1
                useEmail = safeData.emailStatus == 1
                useGoogle = safeData.googleStatus == 1
                usePassword = false
                passwordType = 4
                // Type 1 selects the phone account (codeType 0) and type 2 the email account
                // (codeType 1). Any other type keeps the previous codeType, which starts at phone.
                onCodeClick = { type ->
                    when (type) {
                        1 -> {
                            codeType = 0
                        }
                        2 -> {
                            codeType = 1
                        }
                    }
                    if (CaptchaUtil.useCaptcha)
                        CaptchaUtil.showCaptcha(object : CaptchaUtil.OnCaptchaValidateListener {
                            override fun onValidate(value: String) {
                                // An empty captcha result counts as failure and no verification
                                // request is made. Otherwise the token is stored first, so
                                // getValidate can return it during captchaVerify.
                                if (value.isEmpty()) showMessagePopup(context.getString(R.string.captcha_failure))
                                else {
                                    validateStr = value
                                    captchaPresenter.captchaVerify()
                                }
                            }
                        })
                    else captchaPresenter.captchaVerify()
                }
                // The codes are stored before setPayPassword runs, so the getters below return
                // this submission's values.
                onConfirmClick = { phone, email, google, _ ->
                    phoneCode = phone
                    emailCode = email
                    googleCode = google
                    payPresenter.setPayPassword()
                }
            }
            asCustom(popup).show()
        }
    }

    /**
     * Only pay1 is returned; on the set path pay2 was already checked equal to it.
     */
    override fun getPayPassword(): String = bind.pay1.password

    override fun getSmsCode(): String = phoneCode

    override fun getEmailCode(): String = emailCode

    override fun getGoogleCode(): String = googleCode

    override fun result(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            showMessagePopup(context.getString(R.string.success))
            // The success callback runs before dismiss, while this popup is still showing.
            onSetPaySuccess?.invoke()
            dismiss()
        } else showMessagePopup(msg)
    }

    override fun getValidate(): String = validateStr

    /**
     * A missing phone or email yields an empty string rather than null.
     */
    override fun getCodeAccount(): String = if (codeType == 0) safeData.phone ?: "" else safeData.email ?: ""

    override fun getCodeUserType(): String = if (codeType == 0) "1" else "2"

    override fun getCondition(): String = when (codeType) {
        0 -> "0"
        1 -> "1"
        else -> "2"
    }

    override fun captchaResult(isSuccess: Boolean, msg: String) {
        if (!isSuccess) showMessagePopup(msg)
    }

    override fun obtainActivity(): Activity = context as Activity

    /**
     * Also clears captcha state on every dismissal, whether from close, success or any other path.
     */
    override fun dismiss() {
        super.dismiss()
        CaptchaUtil.clearCaptcha()
    }

    companion object {
        /**
         * Only MODIFY is compared anywhere here; SET, RESET and any other value all take the
         * confirm-and-verify path.
         */
        const val MODIFY = 0
        const val SET = 1
        const val RESET = 2
    }
}
