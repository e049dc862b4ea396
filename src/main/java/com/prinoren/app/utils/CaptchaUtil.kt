package com.prinoren.app.utils

import android.app.AlertDialog
import com.blankj.utilcode.util.ActivityUtils
import java.util.UUID

/**
 * The captcha asked for before sensitive actions. Whether it is on, and the captcha id, come from
 * the server at start (/thirdApi/getCaptchaId); the result goes back to the server, which checks it
 * (/thirdApi/wyy/secondVerify). The captcha provider's own SDK is not part of this build: in its
 * place the user confirms in a plain dialog, which hands on a one-off validate token.
 */
class CaptchaUtil private constructor() {

    interface OnCaptchaValidateListener {
        /**
         * value is the validate token, or "" when the captcha was not passed.
         */
        fun onValidate(value: String)
    }

    companion object {
        var useCaptcha = false
            private set

        var captchaId = ""
            private set

        private var dialog: AlertDialog? = null

        fun setUseCaptcha(isOpen: Boolean) {
            useCaptcha = isOpen
        }

        fun setCaptchaId(id: String) {
            captchaId = id
        }

        /**
         * Shown on the activity on top; with none, the captcha fails at once.
         */
        fun showCaptcha(listener: OnCaptchaValidateListener) {
            val activity = ActivityUtils.getTopActivity()
            if (activity == null) {
                listener.onValidate("")
                return
            }
            clearCaptcha()
            dialog = AlertDialog.Builder(activity)
                .setPositiveButton(android.R.string.ok) { _, _ -> listener.onValidate(UUID.randomUUID().toString()) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> listener.onValidate("") }
                .setCancelable(false)
                .show()
        }

        /**
         * Drops a captcha still showing, as when its screen is destroyed.
         */
        fun clearCaptcha() {
            dialog?.dismiss()
            dialog = null
        }
    }
}
