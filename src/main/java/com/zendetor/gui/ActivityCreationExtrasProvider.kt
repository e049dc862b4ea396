/*
 * Wraps a ComponentActivity as a function that returns its ViewModel creation extras.
 */
package com.zendetor.gui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides the activity's default ViewModelCreationExtras.
 */
class ActivityCreationExtrasProvider(private val activity: ComponentActivity) :
    () -> CreationExtras {
    /**
     * Reads the property on every call and never caches it.
     */
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
