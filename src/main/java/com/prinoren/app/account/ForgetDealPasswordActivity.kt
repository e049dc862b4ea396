/*
 * Lets the user reset a transaction password through a verification code sent to the phone or
 * email in the saved user data. When the screen is set up, it reads that data, keeps the raw phone
 * or email and shows a masked version. The get-code button can first run a captcha and then calls
 * CaptchaPresenter. The submit button checks both password entries and then calls
 * DealPasswordPresenter. Both presenters get this activity as their view, so the getters supply
 * their inputs and captchaResult and operateResult get their outcomes.
 */
package com.prinoren.app.account

import android.view.View
import android.widget.LinearLayout
import com.prinoren.app.R
import com.prinoren.app.account.entity.UserResponse
import com.prinoren.app.account.presenter.CaptchaPresenter
import com.prinoren.app.account.presenter.DealPasswordPresenter
import com.prinoren.app.account.view.ICaptchaView
import com.prinoren.app.account.view.IDealPasswordView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityForgetDealPasswordBinding
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.showDownTime
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.showStatusBarForResize
import com.prinoren.app.ext.toObject
import com.prinoren.app.utils.CaptchaUtil

/*
* 忘记密码
* */
class ForgetDealPasswordActivity : BaseBindActivity(), IDealPasswordView, ICaptchaView {

    private val bind by lazy { ActivityForgetDealPasswordBinding.inflate(layoutInflater) }

    internal val passwordPresenter by lazy {
        DealPasswordPresenter(this)
    }

    internal val captchaPresenter by lazy {
        CaptchaPresenter(this)
    }

    /**
     * Stays empty until a submit passes every check, so getPassword returns "" before then.
     */
    private var password = ""

    override fun getPassword() = password

    /**
     * Set only when the saved user has no phone. Phone takes precedence, so at most one of email
     * and phone is ever filled.
     */
    internal var email = ""

    private var phone = ""

    /**
     * Captcha token for getValidate; it stays "" when the captcha is disabled.
     */
    internal var validateStr = ""

    /**
     * 0 means the code goes to the phone and 1 means it goes to the email; it is set again on
     * every get-code click.
     */
    internal var codeType = 0

    override fun getRoot(): LinearLayout {
        return bind.root
    }

    override fun getTop(): View {
        return bind.top
    }

    override fun initStatusBar() {
        showStatusBarForResize(bind.top)
    }

    override fun initView() {
        //用户信息
        val userData = getSpString("safe_data")
        val user = userData.toObject(UserResponse.UserData.User::class.java)
        // With a phone present, "13812345678" becomes "****5678"; numbers of four characters or
        // fewer are shown whole.
        val accStr = if(user.phone.isNullOrEmpty()){
            if(user.email.isNullOrEmpty()){
                ""
            } else {
                email = user.email
                val index = user.email.indexOf("@")
                val start = user.email.substring(0,index)
                if (start.length > 4) {
                    val end = user.email.substring(index - 4)
                    "****$end"
                } else {
                    user.email
                }
            }
        } else {
            phone = user.phone
            if (user.phone.length > 4) {
                val end = user.phone.substring(user.phone.length - 4)
                "****$end"
            } else {
                user.phone
            }
        }
        // The label uses the same phone-empty test as the masking, so it always matches the
        // account shown.
        bind.tvAccount.text = (if(user.phone.isNullOrEmpty()) getString(R.string.email_number) else getString(R.string.phone_number)) + " $accStr"

        initHeadView()
        initClickListener()
    }

    private fun initHeadView() {
        bind.headView.init(
            "",
            getDefaultTitleColor(),
            getDefaultBackIcon())
    }
    private fun initClickListener() {
        bind.tvGetCode.setOnClickListener(object :View.OnClickListener {
            // Each listener keeps its own timestamp, so the two buttons are throttled separately.
            private var lastClick: Long = 0
            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                // Taps within 2000 ms of the last accepted tap are ignored.
                if (currentTime - lastClick < 2000) return
                lastClick = currentTime
                codeType = if(email.isNotEmpty()) 1 else 0
                if(CaptchaUtil.useCaptcha){
                    CaptchaUtil.showCaptcha(object : CaptchaUtil.OnCaptchaValidateListener {
                        override fun onValidate(value: String) {
                            // An empty captcha value counts as a failure; the presenter is not
                            // called and validateStr keeps its old value.
                            if(value.isEmpty()){
                                showMessagePopup(getString(R.string.captcha_failure))
                            }else{
                                validateStr = value
                                captchaPresenter.captchaVerify()
                            }
                        }
                    })
                }else{
                    captchaPresenter.captchaVerify()
                }
            }
        })

        bind.tvSubmit.setOnClickListener(object :View.OnClickListener{
            private var lastClick: Long = 0
            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClick < 2000) return
                lastClick = currentTime
                val firstPwd = bind.etFirst.text.toString()
                val secondPwd = bind.etSecond.text.toString()
                if(firstPwd.isBlank() || secondPwd.isBlank()){
                    makeToast(this@ForgetDealPasswordActivity,R.string.transaction_password_empty)
                }else{
                    if(firstPwd != secondPwd){
                        makeToast(this@ForgetDealPasswordActivity,R.string.new_password_error)
                    } else {
                        // Both entries are equal at this point, so checking one entry against each
                        // bound enforces a length of 6 to 16 characters.
                        if(firstPwd.length < 6 || secondPwd.length > 16) {
                            makeToast(this@ForgetDealPasswordActivity,R.string.illegal_password_length)
                        }else{
                            password = firstPwd
                            passwordPresenter.forgetDealPassword()
                        }
                    }
                }
            }
        })
    }

    override fun getCheckCode(): String {
        return bind.etVerify.text.toString()
    }

    override fun getAccountType(): String {
        // Gives "1" for a phone account and "2" for an email account, the same mapping
        // getCodeUserType uses for codeType.
        return if(email.isEmpty()) "1" else "2"
    }

    override fun operateResult(isSuccess: Boolean, msg: String) {
        // On failure the message passed in is shown; on success a generic text is shown and the
        // screen closes.
        makeToast(if(isSuccess) getString(R.string.success) else msg)
        if(isSuccess) finish()
    }

    override fun getValidate(): String {
        return validateStr
    }

    override fun getCodeAccount(): String {
        return if(codeType == 0) phone else email
    }

    override fun getCodeUserType(): String {
        return if(codeType == 0) "1" else "2"
    }

    override fun getCondition(): String {
        // The get-code click only ever sets 0 or 1, so these calls give "0" or "1".
        return when(codeType){
            0 -> "0"
            1 -> "1"
            else -> "2"
        }
    }

    override fun captchaResult(isSuccess: Boolean, msg: String) {
        if(!isSuccess) {
            // On failure the countdown does not start, so the user can ask again once the throttle
            // allows it.
            showMessagePopup(msg)
        } else {
            // The 60-second countdown starts only once the code has been sent.
            bind.tvGetCode.showDownTime(R.color.df_FF6A1B,60)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the captcha held by CaptchaUtil when this screen is destroyed.
        CaptchaUtil.clearCaptcha()
    }
}
