/*
 * Returns the activity's own ViewModelStore on each call, like ComponentActivityViewModelStore,
 * but internal.
 */
package com.zendetor.gui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ComponentActivityViewModelStoreGetter(val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
