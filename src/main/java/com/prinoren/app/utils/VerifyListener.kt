/*
 * Callbacks for a verification form: submitting four entered strings, plus phone and email taps.
 */
package com.prinoren.app.utils

interface VerifyListener {
    fun onSubmitClick(
        phoneCode: String,
        emailCode: String,
        googleCode: String,
        password: String
    )

    fun onPhoneClick()

    fun onEmailClick()
}
