// Stand-in for iPlayer (com.github.hty527:iPlayer), which the registry does not serve: the layer over a
// VideoPlayer that its control widgets sit in.
package com.android.iplayer.controller

import android.content.Context
import android.widget.FrameLayout
import com.android.iplayer.widget.VideoPlayer

class VideoController(context: Context, val player: VideoPlayer) : FrameLayout(context) {
    private val listeners = mutableListOf<(playing: Boolean, position: Int, duration: Int) -> Unit>()

    /** Registers a widget to hear the playing state and progress. */
    fun addStateListener(listener: (playing: Boolean, position: Int, duration: Int) -> Unit) {
        listeners.add(listener)
    }

    internal fun dispatchState(playing: Boolean, position: Int, duration: Int) {
        listeners.forEach { it(playing, position, duration) }
    }
}
