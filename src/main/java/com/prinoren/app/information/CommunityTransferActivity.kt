/*
 * Runs a transfer of a chosen coin amount to a payee whose id, name and peer id come from intent
 * extras. initData requests the pay index. Its success stores the coin list, builds the
 * verification types and asks for the first coin's data, which fills in price, balance, decimal
 * count and name. The quantity field is limited to that decimal count and shows a fiat estimate as
 * the user types. Continue leads through an optional pay-password setup, local checks and a
 * verification popup to payPresenter.pay(); the IPayView getters hand over the values this state
 * holds at that moment.
 */
package com.prinoren.app.information

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.account.custom.PayPasswordPopup
import com.prinoren.app.account.entity.UserResponse
import com.prinoren.app.account.presenter.PayIndexPresenter
import com.prinoren.app.account.presenter.UserPresenter
import com.prinoren.app.account.view.IUserView
import com.prinoren.app.assets.custom.PayCoinPopup
import com.prinoren.app.assets.custom.PayMarkPopup
import com.prinoren.app.assets.custom.PayValidatePopup
import com.prinoren.app.assets.entity.PayCoinDataResponse
import com.prinoren.app.assets.entity.PayIndexResponse
import com.prinoren.app.assets.entity.PayResponse
import com.prinoren.app.assets.presenter.PayCoinDataPresenter
import com.prinoren.app.assets.presenter.PayPresenter
import com.prinoren.app.assets.view.IPayCoinDataView
import com.prinoren.app.assets.view.IPayIndexView
import com.prinoren.app.assets.view.IPayView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.CommonPopup
import com.prinoren.app.customView.HeadView
import com.prinoren.app.databinding.ActivityCommunityTransferBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.saveSpString
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.stripZeroString
import com.prinoren.app.ext.toJson
import com.prinoren.app.gift.CheckType
import com.prinoren.app.utils.CurrencyUtil
import com.prinoren.app.utils.PayCoinUtil
import com.prinoren.app.utils.UnitSymbol
import com.prinoren.app.utils.events.Event
import java.math.BigDecimal
import java.math.RoundingMode
import org.greenrobot.eventbus.EventBus

/**
 * Implements four view interfaces, so the presenters built below each get this activity and report
 * back through the matching success and failure callbacks.
 */
class CommunityTransferActivity : BaseBindActivity(),
    IPayCoinDataView, IPayIndexView, IUserView, IPayView {

    private val bind: ActivityCommunityTransferBinding by lazy {
        ActivityCommunityTransferBinding.inflate(layoutInflater)
    }

    private val indexPresenter: PayIndexPresenter by lazy {
        PayIndexPresenter(this)
    }

    private val payPresenter: PayPresenter by lazy {
        PayPresenter(this)
    }

    private val coinDataPresenter: PayCoinDataPresenter by lazy {
        PayCoinDataPresenter(this)
    }

    private val userPresenter: UserPresenter by lazy {
        UserPresenter(this)
    }

    /**
     * Empty until the pay index supplies a first coin or the user picks one in PayCoinPopup;
     * getCoinId returns it.
     */
    private var coinId = ""

    /**人民币价格*/
    var coinPrice = BigDecimal.ZERO

    /**余额*/
    private var coinBalance = BigDecimal.ZERO

    /**
     * Maximum number of fraction digits the quantity filter accepts. It defaults to 4 until coin
     * data replaces it with qtyDecimal; the filter reads it on every edit.
     */
    private var quantityDecimal = 4

    /**
     * Index into checkTypeList of the selected verification method; getCheckType reads the id at
     * this position.
     */
    private var checkIndex = 0

    /**
     * Filled from allowCheckTypeList in server order. An entry with id 6 is the pay password,
     * which decides whether showPasswordPopup asks the user to set one first.
     */
    private val checkTypeList = mutableListOf<CheckType>()

    /**
     * Snapshot of the quantity field taken in checkPay, with any trailing dot removed; getQty
     * returns this and not the live text.
     */
    private var coinQty = ""

    /**
     * Key typed in PayValidatePopup, returned by getCheckKey.
     */
    private var password = ""

    private var coinName = ""

    /**
     * Transfer remark; when empty, showMark renders only the add-remark link.
     */
    private var markText = ""

    /**
     * Read once when the activity is created and appended to every converted value.
     */
    private val unit = UnitSymbol.unit

    /**
     * A missing extra gives an empty string, which is what getUserId_2, getPeerId and the title
     * then use.
     */
    private val payeeId: String by lazy {
        intent.getStringExtra(PAYEE_ID) ?: ""
    }

    private val payeeName: String by lazy {
        intent.getStringExtra(PAYEE_NAME) ?: ""
    }

    private val payeePeerId: String by lazy {
        intent.getStringExtra(PAYEE_PEER_ID) ?: ""
    }

    override fun getRoot(): LinearLayout {
        return bind.root
    }

    override fun getTop(): View {
        return bind.top
    }

    /**
     * showMark runs before any remark exists, so the field first shows only the clickable add
     * link.
     */
    override fun initView() {

        showMark()
        initHeadView()
        initQuantityDecimal()

    }

    private fun initHeadView() {
        bind.headView.init(
            getString(R.string.community_transfer_to, payeeName),
            defaultTitleColor,
            defaultBackIcon,
            R.drawable.icon_community_transfer_record
        )
        // Position 0 closes the screen and position 1 opens the transfer record list; any other
        // position is ignored.
        bind.headView.setOnClick { position ->
            when (position) {
                0 -> {
                    finish()
                }
                1 -> {
                    startActivity(CommunityTransferRecordActivity::class.java)
                }
            }
        }
    }

    /**
     * Assigning the array replaces any filters the field already had, so this one filter is the
     * only one applied.
     */
    private fun initQuantityDecimal() {
        // The candidate text is the current field text with the new source put in place of the
        // replaced range. If the digits after the first dot
        // would exceed quantityDecimal, the whole insertion is dropped. For example, with 4
        // decimals, "1.2345" plus "6" gives the fraction "23456" and is rejected.
        val inputFilter = InputFilter { source, start, end, dest, dstart, dend ->
            val text = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length)
            // Only the first dot counts. A second dot falls inside the fraction and counts as a
            // digit, so "1.2.3" has the fraction "2.3" of length 3.
            val dotPosition = text.indexOf(".")
            if (dotPosition != -1) {
                val fraction = text.substring(dotPosition + 1, text.length)
                if (fraction.length > quantityDecimal) {
                    return@InputFilter ""
                }
            }
            return@InputFilter source
        }
        bind.etQuantity.filters = arrayOf(inputFilter)
    }

    /**
     * Only the pay index is requested here; the coin data request follows from its success
     * callback.
     */
    override fun initData() {
        indexPresenter.getPayIndex()
    }

    override fun initListener() {

        // 防止 2 秒内重复点击
        var coinLastClick = 0L
        // coinLastClick is a local captured by this lambda. For example, clicks at 1000 ms and
        // 2500 ms differ by 1500, which is under 2000, so the second is ignored.
        bind.tvCoin.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - coinLastClick < 2000L) {
                return@setOnClickListener
            }
            coinLastClick = currentTimeMillis
            showCoinPopup()
        }

        bind.etQuantity.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // A trailing dot is dropped before parsing, so "12." converts as 12 and a lone "." is
            // treated as empty.
            override fun afterTextChanged(s: Editable?) {

                try {
                    var amount = s.toString()
                    if (amount.endsWith(".")) {
                        amount = amount.substring(0, amount.length - 1)
                    }

                    if(amount.isEmpty()){
                        bind.tvConvert.text = "≈ 0 $unit"
                        return
                    }

                    // 按当前计价单位换算价格
                    val convertRate = CurrencyUtil.convertBigDecimalByUnit(coinPrice)
                    // 将字符串转换为BigDecimal
                    val coin = BigDecimal(amount)
                    // 计算折算金额
                    val cnyValue = coin.multiply(convertRate)
                    // 四舍五入，保留两位小数
                    val fiat = cnyValue.setScale(2, RoundingMode.HALF_UP).stripZeroString()
                    bind.tvConvert.text = "≈ $fiat $unit"
                } catch (_: Exception) {
                }

            }
        })

        // 防止 2 秒内重复点击
        var continueLastClick = 0L
        bind.tvContinue.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - continueLastClick < 2000L) {
                return@setOnClickListener
            }
            continueLastClick = currentTimeMillis
            showPasswordPopup()
        }

    }

    /**
     * Builds the remark, then two spaces when a remark exists, then an orange clickable link that
     * opens showMarkPopup.
     */
    private fun showMark() {
        bind.tvMark.text = SimplifySpanBuild(markText).apply {
            if (markText.isNotEmpty()) {
                append("  ")
            }
            append(
                SpecialTextUnit(getString(R.string.pay_add_mark))
                    .setTextColor(getColor(R.color.df_FF6A1B))
                    .setClickableUnit(SpecialClickableUnit(bind.tvMark) { _, _ ->
                        showMarkPopup()
                    })
            )
        }.build()
    }

    private fun showMarkPopup() {
        XPopup.Builder(this)
            .asCustom(PayMarkPopup(this).apply {
                // Storing the remark and rebuilding the span replaces the old remark text next to
                // the link.
                onConfirmClick = { mark ->
                    markText = mark
                    showMark()
                }
            }).show()
    }

    /**
     * With a pay password (id 6) already allowed, the popup is skipped. Otherwise callback value 0
     * goes on to checkPay, and 1 fetches user data, whose success opens the set-password popup.
     */
    fun showPasswordPopup() {

        val index = checkTypeList.indexOfFirst { it.id == 6 }
        if (index != -1) {
            checkPay()
        } else {
            XPopup.Builder(this)
                .asCustom(CommonPopup(this@CommunityTransferActivity).apply {
                    setCancelText(getString(R.string.neglect))
                    setConfirmText(getString(R.string.go_setting))
                    setContent(getString(R.string.recommend_pay_password))
                    setOnConfirmClick { small ->
                        when (small) {
                            0 -> checkPay()
                            1 -> {
                                userPresenter.getUserCenterData()
                            }
                        }
                    }
                }).show()
        }

    }

    /**
     * The chosen coin's id replaces coinId and its data is fetched again; that success overwrites
     * price, balance, decimal count and name.
     */
    fun showCoinPopup() {
        XPopup.Builder(this)
            .asCustom(PayCoinPopup(this).apply {
                onConfirmClick = { coin ->
                    coinId = coin.id.toString()
                    coinDataPresenter.getPayCoinData()
                }
            }).show()
    }

    /**
     * The empty check has to come before the comparison, because BigDecimal("") throws. The
     * comparison uses compareTo, so "5.0" against a balance of 5 is not over balance. Before coin
     * data loads the balance is zero, so any positive quantity is refused.
     */
    private fun checkPay() {
        coinQty = bind.etQuantity.text.toString()

        // 去掉末尾的小数点
        if (coinQty.endsWith(".")) {
            coinQty = coinQty.substring(0, coinQty.length - 1)
        }

        when {
            coinQty.isEmpty() -> {
                showMessagePopup(getString(R.string.pay_quantity_empty))
            }
            BigDecimal(coinQty) > coinBalance -> {
                showMessagePopup(getString(R.string.balance_not_enough))
            }
            else -> showValidatePopup()
        }
    }

    /**
     * The popup gets copies of the current quantity, payee, coin name, selection and list.
     * onCheckSelect writes the choice back, and confirm stores the key before calling pay so
     * getCheckKey returns it.
     */
    private fun showValidatePopup() {
        XPopup.Builder(this)
            .asCustom(PayValidatePopup(this).apply {
                qty = coinQty
                userName = payeeName
                coinName = this@CommunityTransferActivity.coinName
                checkIndex = this@CommunityTransferActivity.checkIndex
                setCheckTypeList(this@CommunityTransferActivity.checkTypeList)
                onCheckSelect = {
                    this@CommunityTransferActivity.checkIndex = it
                }
                onConfirmClick = {
                    this@CommunityTransferActivity.password = it
                    payPresenter.pay()
                }
            }).show()
    }

    override fun getUserId_2(): String {
        return payeeId
    }

    override fun getCoinId(): String {
        return coinId
    }

    override fun getQty(): String {
        return coinQty
    }

    override fun getMark(): String {
        return markText
    }

    /**
     * No fiat name or quantity is sent for this transfer; both getters return empty strings.
     */
    override fun getFiatName(): String {
        return ""
    }

    override fun getFiatQty(): String {
        return ""
    }

    /**
     * Relies on checkIndex lying within checkTypeList; an empty list or an out-of-range index
     * throws here.
     */
    override fun getCheckType(): String {
        return checkTypeList[checkIndex].id.toString()
    }

    override fun getCheckKey(): String {
        return password
    }

    override fun getPeerId(): String {
        return payeePeerId
    }

    /**
     * The event is posted before the popup, and the screen finishes from the popup's callback.
     */
    override fun paySuccess(response: PayResponse) {
        EventBus.getDefault().post(Event("community_transfer_success"))
        showMessagePopup(getString(R.string.success)) {
            finish()
        }
    }

    override fun payFailure(msg: String) {
        showMessagePopup(msg)
    }

    /**
     * A response without data changes nothing. Otherwise every coin-dependent field is replaced
     * before the UI is redrawn.
     */
    override fun getPayCoinDataSuccess(response: PayCoinDataResponse) {
        response.data?.let {
            coinPrice = it.cnyPrice
            coinBalance = it.balance
            quantityDecimal = it.qtyDecimal
            coinName = it.coinName
            showCoinData(it)
        }
    }

    /**
     * The balance is formatted with the coin's own decimal count. The icon loads asynchronously
     * and is drawn at the start of tvCoin, with a day or night triangle at the end.
     */
    private fun showCoinData(data: PayCoinDataResponse.PayCoinData) {
        bind.tvCoin.text = data.coinName
        bind.tvBalance.text = "${getString(R.string.pay_balance)}:${data.balance.downStripZeroString(data.qtyDecimal)}"
        Glide.with(bind.tvCoin).asDrawable().load(data.image).circleCrop()
            .override(getPxi(30)).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    val triangle =
                        AppCompatResources.getDrawable(
                            this@CommunityTransferActivity,
                            if (isDay()) R.drawable.triangle_down_black else R.drawable.triangle_down_white
                        )
                    bind.tvCoin.setCompoundDrawablesRelativeWithIntrinsicBounds(resource, null, triangle, null)
                }

                // Nothing is cleared here, so the drawables already set stay on tvCoin.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })

        // 重新设置输入框内容，以刷新折算金额
        val amount = bind.etQuantity.text.toString()
        // setText runs afterTextChanged again, so the estimate uses the new price. setSelection
        // puts the caret back at the end, because setText would otherwise leave it at the start.
        if (amount.isNotEmpty()) {
            bind.etQuantity.apply {
                setText(amount)
                setSelection(amount.length)
            }
        }
    }

    override fun getPayCoinDataFailure(msg: String) {
        showMessagePopup(msg)
    }

    /**
     * Both paging getters return fixed values: page "1" with a size of "1".
     */
    override fun getPageNum(): String {
        return "1"
    }

    override fun getPageSize(): String {
        return "1"
    }

    override fun getPayIndexSuccess(response: PayIndexResponse) {
        response.data?.let {

            // The coin list is stored in the shared PayCoinUtil object and not in this activity.
            PayCoinUtil.coinList = it.coinList

            initCheckType(it.allowCheckTypeList)
            // The first coin in the list becomes the default selection; with none, no coin's
            // data is asked.
            coinId = PayCoinUtil.coinList.firstOrNull()?.id?.toString() ?: return
            coinDataPresenter.getPayCoinData()
        }
    }

    /**
     * Ids 1 to 6 each map to an icon and label, and any other id is skipped. Icons are chosen by
     * isDay() at build time, so the list keeps the theme that was active when it was built.
     */
    private fun initCheckType(checkList: List<Int>) {
        for (index in checkList) {
            when (index) {
                1 -> {
                    checkTypeList.add(CheckType(index, if (isDay()) R.drawable.icon_login_password else R.drawable.icon_login_password_night, R.string.login_password))
                }
                2 -> {
                    checkTypeList.add(CheckType(index, if (isDay()) R.drawable.icon_google_verify else R.drawable.icon_google_verify_night, R.string.google_verify))
                }
                3 -> {
                    checkTypeList.add(CheckType(index, if (isDay()) R.drawable.icon_deal_password else R.drawable.icon_deal_password_night, R.string.safe_transaction_password))
                }
                4 -> {
                    checkTypeList.add(CheckType(index, if (isDay()) R.drawable.icon_phone_verify else R.drawable.icon_phone_verify_night, R.string.phone_verify))
                }
                5 -> {
                    checkTypeList.add(CheckType(index, if (isDay()) R.drawable.icon_email_verify else R.drawable.icon_email_verify_night, R.string.email_verify))
                }
                6 -> {
                    checkTypeList.add(CheckType(index, if (isDay()) R.drawable.icon_pay else R.drawable.icon_pay_night, R.string.pay_password))
                }
            }
        }
    }

    override fun getPayIndexFailure(msg: String) {
        showMessagePopup(msg)
    }

    override fun getUserDataSuccess(response: UserResponse) {
        response.data?.let {
            // The user center data is saved as JSON under "safe_data" before the set-password
            // popup opens.
            saveSpString("safe_data", it.usercenter.toJson())
            showSetPasswordPopup()
        }
    }

    /**
     * On success the pay password is put at index 0 and selected. The next showPasswordPopup then
     * finds id 6 and goes straight to checkPay.
     */
    private fun showSetPasswordPopup() {
        XPopup.Builder(this)
            .asCustom(PayPasswordPopup(this).apply {
                type = 1
                onSetPaySuccess = {
                    checkIndex = 0
                    checkTypeList.add(
                        0,
                        CheckType(6, if (isDay()) R.drawable.icon_pay else R.drawable.icon_pay_night, R.string.pay_password)
                    )
                }
            }).show()
    }

    override fun getUserDataFailure(msg: String) {
        showMessagePopup(msg)
    }

    /**
     * Intent extra keys read by the payee lazies; the screen that starts this one must use the
     * same keys.
     */
    companion object {
        const val PAYEE_ID = "payee_id"
        const val PAYEE_NAME = "payee_name"
        const val PAYEE_PEER_ID = "payee_peer_id"
    }

}
