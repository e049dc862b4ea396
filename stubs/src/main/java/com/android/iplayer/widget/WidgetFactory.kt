// Stand-in for iPlayer (com.github.hty527:iPlayer), which the registry does not serve: the default controls,
// a play button shown while paused (a tap toggles play and pause) and a progress bar along the bottom.
package com.android.iplayer.widget

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.android.iplayer.controller.VideoController

object WidgetFactory {

    @JvmStatic
    fun bindDefaultControls(controller: VideoController) {
        val context = controller.context
        val size = (56 * context.resources.displayMetrics.density).toInt()
        val play = ImageView(context).apply { setImageResource(android.R.drawable.ic_media_play) }
        controller.addView(play, FrameLayout.LayoutParams(size, size, Gravity.CENTER))
        val progress = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
        controller.addView(
            progress,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        )
        controller.setOnClickListener { controller.player.togglePlay() }
        controller.addStateListener { playing, position, duration ->
            play.visibility = if (playing) View.GONE else View.VISIBLE
            progress.max = duration.coerceAtLeast(1)
            progress.progress = position
        }
    }
}
