/*
 * Runs a payment screen reached after a scan. The payer picks a coin or gets one preset, enters a
 * quantity, and confirms with a chosen verification method before a transfer request is sent.
 * initData asks for the pay index. Its success stores the coin list, builds the verification
 * types, chooses coinId and asks for that coin's data, which then fills price, balance and names.
 * The continue button checks the quantity, collects a secret in a popup and calls pay. The
 * presenters read the request fields back through the getter overrides, which draw on PayScanUtil
 * state and this activity's fields.
 */
package com.prinoren.app.assets

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.blankj.utilcode.util.ActivityUtils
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
import com.prinoren.app.databinding.ActivityScanPayBinding
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.saveSpString
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.stripZeroString
import com.prinoren.app.ext.toJson
import com.prinoren.app.gift.CheckType
import com.prinoren.app.utils.CurrencyUtil
import com.prinoren.app.utils.PayCoinUtil
import com.prinoren.app.utils.PayScanUtil
import com.prinoren.app.utils.UnitSymbol
import com.prinoren.app.utils.events.Event
import java.math.BigDecimal
import java.math.RoundingMode
import org.greenrobot.eventbus.EventBus

/**
 * Acts as the view for four presenters: each presenter calls the success or failure callback of
 * its request and pulls parameters through the getters below.
 */
class ScanPayActivity : BaseBindActivity(), IPayCoinDataView, IPayIndexView, IPayView, IUserView {

    private val binding by lazy { ActivityScanPayBinding.inflate(layoutInflater) }
    override fun getRoot(): LinearLayout = binding.root
    override fun getTop(): View = binding.top
    private val indexPresenter by lazy { PayIndexPresenter(this) }
    private val coinDataPresenter by lazy { PayCoinDataPresenter(this) }
    private val payPresenter by lazy { PayPresenter(this) }
    private val userPresenter by lazy { UserPresenter(this) }

    /**
     * True when the scan preset a coin. The coin picker then does nothing and the dropdown arrow
     * beside the coin is hidden.
     */
    private var selectCoinFromOther = false
    /**
     * True when the scan preset a mark. The mark is then shown as plain text with no link to add
     * one.
     */
    private var markFromOther = false
    /**
     * Kept as text because getCoinId returns it as is. It stays empty until the pay index or the
     * coin picker sets it.
     */
    private var coinId = ""
    /**
     * Price from the coin data. It goes through CurrencyUtil before it is multiplied by the typed
     * quantity.
     */
    private var coinPrice = BigDecimal.ZERO
    /**
     * Upper limit for the quantity. checkPay compares against it, and a quantity equal to the
     * balance is accepted.
     */
    private var coinBalance = BigDecimal.ZERO
    /**
     * Position in checkTypeList that getCheckType sends. The validate popup changes it, and
     * setting a pay password resets it to 0.
     */
    private var checkIndex = 0
    /**
     * Filled once per pay index success from the allowed ids. After a pay password is set, that
     * entry is inserted at position 0.
     */
    private val checkTypeList = mutableListOf<CheckType>()
    /**
     * Copied from the input by checkPay with any trailing dot removed. getQty sends it.
     */
    private var coinQty = ""
    /**
     * Secret typed into the validate popup, sent as the check key.
     */
    private var password = ""
    private var toUserName = ""
    private var coinName = ""
    private val unit = UnitSymbol.unit
    private val eventBus = EventBus.getDefault()

    override fun initView() {
        initHeadView()
        binding.apply {
            selectCoinFromOther = PayScanUtil.coinId != 0
            markFromOther = PayScanUtil.mark.isNotEmpty()
            // A scanned quantity is written in and the field is locked, so the payer can't change
            // the amount.
            if (PayScanUtil.coinQuantity.isNotEmpty()) {
                etQuantity.isFocusable = false
                etQuantity.isFocusableInTouchMode = false
                etQuantity.setText(PayScanUtil.coinQuantity)
            }
            // With a scanned fiat amount, the convert line shows that amount, and initListener
            // adds no watcher to overwrite it.
            if (PayScanUtil.fiatName.isNotEmpty()) {
                tvConvert.text = "≈ " + PayScanUtil.fiatQty + " " + PayScanUtil.fiatName
            }
            showMark()
        }
    }

    /**
     * With no scanned mark, builds the current mark plus a clickable add-mark label, with two
     * spaces between them when a mark exists. For an empty mark only the label shows. Confirming
     * the mark popup stores the text in PayScanUtil and calls showMark again, so the label follows
     * the new mark.
     */
    private fun showMark() {
        if (markFromOther) {
            binding.tvMark.text = PayScanUtil.mark
        } else {
            binding.tvMark.text = SimplifySpanBuild(PayScanUtil.mark).apply {
                if (PayScanUtil.mark.isNotEmpty()) append("  ")
                append(
                    SpecialTextUnit(getString(R.string.pay_add_mark))
                        .setTextColor(getColor(R.color.df_FF6A1B))
                        .setClickableUnit(SpecialClickableUnit(binding.tvMark) { _, _ ->
                            XPopup.Builder(this@ScanPayActivity).asCustom(PayMarkPopup(this@ScanPayActivity).apply {
                                onConfirmClick = {
                                    PayScanUtil.mark = it
                                    showMark()
                                }
                            }).show()
                        })
                )
            }.build()
        }
    }

    private fun initHeadView() {
        binding.headView.init(
            getString(R.string.pay_input_amount),
            getDefaultTitleColor(), getDefaultBackIcon()
        )
    }

    override fun initData() {
        indexPresenter.getPayIndex()
    }

    override fun initListener() {
        binding.apply {
            // Local variables captured by the listener closures debounce the clicks by 2000 ms.
            // For example, clicks at 0 ms and 1500 ms open one popup, and a click at 2100 ms opens
            // another.
            var lastCoinClick = 0L
            tvCoin.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastCoinClick >= 2000) {
                    lastCoinClick = currentTimeMillis
                    if (!selectCoinFromOther) {
                        XPopup.Builder(this@ScanPayActivity).asCustom(PayCoinPopup(
                            this@ScanPayActivity
                        ).apply {
                            // Choosing a coin replaces coinId and asks for its data again, which
                            // refreshes price, balance, names and the convert line.
                            onConfirmClick = {
                                coinId = it.id.toString()
                                coinDataPresenter.getPayCoinData()
                            }
                        }).show()
                    }
                }
            }
            if (PayScanUtil.fiatName.isEmpty()) {
                etQuantity.addTextChangedListener(object : TextWatcher {

                    override fun beforeTextChanged(
                        text: CharSequence?, start: Int, count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        text: CharSequence?, start: Int, before: Int, count: Int
                    ) {
                    }

                    // A trailing dot is dropped first, so "2." is computed as "2". Example: "1.5"
                    // at a converted price of 2.333 gives 3.4995, which is rounded half up to 3.50
                    // and then formatted by stripZeroString. Input that BigDecimal can't parse
                    // throws, and the empty catch leaves the previous text in place.
                    override fun afterTextChanged(s: Editable?) {
                        try {
                            var t = s.toString()
                            if (t.endsWith(".")) {
                                t = t.substring(0, t.length - 1)
                            }
                            if (t.isEmpty()) {
                                tvConvert.text = "≈ 0 $unit"
                            } else {
                                val price = CurrencyUtil.convertBigDecimalByUnit(coinPrice)
                                val amount = BigDecimal(t).multiply(price)
                                    .setScale(2, RoundingMode.HALF_UP)
                                tvConvert.text = "≈ ${amount.stripZeroString()} $unit"
                            }
                        } catch (_: Exception) {
                        }
                    }
                })
            }
            var lastContinueClick = 0L
            tvContinue.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastContinueClick >= 2000) {
                    lastContinueClick = currentTimeMillis
                    // Id 6 is the pay-password type built by initCheckType. Without it, the popup
                    // lets the payer go on anyway (0) or load the user center to set a pay
                    // password (1).
                    if (checkTypeList.indexOfFirst { it.id == 6 } >= 0) {
                        checkPay()
                    } else {
                        XPopup.Builder(this@ScanPayActivity).asCustom(CommonPopup(
                            this@ScanPayActivity
                        ).apply {
                            setCancelText(getString(R.string.neglect))
                            setConfirmText(getString(R.string.go_setting))
                            setContent(getString(R.string.recommend_pay_password))
                            setOnConfirmClick {
                                when (it) {
                                    0 -> checkPay()
                                    1 -> userPresenter.getUserCenterData()
                                }
                            }
                        }).show()
                    }
                }
            }
        }
    }

    /**
     * Reads the quantity again at click time instead of trusting the watcher. For example, "5"
     * against a balance of 4.2 shows the not-enough message, while "4.2" goes on to validation.
     */
    private fun checkPay() {
        coinQty = binding.etQuantity.text.toString()
        if (coinQty.endsWith(".")) {
            coinQty = coinQty.substring(0, coinQty.length - 1)
        }
        if (coinQty.isEmpty()) {
            showMessagePopup(getString(R.string.pay_quantity_empty))
        } else if (BigDecimal(coinQty) > coinBalance) {
            showMessagePopup(getString(R.string.balance_not_enough))
        } else {
            showValidatePopup()
        }
    }

    /**
     * Hands the popup the current quantity, payee, coin name and verification list. The selected
     * method is written back into checkIndex. Confirming stores the secret first, because pay
     * reads it through getCheckKey.
     */
    private fun showValidatePopup() {
        XPopup.Builder(this).asCustom(PayValidatePopup(this).apply {
            qty = coinQty
            userName = toUserName
            coinName = this@ScanPayActivity.coinName
            checkIndex = this@ScanPayActivity.checkIndex
            setCheckTypeList(this@ScanPayActivity.checkTypeList)
            onCheckSelect = {
                this@ScanPayActivity.checkIndex = it
            }
            onConfirmClick = {
                this@ScanPayActivity.password = it
                payPresenter.pay()
            }
        }).show()
    }

    /**
     * These getters are read by the presenters when they build their requests. They return the
     * values as they are at that moment, not copies taken earlier.
     */
    override fun getUserId_2(): String = PayScanUtil.toUserId

    override fun getCoinId(): String = coinId

    override fun getQty(): String = coinQty
    override fun getMark(): String = PayScanUtil.mark
    override fun getFiatName(): String = PayScanUtil.fiatName
    override fun getFiatQty(): String = PayScanUtil.fiatQty
    /**
     * Sends the id of the selected entry, not its position. For example, list [6, 1] with
     * checkIndex 1 sends "1".
     */
    override fun getCheckType(): String = checkTypeList[checkIndex].id.toString()
    override fun getCheckKey(): String = password

    /**
     * Posts a pay_success event for other screens. It opens PayIndexActivity only when that screen
     * isn't already in the stack, so leaving the detail screen returns there. It then opens the
     * detail screen with the response data as JSON and closes this screen.
     */
    override fun paySuccess(response: PayResponse) {
        eventBus.post(Event("pay_success"))
        if (!ActivityUtils.isActivityExistsInStack(PayIndexActivity::class.java)) {
            startActivity(PayIndexActivity::class.java)
        }
        startActivity(
            "pay_detail",
            response.data.toJson(),
            PayDetailActivity::class.java
        )
        finish()
    }

    override fun payFailure(msg: String) {
        showMessagePopup(msg)
    }

    /**
     * A response without data changes nothing. Otherwise price, balance and names are stored
     * before the view is redrawn from the same data.
     */
    override fun getPayCoinDataSuccess(response: PayCoinDataResponse) {
        response.data?.apply {
            coinPrice = cnyPrice
            coinBalance = balance
            this@ScanPayActivity.coinName = coinName
            this@ScanPayActivity.toUserName = toUserName
            showCoinData(this)
        }
    }

    /**
     * Shows the balance trimmed to the coin's qtyDecimal. The coin image is loaded into a custom
     * target so it can be placed as the start drawable of the coin label.
     */
    private fun showCoinData(data: PayCoinDataResponse.PayCoinData) {
        binding.apply {
            tvCoin.text = data.coinName
            tvBalance.text = getString(R.string.pay_balance) + ":" + downStripZeroString(
                data.balance,
                data.qtyDecimal
            )
            Glide.with(tvCoin).asDrawable().load(data.image).circleCrop().override(getPxi(30))
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable, transition: Transition<in Drawable>?
                    ) {
                        // The arrow appears only when the payer may change the coin. Its colour
                        // follows day or night mode.
                        val drawable = if (selectCoinFromOther) {
                            null
                        } else {
                            AppCompatResources.getDrawable(
                                this@ScanPayActivity,
                                if (isDay()) R.drawable.triangle_down_black else R.drawable.triangle_down_white
                            )
                        }
                        tvCoin.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            resource, null, drawable, null
                        )
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
            // Setting the same text again fires the watcher, so the convert line is redone with
            // the new coin's price. The cursor is then moved back to the end.
            val oldQty = etQuantity.text.toString()
            if (oldQty.isNotEmpty()) {
                etQuantity.setText(oldQty)
                etQuantity.setSelection(oldQty.length)
            }
        }
    }

    override fun getPayCoinDataFailure(msg: String) {
        showMessagePopup(msg)
    }

    /**
     * Fixed paging values returned to whichever presenter request reads them.
     */
    override fun getPageNum(): String = "1"
    override fun getPageSize(): String = "1"

    override fun getPayIndexSuccess(response: PayIndexResponse) {
        response.data?.apply {
            PayCoinUtil.coinList = coinList
            // initCheckType only appends, so a second pay index success would list each method
            // twice.
            initCheckType(allowCheckTypeList)
            // A scanned coin overrides the default, which is the first coin of the list; with no
            // coin listed, no coin's data is asked.
            coinId = if (selectCoinFromOther) {
                PayScanUtil.coinId.toString()
            } else {
                PayCoinUtil.coinList.firstOrNull()?.id?.toString() ?: return
            }
            coinDataPresenter.getPayCoinData()
        }
    }

    /**
     * Maps each allowed id from 1 to 6 to an icon, chosen by day or night mode, and a label,
     * keeping the server's order. Any other id is skipped. An empty list leaves checkTypeList
     * empty.
     */
    private fun initCheckType(checkList: List<Int>) {
        checkList.forEach {
            when (it.toInt()) {
                1 -> checkTypeList.add(
                    CheckType(
                        it.toInt(),
                        if (isDay()) R.drawable.icon_login_password else R.drawable.icon_login_password_night,
                        R.string.login_password
                    )
                )

                2 -> checkTypeList.add(
                    CheckType(
                        it.toInt(),
                        if (isDay()) R.drawable.icon_google_verify else R.drawable.icon_google_verify_night,
                        R.string.google_verify
                    )
                )

                3 -> checkTypeList.add(
                    CheckType(
                        it.toInt(),
                        if (isDay()) R.drawable.icon_deal_password else R.drawable.icon_deal_password_night,
                        R.string.safe_transaction_password
                    )
                )

                4 -> checkTypeList.add(
                    CheckType(
                        it.toInt(),
                        if (isDay()) R.drawable.icon_phone_verify else R.drawable.icon_phone_verify_night,
                        R.string.phone_verify
                    )
                )

                5 -> checkTypeList.add(
                    CheckType(
                        it.toInt(),
                        if (isDay()) R.drawable.icon_email_verify else R.drawable.icon_email_verify_night,
                        R.string.email_verify
                    )
                )
                6 -> checkTypeList.add(
                    CheckType(
                        it.toInt(),
                        if (isDay()) R.drawable.icon_pay else R.drawable.icon_pay_night,
                        R.string.pay_password
                    )
                )
            }
        }
    }

    override fun getPayIndexFailure(msg: String) {
        showMessagePopup(msg)
    }

    /**
     * Saves the user center JSON under "safe_data", then opens the pay-password setup with type 1.
     * After a successful setup, the pay-password type is put first and selected, so the next
     * continue click goes straight to checkPay.
     */
    override fun getUserDataSuccess(response: UserResponse) {
        response.data?.apply {
            saveSpString("safe_data", usercenter.toJson())
            XPopup.Builder(this@ScanPayActivity).asCustom(PayPasswordPopup(
                this@ScanPayActivity
            ).apply {
                type = 1
                onSetPaySuccess = {
                    this@ScanPayActivity.checkIndex = 0
                    this@ScanPayActivity.checkTypeList.add(
                        0,
                        CheckType(
                            6,
                            if (isDay()) R.drawable.icon_pay else R.drawable.icon_pay_night,
                            R.string.pay_password
                        )
                    )
                }
            }).show()
        }
    }

    /**
     * Only shows the message, so the continue button stays usable and the user center can be
     * requested again.
     */
    override fun getUserDataFailure(msg: String) {
        showMessagePopup(msg)
    }
}
