/*
 * Returns the wrapped activity's default view-model creation extras each time it is invoked, as a
 * no-argument function.
 */
package com.zendetor.gui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityCreationExtrasLambda(private val activity: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
