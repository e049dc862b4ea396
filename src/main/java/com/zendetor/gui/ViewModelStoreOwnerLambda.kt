/*
 * Casts whatever the producer returns to a ViewModelStoreOwner; a null or non-owner value throws.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerLambda(private val ownerProducer: () -> Any?) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
