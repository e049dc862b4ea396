/*
 * Supplies the activity's default ViewModel creation extras on each invocation, as a plain
 * function object.
 */
package com.zendetor.gui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityExtrasGetter(private val activity: ComponentActivity) :
        Function0<CreationExtras> {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
