/*
 * Binds a token list row to a TokenInfoJoinSplTokenRates, showing its logo, fiat rate, change24,
 * amount, fiat value and symbol. When the card is tapped, it publishes the token to a
 * TokenViewModel. Each setter stores its variable, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the lock and refreshes only what those
 * bits cover. invalidateAll marks the full set, and construction ends with it, so the first pass
 * draws every view and installs the click listener.
 */
package com.zendetor.gui

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * bindings comes from mapBindings over nine views: 0 is the card, 1 and 2 go to the base class as
 * logo image and symbol text, 3 to 6 are rate, change, amount and fiat value, and 7 and 8 are the
 * ids in sViewsWithIds.
 */
class TokenInfoJoinBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>,
) : ItemTokenBinding2(bindingComponent, root, bindings[1] as ImageView, bindings[2] as TextView), NftItemCallbacks {
    /**
     * Pending-change bits, guarded by synchronized(this): 4 for tokenJoin, 32 for viewModel, 64
     * for a full invalidation. It starts at -1, every bit set.
     */
    private var mDirtyFlags: Long = -1

    private val cardView: MaterialCardView
    private val rateText: TextView
    private val changeText: TextView
    private val amountText: TextView
    private val usdText: TextView
    private val clickHandler: ClickHandler

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(
            bindingComponent,
            root,
            9,
            null,
            sViewsWithIds
        )
    )

    init {
        this.logoImage.tag = null
        cardView = bindings[0] as MaterialCardView
        cardView.tag = null
        rateText = bindings[3] as TextView
        this.rateText.tag = null
        changeText = bindings[4] as TextView
        this.changeText.tag = null
        amountText = bindings[5] as TextView
        this.amountText.tag = null
        usdText = bindings[6] as TextView
        this.usdText.tag = null
        this.symbolText.tag = null
        setRootTag(root)
        // Created once, so every listener install wraps the same handler.
        clickHandler = ClickHandler(this)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // The bits are replaced, not ORed: 64 alone makes both branches of executeBindings
            // run.
            mDirtyFlags = 64L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // ids 2, 18, 25 and 17 are declared by the layout but not used by this binding
        when (variableId) {
            2 -> variable as TokenAmountBinder?
            18 -> variable as Int?
            22 -> setTokenJoin(variable as TokenInfoJoinSplTokenRates?)
            25 -> variable as Int?
            17 -> variable as ParticleNetwork?
            27 -> setViewModel(variable as TokenViewModel?)
            else -> return false
        }
        // true means the id was recognised, even for the ids whose value is only cast and dropped.
        return true
    }

    override fun setTokenJoin(tokenJoin: TokenInfoJoinSplTokenRates?) {
        this.tokenJoin = tokenJoin
        synchronized(this) {
            // Bit 4 makes the next pass redraw every token view, but the click listener is not
            // installed again.
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(22)
        requestRebind()
    }

    override fun setViewModel(viewModel: TokenViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // executeBindings never tests bit 32, so a new view model redraws nothing; the tap
            // reads viewModel at click time.
            mDirtyFlags = mDirtyFlags or 32
        }
        notifyPropertyChanged(27)
        requestRebind()
    }

    /** The row's tap, through [ClickHandler]: publishes the row's token. */
    override fun pushNftToViewModel() {
        // Each field is read once. With no view model the tap does nothing, and a null tokenJoin
        // is published as null.
        val viewModel = viewModel
        val tokenJoin = tokenJoin
        viewModel?.tokenLiveData?.value = tokenJoin
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observable fields are bound, so field changes never request a rebind.
        return false
    }

    override fun executeBindings() {
        var changeRequest: Long
        var changeColor = 0
        synchronized(this) {
            // The bits are read and cleared in one locked step, so a change made during this pass
            // schedules another pass instead of being lost.
            changeRequest = mDirtyFlags
            mDirtyFlags = 0
        }
        var change = 0.0
        var rate: Double?
        var address: String? = null
        var decimal = 0
        var styleChange = 0
        var logoUrl: String? = null
        val tokenJoin: TokenInfoJoinSplTokenRates? = tokenJoin
        var changeDrawable: Drawable? = null
        // 0x44 is bit 4 (new token) or bit 64 (full invalidation).
        if ((changeRequest and 0x44L) != 0L) {
            change = (tokenJoin?.change24 ?: 0.0)
            if (tokenJoin != null) {
                val tokenInfo = tokenJoin.tokenInfo
                if (tokenInfo != null) {
                    address = tokenInfo.address
                }
                if (tokenInfo != null) {
                    decimal = tokenInfo.decimals
                }
            }
            logoUrl = tokenJoin?.logoURI
            // Zero counts as up: a change of 0.0 takes the up colour and background.
            styleChange = if (change >= 0) 1 else 0
            // marks the chosen colour/background variant; these bits are not read below
            changeRequest = changeRequest or (if (styleChange != 0) 1280L else 640L)
            if (styleChange != 0) {
                changeColor = ViewDataBinding.getColorFromResource(changeText, R.color.text2ChangeUp)
            } else {
                changeColor = ViewDataBinding.getColorFromResource(changeText, R.color.text2ChangeDown)
            }
            changeDrawable = AppCompatResources.getDrawable(changeText.context, if (styleChange != 0) R.drawable.pn_bg_change24_up else R.drawable.pn_bg_change24_down)
        }
        var placeholderHolder: Drawable? = null
        if ((changeRequest and 0x44L) != 0L) {
            placeholderHolder = AppCompatResources.getDrawable(logoImage.context, R.drawable.pn_ic_placeholder_circle)
            ImageLoadUtils.loadTokenImage(logoImage, logoUrl, placeholderHolder,
                true, AppCompatResources.getDrawable(logoImage.context, R.drawable.pn_ic_token_normal), address, null)
            // A token must be set before this branch runs; tokenJoin!! throws otherwise.
            rate = tokenJoin!!.rate
            val fiatCoin = ParticleNetwork.getFiatCoin()
            // toPlainString avoids exponent form: a rate of 1.5E-7 is written 0.00000015 after the
            // fiat symbol. A null rate is written as 0 and the text is hidden.
            rateText.text = fiatCoin.symbol + BigDecimal.valueOf(rate ?: 0.0).toPlainString()
            rateText.visibility = if (tokenJoin.rate == null) View.INVISIBLE else View.VISIBLE
            change = tokenJoin.change24 ?: 0.0
            if(change >= 0){
                // Rounded half-up to two places: 3.456 shows +3.46%, 0.0 shows +0.00%, and -1.234
                // shows -1.23%, where the minus comes from the number itself.
                changeText.text = "+" + change.toBigDecimal().setScale(2, RoundingMode.HALF_UP) + "%"
            }else{
                changeText.text = change.toBigDecimal().setScale(2, RoundingMode.HALF_UP).toString() + "%"
            }
            // Rate, change and fiat value are all hidden when rate is null. INVISIBLE keeps their
            // space in the row.
            changeText.visibility = if (tokenJoin.rate == null) View.INVISIBLE else View.VISIBLE
            ViewBindingAdapter.setBackground(changeText, changeDrawable)
            changeText.setTextColor(changeColor)
            TokenAmountBinder.setTokenAmountText(amountText, tokenJoin, decimal)
            usdText.visibility = if (tokenJoin.rate == null) View.INVISIBLE else View.VISIBLE
            // When rate or amount is null, or formatting fails, usdText is cleared.
            try {
                usdText.text =
                    NumberFormatter.formatScaledAmount(
                        tokenJoin.rate!!,
                        tokenJoin.tokenInfo.amount!!,
                        tokenJoin.tokenInfo.decimals,
                        "≈",
                        " " + ParticleNetwork.getFiatCoin(),
                    )
            } catch (e: Exception) {
                usdText.text = ""
            }
            TokenSymbolBinder.bindTokenSymbol(symbolText, tokenJoin)
        }
        // Only bit 64 installs the listener: on the first pass and after each invalidateAll.
        if ((changeRequest and 0x40L) != 0L) {
            cardView.setSafeOnClickListener(ClickActionAdapter(clickHandler))
        }
    }

    companion object {
        /**
         * Views 7 and 8 are mapped by id only so mapBindings can place them; no field keeps them.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.llTokenInfo, 7)
            put(R.id.rl_right, 8)
        }
    }
}
