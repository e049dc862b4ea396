package com.zendetor.gui

import android.view.View

/**
 * Click listener a binding sets on one of its views: hands the click on to [listener] with
 * [sourceId], the id of that view's callback.
 */
class BindingClickListener(private val listener: NftDetailCallbacks, private val sourceId: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        listener.handleClick(sourceId)
    }
}
