/*
 * Shows success, error and plain toasts through Toasty, always using the application context from
 * `ParticleNetwork`, so callers need no context of their own. The `init` block configures Toasty
 * once, on first access to this object, before the first toast shown here. The variants differ in
 * duration, in a string versus a resource-id message, and in an optional title.
 */
package com.zendetor.gui.utils

import android.content.Context
import android.view.Gravity
import com.blankj.utilcode.util.ConvertUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.R
import es.dmoral.toasty.Toasty

object ToastyUtil {

    /**
     * Toasty's config is global, so this top placement, 50dp converted to pixels for the device
     * density, also applies to Toasty calls made elsewhere afterwards.
     */
    init {
        Toasty.Config.getInstance()
            .tintIcon(false)
            .setGravity(Gravity.TOP, 0, ConvertUtils.dp2px(50f))
            .apply()
    }

    /**
     * The last flag is false here but true in the Int overload, so the two short success overloads
     * are not styled identically.
     */
    fun showSuccess(message: String) {
        Toasty.custom(
            ParticleNetwork.getContext(), message,
            R.drawable.pn_ic_toast_success, R.color.toastSuccess,
            Toasty.LENGTH_SHORT, true, false
        ).show()
    }

    /**
     * `message` is a string resource id, resolved by Toasty against the application context.
     */
    fun showSuccess(message: Int) {
        Toasty.custom(
            ParticleNetwork.getContext(), message,
            R.drawable.pn_ic_toast_success, R.color.toastSuccess,
            Toasty.LENGTH_SHORT, true, true
        ).show()
    }

    fun showError(message: String) {
        Toasty.custom(
            ParticleNetwork.getContext(), message,
            R.drawable.pn_ic_toast_error, R.color.toastError,
            Toasty.LENGTH_SHORT, true, true
        ).show()
    }

    /**
     * Same as `showError(String)` except for `LENGTH_LONG`.
     */
    fun showErrorLong(message: String) {
        Toasty.custom(
            ParticleNetwork.getContext(), message,
            R.drawable.pn_ic_toast_error, R.color.toastError,
            Toasty.LENGTH_LONG, true, true
        ).show()
    }

    fun showError(message: Int) {
        Toasty.custom(
            ParticleNetwork.getContext(), message,
            R.drawable.pn_ic_toast_error, R.color.toastError,
            Toasty.LENGTH_SHORT, true, true
        ).show()
    }

    fun showSuccessLong(message: String) {
        Toasty.custom(
            ParticleNetwork.getContext(), message,
            R.drawable.pn_ic_toast_success, R.color.toastSuccess,
            Toasty.LENGTH_LONG, true, false
        ).show()
    }

    /**
     * Resolves the icon and colours itself and passes white as a third colour; it shows for
     * `LENGTH_LONG`, while the titled `showError` uses `LENGTH_SHORT`.
     */
    fun showSuccess(title: CharSequence, message: String) {
        val context: Context = ParticleNetwork.getContext()
        Toasty.custom(
            context,
            title,
            message,
            context.getDrawable(R.drawable.pn_ic_toast_success),
            context.getColor(R.color.toastSuccess),
            context.getColor(R.color.white),
            Toasty.LENGTH_LONG,
            true,
            false
        ).show()
    }

    fun showError(title: CharSequence, message: String) {
        val context: Context = ParticleNetwork.getContext()
        Toasty.custom(
            context,
            title,
            message,
            context.getDrawable(R.drawable.pn_ic_toast_error),
            context.getColor(R.color.toastError),
            context.getColor(R.color.white),
            Toasty.LENGTH_SHORT,
            true,
            true
        ).show()
    }

    /**
     * Passes no icon and false for `withIcon`, so only the `toastNormal` colour distinguishes this
     * toast.
     */
    fun showNormal(message: Int) {
        Toasty.custom(
            ParticleNetwork.getContext(), message,
            null, R.color.toastNormal, Toasty.LENGTH_SHORT, false, true
        ).show()
    }

}
