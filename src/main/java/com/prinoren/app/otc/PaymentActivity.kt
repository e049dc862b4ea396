/*
 * Adds or edits one payment method, with the mode taken from the "bind_or_modify" extra (0 adds, 1
 * edits) and the method type from "payment_type". In edit mode the stored record is unpacked into
 * the activity's fields, which then seed a form fragment chosen by type: types 1–2, 3, 4 and 5–8
 * each share one fragment. A fragment reports user actions through action(), which copies the
 * entered values into the same fields and then asks PaymentPresenter to bind or modify. The
 * IPaymentView getters return those fields. The merchant check result is kept in isMerchant and
 * passed on to the type 1–3 fragments.
 */
package com.prinoren.app.otc

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.databinding.ActivityPaymentBinding
import com.prinoren.app.ext.DrawableSide
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getScreenWidth
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.loadPictureDrawable
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.showStatusBarForResize
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.Param
import com.prinoren.app.otc.custom.PaymentTypePopup
import com.prinoren.app.otc.fragment.BankPayFragment
import com.prinoren.app.otc.fragment.CashPayFragment
import com.prinoren.app.otc.fragment.CnMobilePayFragment
import com.prinoren.app.otc.fragment.ForeignMobilePayFragment
import com.prinoren.app.otc.presenter.CheckMerchantPresenter
import com.prinoren.app.otc.presenter.PaymentPresenter
import com.prinoren.app.otc.response.PaymentListResponse
import com.prinoren.app.otc.view.ICheckMerchantView
import com.prinoren.app.otc.view.IPaymentView
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

/**
 * 支付方式 添加或修改
 */
class PaymentActivity : BaseBindActivity(), IPaymentView, ICheckMerchantView, BasePayFragment.OnActionListener {

    //View Binding
    private val bind by lazy { ActivityPaymentBinding.inflate(layoutInflater) }

    //各种 支付类型的 Fragment
    private var cnMobileFragment: CnMobilePayFragment? = null

    /**
     * Each fragment field stays null until showFragment first needs that type, then is kept, so
     * switching back to a type reuses the same instance.
     */
    private var bankFragment: BankPayFragment? = null

    private var cashFragment: CashPayFragment? = null

    private var foreignMobileFragment: ForeignMobilePayFragment? = null

    //P层
    private val paymentPresenter by lazy { PaymentPresenter(this) }

    /**
     * Its answer arrives in checkMerchantResult on success or checkError on failure.
     */
    private val merchantPresenter by lazy { CheckMerchantPresenter(this) }

    //传递过来的参数  添加(0)或修改(1)
    internal val actionType: Int by lazy { intent.getIntExtra("bind_or_modify", 0) }

    //是否 是 商家
    private var isMerchant = false

    //付款方式
    private var payType: Int = 1

    //修改时的 paymentId
    private var paymentId = ""

    //用户昵称
    private var userName = ""

    //账号
    private var account = ""

    //二维码 / 银行卡名称
    private var codeAndBankName = ""

    override fun getRoot(): LinearLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initStatusBar() {
        showStatusBarForResize(this, bind.top, isDark = isDay())
    }

    override fun initView() {
        // A missing extra falls back to 3 (bank card); the when below maps every value outside
        // 1..7, including 8 and unknown numbers, to the GPay label.
        payType = intent.getIntExtra("payment_type", 3)
        bind.tvPayType.setText(
            when (payType) {
                1 -> R.string.we_chat               //微信
                2 -> R.string.ali_pay               //支付宝
                3 -> R.string.bankcard              //银行卡
                4 -> R.string.cash                  //现金交易
                5 -> R.string.paytm                 //PAYTM
                6 -> R.string.phonepe               //PhonePe
                7 -> R.string.upi                   //UPI
                else -> R.string.gpay               //GPay
            }
        )
        showTopImage()
        // Only 0 and 1 have branches, so any other action value loads no record and shows no
        // dropdown arrow.
        if (actionType != 0) {
            if (actionType == 1) {
                // Edit mode needs "payment_data" as a serialized PaymentData; without it the !!
                // throws before anything is shown.
                with(intent.getStringExtra("payment_data")!!.toObject(PaymentListResponse.PaymentData::class.java)) {
                    userName = this.username
                    paymentId = this.id
                    // Type 4 copies only the name and id, and types 5–8 leave codeAndBankName
                    // empty, since those forms take no QR code or bank name.
                    when (payType) {
                        1, 2, 3 -> {
                            this@PaymentActivity.account = this.account
                            codeAndBankName = this.qrcodeOrBankname
                        }

                        5, 6, 7, 8 -> {
                            this@PaymentActivity.account = this.account
                        }
                    }
                }
            }
        } else {
            // The arrow appears only when adding, matching the click listener, which opens the
            // type popup only when actionType is 0.
            bind.tvPayType.loadPictureDrawable(
                if (isDay()) R.drawable.icon_down_black else R.drawable.icon_down_white,
                side = DrawableSide.END
            )
        }
        // Runs after the fields are filled, because showFragment hands them to the fragment
        // factories as arguments.
        initHeadView()
        initTopImage()
        showFragment()
    }

    /**
     * 显示不同付款方式的 布局
     */
    private fun showFragment() {
        // A payType outside 1..8 matches no branch, so the container stays empty.
        when (payType) {
            1, 2 -> {
                // Types 1 and 2 share this instance, built with the type current at first
                // creation; later switches between them go through reset() in showPayTypePopup.
                if (cnMobileFragment == null) {
                    cnMobileFragment = CnMobilePayFragment.createInstance(
                        payType = payType,
                        action = actionType,
                        account = account,
                        codeUrl = codeAndBankName
                    ).apply {
                        onActionListener = this@PaymentActivity
                        // Set on each view the fragment makes; none exists yet here.
                        viewLifecycleOwnerLiveData.observe(this@PaymentActivity) { if (it != null) setMerchant(isMerchant) }
                    }
                }
                // replace() clears whatever other fragment sits in the container, so a fragment
                // swapped out is no longer added and takes the replace path again on return.
                // commitAllowingStateLoss lets this run even after state is saved, at the risk of
                // the change being dropped on restore.
                supportFragmentManager.beginTransaction().run {
                    if (cnMobileFragment!!.isAdded) {
                        show(cnMobileFragment!!)
                    } else {
                        replace(R.id.container, cnMobileFragment!!)
                    }
                    commitAllowingStateLoss()
                }
            }

            3 -> {
                if (bankFragment == null) {
                    bankFragment = BankPayFragment.createInstance(
                        actionType,
                        userName,
                        codeAndBankName,
                        account
                    ).apply {
                        onActionListener = this@PaymentActivity
                        viewLifecycleOwnerLiveData.observe(this@PaymentActivity) { if (it != null) setMerchant(isMerchant) }
                    }
                }
                supportFragmentManager.beginTransaction().run {
                    if (bankFragment!!.isAdded) {
                        show(bankFragment!!)
                    } else {
                        replace(R.id.container, bankFragment!!)
                    }
                    commitAllowingStateLoss()
                }
            }

            // Unlike the bank and mobile fragments, the cash and foreign forms get no merchant
            // observer, and checkMerchantResult does not pass them the status either.
            4 -> {
                if (cashFragment == null) {
                    cashFragment = CashPayFragment.createInstance(
                        actionType,
                        userName
                    ).apply {
                        onActionListener = this@PaymentActivity
                    }
                }
                supportFragmentManager.beginTransaction().run {
                    if (cashFragment!!.isAdded) {
                        show(cashFragment!!)
                    } else {
                        replace(R.id.container, cashFragment!!)
                    }
                    commitAllowingStateLoss()
                }
            }

            5, 6, 7, 8 -> {
                if (foreignMobileFragment == null) {
                    foreignMobileFragment = ForeignMobilePayFragment
                        .createInstance(
                            payType,
                            actionType,
                            userName,
                            account
                        ).apply {
                            onActionListener = this@PaymentActivity
                        }
                }
                supportFragmentManager.beginTransaction().run {
                    if (foreignMobileFragment!!.isAdded) {
                        show(foreignMobileFragment!!)
                    } else {
                        replace(R.id.container, foreignMobileFragment!!)
                    }
                    commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * 显示 顶部图片
     */
    private fun showTopImage() {
        bind.ivPayType.setImageResource(
            when (payType) {
                1 -> R.drawable.bind_we_chat        //微信
                2 -> R.drawable.bind_ali            //支付宝
                3 -> R.drawable.bind_bankcard       //银行卡
                4 -> R.drawable.bind_cash           //现金交易
                5 -> R.drawable.bind_paytm          //PAYTM
                6 -> R.drawable.bind_phonepe        //PhonePe
                7 -> R.drawable.bind_upi            //UPI
                else -> R.drawable.bind_gpay        //GPay
            }
        )
    }

    /**
     * 初始化 顶部图片
     */
    private fun initTopImage() {
        // The image spans the screen width minus getPxi(30).
        val width = getScreenWidth() - getPxi(30)
        // The height scales with the width, keeping the proportions the image has at a width of
        // 930 (a height of 269100 / 930).
        val height = (width.toLong() * 269100 / (930L * 930L)).toInt()
        // For a width of 1050 the height is 1050 * 269100 / 864900 = 326 after integer division;
        // the Long product keeps widths above about 7980 from overflowing Int.
        bind.ivPayType.layoutParams = LinearLayout.LayoutParams(
            width,
            height
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        }
    }

    /**
     * 初始化标题
     */
    private fun initHeadView() {
        // Every non-zero actionType gets the modify title.
        bind.headView.init(
            title = getString(if (actionType == 0) R.string.add_payment else R.string.modify_payment),
            titleColor = getDefaultTitleColor(),
            backIcon = getDefaultBackIcon()
        )
    }

    override fun initData() {
        // isMerchant stays false until this request answers, so forms shown before then see the
        // non-merchant state.
        merchantPresenter.checkMerchant(RequestState.STATE_REFRESH)
    }

    override fun initListener() {
        //选择 付款类型（2 秒内的重复点击忽略）
        var lastPayTypeClick = 0L
        bind.tvPayType.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastPayTypeClick < 2000L) {
                return@setOnClickListener
            }
            lastPayTypeClick = currentTimeMillis
            // In edit mode the click still updates the timestamp but opens nothing, so the type
            // cannot change.
            if (actionType == 0) {
                showPayTypePopup()
            }
        }

        //确定（2 秒内的重复点击忽略）
        var lastConfirmClick = 0L
        // This timestamp is separate, so a type click does not hold back a confirm click.
        bind.tvConfirm.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastConfirmClick < 2000L) {
                return@setOnClickListener
            }
            lastConfirmClick = currentTimeMillis
            onConfirmClick()
        }
    }

    /**
     * 执行 确定 点击
     */
    fun onConfirmClick() {
        // Hands the confirm to the visible type's fragment; a null fragment makes the call do
        // nothing.
        when (payType) {
            1, 2 -> cnMobileFragment?.onConfirmClick()
            3 -> bankFragment?.onConfirmClick()
            4 -> cashFragment?.onConfirmClick()
            5, 6, 7, 8 -> foreignMobileFragment?.onConfirmClick()
        }
    }

    /**
     * 选择 支付方式的弹窗
     */
    fun showPayTypePopup() {
        XPopup.Builder(this)
            .enableDrag(false)
            .asCustom(
                PaymentTypePopup(this).apply {
                    // Preselects the current type in the popup.
                    type = payType
                    onConfirmClick = { type ->
                        if (type != payType) {
                            // payType must be set first, because showFragment and showTopImage
                            // both read it. showFragment also creates the fragment when it is
                            // absent, so the reset below always finds one for types 1–8. userName,
                            // account and codeAndBankName keep their earlier values until a
                            // fragment reports new ones through action().
                            payType = type
                            //刷新界面
                            showFragment()
                            showTopImage()
                            when (type) {
                                1 -> {
                                    // These labels repeat the mapping in initView, so a new type
                                    // needs an entry in both places.
                                    bind.tvPayType.text = getString(R.string.we_chat)
                                    cnMobileFragment?.reset(payType)
                                }

                                2 -> {
                                    bind.tvPayType.text = getString(R.string.ali_pay)
                                    cnMobileFragment?.reset(payType)
                                }

                                3 -> {
                                    bind.tvPayType.text = getString(R.string.bankcard)
                                    bankFragment?.reset(payType)
                                }

                                4 -> {
                                    bind.tvPayType.text = getString(R.string.cash)
                                    cashFragment?.reset(payType)
                                }

                                5 -> {
                                    bind.tvPayType.text = getString(R.string.paytm)
                                    foreignMobileFragment?.reset(payType)
                                }

                                6 -> {
                                    bind.tvPayType.text = getString(R.string.phonepe)
                                    foreignMobileFragment?.reset(payType)
                                }

                                7 -> {
                                    bind.tvPayType.text = getString(R.string.upi)
                                    foreignMobileFragment?.reset(payType)
                                }

                                8 -> {
                                    bind.tvPayType.text = getString(R.string.gpay)
                                    foreignMobileFragment?.reset(payType)
                                }
                            }
                        }
                    }
                }).show()
    }

    /**
     * Each getter returns the last value stored by action() or loaded in edit mode, and empty
     * strings when neither has happened.
     */
    override fun getNickName(): String = userName

    override fun getAccount(): String = account

    override fun getQrCodeOrBank(): String = codeAndBankName

    /**
     * The numeric type is sent as text, e.g. 5 becomes "5".
     */
    override fun getType(): String = payType.toString()

    override fun getPaymentId(): String = paymentId

    /**
     * Success shows the generic success text instead of msg. The refresh event and finish() wait
     * for the popup's finish callback, while a failure shows msg and keeps the screen open.
     */
    override fun operateResult(isSuccess: Boolean, msg: String) {
        showMessagePopup(
            msg = if (isSuccess) getString(R.string.success) else msg,
            onFinishListener = {
                if (isSuccess) {
                    //通知支付方式 界面刷新
                    EventBus.getDefault().post(Event("update_payment"))
                    finish()
                }
            }
        )
    }

    override fun checkMerchantResult(response: BaseResponse) {
        // The flag is stored as well as forwarded, so a 1–3 fragment whose view appears later
        // still gets it through its view-lifecycle observer.
        isMerchant = response.success
        when (payType) {
            1, 2 -> cnMobileFragment?.setMerchant(isMerchant)
            3 -> bankFragment?.setMerchant(isMerchant)
        }
    }

    /**
     * Only a popup is shown; isMerchant stays at its previous value.
     */
    override fun checkError(msg: String) {
        showMessagePopup(msg)
    }

    /**
     * 页面操作 回调 提交给 presenter
     * @param actionType Int 操作类型
     * @param data Any 点击产生的回调   ...其他回调数值
     */

    override fun action(actionType: Int, data: Any?) {
        // The parameter shadows the property of the same name, so the edit mode below is read as
        // this.actionType. Code 1 submits the form, 2 and 3 open prompt pages, and 4 and 5 open
        // PromptActivity with "question" and 0.
        when (actionType) {
            1 -> {
                when (payType) {
                    1, 2 -> {
                        // For WeChat and Alipay the triple is (name, account, QR code); the casts
                        // throw ClassCastException if a fragment sends another shape.
                        data as Param<String, String, String>
                        userName = data.first
                        account = data.second
                        codeAndBankName = data.third
                    }

                    3 -> {
                        // The bank triple is in a different order, (name, bank name, account), so
                        // the second and third values go to the opposite fields compared with
                        // types 1–2.
                        data as Param<String, String, String>
                        userName = data.first
                        codeAndBankName = data.second
                        account = data.third
                    }

                    4 -> {
                        userName = data as String
                    }

                    5, 6, 7, 8 -> {
                        data as Pair<String, String>
                        userName = data.first
                        account = data.second
                    }
                }
                // Adding calls bindPayment and editing calls modifyPayment, after the fields above
                // are updated; any other mode submits nothing.
                when (this.actionType) {
                    0 -> paymentPresenter.bindPayment()
                    1 -> paymentPresenter.modifyPayment()
                }
            }

            2 -> {
                // The question number depends only on whether the type is WeChat: code 2 with
                // payType 1 opens question 1, and with any other type question 3.
                startActivity(
                    PromptActivity::class.java,
                    bundleOf("question" to if (payType == 1) 1 else 3)
                )
            }

            3 -> {
                // Same rule with 2 and 4, e.g. payType 3 with code 3 opens question 4.
                startActivity(
                    PromptActivity::class.java,
                    bundleOf("question" to if (payType == 1) 2 else 4)
                )
            }

            // Unlike codes 2 and 3, this passes the "question" key and 0 through a different
            // startActivity overload instead of a bundle.
            4, 5 -> startActivity(
                "question",
                0,
                PromptActivity::class.java
            )
        }
    }
}
