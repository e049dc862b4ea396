/*
 * Creates five binding slots, keeps the icon, the symbol and two toggle views, and wires both
 * toggles to handleClick through BindingClickListener. setToken and setViewModel both call
 * invalidateAll, so each change reruns the whole pass. A pass needs a token; a click needs both a
 * token and a view model and launches the toggle coroutine in the view model's scope.
 */
package com.zendetor.gui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.viewModelScope
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import kotlinx.coroutines.launch

/**
 * Binds a row of the hidden-token page: the token's icon and symbol, and a toggle that takes it out of the
 * hidden list (-3, checked) or puts it back (-2, unchecked). Dirty bit 0x1: token, view model or a full rebind.
 */
class TokenItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : TokenItemBinding(bindingComponent, root, 0), NftDetailCallbacks {
    /**
     * Slot 0 is the root. Slots 1 to 4 must hold an ImageView, a TextView and two plain Views, or
     * construction throws ClassCastException.
     */
    private val icon = bindings[1] as ImageView
    private val symbolText = bindings[2] as TextView
    private val checkedButton = bindings[3] as View
    private val uncheckedButton = bindings[4] as View
    /**
     * All bits are set until init calls invalidateAll.
     */
    private var dirtyFlags = -1L

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null))

    init {
        (bindings[0] as View).tag = null
        listOf(icon, symbolText, checkedButton, uncheckedButton).forEach { it.tag = null }
        setRootTag(root)
        // The listeners are set before invalidateAll, so the buttons respond as soon as the first
        // pass shows them.
        checkedButton.setOnClickListener(BindingClickListener(this, 1))
        uncheckedButton.setOnClickListener(BindingClickListener(this, 2))
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 1L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    /**
     * Calls invalidateAll rather than OR-ing a bit; with bit 1 as the only flag, the effect is the
     * same.
     */
    override fun setToken(token: SplTokenJoinTokenInfo?) {
        mToken = token
        invalidateAll()
    }

    override fun setViewModel(viewModel: HiddenTokenViewModel?) {
        mViewModel = viewModel
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
        // Flags are cleared first, so a pass with no token still counts as done and leaves the
        // views unchanged.
        val token = mToken ?: return
        ImageLoadUtils.loadTokenImage(
            icon,
            token.splToken?.logoURI,
            AppCompatResources.getDrawable(icon.context, R.drawable.pn_ic_placeholder_circle),
            true,
            AppCompatResources.getDrawable(icon.context, R.drawable.pn_ic_token_normal),
            null,
            null
        )
        TokenSymbolBinder.bindTokenSymbol(symbolText, token)
        // Only -3 counts as shown. -2, or any other state such as 0, shows the unchecked button
        // and hides the checked one.
        val shown = token.displayState == -3
        checkedButton.visibility = if (shown) View.VISIBLE else View.GONE
        uncheckedButton.visibility = if (shown) View.GONE else View.VISIBLE
    }

    /** Either button flips the token between hidden and taken out of the hidden list. */
    override fun handleClick(sourceId: Int) {
        val token = mToken ?: return
        val viewModel = mViewModel ?: return
        // The coroutine runs in the view model's scope, so it is cancelled when that view model is
        // cleared, not when this row is recycled.
        viewModel.viewModelScope.launch { ToggleTokenVisibilityCoroutine(token).run() }
    }
}
