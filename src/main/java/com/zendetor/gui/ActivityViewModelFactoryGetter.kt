/*
 * Wraps a ComponentActivity as a function returning that activity's default ViewModel factory, for
 * APIs that take a factory-producing lambda.
 */
package com.zendetor.gui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryGetter(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory? {
    override fun invoke(): ViewModelProvider.Factory? {
        return activity.defaultViewModelProviderFactory
    }
}
