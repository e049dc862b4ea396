/*
 * Adapts an untyped supplier into one that returns a ViewModelStoreOwner. The cast throws
 * ClassCastException if the block returns anything else.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(private val block: () -> Any): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return block.invoke() as ViewModelStoreOwner
    }
}
