/*
 * Supplies the activity's default ViewModel factory lazily, reading
 * defaultViewModelProviderFactory from the held activity on each invocation.
 */
package com.zendetor.gui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

@Suppress("ClassName", "FunctionName")
class ActivityViewModelFactoryLambda2(val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
