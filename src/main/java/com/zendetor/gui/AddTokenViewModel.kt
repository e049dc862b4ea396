package com.zendetor.gui

import androidx.databinding.ObservableField

/**
 * State of the add custom token screen: whether the confirmation step is showing.
 */
class AddTokenViewModel : BaseViewModel() {
    val showConfirm = ObservableField(false)
}
