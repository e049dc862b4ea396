/*
 * Hands out the activity's default ViewModel factory on each call, so it can be passed wherever a
 * factory-supplying lambda is expected.
 */
package com.zendetor.gui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory // 返回相应的 ViewModelProvider.Factory
    }
}
