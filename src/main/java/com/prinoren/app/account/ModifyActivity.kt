/*
 * Changes the bound phone number or email, chosen by the modify_type extra. The flow validates the
 * new account, optionally passes a captcha, requests a verification code through CaptchaPresenter,
 * then submits a six-digit code through ModifyPresenter. Both presenters pull their inputs back
 * through this activity's view getters, so area, validateStr and the text fields must be set
 * before each request. On success the activity closes itself and SafeStateActivity and posts a
 * bind_verify event.
 */
package com.prinoren.app.account

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.prinoren.app.R
import com.prinoren.app.account.presenter.CaptchaPresenter
import com.prinoren.app.account.presenter.ModifyPresenter
import com.prinoren.app.account.view.ICaptchaView
import com.prinoren.app.account.view.IModifyView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityModifyBinding
import com.prinoren.app.ext.getLauncher
import com.prinoren.app.ext.showStatusBarForResize
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.showDownTime
import com.prinoren.app.utils.CaptchaUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

/**
 * 描述：修改绑定手机和邮箱
 */
class ModifyActivity : BaseBindActivity(), IModifyView, ICaptchaView {

    private val bind: ActivityModifyBinding by lazy {
        ActivityModifyBinding.inflate(layoutInflater)
    }
    override fun getRoot(): ConstraintLayout = bind.root
    override fun getTop(): View = bind.top
    private val captchaPresenter: CaptchaPresenter by lazy {
        CaptchaPresenter(this)
    }
    private val modifyPresenter: ModifyPresenter by lazy {
        ModifyPresenter(this)
    }
    /**
     * Read once from the intent in initView. 0 selects the phone texts, the area label and the
     * 00-prefixed account format.
     */
    private var modifyType = 0
    override fun initStatusBar() {
        showStatusBarForResize(bind.top)
    }

    override fun initView() {
        modifyType = intent.getIntExtra("modify_type", 0)
        bind.apply {
            tvModifyType.text = getString(if (modifyType == 0) R.string.modify_phone else R.string.modify_email)
            tvType.text = getString(if (modifyType == 0) R.string.phone_number else R.string.email_number)
            etAccount.hint = getString(if (modifyType == 0) R.string.modify_phone_hint else R.string.modify_email_hint)
            tvArea.visibility = if (modifyType == 0) View.VISIBLE else View.GONE
        }
        initHeadView()
        initClickListener()
    }

    private fun initHeadView() {
        bind.headView.init("", -1, defaultBackIcon)
    }

    /**
     * Kept with its leading plus for display. When the phone account is built, the plus becomes
     * 00, so +86 with input 12345 gives 008612345.
     */
    private var area = "+86"
    /**
     * A returned area_code replaces area, and a missing one keeps the current value. The country
     * name may be empty. The account field is cleared and the label shows the country followed by
     * the area.
     */
    private val countryLauncher = getLauncher {
        bind.apply {
            area = it.getStringExtra("area_code") ?: area
            val country = it.getStringExtra("country") ?: ""
            etAccount.setText("")
            tvArea.text = "$country$area"
        }
    }

    private fun initClickListener() {
        bind.apply {
            // each listener ignores repeated clicks within 2 seconds
            var areaLastClick = 0L
            tvArea.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - areaLastClick < 2000L) return@setOnClickListener
                areaLastClick = now
                countryLauncher.launch(newIntent(this@ModifyActivity, CountryActivity::class.java))
            }
            var codeLastClick = 0L
            tvCode.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - codeLastClick < 2000L) return@setOnClickListener
                codeLastClick = now
                KeyboardUtils.hideSoftInput(this@ModifyActivity)
                val input = etAccount.text.toString()
                // For phone, the old account is compared in the same 00-prefixed form that
                // getAccount produces.
                val oldAccount = intent.getStringExtra("account")
                if (modifyType == 1) {
                    if (oldAccount == input) {
                        makeToast(R.string.new_email_error)
                        return@setOnClickListener
                    }
                    // The whole input must contain exactly one @, with text on both sides and a
                    // dot followed by more text in the domain part. Any whitespace fails the
                    // match.
                    val match = """[^@ \t\r\n]+@[^@ \t\r\n]+\.[^@ \t\r\n]+""".toRegex().matches(input)
                    if (match) {
                        showCaptcha()
                    } else {
                        makeToast(getString(R.string.verify_email_error))
                    }
                } else {
                    // Phone input is only checked for being non-blank. No digit or length rule is
                    // applied before the code is requested.
                    if (input.isNotBlank()) {
                        if (oldAccount == "${area.replace("+", "00")}$input") {
                            makeToast(R.string.new_phone_error)
                            return@setOnClickListener
                        }
                        showCaptcha()
                    } else {
                        makeToast(getString(R.string.verify_phone_error))
                    }
                }
            }
            var confirmLastClick = 0L
            tvConfirm.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - confirmLastClick < 2000L) return@setOnClickListener
                confirmLastClick = now
                val input = etCode.text.toString()
                // matches needs the whole string to fit, so exactly six ASCII digits pass.
                if (input.matches(Regex("[0-9]{6}$"))) {
                    modifyPresenter.modify()
                } else {
                    makeToast(getString(R.string.verify_code_error))
                }
            }
        }
    }

    /**
     * Holds the last captcha validation value. It stays unchanged when captcha is off, and
     * getValidate returns whatever it holds.
     */
    private var validateStr = ""
    /**
     * With captcha on, the code request is sent only after a non-empty validation value arrives.
     * An empty value shows a failure popup and sends no request.
     */
    private fun showCaptcha() {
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

    override fun getAccountType(): String = modifyType.toString()

    override fun getAccount(): String {
        val account = bind.etAccount.text.toString()
        return if (modifyType == 0) {
            "${area.replace("+", "00")}$account"
        } else {
            account
        }
    }

    override fun getNewCode(): String = bind.etCode.text.toString()

    /**
     * On success the activity finishes, SafeStateActivity is closed too, and a bind_verify event
     * is posted for subscribers. On failure the presenter's message is shown and the screen stays
     * open.
     */
    override fun operateResult(isSuccess: Boolean, msg: String) {
        makeToast(if (isSuccess) getString(R.string.success) else msg)
        if (isSuccess) {
            finish()
            ActivityUtils.finishActivity(SafeStateActivity::class.java)
            EventBus.getDefault().post(Event("bind_verify"))
        }
    }

    override fun getValidate(): String = validateStr

    override fun getCodeAccount(): String = getAccount()

    /**
     * Sends 1 for phone and 2 for email, whereas getAccountType sends modifyType itself.
     */
    override fun getCodeUserType(): String = if (modifyType == 0) "1" else "2"

    override fun getCondition(): String {
        return when (modifyType) {
            0 -> "0" // 手机验证码
            1 -> "1" // 邮箱验证码
            else -> "2"
        }
    }

    override fun captchaResult(isSuccess: Boolean, msg: String) {
        // Only a successful code request starts the 60-second countdown on the code button.
        if (isSuccess) bind.tvCode.showDownTime(R.color.df_FF6A1B, 60) else showMessagePopup(msg)
    }

    /**
     * Clears captcha state held in CaptchaUtil when this screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        CaptchaUtil.clearCaptcha()
    }
}
