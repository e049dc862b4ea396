/*
 * Gives the activity's default ViewModel factory each time it is called, for use in ViewModel
 * lookups.
 */
package com.zendetor.gui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryGetter(val activity: ComponentActivity) : () -> (ViewModelProvider.Factory) {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
