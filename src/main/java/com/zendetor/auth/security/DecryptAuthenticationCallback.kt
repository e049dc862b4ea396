/*
 * Passes a biometric prompt's outcome to the app's AuthenticationCallback by decrypting the stored
 * ciphertext with the cipher the prompt unlocked.
 */
package com.zendetor.auth.security

import androidx.biometric.BiometricPrompt
import com.blankj.utilcode.util.LogUtils
import javax.crypto.Cipher

class DecryptAuthenticationCallback(
    val callback: AuthenticationCallback,
    private val cipherText: String
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)
        LogUtils.e("Biometric Authentication Error: $errorCode, $errString")
        // Dismissing the prompt with the negative button or a user cancel reports onCancel; every
        // other error code goes to onError.
        if (BiometricPrompt.ERROR_NEGATIVE_BUTTON == errorCode || BiometricPrompt.ERROR_USER_CANCELED == errorCode) {
            callback.onCancel()
        } else {
            callback.onError(errorCode, errString)
        }
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        val cipher: Cipher? = result.getCryptoObject()?.cipher
        // A missing crypto object or a decryption exception is reported as onError with code 101
        // and the exception message. The empty result then skips onSuccess, and an empty plaintext
        // also triggers no callback.
        val decryptWithCipher = try {
            SecurityManager.decryptWithCipher(cipher!!, cipherText)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onError(101, e.message)
            ""
        }
        if (decryptWithCipher.isNotEmpty()) {
            callback.onSuccess(decryptWithCipher)
        }
    }
}
