/*
 * Loading popup on the loading layout that plays the GIF resource in its image view through Glide.
 */
package com.prinoren.app.customView

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lxj.xpopup.impl.LoadingPopupView
import com.prinoren.app.R

/**
 * 加载弹窗.
 */
class LoadPopup(context: Context) : LoadingPopupView(context, R.layout.loading) {
    override fun onCreate() {
        val ivLoad = findViewById<ImageView>(R.id.iv_load)
        // Any exception from Glide is swallowed, so the popup still shows without animation.
        try {
            Glide.with(context).asGif().load(R.drawable.load).into(ivLoad)
        } catch (ignore: Exception) {
        }
    }
}
