/*
 * Returns the lazy owner's ViewModelStore, resolving the owner on the first call.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(val owner: Lazy<ViewModelStoreOwner>): Function0<ViewModelStore> { //Lambda
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
