/*
 * Shows a screen where the user picks a payment coin and types an amount, either in coin or in the
 * fiat unit, and sees the converted amount in the other. initData takes the first coin from the
 * PayCoinUtil cache, or asks the index presenter for the list first. showCoin draws the chosen
 * coin and asks for its price data. When that data arrives, it is stored in coinData and the text
 * watcher runs again, keeping coinQuantity and unitQuantity in step. Confirm copies the amounts,
 * coin and remark into PayCoinUtil and closes the screen with RESULT_OK.
 */
package com.prinoren.app.assets

import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.account.presenter.PayIndexPresenter
import com.prinoren.app.assets.custom.PayCoinPopup
import com.prinoren.app.assets.entity.PayCoinDataResponse
import com.prinoren.app.assets.entity.PayIndexResponse
import com.prinoren.app.assets.presenter.PayCoinDataPresenter
import com.prinoren.app.assets.view.IPayCoinDataView
import com.prinoren.app.assets.view.IPayIndexView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityPayQuantityBinding
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.stripZeroStringNoFormat
import com.prinoren.app.utils.CurrencyUtil
import com.prinoren.app.utils.PayCoinUtil
import com.prinoren.app.utils.UnitSymbol
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Extra key put in the result intent on confirm, holding RESULT_OK.
 */
const val RESULT_CODE = "result_code"

/**
 * Acts as the view for both presenters; they read the coin id, user id and paging values from the
 * getters below and report back through the success and failure methods.
 */
class PayQuantityActivity : BaseBindActivity(), IPayIndexView, IPayCoinDataView {

    private val bind by lazy { ActivityPayQuantityBinding.inflate(layoutInflater) }
    private val indexPresenter by lazy { PayIndexPresenter(this) }
    private val coinDataPresenter by lazy { PayCoinDataPresenter(this) }

    /**
     * Stays null until a coin list is available; showCoin does nothing while it is null.
     */
    private var currentCoin: PayIndexResponse.PayIndex.PayCoin? = null
    /**
     * While null, typed amounts are kept only as text and tvConvert is not filled.
     */
    private var coinData: PayCoinDataResponse.PayCoinData? = null

    /**
     * When true, the edit field holds the fiat amount and tvConvert shows the coin amount; when
     * false, the roles are swapped.
     */
    private var isShowByUnit = false
    private var coinQuantity = ""//数字货币数量
    private var unitQuantity = ""//法币数量
    /**
     * Read once when the activity is created.
     */
    private val unit = UnitSymbol.unit

    override fun getRoot(): LinearLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initView() {
        initHeadView()
        // Coin mode is the starting mode, so the unit label starts on tvUnit.
        bind.tvUnit.text = unit
    }

    private fun initHeadView() {
        bind.headView.init(
            getString(R.string.pay_set_quantity), getDefaultTitleColor(), getDefaultBackIcon()
        )
    }

    /**
     * An empty cache means a network request; getPayIndexSuccess then picks the first coin and
     * calls showCoin.
     */
    override fun initData() {
        if (PayCoinUtil.coinList.isEmpty()) {
            indexPresenter.getPayIndex()
        } else {
            currentCoin = PayCoinUtil.coinList.first()
            showCoin()
        }
    }

    /**
     * Swaps which label shows the coin name and which shows the unit to match the current mode,
     * loads the icon, then requests price data for this coin.
     */
    private fun showCoin() {
        currentCoin?.let { coin ->
            bind.tvCoin.text = coin.name
            if (isShowByUnit) {
                bind.tvUnit.text = coin.name
                bind.tvCoinName.text = unit
            } else {
                bind.tvCoinName.text = coin.name
                bind.tvUnit.text = unit
            }
            // The icon is cropped to a circle and set as the left drawable of tvCoin, with an
            // arrow on the right chosen by isDay.
            Glide.with(bind.tvCoin).asDrawable()
                .load(coin.image)
                .circleCrop()
                .override(30.getPxi())
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable, transition: Transition<in Drawable>?
                    ) {
                        bind.tvCoin.setCompoundDrawablesWithIntrinsicBounds(
                            resource,
                            null,
                            AppCompatResources.getDrawable(
                                this@PayQuantityActivity,
                                if (isDay()) R.drawable.next_right_black else R.drawable.next_right_white
                            ),
                            null
                        )
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            // Must run after currentCoin is set, because getCoinId reads it for the request.
            coinDataPresenter.getPayCoinData()
        }
    }

    override fun initListener() {
        // coinQuantity is stored even when empty; the fiat fields are written only in unit mode,
        // so otherwise PayCoinUtil keeps whatever values they already held.
        bind.tvConfirm.setOnClickListener {
            PayCoinUtil.coinQuantity = coinQuantity
            PayCoinUtil.selectCoin = currentCoin
            PayCoinUtil.remark = bind.etMark.text.toString()
            if (isShowByUnit) {
                PayCoinUtil.fiatName = unit
                PayCoinUtil.fiatQty = unitQuantity
            }
            val intent = Intent()
            intent.putExtra(RESULT_CODE, RESULT_OK)
            setResult(RESULT_OK, intent)
            finish()
        }
        // Clicks less than 2000 ms after the last accepted one are ignored; each listener keeps
        // its own lastClick.
        bind.tvCoin.setOnClickListener(object : View.OnClickListener {
            private var lastClick = 0L
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClick < 2000) {
                    return
                }
                lastClick = currentTime
                XPopup.Builder(this@PayQuantityActivity)
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .asCustom(
                        PayCoinPopup(this@PayQuantityActivity).apply {
                            // Clearing the field makes the watcher reset both quantities and
                            // tvConvert, so no amount from the old coin carries over.
                            onConfirmClick = {
                                currentCoin = it
                                // The previous coin's price is not used while the new one's is on
                                // its way.
                                coinData = null
                                showCoin()
                                bind.etQuantity.setText("")
                            }
                        }
                    )
                    .show()
            }
        })
        bind.tvUnit.setOnClickListener(object : View.OnClickListener {
            private var lastClick = 0L
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClick < 2000) {
                    return
                }
                lastClick = currentTime
                // The watcher is removed while the stored amount is put back into the field. Left
                // on, it would recompute the other amount from a value that was already rounded
                // down. For example, typing 1.23456 coin at price 7 stores 8.64 fiat, and
                // converting 8.64 back would give about 1.2342 instead of the typed value.
                isShowByUnit = !isShowByUnit
                if (isShowByUnit) {
                    bind.tvCoinName.text = unit
                    bind.tvUnit.text = currentCoin?.name
                    bind.etQuantity.removeTextChangedListener(textWatcher)
                    bind.etQuantity.setText(unitQuantity)
                    // Puts the cursor after the restored text.
                    bind.etQuantity.setSelection(unitQuantity.length)
                    bind.etQuantity.addTextChangedListener(textWatcher)
                    bind.etQuantity.hint = getString(R.string.input_amount_convert)
                    bind.tvConvert.text = "≈ $coinQuantity ${currentCoin?.name}"
                } else {
                    bind.tvCoinName.text = currentCoin?.name
                    bind.tvUnit.text = unit
                    bind.etQuantity.removeTextChangedListener(textWatcher)
                    bind.etQuantity.setText(coinQuantity)
                    bind.etQuantity.setSelection(coinQuantity.length)
                    bind.etQuantity.addTextChangedListener(textWatcher)
                    bind.etQuantity.hint = getString(R.string.input_pay_quantity)
                    bind.tvConvert.text = "≈ $unitQuantity $unit"
                }
            }
        })

        bind.tvLink.setOnClickListener(object : View.OnClickListener {
            private var lastClick = 0L
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClick < 2000) {
                    return
                }
                lastClick = currentTime
                // Opens DepositActivity for the current coin; coin_id is null when no coin has
                // been chosen yet.
                startActivity(
                    DepositActivity::class.java, bundleOf("coin_id" to currentCoin?.id)
                )
            }
        })
        bind.etQuantity.addTextChangedListener(textWatcher)
    }

    /**
     * Shared by the edit field and getPayCoinDataSuccess; it recomputes the other amount each time
     * it runs.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            try {
                var msg = s.toString()
                // A trailing dot is dropped so that an input such as 1. is parsed as 1.
                if (msg.endsWith(".")) {
                    msg = msg.substring(0, msg.length - 1)
                }
                // An empty field clears both amounts and the conversion line.
                if (msg.isEmpty()) {
                    coinQuantity = ""
                    unitQuantity = ""
                    bind.tvConvert.text = ""
                    return
                }
                // Nothing is converted until getPayCoinDataSuccess has set coinData; it then runs
                // this again on what was typed before.
                coinData?.let { data ->
                    val price = CurrencyUtil.convertBigDecimalByUnit(data.cnyPrice)
                    if (isShowByUnit) {
                        unitQuantity = msg
                        // Rounds down to qtyDecimal places: 10 fiat at price 7 with qtyDecimal 4
                        // gives 1.4285, not 1.4286.
                        val coinAmount = BigDecimal(msg).divide(price, data.qtyDecimal, RoundingMode.DOWN)
                        coinQuantity = coinAmount.stripZeroStringNoFormat()
                        bind.tvConvert.text = "≈ $coinQuantity ${currentCoin?.name}"
                    } else {
                        coinQuantity = msg
                        // Rounds down to 2 places: 1.23456 coin at price 7 gives 8.64192, which
                        // becomes 8.64.
                        val fiatAmount = BigDecimal(msg).multiply(price).setScale(2, RoundingMode.DOWN)
                        unitQuantity = fiatAmount.stripZeroStringNoFormat()
                        bind.tvConvert.text = "≈ $unitQuantity $unit"
                    }
                }
            } catch (e: Exception) {
                // invalid number input is ignored
            }
        }
    }

    /**
     * Fixed paging values handed to the presenter that asks for them.
     */
    override fun getPageNum(): String {
        return "1"
    }

    override fun getPageSize(): String {
        return "10"
    }

    /**
     * A response without data changes nothing; an empty list leaves currentCoin null. A filled
     * list is cached in PayCoinUtil, so later openings skip this request.
     */
    override fun getPayIndexSuccess(response: PayIndexResponse) {
        response.data?.let {
            PayCoinUtil.coinList = it.coinList
            currentCoin = it.coinList.firstOrNull()
            showCoin()
        }
    }

    /**
     * The coin stays unset, so the screen keeps showing no coin.
     */
    override fun getPayIndexFailure(msg: String) {
        showMessagePopup(msg)
    }

    /**
     * Read with getSpString under the key user_id.
     */
    override fun getUserId_2(): String {
        return getSpString("user_id")
    }

    /**
     * When no coin is set, Kotlin's toString on null gives the text null.
     */
    override fun getCoinId(): String {
        return currentCoin?.id.toString()
    }

    /**
     * Running the watcher again on the current text converts any amount typed before the price
     * arrived.
     */
    override fun getPayCoinDataSuccess(response: PayCoinDataResponse) {
        coinData = response.data
        textWatcher.afterTextChanged(bind.etQuantity.text)
    }

    /**
     * coinData stays null, so amounts are not converted for this coin.
     */
    override fun getPayCoinDataFailure(msg: String) {
        showMessagePopup(msg)
    }
}
