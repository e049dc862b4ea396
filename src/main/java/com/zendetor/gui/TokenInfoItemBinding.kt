/*
 * Binds one token row (logo, symbol and balance) to a token record with rates, and passes row
 * clicks to a view model. Each setter stores its value, sets a bit in `dirtyFlags` and requests a
 * rebind. `executeBindings` then takes and clears those bits, and updates only the views whose
 * bits are set. Bit 0x1 marks token data, 0x4 marks the view model, and 0x10 marks a full
 * invalidation, which also attaches the click listener.
 */
package com.zendetor.gui

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.db.table.TokenInfo
import java.util.Objects

class TokenInfoItemBinding : ItemTokenRateBinding, NftDetailCallbacks {
    /**
     * This starts at -1, but the constructor's `invalidateAll` replaces it with 0x10 before any
     * binding pass.
     */
    var dirtyFlags = -1L
    val rootLayout: RelativeLayout
    val balanceView: TextView
    val clickListener: BindingClickListener

    /**
     * Maps the row's four views into an array, which the code reads as index 0 root layout, 1
     * logo, 2 symbol and 3 balance.
     */
    constructor(component: DataBindingComponent?, view: View?) : this(
        component,
        view,
        mapBindings(component, view, 4, null as ViewDataBinding.IncludedLayouts?, null as SparseIntArray?)
    )

    private constructor(component: DataBindingComponent?, view: View?, bindings: Array<Any?>) : super(
        component,
        view,
        bindings[1] as ImageView?,
        bindings[2] as TextView?
    ) {
        clickListener = BindingClickListener(this, 1)
        rootLayout = bindings[0] as RelativeLayout
        rootLayout.setTag(null)
        logoView.setTag(null)
        symbolView.setTag(null)
        balanceView = bindings[3] as TextView
        balanceView.setTag(null)
        setRootTag(view)
        // Marks the row fully dirty, so the first binding pass attaches the click listener and
        // binds whatever token is set by then.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // This is true while any dirty bit still waits for a binding pass.
            return if (dirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Ids 21 and 27 go to the token and view-model setters, and any id other than 21, 18, 27 and
     * 10 returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (21 == variableId) {
            setTokenInfo(variable as TokenInfoJoinSplTokenRates?)
        } else if (18 == variableId) {
            val value = variable as Int?
        } else if (27 == variableId) {
            setViewModel(variable as TokenInfoViewModel?)
        } else if (10 == variableId) {
            val value = variable as Boolean?
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Sets bit 0x1 so the logo, balance and symbol rebind, and notifies observers of property 21.
     */
    override fun setTokenInfo(tokenInfo: TokenInfoJoinSplTokenRates?) {
        this.tokenInfo = tokenInfo
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(21)
        super.requestRebind()
    }

    /**
     * Bit 0x4 is not tested by either mask in `executeBindings`, so a new view model changes no
     * view; it is only read when the row is clicked.
     */
    override fun setViewModel(viewModel: TokenInfoViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(27)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var tokenInfoTokenInfoAddress: String? = null
        var tokenInfoTokenInfoDecimals = 0
        var tokenInfoLogoURI: String? = null
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass rather than losing them.
        val dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0
            flags
        }
        val tokenInfoLocal = tokenInfo
        // For example, construction followed by `setTokenInfo` gives 0x10 or 0x1 = 0x11, so both
        // checks below pass, the content binds and the listener is attached. A later
        // `setTokenInfo` alone gives 0x1, which rebinds only the content.
        if (dirtyFlags and 0x11L != 0L && tokenInfoLocal != null) {
            // read tokenInfo.logoURI
            tokenInfoLogoURI = tokenInfoLocal.logoURI
            val tokenInfo: TokenInfo? = tokenInfoLocal.tokenInfo
            if (tokenInfo != null) {
                // read tokenInfo.address
                tokenInfoTokenInfoAddress = tokenInfo.address
                // read tokenInfo.decimals
                tokenInfoTokenInfoDecimals = tokenInfo.decimals
            }
        }
        // This also runs when `tokenInfo` is null, passing a null URI, a null address and decimals
        // 0 to the loader and binders.
        if (dirtyFlags and 0x11L != 0L) {
            ImageLoadUtils.loadTokenImage(
                logoView, tokenInfoLogoURI,
                AppCompatResources.getDrawable(logoView.context, R.drawable.pn_ic_placeholder_circle),
                true,
                AppCompatResources.getDrawable(logoView.context, R.drawable.pn_ic_token_normal),
                tokenInfoTokenInfoAddress, null
            )
            TokenAmountBinder.setTokenAmountText(balanceView, tokenInfoLocal, tokenInfoTokenInfoDecimals)
            TokenSymbolBinder.bindTokenSymbol(symbolView, tokenInfoLocal)
        }
        if (dirtyFlags and 0x10L != 0L) {
            rootLayout.setOnClickListener(clickListener)
        }
    }

    /**
     * `sourceId` is ignored. With no view model a click does nothing, and with one but no token,
     * `requireNonNull` throws a NullPointerException with the message "token".
     */
    override fun handleClick(sourceId: Int) {
        val tokenInfo = tokenInfo
        val viewModel = viewModel
        if (viewModel != null) {
            viewModel.token.value = Objects.requireNonNull(tokenInfo, "token")!!
        }
    }

    /**
     * No observable fields are tracked, so a field change never causes a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, field: Any?, fieldId: Int): Boolean {
        return false
    }
}
