/*
 * Binds one token row: an icon, a symbol, and a checked/unchecked button pair that mirrors the
 * token's display state. Setters store a variable, mark a bit in dirtyFlags and request a rebind.
 * executeBindings then updates only the views those bits cover. Clicks on either button return
 * through handleClick, which reads the token and view model at click time.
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
import androidx.lifecycle.viewModelScope
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.api.infrastructure.db.table.SplToken
import kotlinx.coroutines.launch
import network.particle.chains.ChainInfo

class TokenItemBinding3 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemActionBinding(bindingComponent, root, bindings[1] as ImageView), NftDetailCallbacks {
    private val symbolText: TextView
    private val checkedButton: AppCompatImageView
    private val uncheckedButton: AppCompatImageView
    private val clickHandler1: BindingClickListener
    private val clickHandler2: BindingClickListener
    /**
     * Bit 0x1 marks a new token, 0x4 a new view model and 0x8 a full refresh. Starting at -1
     * leaves every bit pending until invalidateAll sets it to 0x8.
     */
    private var dirtyFlags = -1L

    private var uncheckedVisibility = 0

    private var checkedVisibility = 0

    /**
     * mapBindings fills a six-slot array of views found under root.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    )

    /**
     * Slots 0 to 4 hold the row root, the icon, the symbol and the checked and unchecked buttons.
     * Their tags are cleared before setRootTag ties this binding to root.
     */
    init {
        bindings[5] as RelativeLayout
        icon.tag = null
        (bindings[0] as RelativeLayout).tag = null
        symbolText = bindings[2] as TextView
        symbolText.tag = null
        checkedButton = bindings[3] as AppCompatImageView
        checkedButton.tag = null
        uncheckedButton = bindings[4] as AppCompatImageView
        uncheckedButton.tag = null
        setRootTag(root)
        // listeners
        clickHandler1 = BindingClickListener(this, 1)
        clickHandler2 = BindingClickListener(this, 2)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Returns true for ids 21 (token), 18 and 27 (view model), and false for any other id. Id 18
     * is accepted but not stored.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (21 == variableId) {
            setToken(variable as SplTokenJoinTokenInfo?)
        } else if (18 == variableId) {
            variable as Int?
        } else if (27 == variableId) {
            setViewModel(variable as SeparateAddressInserter?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x1 lies inside the 0x9 mask, so the next pass reloads the icon, the symbol and the
     * buttons.
     */
    override fun setToken(Token: SplTokenJoinTokenInfo?) {
        this.mToken = Token
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(21)
        super.requestRebind()
    }

    /**
     * Bit 0x4 lies outside the 0x9 mask, so a new view model changes no views. It is used only
     * when a button is clicked.
     */
    override fun setViewModel(ViewModel: SeparateAddressInserter?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(27)
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Copying and clearing the flags in one locked block means a setter that runs during this pass
     * marks bits for the next pass rather than losing them.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val token = this.token
        var splTokenLogoURI: String? = null
        val dirtyFlags2 = dirtyFlags and 0x9L
        if (dirtyFlags2 != 0L) {
            val displayState: Int?
            val splToken: SplToken?
            if (token != null) {
                displayState = token.displayState
                splToken = token.splToken
            } else {
                displayState = null
                splToken = null
            }
            // safeUnbox turns a null state into 0. For example, state 2 gives unchecked VISIBLE
            // and checked GONE, while 1 or null gives checked VISIBLE and unchecked GONE.
            val unchecked = safeUnbox(displayState) == 2
            if (splToken != null) {
                splTokenLogoURI = splToken.logoURI
            }

            val cond3 = dirtyFlags2 != 0L
            if (cond3) {
                if (unchecked) {
                    dirtyFlags = dirtyFlags or 0xA0L
                } else {
                    dirtyFlags = dirtyFlags or 0x50L
                }
            }

            uncheckedVisibility = if (unchecked) {
                View.VISIBLE
            } else {
                View.GONE
            }
            checkedVisibility = if (unchecked) {
                View.GONE
            } else {
                View.VISIBLE
            }
        } else {
            uncheckedVisibility = 0
            checkedVisibility = 0
        }

        // Views change only for a new token or a full refresh. A null token still reloads the icon
        // with a null URI but leaves symbolText untouched.
        val cond2 = (dirtyFlags and 0x9L) != 0L
        if (cond2) {
            ImageLoadUtils.loadTokenImage(
                icon,
                splTokenLogoURI,
                AppCompatResources.getDrawable(icon.context, R.drawable.pn_ic_placeholder_circle),
                true,
                AppCompatResources.getDrawable(icon.context, R.drawable.pn_ic_token_normal),
                null,
                null
            )
            token?.let { TokenSymbolBinder.bindTokenSymbol(symbolText, it) }
            checkedButton.visibility = checkedVisibility
            uncheckedButton.visibility = uncheckedVisibility
        }
        // Listeners are attached only on a full refresh, since the two handlers never change.
        if ((dirtyFlags and 0x8L) != 0L) {
            checkedButton.setOnClickListener(clickHandler1)
            uncheckedButton.setOnClickListener(clickHandler2)
        }
    }

    override fun handleClick(sourceId: Int) {
        val boundToken = token
        val viewModel = viewModel
        when (sourceId) {
            // Nothing happens while no view model is bound. When one is bound, the token and its
            // splToken must be non-null.
            1, 2 -> {
                if (viewModel != null) {
                    // the chain's native token cannot be toggled
                    if (ChainInfo.solana.nativeCurrency.symbol != boundToken!!.splToken!!.symbol) {
                        // The toggle runs in the view model's scope, so its lifetime follows the
                        // view model rather than this row.
                        viewModel.viewModelScope.launch {
                            ToggleTokenDisplayCoroutine(boundToken).run()
                        }
                    }
                }
            }
        }
    }

    companion object {
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.ivChecked, 5)
        }
    }
}
