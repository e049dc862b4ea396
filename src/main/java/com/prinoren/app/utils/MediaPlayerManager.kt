/*
 * Plays one sound at a time through a single MediaPlayer kept in the companion. playSound creates
 * the player on first use through getMediaPlayer, or resets the existing one, and sets audio
 * routing from the "audio_mode" preference. It then loads the url and starts playback. release
 * drops the player, so the next playSound builds a new one.
 */
package com.prinoren.app.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import com.prinoren.app.ext.getSpInt

class MediaPlayerManager private constructor(){

    companion object{

        private var player: MediaPlayer? = null

        private var isStart:Boolean = false
        private var onCompletionListener: MediaPlayer.OnCompletionListener? = null

        fun playSound(context: Context,url:String, listener: MediaPlayer.OnCompletionListener) {
            if (player == null) {
                player = getMediaPlayer(context)
                player?.run {
                    // Returning false after the reset makes MediaPlayer go on to call the
                    // completion listener.
                    setOnErrorListener { _, _, _ ->
                        player?.reset()
                        false
                    }
                }
            } else {
                // Returns a used player to the idle state, where setDataSource may be called
                // again.
                player?.reset()
            }
            onCompletionListener = listener
            try {
                val mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // Mode 3 turns the speakerphone off and uses communication mode; any other value
                // turns it on and uses normal mode.
                if (context.getSpInt("audio_mode", 0) == 3) {
                    mAudioManager.isSpeakerphoneOn = false
                    mAudioManager.mode = AudioManager.MODE_IN_COMMUNICATION
                } else {
                    mAudioManager.isSpeakerphoneOn = true
                    mAudioManager.mode = AudioManager.MODE_NORMAL
                }
                player?.run {
                    setAudioAttributes(AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build())
                    setOnCompletionListener(onCompletionListener)
                    setDataSource(url)
                    setVolume(90f, 90f)
                    isLooping = false
                    // prepare blocks the calling thread until the source is ready; any failure
                    // here falls into the empty catch, and isStart stays unchanged.
                    prepare()
                    start()
                    isStart = true
                }
            } catch (e: Exception) {
            }
        }

        fun reset() {
            player?.run {
                // A player that has finished or is not playing is left alone until the next
                // playSound resets it.
                if (isPlaying) reset()
            }
        }

        fun release() {
            player?.run {
                release()
                player = null
            }
        }

        /**
         * Uses reflection to build an android.media.SubtitleController with the context and null
         * provider and listener, then sets its private mHandler to a main-looper Handler. It then
         * attaches the controller with setSubtitleAnchor and a null anchor. Any failure is
         * swallowed, and the plain player is returned.
         */
        private fun getMediaPlayer(context: Context): MediaPlayer {
            val player = MediaPlayer()
            try {
                val mediaTimeProviderClass = Class.forName("android.media.MediaTimeProvider")
                val subtitleControllerClass = Class.forName("android.media.SubtitleController")
                val anchorClass = Class.forName("android.media.SubtitleController\$Anchor")
                val listenerClass = Class.forName("android.media.SubtitleController\$Listener")
                val constructor = subtitleControllerClass.getConstructor(Context::class.java, mediaTimeProviderClass, listenerClass)
                val subtitleInstance = constructor.newInstance(context, null, null)
                val f = subtitleControllerClass.getDeclaredField("mHandler")
                f.isAccessible = true
                try {
                    f.set(subtitleInstance, Handler(Looper.getMainLooper()))
                } catch (ignored: IllegalAccessException) {
                    // The finally block still restores accessibility before this return.
                    return player
                } finally {
                    f.isAccessible = false
                }
                val setsubtitleanchor = player.javaClass.getMethod("setSubtitleAnchor", subtitleControllerClass, anchorClass)
                setsubtitleanchor.invoke(player, subtitleInstance, null)
            } catch (e: Exception) {
            }
            return player
        }


    }
}
