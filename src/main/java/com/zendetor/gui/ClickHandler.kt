package com.zendetor.gui

/**
 * The tap of an NFT item: hands the item's NFT on to the view model.
 */
class ClickHandler(private val callbacks: NftItemCallbacks) : () -> Unit {
    override fun invoke() {
        callbacks.pushNftToViewModel()
    }
}
