// Stand-in for iPlayer (com.github.hty527:iPlayer), which the registry does not serve. Written from the app's
// calls: plays one video address with the platform VideoView; prepareAsync loads it and starts playing,
// onReset stops and forgets it.
package com.android.iplayer.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.VideoView
import com.android.iplayer.controller.VideoController

open class VideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val videoView = VideoView(context)
    private var controller: VideoController? = null
    private var dataSource: String? = null
    private var loop = false
    private var prepared = false
    private var progressInterval = 1000L
    private val progressTick = object : Runnable {
        override fun run() {
            report()
            if (videoView.isPlaying) postDelayed(this, progressInterval)
        }
    }

    init {
        addView(videoView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        videoView.setOnPreparedListener { player ->
            prepared = true
            player.isLooping = loop
            videoView.start()
            startProgress()
        }
        videoView.setOnCompletionListener { report() }
    }

    /** Adds the control layer over the video and returns it, for WidgetFactory to fill. */
    fun initController(): VideoController {
        controller?.let { removeView(it) }
        return VideoController(context, this).also {
            addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            controller = it
        }
    }

    fun setLoop(loop: Boolean) {
        this.loop = loop
    }

    /** How often, in ms, the controls hear the progress. */
    fun setProgressCallBackSpaceTime(millis: Int) {
        progressInterval = millis.coerceAtLeast(16).toLong()
    }

    fun setDataSource(url: String?) {
        dataSource = url
    }

    /** Loads the data source; playback starts once it is ready. */
    fun prepareAsync() {
        val url = dataSource ?: return
        videoView.setVideoURI(Uri.parse(url))
    }

    fun onReset() {
        removeCallbacks(progressTick)
        prepared = false
        videoView.stopPlayback()
        report()
    }

    internal fun togglePlay() {
        if (videoView.isPlaying) {
            videoView.pause()
        } else if (!prepared) {
            prepareAsync()
        } else {
            videoView.start()
            startProgress()
        }
        report()
    }

    private fun startProgress() {
        removeCallbacks(progressTick)
        post(progressTick)
    }

    private fun report() {
        controller?.dispatchState(videoView.isPlaying, videoView.currentPosition, videoView.duration)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(progressTick)
        super.onDetachedFromWindow()
    }
}
