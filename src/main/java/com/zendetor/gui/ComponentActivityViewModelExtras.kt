/*
 * Reads the activity's defaultViewModelCreationExtras each time it is invoked, rather than
 * capturing them once.
 */
package com.zendetor.gui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ComponentActivityViewModelExtras(val activity: ComponentActivity): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
