/*
 * Data binding for a token list row: it shows the token's logo and symbol, and shows either a
 * checked or an unchecked icon according to the row's display state. Each setter records which
 * input changed as a bit in a dirty-flag mask, notifies observers and requests a rebind.
 * executeBindings later takes and clears that mask under the lock and refreshes only the views the
 * set bits affect. A tap on either icon comes back through handleClick, which starts a token info
 * sync on the view model's scope.
 */
package com.zendetor.gui

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.api.infrastructure.db.table.SplToken
import kotlinx.coroutines.launch
import network.particle.chains.ChainInfo

/**
 * Receives the views already located by mapBindings. Slot 0 is the root layout, slot 1 is the logo
 * handed to the base class, and slots 2 to 4 are the symbol text and the two state icons.
 */
class TokenItemBinding4 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    mapBindings: Array<Any?>
) : ItemSectionBinding(bindingComponent, root, mapBindings[1] as ImageView), NftDetailCallbacks {

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null as ViewDataBinding.IncludedLayouts?, sViewsWithIds)
    )

    val clickCallback2: BindingClickListener
    val check: BindingClickListener
    /**
     * Dirty bits: 0x1 is token info, 0x4 is the view model, and 0x8 is a full rebind requested by
     * invalidateAll. The initial -1 marks everything dirty until the init block resets the mask to
     * 0x8.
     */
    var mDirtyFlags: Long = -1
    val mboundView2: TextView
    val mboundView3: ImageView
    val mboundView4: AppCompatImageView
    /**
     * No observable fields are tracked, so field changes never trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        return false
    }

    override fun setTokenInfo(tokenInfo: SplTokenJoinTokenInfo?) {
        this.mTokenInfo = tokenInfo
        // The flag is set under the same lock executeBindings uses to take and clear the mask, so
        // this change cannot be lost during a rebind.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(21)
        requestRebind()
    }

    /**
     * Source 1 comes from the checked icon and source 2 from the unchecked icon, and both do the
     * same thing. If a view model is present, they launch TokenInfoSyncCoroutine unless the
     * token's symbol equals the Solana native currency symbol. tokenInfo and its splToken are
     * asserted non-null, so a tap before they are bound throws.
     */
    override fun handleClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val token = this.tokenInfo!!
                    val symbol = ChainInfo.solana.nativeCurrency.symbol
                    val splToken = token.splToken
                    val tokenSymbol = splToken!!.symbol
                    if (symbol != tokenSymbol) {
                        viewModel.viewModelScope.launch(block = TokenInfoSyncCoroutine(token))
                    }
                }
            }
            2 -> {
                val splTokenViewModel = this.viewModel
                if (splTokenViewModel != null) {
                    val token = this.tokenInfo!!
                    val symbol = ChainInfo.solana.nativeCurrency.symbol
                    val splToken = token.splToken
                    val tokenSymbol = splToken!!.symbol
                    if (symbol != tokenSymbol) {
                        splTokenViewModel.viewModelScope.launch(block = TokenInfoSyncCoroutine(token))
                    }
                }
            }
            else -> {
                return
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Snapshots and clears the mask in one locked step, so any change arriving during this
        // pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val tokenInfo = this.tokenInfo
        // Bits 0x1 and 0x8 both mean the token views must be redrawn. A change to the view model
        // alone (0x4) skips this block.
        val changed = dirtyFlags and 0x9L
        var symbol: String? = null
        var logoUri: String? = null
        var checkedVisibility = 0
        var uncheckedVisibility = 0
        if (changed != 0L) {
            val displayState: Int?
            val splToken: SplToken?
            if (tokenInfo != null) {
                displayState = tokenInfo.displayState
                splToken = tokenInfo.splToken
            } else {
                splToken = null
                displayState = null
            }
            // A null display state unboxes to 0, so a missing token info or state shows the
            // unchecked icon.
            val state = ViewDataBinding.safeUnbox(displayState)
            if (splToken != null) {
                symbol = splToken.symbol
                logoUri = splToken.logoURI
            }
            val checked = state == 1
            if (changed != 0L) {
                dirtyFlags = dirtyFlags or (if (checked) 160L else 80L)
            }
            // 0 is View.VISIBLE and 8 is View.GONE. Exactly one icon is visible, and it is the
            // checked one only when the state equals 1.
            checkedVisibility = if (checked) 0 else 8
            uncheckedVisibility = if (checked) 8 else 0
        }
        if (dirtyFlags and 0x9L != 0L) {
            // Loads logoUri, which may be null, into the base class's icon, passing the circle
            // placeholder and the default token drawable.
            ImageLoadUtils.loadTokenImage(
                this.masterIcon,
                logoUri,
                AppCompatResources.getDrawable(
                    this.masterIcon.context,
                    R.drawable.pn_ic_placeholder_circle
                ),
                true,
                AppCompatResources.getDrawable(
                    this.masterIcon.context,
                    R.drawable.pn_ic_token_normal
                ),
                null,
                null
            )
            TextViewBindingAdapter.setText(this.mboundView2, symbol)
            this.mboundView3.visibility = checkedVisibility
            this.mboundView4.visibility = uncheckedVisibility
        }
        // The listeners depend on no variable, so they are attached only on a full rebind.
        if (dirtyFlags and 0x8L != 0L) {
            this.mboundView3.setOnClickListener(check)
            this.mboundView4.setOnClickListener(clickCallback2)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces the mask with just the full-rebind bit, which executeBindings treats as a redraw of
     * every view and listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * Id 21 binds the token info and id 27 the view model. Id 18 is accepted and discarded. Any
     * other id returns false to signal the variable is not used here.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            21 -> setTokenInfo(variable as SplTokenJoinTokenInfo?)
            18 -> {
                val num = variable as Int?
            }
            27 -> {
                val splTokenViewModel = variable
                setViewModel(splTokenViewModel as SeparateAddressInserter?)
            }
            else -> return false
        }
        return true
    }

    override fun setViewModel(viewModel: SeparateAddressInserter?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        notifyPropertyChanged(27)
        requestRebind()
    }

    companion object {
        /**
         * Extra views for mapBindings to locate by id: ivChecked goes to slot 5.
         */
        val sViewsWithIds: SparseIntArray

        init {
            val sparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            sparseIntArray.put(R.id.ivChecked, 5)
        }
    }

    /**
     * Clears the binding tags on the mapped views and tags the root with this binding. It then
     * creates the two click listeners with the source ids that handleClick switches on, and forces
     * the first full bind through invalidateAll.
     */
    init {
        val relativeLayout = mapBindings[5] as RelativeLayout
        masterIcon.tag = null
        (mapBindings[0] as RelativeLayout).tag = null
        val txToSymbolView = mapBindings[2] as TextView
        mboundView2 = txToSymbolView
        mboundView2.tag = null
        val iMasterIcon = mapBindings[3] as ImageView
        mboundView3 = iMasterIcon
        mboundView3.tag = null
        val txOnlyMasterUrlView = mapBindings[4] as AppCompatImageView
        mboundView4 = txOnlyMasterUrlView
        mboundView4.tag = null
        setRootTag(root)
        this.clickCallback2 = BindingClickListener(this, 2)
        this.check = BindingClickListener(this, 1)
        invalidateAll()
    }
}
