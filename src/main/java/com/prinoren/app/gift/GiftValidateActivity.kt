/*
 * Runs the security check a user must pass before sending a gift that is described by the
 * launching intent. On start it turns the ids in GiftUtil.checkList into check methods, shows the
 * first one and loads the user profile. If the pay-password method (id 6) is missing, it offers to
 * set one up and then puts it first. The user types a password or code for the selected method,
 * can request an SMS or email code for ids 4 and 5, or can switch methods. Confirming calls
 * SendGiftPresenter, which is served by the ISendGiftView getters; on success an EventBus event
 * chosen by the "from" extra is posted and the screen closes.
 */
package com.prinoren.app.gift

import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.LinearLayout

import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.account.custom.PayPasswordPopup
import com.prinoren.app.account.entity.UserResponse
import com.prinoren.app.account.presenter.CaptchaPresenter
import com.prinoren.app.account.presenter.UserPresenter
import com.prinoren.app.account.view.ICaptchaView
import com.prinoren.app.account.view.IUserView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.CommonPopup
import com.prinoren.app.customView.HeadView
import com.prinoren.app.databinding.ActivityGiftValidateBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.saveSpString
import com.prinoren.app.ext.showDownTime
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.toJson
import com.prinoren.app.ext.toObject
import com.prinoren.app.gift.custom.GiftCheckTypePopup
import com.prinoren.app.gift.custom.GiftConfirm
import com.prinoren.app.gift.entity.GiftResponse
import com.prinoren.app.gift.presenter.SendGiftPresenter
import com.prinoren.app.gift.view.ISendGiftView
import com.prinoren.app.utils.CaptchaUtil
import com.prinoren.app.utils.GiftUtil
import com.prinoren.app.utils.events.Event

import org.greenrobot.eventbus.EventBus

//红包校验
class GiftValidateActivity : BaseBindActivity(), ISendGiftView, ICaptchaView, IUserView {
    private val bind by lazy { ActivityGiftValidateBinding.inflate(layoutInflater) }
    override fun getRoot(): LinearLayout = bind.root
    override fun getTop(): View = bind.top
    private val giftPresenter by lazy { SendGiftPresenter(this) }
    private val captchaPresenter by lazy { CaptchaPresenter(this) }
    private val userPresenter by lazy { UserPresenter(this) }
    /**
     * Index into both checkList and checkTypeList, which are kept in the same order; it picks the
     * method that is shown and sent as the check type.
     */
    private var checkIndex = 0
    /**
     * Mutable copy of the shared ids, so the pay-password id can be inserted later;
     * showSetPasswordPopup writes this list back to GiftUtil.
     */
    private val checkList by lazy { GiftUtil.checkList.toMutableList() }
    /**
     * Display entries built by initCheckType in checkList order; an id outside 1–6 gets no entry.
     */
    val checkTypeList = mutableListOf<CheckType>()
    /**
     * Parsed from the JSON extra the first time a getter reads it; a missing extra throws at that
     * moment because of the !!.
     */
    private val gift by lazy { intent.getStringExtra("send_gift_data")!!.toObject(GiftConfirm::class.java) }
    private val peerIdValue by lazy { intent.getStringExtra("chat_peer_id") ?: "" }
    private val from by lazy { intent.getIntExtra("from", 0) } //0为群红包, 1为普通红包, 2为连环红包, 3为群空投红包
    /**
     * Filled by getUserDataSuccess; a null phone or email becomes an empty string.
     */
    private var phone = ""
    private var email = ""
    /**
     * Set by the code button just before a code request and read by getCodeAccount,
     * getCodeUserType and getCondition.
     */
    private var codeType = 0 // 0 手机 1 邮箱
    /**
     * Captcha token returned by getValidate; it keeps its previous value when captcha is disabled.
     */
    var validateStr = ""
    /**
     * Sets up the method entries, then applies the input mode and hint for checkIndex 0.
     */
    override fun initView() {
        initHeadView()
        initCheckType()
        showCheckType()
    }

    private fun initHeadView() {
        bind.headView.init("", 0, defaultBackIcon)
    }

    /**
     * getUserDataSuccess uses the result to decide whether to suggest a pay password.
     */
    override fun initData() {
        //先获取用户信息
        userPresenter.getUserCenterData()
    }

    override fun initListener() {
        //2秒内重复点击忽略
        var codeLastClick = 0L
        bind.tvCode.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - codeLastClick < 2000L) return@setOnClickListener
            codeLastClick = now
            // The button is only visible for ids 4 and 5, so id 4 selects phone and any other id
            // selects email.
            codeType = if (checkList[checkIndex] == 4) 0 else 1
            if (CaptchaUtil.useCaptcha) {
                CaptchaUtil.showCaptcha(object : CaptchaUtil.OnCaptchaValidateListener {
                    override fun onValidate(value: String) {
                        // An empty captcha result counts as a failure, and no code request is
                        // made.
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
        var confirmLastClick = 0L
        bind.tvConfirm.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - confirmLastClick < 2000L) return@setOnClickListener
            confirmLastClick = now
            // The blank-input check runs first, so an empty list is only reported once something
            // has been typed.
            if (bind.etPassword.text.toString().isBlank()) {
                showMessagePopup(getString(R.string.safe_validate_first))
                return@setOnClickListener
            }
            if (checkList.isEmpty()) {
                showMessagePopup(getString(R.string.unknown_error))
                return@setOnClickListener
            }
            giftPresenter.sendGift()
        }
        var otherLastClick = 0L
        bind.tvOther.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - otherLastClick < 2000L) return@setOnClickListener
            otherLastClick = now
            // The popup lists every method except the current one; the index check keeps removeAt
            // from going out of range.
            XPopup.Builder(this).asCustom(GiftCheckTypePopup(this).apply {
                checkList =
                    checkTypeList.toMutableList().apply { if (checkIndex in indices) removeAt(checkIndex) }
                // The popup returns a method id; its position in checkTypeList is then used as the
                // index into checkList as well, which depends on the two lists sharing one order.
                onItemClick = {
                    checkIndex = checkTypeList.indexOfFirst { type -> it == type.id }
                    bind.etPassword.setText("")
                    showCheckType()
                }
            }).show()
        }

    }

    /**
     * With an empty list this only shows an error and leaves the input field as it was.
     */
    private fun showCheckType() {
        if (checkList.isEmpty()) {
            showMessagePopup(getString(R.string.unknown_error))
            return
        }
        val id = checkList[checkIndex]
        //id为4/5 显示获取验证码
        bind.tvCode.visibility = if (id == 5 || id == 4) View.VISIBLE else View.GONE
        // Ids 1 and 3 take free text, while 2, 4, 5 and 6 take at most six digits; any other id
        // keeps the previous settings.
        when (id) {
            1, 3 -> {
                showTextFilter()
                bind.etPassword.setHint(if (id == 1) R.string.input_login_password else R.string.input_transfer_password)
            }
            2, 4, 5, 6 -> {
                showNumberFilter()
                when (id) {
                    2 -> bind.etPassword.setHint(R.string.google_code_hint)
                    4 -> bind.etPassword.setHint(R.string.input_sms_code)
                    5 -> bind.etPassword.setHint(R.string.input_email_code)
                    6 -> bind.etPassword.setHint(R.string.pay_pay_password_hint)
                }
            }
        }
    }

    private fun showTextFilter() {
        // The empty filter array removes the six-digit limit left behind by numeric mode.
        bind.etPassword.filters = arrayOf()
        bind.etPassword.inputType = InputType.TYPE_CLASS_TEXT
    }

    private fun showNumberFilter() {
        bind.etPassword.filters = arrayOf(InputFilter.LengthFilter(6))
        bind.etPassword.inputType = InputType.TYPE_CLASS_NUMBER
    }

    //获取校验类型
    private fun initCheckType() {
        // Keeps checkList order, and isDay() chooses between the day and night icon for each
        // entry.
        for (id in checkList) {
            when (id) {
                1 -> checkTypeList.add(
                    CheckType(
                        id,
                        if (isDay()) R.drawable.icon_login_password else R.drawable.icon_login_password_night,
                        R.string.login_password
                    )
                )
                2 -> checkTypeList.add(
                    CheckType(
                        id,
                        if (isDay()) R.drawable.icon_google_verify else R.drawable.icon_google_verify_night,
                        R.string.google_verify
                    )
                )
                3 -> checkTypeList.add(
                    CheckType(
                        id,
                        if (isDay()) R.drawable.icon_deal_password else R.drawable.icon_deal_password_night,
                        R.string.safe_transaction_password
                    )
                )
                4 -> checkTypeList.add(
                    CheckType(
                        id,
                        if (isDay()) R.drawable.icon_phone_verify else R.drawable.icon_phone_verify_night,
                        R.string.phone_verify
                    )
                )
                5 -> checkTypeList.add(
                    CheckType(
                        id,
                        if (isDay()) R.drawable.icon_email_verify else R.drawable.icon_email_verify_night,
                        R.string.email_verify
                    )
                )
                6 -> checkTypeList.add(
                    CheckType(
                        id,
                        if (isDay()) R.drawable.icon_pay_password else R.drawable.icon_pay_password_night,
                        R.string.pay_password
                    )
                )
            }
        }
    }

    override fun getCoinId(): String {
        return gift.coinId
    }

    override fun getTotalCoinQty(): String {
        return gift.coinQuantity
    }

    override fun getTotalPacketQty(): String {
        return gift.packetQuantity.toString()
    }

    override fun getWishWord(): String {
        return gift.wish
    }

    /**
     * Id of the current method as text, e.g. checkIndex 0 with checkList [6, 1] gives "6".
     */
    override fun getCheckType(): String {
        return checkList[checkIndex].toString()
    }

    override fun getCheckKey(): String {
        return bind.etPassword.text.toString()
    }

    override fun getBackgroundId(): String {
        return gift.backgroundId.toString()
    }

    override fun getPeerId(): String {
        return peerIdValue
    }

    /**
     * Group gifts (0) send "0" and group airdrops (3) send "1"; every other kind sends an empty
     * string.
     */
    override fun getIsActivity(): String {
        return when (from) {
            0 -> "0"
            3 -> "1"
            else -> ""
        }
    }

    /**
     * Only kinds 0 and 3 attach the response data to the event; when data is null no event is
     * posted, but the activity still finishes.
     */
    override fun sendGiftSuccess(response: GiftResponse) {
        response.data?.let {
            //发送消息
            val eventBus = EventBus.getDefault()
            when (from) {
                0 -> eventBus.post(Event("send_gift_success", it))
                3 -> eventBus.post(Event("send_activity_gift_success", it))
                else -> eventBus.post(Event("send_gift_success"))
            }
        }
        finish()
    }

    override fun sendGiftFailure(msg: String) {
        showMessagePopup(msg)
    }

    /**
     * The usercenter JSON is stored under the "safe_data" preference before the pay-password
     * prompt; with null data nothing happens.
     */
    override fun getUserDataSuccess(response: UserResponse) {
        response.data?.let { user ->
            phone = user.usercenter.phone ?: ""
            email = user.usercenter.email ?: ""
            saveSpString(this, "safe_data", toJson(user.usercenter))
            showPasswordPopup()
        }
    }

    private fun showPasswordPopup() {
        // The prompt appears only when no entry has id 6; its callback acts only on index 1, the
        // confirm button.
        if (checkTypeList.indexOfFirst { it.id == 6 } == -1) {
            XPopup.Builder(this)
                .asCustom(CommonPopup(this).apply {
                    setCancelText(getString(R.string.neglect))
                    setConfirmText(getString(R.string.go_setting))
                    setContent(getString(R.string.recommend_pay_password))
                    setOnConfirmClick { index ->
                        if (index == 1) {
                            showSetPasswordPopup()
                        }
                    }
                })
                .show()
        }
    }

    private fun showSetPasswordPopup() {
        XPopup.Builder(this)
            .asCustom(PayPasswordPopup(this).apply {
                type = 1
                // After a pay password is set, id 6 is put at the front of both lists and
                // selected; GiftUtil.checkList then points to this list, so later screens start
                // with it.
                onSetPaySuccess = {
                    checkIndex = 0
                    checkList.add(0, 6)
                    checkTypeList.add(
                        0,
                        CheckType(
                            6,
                            if (isDay()) R.drawable.icon_pay else R.drawable.icon_pay_night,
                            R.string.pay_password
                        )
                    )
                    GiftUtil.checkList = checkList
                    showCheckType()
                }
            })
            .show()
    }

    override fun getUserDataFailure(msg: String) {
        showMessagePopup(msg)
    }

    override fun getValidate(): String {
        return validateStr
    }

    /**
     * codeType 0 gives the phone number, user type "1" and condition "0"; codeType 1 gives the
     * email, "2" and "1".
     */
    override fun getCodeAccount(): String {
        return if (codeType == 0) phone else email
    }

    override fun getCodeUserType(): String {
        return if (codeType == 0) "1" else "2"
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
        } else {
            // A successful code request starts a 60-second countdown on the code button.
            bind.tvCode.showDownTime(R.color.df_FF6A1B, 60)
        }
    }

    /**
     * Captcha state is cleared when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        CaptchaUtil.clearCaptcha()
    }
}
