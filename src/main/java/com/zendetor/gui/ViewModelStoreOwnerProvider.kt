/*
 * Returns whatever storeOwnerProvider yields, cast to ViewModelStoreOwner; the cast throws
 * ClassCastException when the value is not one.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val storeOwnerProvider: FragmentProvider3) : Function0<ViewModelStoreOwner>{

    override fun invoke(): ViewModelStoreOwner {
        return storeOwnerProvider.invoke() as ViewModelStoreOwner
    }
}
