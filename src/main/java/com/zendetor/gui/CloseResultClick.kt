package com.zendetor.gui

import android.content.Intent
import android.view.View

class CloseResultClick(private val fragment: AAFeeChoiceFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val intent = Intent()
        // The result is identified only by code 502. The intent carries no extras.
        fragment.requireActivity().setResult(502, intent)
        fragment.requireActivity().finish()
    }
}
