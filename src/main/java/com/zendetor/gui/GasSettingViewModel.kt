package com.zendetor.gui

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode

/**
 * State of the gas setting sheet: the fee mode it shows, whether typing may switch it to
 * customize, and whether its fields have been filled once.
 */
class GasSettingViewModel : ViewModel() {
    val selectedMode = ObservableField(GasFeeMode.none)
    val modeLiveData = MutableLiveData<GasFeeMode>()
    var allowCustomize = false
    var loaded = false
}
