/*
 * Data binding for one token row: it shows an SPL token record's icon, symbol and amount, and on
 * click publishes the token as the view model's selected token. Setters mark changed inputs as
 * bits in dirtyFlags (0x1 token, 0x4 view model, 0x10 full refresh) and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views they affect.
 */
package com.zendetor.gui

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate
import java.math.BigDecimal
import java.text.DecimalFormat

class TokenJoinItemBinding private constructor(bindingComponent: DataBindingComponent?, root_: View, bindings: Array<out Any?>) : SplTokenItemBinding(bindingComponent, root_, bindings[1] as ImageView, bindings[2] as TextView), NftDetailCallbacks {

    /**
     * Maps four views from the row: slot 0 is the root layout, 1 the icon, 2 the symbol and 3 the
     * amount text. Slots 1 and 2 go to the superclass.
     */
    constructor(bindingComponent: DataBindingComponent?, root_: View) : this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 4, null, null))

    @JvmField
    var dirtyFlags: Long = -1L
    @JvmField
    val rootView: RelativeLayout
    @JvmField
    val amountText: TextView
    @JvmField
    val mCallback1: BindingClickListener

    /**
     * Clearing the tags and ending with invalidateAll makes the first executeBindings run every
     * branch, including attaching the click listener.
     */
    init {
        icon.setTag(null)
        rootView = bindings[0] as RelativeLayout
        rootView.setTag(null)
        amountText = bindings[3] as TextView
        amountText.setTag(null)
        symbol.setTag(null)
        setRootTag(root_)
        mCallback1 = BindingClickListener(this, 1)
        invalidateAll()
    }
    
    override fun setVariable(variableId: Int, value: Any?): Boolean {
          var variableSet = true
          // 21: tokenJoin, 18: index, 27: viewModel, 10: bridge
          if (21 == variableId) {
            setTokenJoin(value as SplTokenJoinTokenInfoRate?)
          }
          else if (18 == variableId) {
            value as Int?
          }
          else if (27 == variableId) {
            setViewModel(value as TokenInfoViewModel?)
          }
          else if (10 == variableId) {
            value as Boolean?
          }
          else {
            variableSet = false
          }
        return variableSet
    }
    
    override fun setViewModel(viewModel: TokenInfoViewModel?) {
        this.viewModel = viewModel
        // Flags change under the same lock that executeBindings uses to read and clear them, so a
        // bit set during a binding pass is not lost.
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(27)
        super.requestRebind()
    }
    
    override fun setTokenJoin(tokenJoin: SplTokenJoinTokenInfoRate?) {
        this.tokenJoin = tokenJoin
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(21)
        super.requestRebind()
    }
    
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    
    override fun invalidateAll() {
        synchronized(this) {
            // This replaces the flags rather than adding to them; 0x10 alone is enough to select
            // every branch, because each mask in executeBindings includes it.
            dirtyFlags = 0x10L
        }
        super.requestRebind()
    }
    
    public override fun executeBindings() {
        var jLogoURI: String? = null
        var jAddress: String? = null
        var jLogoURIViewModelC: Long = 0L
        var tokenJoinAmount: Double = 0.0
        var tokenJoinDecimals: Int = 0
        val dirtyFlagsLocal: Long
        // Snapshot and clear: changes made after this point set fresh bits and are handled by the
        // next pass.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0L
        }
        val SplTokenJoinTokenInfoRateTokenJoin = tokenJoin
        val TokenInfoViewModelViewModel = viewModel
        // 0x15 covers a token change, a view-model change or a full refresh. For example, flags of
        // 0x4 after only a view-model change reload the icon with the new chainId but leave the
        // amount and symbol untouched.
        if ((dirtyFlagsLocal and 0x15L) != 0L) {
            if (SplTokenJoinTokenInfoRateTokenJoin != null) {
                jLogoURI = SplTokenJoinTokenInfoRateTokenJoin.logoURI
                jAddress = SplTokenJoinTokenInfoRateTokenJoin.address
            }
            // chainId falls back to 0 when no view model is set.
            jLogoURIViewModelC = if (TokenInfoViewModelViewModel != null) TokenInfoViewModelViewModel.chainId else 0L
            if ((dirtyFlagsLocal and 0x11L) != 0L && SplTokenJoinTokenInfoRateTokenJoin != null) {
                tokenJoinDecimals = SplTokenJoinTokenInfoRateTokenJoin.decimals
                tokenJoinAmount = SplTokenJoinTokenInfoRateTokenJoin.amount
            }
        }
        if ((dirtyFlagsLocal and 0x15L) != 0L) {
            ImageLoadUtils.loadTokenImage(
                icon,
                jLogoURI,
                AppCompatResources.getDrawable(icon.context, R.drawable.pn_ic_placeholder_circle),
                true,
                AppCompatResources.getDrawable(icon.context, R.drawable.pn_ic_token_normal),
                jAddress,
                jLogoURIViewModelC
            )
        }
        if ((dirtyFlagsLocal and 0x10L) != 0L) {
            // The listener is attached only on a full refresh, because it never changes.
            rootView.setOnClickListener(mCallback1)
        }
        if ((dirtyFlagsLocal and 0x11L) != 0L) {
            try {
                val amountFormat: DecimalFormat = NumberFormatter.amountFormat
                // The amount is cut to a whole number before formatting (1234.9 becomes 1234), and
                // the token's decimals are passed twice. If formatting fails, the previous amount
                // text stays.
                val integer = BigDecimal.valueOf(tokenJoinAmount).toBigInteger()
                amountText.text = NumberFormatter.formatAmount(integer, tokenJoinDecimals, "", "", tokenJoinDecimals)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            symbol.text = SplTokenJoinTokenInfoRateTokenJoin!!.symbol
        }
    }

    public override fun onFieldChange(localFieldId: Int, objectAny: Any?, fieldId: Int): Boolean {
        return false
    }
    
    /**
     * sourceId is ignored. With a view model set, the current token is posted as selectedToken;
     * without one, the click does nothing.
     */
    override fun handleClick(sourceId: Int) {
        val SplTokenJoinTokenInfoRateTokenJoin = tokenJoin
        val TokenInfoViewModelViewModel = viewModel
        if (TokenInfoViewModelViewModel != null) {
            TokenInfoViewModelViewModel.selectedToken.value = SplTokenJoinTokenInfoRateTokenJoin!!
        }
    }
}
