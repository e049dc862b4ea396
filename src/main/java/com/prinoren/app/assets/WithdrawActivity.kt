/*
 * Runs a withdrawal screen that loads the user's assets, picks a coin, and lets a chain or web tab
 * fragment supply the network and address. It then checks the amount against the network's limits
 * and the balance and sends the request. Nothing is set up until getAssetSuccess sets currentCoin,
 * builds the pager and fills the labels. A withdraw tap runs in this order: identity check, then
 * onWithdrawClick, then the tip screen, then a user-center fetch, then the verification dialog,
 * then withdrawPresenter.withdraw(). The presenters read the state gathered along the way through
 * this activity's getter overrides. Fragments report network and address choices back through
 * onAction, and the activity pushes coin changes, resets and touches to them with
 * actionFromActivity.
 */
package com.prinoren.app.assets

import android.app.Dialog
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.lxj.xpopup.XPopup
import com.zendetor.base.ParticleNetwork
import com.zendetor.network.ParticleNetworkAuth.isLogin
import com.prinoren.app.R
import com.prinoren.app.account.AttestActivity
import com.prinoren.app.account.entity.IdentityResponse
import com.prinoren.app.account.entity.UserResponse
import com.prinoren.app.account.presenter.CaptchaPresenter
import com.prinoren.app.account.presenter.IdentityPresenter
import com.prinoren.app.account.presenter.UserPresenter
import com.prinoren.app.account.view.ICaptchaView
import com.prinoren.app.account.view.IIdentityView
import com.prinoren.app.account.view.IUserView
import com.prinoren.app.assets.custom.DepositWithdrawTipPopup
import com.prinoren.app.assets.custom.WithdrawBottomPopup
import com.prinoren.app.assets.custom.WithdrawFeePopup
import com.prinoren.app.assets.entity.AssetResponse
import com.prinoren.app.assets.entity.AssetResponse.DataBean.CoinListBean
import com.prinoren.app.assets.entity.MoreChain
import com.prinoren.app.assets.entity.WithdrawResult
import com.prinoren.app.assets.fragment.ChainWithdrawFragment
import com.prinoren.app.assets.fragment.WebWithdrawFragment
import com.prinoren.app.assets.presenter.AssetPresenter
import com.prinoren.app.assets.presenter.WithdrawPresenter
import com.prinoren.app.assets.view.IAssetView
import com.prinoren.app.assets.view.IWithdrawView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.base.BaseViewPagerAdapter
import com.prinoren.app.databinding.ActivityWithdrawBinding
import com.prinoren.app.ext.getLauncher
import com.prinoren.app.ext.getSpInt
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.saveSpInt
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.showStatusBarForResize
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.stripZeroStringNoFormat
import com.prinoren.app.ext.getScreenWidth
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.toJson
import com.prinoren.app.ext.notMatch
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.custom.NoAttestPopup
import com.prinoren.app.otc.presenter.SingleBalancePresenter
import com.prinoren.app.otc.view.ISingleBalanceView
import com.prinoren.app.quote.fragment.ViewPager2Delegate2
import com.prinoren.app.utils.CaptchaUtil
import com.prinoren.app.utils.getVerifyDialog
import com.prinoren.app.utils.VerifyListener
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Each presenter below is given this activity as its view, so the getters here feed their requests
 * and the success and failure overrides receive their results.
 */
class WithdrawActivity : BaseBindActivity(), IWithdrawView, ICaptchaView,
    IUserView, BaseBindFragment.OnActionListener, ISingleBalanceView, IAssetView, IIdentityView {

    private val bind by lazy { ActivityWithdrawBinding.inflate(layoutInflater) }

    private val withdrawPresenter by lazy { WithdrawPresenter(this) }
    private val coinPresenter by lazy { AssetPresenter(this) }
    private val userPresenter by lazy { UserPresenter(this) }
    private val captchaPresenter by lazy { CaptchaPresenter(this) }
    private val balancePresenter by lazy { SingleBalancePresenter(this) }
    private val identityPresenter by lazy { IdentityPresenter(this) }

    /**
     * Set by initCoinData or by a coin picked in the popup. showData, showWithdrawData, the amount
     * watcher and dispatchTouchEvent guard with isInitialized; the other readers assume it is
     * already set.
     */
    internal lateinit var currentCoin: CoinListBean

    /**
     * Holds only coins with allowWithdraw == 1. It backs the coin picker and the default coin
     * choice.
     */
    private val allowList = ArrayList<CoinListBean>()

    private val eventBus = EventBus.getDefault()

    /**
     * Stays null until a fragment sends ACTION_SELECT_MAIN_NET, and goes back to null on a tab
     * switch or coin change. While null, onWithdrawClick refuses to go on, and the fee and limit
     * labels fall back to the moreWithdrawList entry whose id equals the coin id.
     */
    private var currentChain: MoreChain? = null

    /**
     * address0 belongs to tab 0 and address1 to tab 1. ACTION_UPDATE_ADDRESS fills the one for the
     * tab currently shown.
     */
    private var address0 = ""
    private var address1 = ""
    /**
     * Written only after onWithdrawClick passes every check. When feeType is 0 it already includes
     * the fee, and getQuantity hands it to the withdraw request.
     */
    private var amount = "0"


    /**
     * Filled from the verification dialog's submit callback just before withdraw() runs, then read
     * back through the getters.
     */
    private var password = ""
    private var emailCode = ""
    private var phoneCode = ""
    private var googleCode = ""

    /**
     * Filled only when the matching status is 1. An empty value tells the dialog to hide that
     * channel.
     */
    private var emailStr = ""
    private var phoneStr = ""

    private var useGoogle = false
    private var usePassword = false

    private var dialog: Dialog? = null

    /**
     * 0 adds the network fee on top of the typed amount. Any other value takes the fee out of it,
     * as showReceiveAmount and onWithdrawClick show.
     */
    private var feeType = 1

    /**
     * Comes from the first element of the tab 0 address pair. When the network allows ENS names, a
     * true value lets an address through even if it fails the regex.
     */
    private var isCheckEns = false
    /**
     * Last value from getBalanceSuccess. onWithdrawClick compares the final quantity against it.
     */
    private var coinBalance = BigDecimal.ZERO

    private var validateStr = ""

    /**
     * 0 means phone and 1 means email. It picks the account, user type and condition the captcha
     * presenter reads.
     */
    private var codeType = 0

    override fun initStatusBar() {
        showStatusBarForResize(bind.top, isDay())
    }

    override fun getRoot(): ConstraintLayout {
        return bind.root
    }

    override fun getTop(): View {
        return bind.top
    }

    /**
     * The guidance popup shows only while the stored "type_withdraw" flag is still 0.
     */
    override fun initView() {
        initHeadView()
        if (getSpInt("type_withdraw", 0) == 0) {
            showGuidanceDialog()
        }
    }

    /**
     * Needs at least one coin with allowWithdraw == 1 when no coin_id extra is given, or
     * allowList[0] throws. With an id, the matching coin becomes current even if it is not in
     * allowList, and every allowed coin is still collected for the picker.
     */
    private fun initCoinData(coinList: List<CoinListBean>) {
        val currentCoinId = intent.getIntExtra("coin_id", COIN_DEFAULT)
        if (currentCoinId == COIN_DEFAULT) {
            for (coin in coinList) {
                if (coin.allowWithdraw == 1) {
                    allowList.add(coin)
                }
            }
            currentCoin = allowList[0]
        } else {
            for (coin in coinList) {
                if (coin.allowWithdraw == 1) {
                    allowList.add(coin)
                }
                if (currentCoinId == coin.id) {
                    currentCoin = coin
                }

            }
        }
    }

    /**
     * Dismissing the popup stores 1 under "type_withdraw", so initView skips it from then on.
     */
    private fun showGuidanceDialog() {
        XPopup.Builder(this).enableDrag(false).asCustom(DepositWithdrawTipPopup(this).apply {
            type = "type_withdraw"
            onDismissListener = {
                this@WithdrawActivity.saveSpInt("type_withdraw", 1)
            }
        }).show()
    }

    private fun showData() {
        if (::currentCoin.isInitialized) {
            bind.tvCoin.text = currentCoin.shortName
            bind.ivCoin.loadPicture(currentCoin.image)
        }
    }

    private fun initHeadView() {
        bind.headView.apply {
            init(
                getString(R.string.withdraw_assets), getDefaultTitleColor(),
                getDefaultBackIcon(),
                if (isDay()) R.drawable.record_left else R.drawable.record_left_night
            )
            // Param 0 is the back icon and 1 the record icon. The record screen opens on tab 1,
            // filtered to the current coin.
            setOnClick { param ->
                when (param) {
                    0 -> finish()
                    1 -> {
                        startActivity(
                            AssetRecordActivity::class.java,
                            bundleOf(
                                "record_tab" to 1,
                                "coin_id" to currentCoin.id,
                                "coin_name" to currentCoin.shortName
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Only the asset request starts here. The rest of the setup waits for getAssetSuccess.
     */
    override fun initData() {
        coinPresenter.getAsset(RequestState.STATE_DIALOG)
    }

    override fun initListener() {
        bind.apply {
            // 2 秒内的重复点击忽略
            var lastCoinClick = 0L
            coinLayout.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastCoinClick < 2000L) return@setOnClickListener
                lastCoinClick = currentTimeMillis
                showSelectCoinPopup()
            }
            var lastWithdrawClick = 0L
            tvWithdraw.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastWithdrawClick < 2000L) return@setOnClickListener
                lastWithdrawClick = currentTimeMillis
                // The withdraw tap only asks for identity data. Validation carries on in
                // getIdentitySuccess once the identity is confirmed.
                identityPresenter.getIdentityData()
            }
            var lastTotalClick = 0L
            tvTotal.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastTotalClick < 2000L) return@setOnClickListener
                lastTotalClick = currentTimeMillis
                // Fills in the coin's balance cut down to qtyDecimal. For example, 12.345678 with
                // qtyDecimal 4 becomes "12.3456", and trailing zeros are dropped.
                etAmount.setText(currentCoin.banlance.setScale(
                    currentCoin.qtyDecimal, RoundingMode.DOWN
                ).stripTrailingZeros().toPlainString())
            }
            etAmount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Cuts input with too many decimals. For example, "1.23456" with qtyDecimal 2
                // becomes "1.23" and "1.500" becomes "1.5". The setText call runs the watcher
                // again, but the second pass is within scale and stops. Text that does not parse,
                // such as a lone ".", throws into the empty catch, so the receive amount is not
                // refreshed for it.
                override fun afterTextChanged(s: Editable?) {
                    try {
                       if (this@WithdrawActivity::currentCoin.isInitialized) {
                           val balance = s.toString()
                           if (balance.isNotEmpty()) {
                               val decimal = BigDecimal(balance)
                               val scale = decimal.scale()
                               if (scale > currentCoin.qtyDecimal) {
                                   etAmount.setText(
                                       decimal.setScale(
                                           currentCoin.qtyDecimal, RoundingMode.DOWN
                                       ).stripTrailingZeros().toPlainString()
                                   )
                                   // setText puts the cursor at the start, so it is moved back to
                                   // the end of the text.
                                   etAmount.setSelection(etAmount.text.length)
                               }
                           }
                           showReceiveAmount()
                       }
                    } catch (e: Exception) {
                    }
                }
            })

            var lastReceiveClick = 0L
            tvReceiveAmount.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastReceiveClick < 2000L) return@setOnClickListener
                lastReceiveClick = currentTimeMillis
                showFeeTypePopup()
            }
        }
    }

    /**
     * The popup opens on the current fee type. Picking one stores it and recomputes only the
     * receive amount.
     */
    internal fun showFeeTypePopup() {
        XPopup.Builder(this).asCustom(WithdrawFeePopup(this).apply {
            feeType = this@WithdrawActivity.feeType
            onSelect = {
                this@WithdrawActivity.feeType = it
                showReceiveAmount()
            }
        }).show()
    }

    private fun initViewPager() {
        bind.apply {
            // Matches pagerAdapter, which adds the web fragment only when logged in, so the web
            // tab and its page exist together.
            if (!ParticleNetwork.isLogin()) {
                tvWeb.visibility = View.GONE
            }
            // With swiping off, pages change only through the tab layout, which fires the callback
            // below.
            viewPager.isUserInputEnabled = false
            viewPager.adapter = pagerAdapter
            tabLayout.tabIndicator.indicatorDrawable =
                generateBackground(0f, if (isDay()) Color.BLACK else Color.WHITE)
            // On every tab change the network choice and that tab's address are cleared, and the
            // fragment at that position is told to reset. Position 1 exists only when the web
            // fragment was added.
            ViewPager2Delegate2.install(viewPager, tabLayout) { position, _ ->
                currentChain = null
                when (position) {
                    0 -> {
                        isCheckEns = false
                        address0 = ""
                    }
                    1 -> {
                        address1 = ""
                    }
                }
                pagerAdapter.fragmentList[position].actionFromActivity(ACTION_RESET)
            }
        }
    }

    /**
     * Built on first access and reads currentCoin, so it must not be touched before initCoinData.
     * initViewPager and the guarded dispatchTouchEvent respect this. Each fragment gets the coin
     * as JSON and this activity as its onAction listener.
     */
    private val pagerAdapter by lazy {
        BaseViewPagerAdapter(
            this, arrayListOf<BaseBindFragment>().apply {
                add(ChainWithdrawFragment.createInstance(currentCoin.toJson()).apply {
                    actionFromFragment = this@WithdrawActivity
                })
                if (ParticleNetwork.isLogin()) {
                    add(WebWithdrawFragment.createInstance(currentCoin.toJson()).apply {
                        actionFromFragment = this@WithdrawActivity
                    })
                }
            }
        )
    }

    private fun onWithdrawClick() {
        try {
            // Local copies let the nullable currentChain be smart-cast after the null check.
            val currentCoin = currentCoin
            var quantity = BigDecimal(bind.etAmount.text.toString())
            val currentChain = currentChain
            if (currentChain == null) {
                showMessagePopup(getString(R.string.select_main_net_first))
            } else {
                // For example, typing 10 with a 0.5 fee checks 10.5 against the limits and balance
                // when feeType is 0, and checks 10 otherwise.
                if (feeType == 0) {
                    quantity += currentChain.withdrawFee
                }
                if (quantity.compareTo(currentChain.minOutQty) < 0) {
                    showMessagePopup(getString(R.string.withdraw_min) + ":" + currentChain.minOutQty.downStripZeroString(
                        currentCoin.qtyDecimal
                    ) + currentCoin.shortName)
                } else if (quantity.compareTo(currentChain.maxOutQty) > 0) {
                    showMessagePopup(getString(R.string.withdraw_max) + ":" + currentChain.maxOutQty.downStripZeroString(
                        currentCoin.qtyDecimal
                    ) + currentCoin.shortName)
                } else {
                    // On tab 0, a network without ENS needs a regex match. With ENS allowed,
                    // either a checked ENS name or a regex match passes. Tab 1 only needs an
                    // address.
                    val tab = bind.tabLayout.currentItemIndex
                    when (tab) {
                        0 -> {
                            if (currentChain.allowEnsName == 0) {
                                if (address0.notMatch(currentChain.regex)) {
                                    showMessagePopup(getString(R.string.input_legal_address))
                                    return
                                }
                            } else {
                                if (!(isCheckEns || !address0.notMatch(currentChain.regex))) {
                                    showMessagePopup(getString(R.string.input_legal_address))
                                    return
                                }
                            }
                        }
                        1 -> {
                            if (address1.isEmpty()) {
                                showMessagePopup(getString(R.string.web_withdraw_not_support))
                                return
                            }
                        }
                    }
                    if (quantity > coinBalance) {
                        showMessagePopup(getString(R.string.balance_not_enough))
                    } else {
                        // The quantity is saved for getQuantity before the tip screen opens.
                        // Leaving the tip screen is what moves the flow on.
                        amount = quantity.stripZeroStringNoFormat()
                        tipLauncher.launch(newIntent(WithdrawTipActivity::class.java))
                    }
                }
            }
        } catch (e: Exception) {
            // An empty or unparseable amount ends up here.
            showMessagePopup(getString(R.string.quantity_error))
        }
    }

    /**
     * The callback fetches user-center data, and its success opens the verification dialog. The
     * launcher is unregistered in onDestroy.
     */
    private val tipLauncher = getLauncher {
        userPresenter.getUserCenterData()
    }

    /**
     * Picking the coin already selected does nothing.
     */
    internal fun showSelectCoinPopup() {
        XPopup.Builder(this).enableDrag(false).asCustom(
            WithdrawBottomPopup(
                this
            ).apply {
                setData(allowList)
                onCoinSelectListener = { coin ->
                    if (currentCoin.id != coin.id) {
                        // Fragments hear about the new coin before the activity's own state is
                        // reset and currentCoin is replaced.
                        pagerAdapter.fragmentList.forEach {
                            it.actionFromActivity(ACTION_CHANGE_COIN, coin)
                        }
                        isCheckEns = false
                        address0 = ""
                        address1 = ""
                        currentCoin = coin
                        currentChain = null
                        // These refreshes fall back to the new coin's default network, because
                        // currentChain was just cleared.
                        showData()
                        showWithdrawFee()
                        showWithdrawData()
                        showReceiveAmount()
                        // getCoinId now returns the new coin's id, so the balance shown matches
                        // the selection.
                        balancePresenter.getSingleBalance()
                    }
                }
            }).show()
    }

    /**
     * Returns the network id, not the coin id. The !! holds because onWithdrawClick only goes on
     * with a network chosen.
     */
    override fun getCurrentCoinId(): String {
        return currentChain!!.id.toString()
    }

    override fun getAddress(): String {
        return if (bind.tabLayout.currentItemIndex == 0) address0 else address1
    }

    override fun getQuantity(): String {
        return amount
    }

    override fun getPassword(): String {
        return password
    }

    override fun getEmailCode(): String {
        return emailCode
    }

    override fun getPhoneCode(): String {
        return phoneCode
    }

    override fun getGoogleCode(): String {
        return googleCode
    }

    /**
     * With null data nothing happens. Otherwise it opens the record detail, posts
     * "withdraw_success" and reloads the balance.
     */
    override fun withdrawSuccess(response: WithdrawResult) {
        val data = response.data
        if (data != null) {
            startActivity(
                RecordDetailActivity::class.java,
                bundleOf("record_detail" to data.toJson(),
                    "asset_record_type" to "type_withdraw"
                )
            )
            eventBus.post(Event("withdraw_success"))
            balancePresenter.getSingleBalance()
        }
    }

    override fun withdrawFailure(msg: String) {
        showMessagePopup(msg)
    }

    /**
     * The fallback needs a moreWithdrawList entry whose id equals the coin id, or the !! throws.
     */
    private fun showWithdrawData() {
        if (::currentCoin.isInitialized) {
            val currentChain = currentChain ?: currentCoin.moreWithdrawList.firstOrNull { it.id == currentCoin.id }!!
            bind.apply {
                tvTip.text = String.format(
                    getString(R.string.withdraw_message),
                    currentChain.minOutQty.downStripZeroString(currentCoin.qtyDecimal),
                    currentChain.maxOutQty.downStripZeroString(currentCoin.qtyDecimal),
                    currentCoin.shortName
                )
                etAmount.hint = getString(R.string.withdraw_min) + currentChain.minOutQty.downStripZeroString(
                    currentCoin.qtyDecimal
                ) + " ${currentCoin.shortName}"
            }
        }
    }

    /**
     * A 0.5 fee on a coin named X shows "0% + 0.5 X". A zero fee shows "0" instead of a formatted
     * zero.
     */
    private fun showWithdrawFee() {
        bind.let {
            val currentChain = currentChain
            val withdrawFee =
                currentChain?.withdrawFee ?: currentCoin.moreWithdrawList.firstOrNull { it.id == currentCoin.id }!!.withdrawFee
            it.tvFee.text = "0% + " + (if (withdrawFee.compareTo(BigDecimal.ZERO) == 0) "0" else withdrawFee.downStripZeroString(
                currentCoin.qtyDecimal
            )) + " " + currentCoin.shortName
        }
    }

    /**
     * A trailing "." is dropped before parsing. For example, with a 0.5 fee, "10." gives 9.5 when
     * feeType is not 0 and 10 when it is 0. Any amount below the fee, such as 0.3, shows 0.
     */
    private fun showReceiveAmount() {
        bind.apply {
            val str = etAmount.text.toString()
            val withdrawFee = currentChain?.withdrawFee ?: currentCoin.moreWithdrawList.firstOrNull { it.id == currentCoin.id }!!.withdrawFee
            var receiveAmount = if (str.isBlank()) BigDecimal.ZERO else if (str.endsWith(".")) BigDecimal(str.dropLast(1)) else BigDecimal(
                str
            )
            receiveAmount = if (receiveAmount.compareTo(BigDecimal.ZERO) == 0) {
                BigDecimal.ZERO
            } else if(feeType != 0) {
                if (receiveAmount < withdrawFee) BigDecimal.ZERO else receiveAmount - withdrawFee
            } else {
                receiveAmount
            }
            // The first line holds the label and the fee-type link text. The second line shows the
            // computed amount, enlarged.
            tvReceiveAmount.text = SimplifySpanBuild(getString(R.string.receive_amount))
                .append(" ").append(
                    SpecialTextUnit(getString(R.string.set)).setTextColor(getColor(R.color.df_FF6A1B))
                ).append("\n").append(
                    SpecialTextUnit(
                        receiveAmount.downStripZeroString(currentCoin.qtyDecimal) + " " + currentCoin.shortName
                    ).setTextSize(18F).setTextColor(getDefaultTitleColor())
                ).build()
        }
    }

    override fun getAccount(): String {
        return "1"
    }

    /**
     * Order matters: initCoinData sets currentCoin before the pager is built and the labels are
     * filled. A null or empty coin list leaves the screen unpopulated.
     */
    override fun getAssetSuccess(response: AssetResponse) {
        response.data?.let {
            val coinList = it.coinList
            if (coinList != null && coinList.isNotEmpty()) {
                initCoinData(coinList)
                initViewPager()
                showData()
                showWithdrawFee()
                showReceiveAmount()
                showWithdrawData()
                balancePresenter.getSingleBalance()
            }
        }
    }

    override fun getAssetFailure(msg: String) {
        showMessagePopup(msg)
    }

    /**
     * The !! on email and phone relies on a status of 1 coming with a value. The dialog opens
     * after the flags are stored.
     */
    override fun getUserDataSuccess(response: UserResponse) {
        val data = response.data
        if (data != null) {
            val user = data.usercenter
            if (user != null) {
                if (user.emailStatus == 1) {
                    emailStr = user.email!!
                }
                if (user.phoneStatus == 1) {
                    phoneStr = user.phone!!
                }
                useGoogle = user.googleStatus == 1
                usePassword = user.needTransactionPassword == 1
                showDialog()
            }
        }
    }

    /**
     * The flags come from the user-center fetch. Submitting stores the codes, starts the
     * withdrawal and then dismisses the dialog.
     */
    private fun showDialog() {
        dialog = getVerifyDialog(
            this, phoneStr, emailStr,
            phoneStr.isNotEmpty(), emailStr.isNotEmpty(),
            useGoogle, usePassword,
            5, false,
            object : VerifyListener {
                override fun onPhoneClick() {
                    codeType = 0
                    showCaptcha()
                }

                override fun onEmailClick() {
                    codeType = 1
                    showCaptcha()
                }

                override fun onSubmitClick(
                    phoneCode: String,
                    emailCode: String,
                    googleCode: String,
                    password: String
                ) {
                    this@WithdrawActivity.emailCode = emailCode
                    this@WithdrawActivity.phoneCode = phoneCode
                    this@WithdrawActivity.googleCode = googleCode
                    this@WithdrawActivity.password = password
                    withdrawPresenter.withdraw()
                    dialog!!.dismiss()
                    dialog = null
                }
            }
        )
        dialog?.show()
        dialog?.window?.apply {
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                // Centers the dialog and makes it getPxi(60) narrower than the screen, with height
                // set to fit its content.
                width = getScreenWidth() - getPxi(60)
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * When a captcha is in use, its token must arrive first, and an empty token stops here with a
     * failure message. Otherwise the verify request goes out right away with the last stored
     * validateStr.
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

    override fun getUserDataFailure(msg: String) {
        showMessagePopup(msg)
    }

    /**
     * Receives choices made inside the fragments. A network choice refreshes the fee, limits and
     * receive amount. An address update is a Pair of the ENS flag and the address, applied to the
     * visible tab. Tab 1 ignores the flag.
     */
    override fun onAction(action: Int, data: Any?) {
        bind.apply {
            when (action) {
                ACTION_SELECT_MAIN_NET -> {// 选择主网
                    currentChain = data as MoreChain
                    ivCoin.loadPicture(currentCoin.image)
                    showWithdrawFee()
                    showWithdrawData()
                    showReceiveAmount()
                }
                ACTION_UPDATE_ADDRESS -> {// 更新当前页的提现地址
                    data as Pair<Boolean, String>
                    when (tabLayout.currentItemIndex) {
                        0 -> {
                            isCheckEns = data.first
                            address0 = data.second
                        }
                        1 -> address1 = data.second
                    }
                }
            }
        }
    }

    /**
     * Every ACTION_DOWN goes to the chain fragment, whichever tab is shown, but only once a coin
     * exists, since pagerAdapter needs one. The event always goes on to super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.dispatchTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                if (::currentCoin.isInitialized) {
                    pagerAdapter.fragmentList[0].actionFromActivity(ACTION_TOUCH, ev)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun showBalance(balance: BigDecimal) {
        bind.tvBalance.text =
            getString(R.string.available) + " ${balance.downStripZeroString(currentCoin.qtyDecimal)} ${currentCoin.shortName}"
    }

    override fun onDestroy() {
        super.onDestroy()
        tipLauncher.unregister()
        CaptchaUtil.clearCaptcha()
    }

    /**
     * Coin id for the balance request. getCurrentCoinId returns the network id instead.
     */
    override fun getCoinId(): String {
        return currentCoin.id.toString()
    }

    override fun getBalanceSuccess(balance: BigDecimal) {
        coinBalance = balance
        showBalance(balance)
    }

    override fun getBalanceFailure(msg: String) {
        showMessagePopup(msg)
    }

    /**
     * Only checkStatus 2 goes on to validation. Any other value, or null data, opens the attest
     * prompt.
     */
    override fun getIdentitySuccess(response: IdentityResponse) {
        if (response.data?.checkStatus == 2) {
            onWithdrawClick()
        } else {
            showAttestPopup()
        }
    }

    private fun showAttestPopup() {
        XPopup.Builder(this).asCustom(NoAttestPopup(this).apply {
            onConfirmClick = {
                startActivity(AttestActivity::class.java)
            }
        }).show()
    }

    override fun getIdentityFailure(msg: String) {
        showMessagePopup(msg)
    }

    override fun getValidate(): String {
        return validateStr
    }

    /**
     * codeType 0 sends the phone number with user type "1" and condition "0". codeType 1 sends the
     * email with "2" and "1".
     */
    override fun getCodeAccount(): String {
        return if (codeType == 0) {
            phoneStr
        } else {
            emailStr
        }
    }

    override fun getCodeUserType(): String {
        return if (codeType == 0) {
            "1"
        } else {
            "2"
        }
    }

    override fun getCondition(): String {
        return when(codeType) {
            0 -> "0"
            1 -> "1"
            else -> "2"
        }
    }

    /**
     * Only failures are shown. A successful send gives no message here.
     */
    override fun captchaResult(isSuccess: Boolean, msg: String) {
        if (!isSuccess) {
            showMessagePopup(msg)
        }
    }

    companion object {
        const val CURRENT_COIN = "current_coin"

        /**
         * Action codes shared with the fragments, used both in onAction and in actionFromActivity
         * calls.
         */
        const val ACTION_CHANGE_COIN = 0
        const val ACTION_SELECT_MAIN_NET = 1
        const val ACTION_UPDATE_ADDRESS = 2
        const val ACTION_TOUCH = 3
        const val ACTION_RESET = 4
        /**
         * Default for the missing "coin_id" extra. It makes initCoinData pick the first allowed
         * coin.
         */
        const val COIN_DEFAULT = 0
    }

}
