package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import com.zendetor.gui.ui.setting.address_book.NewOrEditAddressActivity

/** Re-checks the typed address, enabling save and showing the error only for an invalid one. */
class NewOrEditAddressTextWatcher(private val activity: NewOrEditAddressActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        activity.updateSaveButton(false)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
