/*
 * Provides the activity's default view-model factory through a zero-argument function, looking it
 * up afresh each time it is invoked.
 */
package com.zendetor.gui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider2(
    val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
