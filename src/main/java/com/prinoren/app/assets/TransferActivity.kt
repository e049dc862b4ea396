/*
 * Screen for moving one coin's balance from one account type to another. On start it asks
 * TransferPresenter for the transfer index, which fills the account type list, the two selected
 * types, the first coin and the starting balance; AccountBalancePresenter reloads the balance
 * after the source account changes and after a successful transfer. Both presenters read their
 * request parameters back through getFrom, getTo, getAccountType, getCoinName and getQuantity, so
 * from, to, coin and quantity have to be set before a request runs. Results return through the
 * view callbacks, which update the labels or open the tip popup.
 */
package com.prinoren.app.assets

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.prinoren.app.R
import com.prinoren.app.assets.custom.AccountTypePopup
import com.prinoren.app.assets.custom.TransferTipPopup
import com.prinoren.app.assets.entity.Balance
import com.prinoren.app.assets.entity.BalanceResponse
import com.prinoren.app.assets.entity.TransferIndexResponse
import com.prinoren.app.assets.presenter.AccountBalancePresenter
import com.prinoren.app.assets.presenter.TransferPresenter
import com.prinoren.app.assets.view.IAccountBalanceView
import com.prinoren.app.assets.view.ITransferView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityTransferBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.downStripZeroStringNoFormat
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.makeToast
import com.prinoren.app.https.RequestState
import com.prinoren.app.utils.LanguageUtil
import java.math.BigDecimal

class TransferActivity : BaseBindActivity(), ITransferView, IAccountBalanceView {
    private val bind by lazy { ActivityTransferBinding.inflate(layoutInflater) }
    override fun getRoot(): LinearLayout = bind.root
    override fun getTop(): View = bind.top
    internal val transferPresenter by lazy { TransferPresenter(this) }
    private val balancePresenter by lazy { AccountBalancePresenter(this) }

    /**
     * Account type codes for the source and target side; these defaults are replaced by fromType
     * and toType from the index response, and the popup handling swaps the two rather than letting
     * them become equal.
     */
    private var from = 1
    private var to = 2

    /**
     * Balance of the current source account; while it is null, Max and Confirm do nothing.
     */
    internal var lave: Balance? = null
    /**
     * Filled by getTransferIndexSuccess; exchangeAccount and the index handler look types up here
     * with first, which throws when no entry matches.
     */
    private val typeList = arrayListOf<TransferIndexResponse.TransferData.AccountType>()
    private var coin: TransferIndexResponse.TransferData.Coin? = null

    private var accountBasePopup: BasePopupView? = null
    private var accountPopup: AccountTypePopup? = null
    /**
     * 0 while the popup edits the source side, 1 while it edits the target side; set by the two
     * account listeners before showAccountPopup.
     */
    internal var operateType = 0

    private var tipBasePopup: BasePopupView? = null
    private var tipPopup: TransferTipPopup? = null

    /**
     * Holds the amount that Confirm has validated, so getQuantity sends exactly the checked value
     * as a plain string.
     */
    internal var quantity = BigDecimal.ZERO

    override fun initView() {
        initHeadView()
    }

    override fun initData() {
        transferPresenter.getTransferIndex()
    }

    private fun initHeadView() {
        bind.headView.init(getString(R.string.transfer), defaultTitleColor, defaultBackIcon)
    }

    override fun initListener() {
        // Each click listener ignores clicks within 2 seconds of its previous accepted click
        var lastExchangeClick = 0L
        bind.ivExchange.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastExchangeClick < 2000L) return@setOnClickListener
            lastExchangeClick = now
            exchangeAccount()
        }
        var lastFromClick = 0L
        bind.tvFromAccount.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastFromClick < 2000L) return@setOnClickListener
            lastFromClick = now
            operateType = 0
            showAccountPopup()
        }
        var lastToClick = 0L
        bind.tvToAccount.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastToClick < 2000L) return@setOnClickListener
            lastToClick = now
            operateType = 1
            showAccountPopup()
        }
        var lastMaxClick = 0L
        bind.tvMax.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastMaxClick < 2000L) return@setOnClickListener
            lastMaxClick = now
            // Writes the whole balance cut to qtyDecimal places, unformatted so BigDecimal can
            // parse it back on Confirm, and moves the cursor to the end.
            lave?.apply {
                val num = balance.downStripZeroStringNoFormat(qtyDecimal)
                bind.etAmount.setText(num)
                bind.etAmount.setSelection(num.length)
            }
        }
        var lastConfirmClick = 0L
        bind.tvConfirm.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastConfirmClick < 2000L) return@setOnClickListener
            lastConfirmClick = now
            // Empty input does nothing; text that BigDecimal cannot parse, or a value of zero or
            // less, shows quantity_error; more than the balance shows balance_not_enough; anything
            // else is stored and sent. With balance 10: "abc" fails parsing, "0" is too small,
            // "10.5" is too large and "10.00" passes.
            lave?.apply {
                val inputStr = bind.etAmount.text.toString()
                if (inputStr.isNotEmpty()) {
                    try {
                        val input = BigDecimal(inputStr)
                        if (input <= BigDecimal.ZERO) {
                            showTipPopup(false, getString(R.string.quantity_error))
                        } else {
                            // The comparison uses compareTo, so scale is ignored and "10.00"
                            // counts as equal to a balance of 10.
                            if (input > balance) {
                                showTipPopup(false, getString(R.string.balance_not_enough))
                            } else {
                                quantity = input
                                transferPresenter.transfer()
                            }
                        }
                    } catch (e: Exception) {
                        showTipPopup(false, getString(R.string.quantity_error))
                    }
                }
            }
        }
        bind.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The confirm button turns orange once the field holds non-blank text and falls back
            // to the day or night grey when cleared, for example after a successful transfer.
            override fun afterTextChanged(s: Editable?) {
                s.toString().apply {
                    bind.tvConfirm.setTextColor(
                        if (isEmpty()) getColor(R.color.df_808080) else Color.WHITE
                    )
                    bind.tvConfirm.background = generateBackground(
                        5.getPx(), getColor(
                            if (isNotBlank()) R.color.df_FF6A1B else
                                if (isDay()) R.color.df_EEEEEE else R.color.df_333333
                        )
                    )
                }
            }
        })

    }

    /**
     * One TransferTipPopup and its XPopup wrapper are reused; isSuccess and text are set on every
     * call before it is shown.
     */
    internal fun showTipPopup(isSuccess: Boolean, text: String) {
        if (tipPopup == null) {
            tipPopup = TransferTipPopup(this)
        }
        tipPopup!!.isSuccess = isSuccess
        tipPopup!!.text = text
        if (tipBasePopup == null) {
            tipBasePopup = XPopup.Builder(this)
                .asCustom(tipPopup)
        }
        tipBasePopup!!.show()
    }

    internal fun showAccountPopup() {
        if (accountPopup == null) {
            accountPopup = AccountTypePopup(this).apply {
                accountList = typeList
                // Picking the type already used on the other side swaps the two sides, so from and
                // to stay different. With from 1 and to 2, choosing 2 for the source leads to from
                // 2 and to 1. Only a source change reloads the balance, since lave belongs to the
                // source account.
                onConfirmClickListener = {
                    val inputType = if (operateType == 0) to else from
                    if (it.type == inputType) {
                        exchangeAccount()
                    } else {
                        if (operateType == 0) {
                            from = it.type
                            showAccount(bind.tvFromAccount, it)
                            balancePresenter.getBalance()
                        } else {
                            to = it.type
                            showAccount(bind.tvToAccount, it)
                        }
                    }
                }
            }
        }
        // The popup is created once, so the current and opposite types are refreshed on every
        // open.
        accountPopup!!.initialAccountType = if (operateType == 0) from else to
        accountPopup!!.otherType = if (operateType == 0) to else from
        if (accountBasePopup == null) {
            accountBasePopup = XPopup.Builder(this)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .asCustom(accountPopup)
        }
        accountBasePopup!!.show()
    }

    /**
     * Both labels are looked up before the swap, while from and to still hold their old values.
     */
    internal fun exchangeAccount() {
        bind.apply {
            val newFrom = typeList.first { it.type == to }
            val newTo = typeList.first { it.type == from }
            showAccount(tvFromAccount, newFrom)
            showAccount(tvToAccount, newTo)
            // also returns the old value of to and assigns the old from inside, so the two codes
            // trade places in one statement.
            from = to.also { to = from }
            balancePresenter.getBalance()
        }
    }

    /**
     * Shows the account name for the current language, with the type's image on the left and a day
     * or night arrow on the right. The left icon is set only when Glide finishes loading at 21
     * converted pixels; onLoadCleared does nothing, so an earlier icon stays in place.
     */
    private fun showAccount(view: TextView, account: TransferIndexResponse.TransferData.AccountType) {
        view.text = if (LanguageUtil.isCn()) account.cnName else account.enName
        val drawable = ContextCompat.getDrawable(
            this,
            if (isDay()) R.drawable.triangle_down_black else R.drawable.triangle_down_white
        )
        Glide.with(this)
            .asDrawable()
            .load(account.image)
            .override(21.getPxi())
            .into(object : CustomTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    view.setCompoundDrawablesWithIntrinsicBounds(resource, null, drawable, null)
                }
            })
    }

    /**
     * Shows the coin symbol larger in the title colour, followed by its full name, with the same
     * icon and arrow loading as showAccount.
     */
    private fun showCoin() {
        coin?.apply {
            bind.apply {
                tvCoin.text = SimplifySpanBuild().append(
                    SpecialTextUnit(coinName).setTextSize(15f).setTextColor(defaultTitleColor)
                ).append(
                    "  $fullName"
                ).build()
                val drawable = ContextCompat.getDrawable(
                    this@TransferActivity,
                    if (isDay()) R.drawable.triangle_down_black else R.drawable.triangle_down_white
                )
                Glide.with(tvCoin)
                    .asDrawable()
                    .load(image)
                    .override(22.getPxi())
                    .into(object : CustomTarget<Drawable>() {
                        override fun onLoadCleared(placeholder: Drawable?) {}
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            tvCoin.setCompoundDrawablesWithIntrinsicBounds(
                                resource,
                                null,
                                drawable,
                                null
                            )
                        }
                    })
                // The hint ends with the smallest step 1 / 10^qtyDecimals; with qtyDecimals 4 the
                // division is exact and toPlainString gives "0.0001".
                etAmount.hint = getString(R.string.transfer_amount_hint) + BigDecimal.ONE.divide(
                    BigDecimal.TEN.pow(
                        qtyDecimals
                    )
                ).toPlainString()
            }
        }
    }

    override fun getFrom(): String = from.toString()

    override fun getTo(): String = to.toString()

    /**
     * Returns the source account type, the same value as getFrom.
     */
    override fun getAccountType(): String = from.toString()

    /**
     * Requires the index response to have set coin.
     */
    override fun getCoinName(): String = coin!!.coinName

    override fun getQuantity(): String = quantity.toPlainString()

    /**
     * A response without data leaves the previous balance and labels unchanged.
     */
    override fun getBalanceSuccess(response: BalanceResponse) {
        response.data?.apply {
            lave = this
            showBalance()
        }
    }

    override fun getBalanceFailure(msg: String) {
        msg.makeToast()
    }

    /**
     * Replaces the type list, sets from and to while showing their labels, and takes the first
     * coin. coin must be set before showBalance because that method reads coin's name.
     */
    override fun getTransferIndexSuccess(response: TransferIndexResponse) {
        bind.apply {
            response.data?.apply {
                typeList.clear()
                typeList.addAll(accountTypeList)
                showAccount(
                    tvFromAccount,
                    typeList.first { it.type == fromType }.also { this@TransferActivity.from = it.type }
                )
                showAccount(
                    tvToAccount,
                    typeList.first { it.type == toType }.also { this@TransferActivity.to = it.type }
                )
                coin = coinList[0]
                showCoin()

                lave = balance
                showBalance()
            }
        }
    }

    /**
     * Both lines use the balance's qtyDecimal with the formatted downStripZeroString, followed by
     * the coin name.
     */
    private fun showBalance() {
        bind.apply {
            lave?.apply {
                tvBalance.text =
                    getString(R.string.available_assets) + ":  ${balance.downStripZeroString(qtyDecimal)} ${coin!!.coinName}"
                tvFrozen.text =
                    getString(R.string.order_freeze) + ":  ${freezingBalance.downStripZeroString(qtyDecimal)} ${coin!!.coinName}"
            }
        }
    }

    override fun getTransferIndexFailure(msg: String) {
        msg.makeToast()
    }

    /**
     * After success the balance is reloaded in the refresh state and the field is cleared, which
     * greys the confirm button through the text watcher; a failure shows the message from the
     * presenter.
     */
    override fun transferResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            showTipPopup(true, getString(R.string.transfer_success))
            balancePresenter.getBalance(RequestState.STATE_REFRESH)
            bind.etAmount.setText("")
        } else {
            showTipPopup(false, msg)
        }
    }

}
