/*
 * Once a biometric prompt succeeds, encrypts the payment password hash with the unlocked cipher
 * and the given iv, stores the ciphertext for the user, and hands it to the app's callback.
 */
package com.zendetor.auth.security

import androidx.biometric.BiometricPrompt
import com.blankj.utilcode.util.LogUtils
import javax.crypto.Cipher

class EncryptAuthenticationCallback(
    val callback: AuthenticationCallback,
    private val paymentPasswordHash: String,
    private val iv: ByteArray,
    private val uuid: String
) :
    BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)
        LogUtils.e("Biometric Authentication Error: $errorCode, $errString")
        // Negative-button and user-cancel codes become onCancel; all other codes become onError.
        if (BiometricPrompt.ERROR_NEGATIVE_BUTTON == errorCode || BiometricPrompt.ERROR_USER_CANCELED == errorCode) {
            callback.onCancel()
        } else {
            callback.onError(errorCode, errString)
        }
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        val cipher: Cipher? = result.getCryptoObject()?.cipher
        val encryptWithCipher =
            SecurityManager.encryptWithCipher(cipher!!, paymentPasswordHash, iv)
        // The ciphertext is saved under the uuid-prefixed key before onSuccess runs, so it is
        // already stored when the caller is told. A null cipher throws at the line above, before
        // anything is stored.
        EncryptedSharedManager.putString(uuid + "_payment_password_sha256", encryptWithCipher)
        callback.onSuccess(encryptWithCipher)
    }
}
