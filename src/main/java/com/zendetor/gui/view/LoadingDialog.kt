/*
 * A single shared loading dialog for the app. show dismisses any earlier dialog, tries to hide the
 * keyboard and builds a new dialog holding a Lottie animation. If a callback is passed, the back
 * key can cancel the dialog and triggers it. hide dismisses the dialog and clears the reference,
 * so isShow returns false until show runs again.
 */
package com.zendetor.gui.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import com.airbnb.lottie.LottieAnimationView
import com.zendetor.gui.R

object LoadingDialog {
    private var loadingDialog: AlertDialog? = null

    fun hide() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun isShow(): Boolean {
        return loadingDialog?.isShowing ?: false
    }

    fun show(context: Context, cancelableCallBack: (() -> Unit)? = null) {
        try {
            if (loadingDialog != null) loadingDialog!!.dismiss()
            try{
                val imm : InputMethodManager? = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // This only works when the context is an Activity with a focused view. Otherwise
                // the cast or the !! throws, the empty catch ignores it, and the dialog still
                // opens.
                imm?.hideSoftInputFromWindow((context as Activity).currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }catch (e : Exception){}
            loadingDialog = AlertDialog.Builder(context, R.style.DialogTheme).create()
            val view = View.inflate(context, R.layout.pn_dialog_loading, null)
            val loadingView = view.findViewById<LottieAnimationView>(R.id.lottieLoading)
            loadingView.setAnimation(com.zendetor.base.R.raw.loading_light)
            // Touching outside never closes the dialog. Only the back key can, and only in the
            // branch below.
            loadingDialog?.setCanceledOnTouchOutside(false);
            loadingDialog!!.setView(view)
            if (cancelableCallBack == null) {
                loadingDialog!!.setCancelable(false)
            } else {
                //点击返回键，可以取消弹窗
                loadingDialog!!.setCancelable(true)
                loadingDialog!!.setOnCancelListener {
                    cancelableCallBack()
                }
            }
            loadingDialog!!.show()
            val window = loadingDialog!!.window
            window!!.setWindowAnimations(R.style.loading_dialog)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
