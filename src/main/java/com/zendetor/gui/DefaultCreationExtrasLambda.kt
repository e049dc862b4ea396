/*
 * Returns the activity's default ViewModel creation extras each time it is called, as a function
 * with no arguments.
 */
package com.zendetor.gui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasLambda(val activity: ComponentActivity) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return this.activity.defaultViewModelCreationExtras
    }
}
