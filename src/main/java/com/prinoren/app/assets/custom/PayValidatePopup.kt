/*
 * Shows a bottom sheet that asks the user to confirm paying qty coinName to userName, with one
 * verification method active at a time, and passes the typed text to onConfirmClick. onCreate
 * reads the stored "safe_data" user record for phone and email, draws the amount, wires the clicks
 * and sets up the input for checkTypeList[checkIndex]. Callers must therefore fill the list,
 * index, text fields and both lambdas before the popup is shown. Asking for a code may first pass
 * a captcha; CaptchaPresenter then reads the account, user type and token back through this
 * class's ICaptchaView methods.
 */
package com.prinoren.app.assets.custom

import android.app.Activity
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.view.View
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.account.entity.UserResponse
import com.prinoren.app.account.presenter.CaptchaPresenter
import com.prinoren.app.account.view.ICaptchaView
import com.prinoren.app.databinding.PopupPayValidateBinding
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.showDownTime
import com.prinoren.app.ext.toObject
import com.prinoren.app.gift.CheckType
import com.prinoren.app.gift.custom.GiftCheckTypePopup
import com.prinoren.app.utils.CaptchaUtil

class PayValidatePopup(context: Context) : BottomPopupView(context),ICaptchaView {

    /**
     * The binding is made lazily from popupImplView, so it must not be touched before the layout
     * is inflated; onCreate is its first user.
     */
    private val bind by lazy { PopupPayValidateBinding.bind(popupImplView) }

    private val captchaPresenter by lazy { CaptchaPresenter(this) }

    private val checkTypeList = mutableListOf<CheckType>()

    /**
     * A position in checkTypeList, not a CheckType id; it must be in range when onCreate runs, or
     * showCheckType throws.
     */
    var checkIndex = 0

    var userName:String = ""
    var coinName:String = ""
    var qty:String = ""
    private var phoneStr:String = ""
    private var emailStr:String = ""
    /**
     * 0 means phone and 1 means email; only types 4 and 5 set it, so other types keep the last
     * value.
     */
    private var codeType = 0
    /**
     * Holds the captcha token for getValidate; it stays empty when CaptchaUtil.useCaptcha is
     * false.
     */
    private var validateStr:String = ""

    /**
     * Both are lateinit, so invoking one before the caller assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onCheckSelect:(index:Int)->Unit
    lateinit var onConfirmClick:(validateStr:String)->Unit

    fun getCheckTypeList(): List<CheckType> = checkTypeList

    // Appends to the existing list rather than replacing it
    fun setCheckTypeList(value:List<CheckType>){
        checkTypeList.addAll(value)
    }

    override fun getImplLayoutId() = R.layout.popup_pay_validate

    override fun onCreate() {
        // A missing or empty stored value leaves phone and email empty, which later blocks code
        // requests with an error message.
        val safeStr = getSpString(context,"safe_data")
        if(safeStr.isNotEmpty()){
            val safeData = safeStr.toObject(UserResponse.UserData.User::class.java)
            phoneStr = safeData.phone ?: ""
            emailStr = safeData.email ?: ""
        }

        showCoin()

        initListener()

        showCheckType()

    }
    private fun showCoin(){
        bind.tvQuantity.text = SimplifySpanBuild()
            .append(context.getString(R.string.pay_to,userName))
            .append("\n")
            .append(SpecialTextUnit(qty).setTextSize(30f).setTextColor(getDefaultTitleColor()).useTextBold())
            .append(SpecialTextUnit(" $coinName").setTextSize(12f).setTextColor(context.getColor(R.color.df_808080)))
            .build()
    }

    private fun showCheckType(){
        val checkType = checkTypeList[checkIndex]
        bind.tvType.text = context.getString(checkType.name)
        // Ids other than 1, 2, 4, 5 and 6 change only the title and keep the previous type's input
        // settings.
        when (checkType.id) {
            1 -> {
                bind.tvGetCode.visibility = View.GONE
                bind.etValidate.hint = context.getString(R.string.pay_login_password_hint)
                // Lifts the 6-character limit that numberInput may have set before the user
                // switched to the login password.
                bind.etValidate.filters = arrayOf(InputFilter.LengthFilter(Int.MAX_VALUE))
                bind.etValidate.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            2 -> {
                bind.etValidate.hint = context.getString(R.string.pay_google_hint)
                bind.tvGetCode.visibility = View.GONE
                numberInput()
            }
            4 -> {
                bind.etValidate.hint = context.getString(R.string.pay_phone_hint)
                bind.tvGetCode.visibility = View.VISIBLE
                // Selects the phone number and user type "1" for the next code request.
                codeType = 0
                numberInput()
            }
            5 -> {
                bind.etValidate.hint = context.getString(R.string.pay_email_hint)
                bind.tvGetCode.visibility = View.VISIBLE
                codeType = 1
                numberInput()
            }
            6 -> {
                bind.etValidate.hint = context.getString(R.string.pay_pay_password_hint)
                bind.tvGetCode.visibility = View.GONE
                numberInput()
            }
        }

    }
    private fun numberInput(){
        // Numeric types take at most 6 digits, masked as a password.
        bind.etValidate.filters = arrayOf(InputFilter.LengthFilter(6))
        bind.etValidate.inputType =  InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
    }

    private fun initListener(){
        // Each button keeps its own last-click time in its closure; a tap within 2000 ms of the
        // last accepted one is ignored, so taps at 10000 and 11500 ms fire once.
        var currentClickTime1 = 0L
        bind.tvContinue.setOnClickListener {
            val nowTime = System.currentTimeMillis()
            if (nowTime - currentClickTime1 < 2000) {
                return@setOnClickListener
            }
            currentClickTime1 = nowTime

            onConfirmClick.invoke(bind.etValidate.text.toString())
        }
        bind.tvType.setOnClickListener {
            dismiss()
        }
        var currentClickTime4 = 0L
        bind.tvGetCode.setOnClickListener {
            val nowTime = System.currentTimeMillis()
            if (nowTime - currentClickTime4 < 2000) {
                return@setOnClickListener
            }
            currentClickTime4 = nowTime

            // Without a stored contact for the chosen channel, no request is sent.
            if(codeType == 0 && phoneStr.isEmpty()){
                showMessagePopup(context.getString(R.string.unknown_error))
                return@setOnClickListener
            }
            if(codeType == 1 && emailStr.isEmpty()){
                showMessagePopup(context.getString(R.string.unknown_error))
                return@setOnClickListener
            }

            // With captcha on, verification starts only after a non-empty token, which is saved
            // first so getValidate can return it.
            if(CaptchaUtil.useCaptcha){
                CaptchaUtil.showCaptcha(object: CaptchaUtil.OnCaptchaValidateListener {
                    override fun onValidate(value: String) {
                        if(value.isEmpty()) {
                            showMessagePopup(context.getString(R.string.captcha_failure))
                            return
                        }
                        validateStr = value
                        captchaPresenter.captchaVerify()
                    }
                })
            }else{
                captchaPresenter.captchaVerify()
            }
        }

        var currentClickTime2 = 0L
        bind.tvOther.setOnClickListener {
            val nowTime = System.currentTimeMillis()
            if (nowTime - currentClickTime2 < 2000) {
                return@setOnClickListener
            }
            currentClickTime2 = nowTime

            val gpvCheck = XPopup.Builder(context)
                .asCustom(
                    GiftCheckTypePopup(context).apply {
                        // The picker gets a copy without the current option; removeAt uses
                        // checkIndex, so the index must match the list.
                        checkList = mutableListOf<CheckType>().apply {
                            addAll(checkTypeList)
                            removeAt(checkIndex)
                        }
                        // Maps the chosen id back to its position in the full list, clears the
                        // input, sets up the new type and reports the index.
                        onItemClick = { id ->
                            checkIndex = checkTypeList.indexOfFirst { it.id == id }
                            bind.etValidate.setText("")
                            showCheckType()
                            onCheckSelect.invoke(checkIndex)
                        }
                    }
                )
            gpvCheck.show()
        }
    }

    override fun getValidate() = validateStr

    /**
     * These getters feed captchaPresenter; codeType 0 gives the phone and user type "1", and any
     * other value gives the email and "2".
     */
    override fun getCodeAccount() = if(codeType == 0) phoneStr else emailStr
    override fun getCodeUserType() = if(codeType == 0) "1" else "2"
    override fun getCondition(): String {
        return when (codeType) {
            0 -> "0"
            1 -> "1"
            else -> "2"
        }
    }

    /**
     * Throws ClassCastException if the popup was built with a non-Activity context.
     */
    override fun obtainActivity() = context as Activity

    override fun captchaResult(isSuccess: Boolean, msg: String) {
        // On success the code button counts down for 60 seconds; on failure the presenter's
        // message is shown.
        if (!isSuccess) showMessagePopup(msg) else bind.tvGetCode.showDownTime(R.color.df_FF6A1B, 60)
    }

}
