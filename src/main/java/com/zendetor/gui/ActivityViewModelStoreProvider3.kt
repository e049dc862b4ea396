package com.zendetor.gui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Provides the activity's ViewModelStore.
 * Used to obtain the activity's ViewModelStore instance.
 */
class ActivityViewModelStoreProvider3(private val activity: ComponentActivity) : () -> ViewModelStore {
    /**
     * View models from this store are shared by everything scoped to this activity.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
