package com.zendetor.gui

/**
 * A binding that handles the clicks of its views; [BindingClickListener] hands each click on with
 * the id of the view's callback.
 */
interface NftDetailCallbacks {
    fun handleClick(sourceId: Int)
}
