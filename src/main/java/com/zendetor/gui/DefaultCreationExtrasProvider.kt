/*
 * Gives a view-model factory the activity's default creation extras as a no-argument function,
 * reading the property again on each call.
 */
package com.zendetor.gui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class DefaultCreationExtrasProvider(private val activity: ComponentActivity) :
    kotlin.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
