/*
 * Hands back the activity's default ViewModel factory each time it is invoked, as a function
 * object.
 */
package com.zendetor.gui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryGetter2(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
