// Stand-in for FloatWindow (com.dk.floatingview), which the registry does not serve. Written from the app's
// calls: one floating view (a layout with its layout params) that, while shown, sits over the content of
// whichever activity is in front, following the user from screen to screen.
package com.dk.floatingview

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

object FloatWindow {
    private var floating: Floating? = null

    @JvmStatic
    fun with(app: Application): Builder = Builder(app)

    /** The view made by the last build(). */
    @JvmStatic
    fun get(): IFloatingView = floating ?: throw IllegalStateException("FloatWindow.with(app)...build() first")

    class Builder internal constructor(private val app: Application) {
        private var layoutId = 0
        private var layoutParams: FrameLayout.LayoutParams? = null

        fun setLayoutId(layoutId: Int): Builder = apply { this.layoutId = layoutId }

        fun setLayoutParam(params: FrameLayout.LayoutParams): Builder = apply { layoutParams = params }

        fun build() {
            floating?.hide()
            floating = Floating(app, layoutId, layoutParams ?: FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ))
        }
    }

    private class Floating(
        app: Application,
        private val layoutId: Int,
        private val params: FrameLayout.LayoutParams
    ) : IFloatingView, Application.ActivityLifecycleCallbacks {
        private var showing = false
        private var view: View? = null
        private var clickListener: View.OnClickListener? = null
        private var front: Activity? = null

        init {
            app.registerActivityLifecycleCallbacks(this)
        }

        override fun setOnClickListener(listener: View.OnClickListener) {
            clickListener = listener
            view?.setOnClickListener(listener)
        }

        override fun show() {
            showing = true
            front?.let { attachTo(it) }
        }

        override fun hide() {
            showing = false
            detach()
        }

        private fun attachTo(activity: Activity) {
            val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
            // Each activity gets the view inflated with its own context (and theme).
            val floatingView = view?.takeIf { it.context === activity }
                ?: LayoutInflater.from(activity).inflate(layoutId, content, false).also {
                    detach()
                    view = it
                }
            floatingView.setOnClickListener(clickListener)
            if (floatingView.parent === content) return
            detach()
            content.addView(floatingView, FrameLayout.LayoutParams(params))
        }

        private fun detach() {
            view?.let { (it.parent as? ViewGroup)?.removeView(it) }
        }

        override fun onActivityResumed(activity: Activity) {
            front = activity
            if (showing) attachTo(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            if (front === activity) front = null
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (view?.context === activity) {
                detach()
                view = null
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
        override fun onActivityStarted(activity: Activity) = Unit
        override fun onActivityStopped(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    }
}
