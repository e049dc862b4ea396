/*
 * Records a mono AAC voice clip while the popup is shown, drives a sound-wave view from the
 * microphone level, and hands the finished file to the listener. onCreate names a new file and
 * starts the MediaRecorder and a polling thread. The caller then forwards finger moves to
 * showCancel and the release to actionUpResult, whose y decides between finishing and cancelling.
 * The polling thread and the main thread share mRecorder, startTime, firstNotice and the running
 * flag, and the thread can itself end the recording at the 59-second limit.
 */
package com.prinoren.app.chat.custom

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.VibrateUtils
import com.lxj.xpopup.impl.FullScreenPopupView
import com.prinoren.app.R
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.showMessagePopup

import java.io.File

import kotlin.math.min

class AudioRecordPopup(context: Context) : FullScreenPopupView(context) {

    private val tvSend by lazy { findViewById<TextView>(R.id.tv_send) }
    private val bottomLayout by lazy { findViewById<ConstraintLayout>(R.id.bottom) }
    private val soundWave by lazy { findViewById<SoundWaveView>(R.id.sound_wave) }
    private val tvCancel by lazy { findViewById<TextView>(R.id.tv_cancel) }
    /**
     * Part of every file name, so clips from different accounts get different names.
     */
    private val userId by lazy { getSpString(context, "user_id") }

    @Volatile
    private var mRecorder: MediaRecorder? = null
    private var mFileName = ""
    private var mThread: ObtainDecibelThread? = null
    private var startTime = 0L
    /**
     * Must be assigned before the popup is shown, because onCreate may call onRecordFailure at
     * once.
     */
    lateinit var listener: OnRecordListener
    private var runningObtainDecibelThread = false
    @Volatile
    private var firstNotice = true
    /**
     * Guards showCancel and actionUpResult so that touch events arriving before onCreate do not
     * touch views or the recorder.
     */
    private var isCreate = false

    override fun getImplLayoutId() = R.layout.popup_audio_record

    override fun onCreate() {
        isCreate = true
        updateFileName()
        tvSend.visibility = View.VISIBLE
        if (!startRecording()) {
            listener.onRecordFailure()
            dismiss()
        }
    }

    fun showCancel(y: Int) {
        if (!isCreate) return
        val top = bottomLayout.top
        val bottom = bottomLayout.bottom
        // Before bottomLayout is laid out, top and bottom are both 0, and this case is treated
        // like a finger inside the area, so the send state is shown. Any y outside [top, bottom)
        // switches to the cancel look.
        if ((bottom == 0 && top == 0) || (top <= y && y < bottom)) {
            tvSend.visibility = View.VISIBLE
            tvCancel.text = ""
            tvCancel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.sound_fork)
            soundWave.setCancel(false)
        } else {
            tvSend.visibility = View.GONE
            tvCancel.text = context.getString(R.string.release_to_cancel)
            tvCancel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.sound_fork_night)
            soundWave.setCancel(true)

        }
    }

    fun actionUpResult(y: Int) {
        if (!isCreate) return
        val top = bottomLayout.top
        val bottom = bottomLayout.bottom
        // The half-open range [top, bottom) finishes the recording; any other y cancels it and
        // deletes the file. Unlike showCancel, an unlaid layout (0, 0) leads to a cancel here.
        if (top <= y && y < bottom) {
            finishRecording()
        } else {
            cancelRecording()
        }
    }

    @Suppress("DEPRECATION")
    private fun startRecording(): Boolean {
        //开始录音
        if (null == mRecorder) {
            // On API 31 and above the context-taking constructor is used, since the no-argument
            // one is deprecated there.
            mRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(context)
            } else {
                MediaRecorder()
            }
        } else {
            // An existing recorder is reset back to its initial state so that it can be configured
            // again.
            mRecorder!!.reset()
        }
        if (null != mRecorder) {
            // The setters run in the order MediaRecorder requires: source, then output format,
            // then encoder and its parameters, then the file, and only then prepare and start.
            mRecorder!!.setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION)
            mRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            mRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mRecorder!!.setAudioChannels(1)
            mRecorder!!.setAudioSamplingRate(16000)
            //音频编码比特率
            mRecorder!!.setAudioEncodingBitRate(96000)
            mRecorder!!.setOutputFile(mFileName)
            try {
                mRecorder!!.prepare()
                mRecorder!!.start()
                // startTime is set only after start succeeds; both the length check and the
                // 59-second limit measure from here.
                startTime = System.currentTimeMillis()
            } catch (e: Exception) {
                // On a prepare or start failure the recorder is released and cleared, and no
                // polling thread is started, so the caller only has to report the failure and
                // dismiss.
                mRecorder?.release()
                mRecorder = null
                return false
            }
        }
        // 开启声波监听
        runningObtainDecibelThread = true
        mThread = ObtainDecibelThread()
        mThread!!.start()
        return true
    }

    private fun cancelRecording() {
        stopRecording()
        File(mFileName).delete()
        updateFileName()
    }

    private fun stopRecording() {
        // Clearing the flag makes the polling loop exit at its next check. The thread is not
        // joined, and the reference is simply dropped.
        runningObtainDecibelThread = false
        mThread = null
        if (null != mRecorder) {
            try {
                // stop throws if no valid audio was captured, for example right after start; the
                // exception is ignored so that reset and release still run.
                mRecorder!!.stop()
            } catch (_: Exception) { }
            mRecorder!!.reset()
            mRecorder!!.release()
            mRecorder = null
        }
        soundWave.quit()
        dismiss()
    }

    private fun finishRecording() {
        // finishRecording can be called from ObtainDecibelThread when time runs out, so the work
        // is re-posted to the main looper before it touches views or the listener.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { finishRecording() }
            return
        }
        // The elapsed time is taken before stopRecording, so the time spent shutting the recorder
        // down is not counted.
        val recordTime = System.currentTimeMillis() - startTime
        firstNotice = true
        // The path is saved before updateFileName replaces mFileName, so the checks and the
        // callback still refer to the file just written.
        val fileName = mFileName
        val file = File(fileName)
        stopRecording()
        if (!file.exists()) return
        updateFileName()
        // A clip shorter than 1000 ms, such as a quick tap of 600 ms, is deleted and reported with
        // a message, and no listener callback is made.
        if (recordTime < MIN_INTERVAL_TIME) {
            showMessagePopup(context.getString(R.string.recording_time_too_short))
            file.delete()
            return
        }
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(fileName)
            mediaPlayer.prepare()
            // The duration is truncated to whole seconds, and 59 is rounded up to 60, so a clip
            // cut off at the limit (for example 59,400 ms, giving 59) is reported as 60 seconds.
            var duration = mediaPlayer.duration / 1000
            if (duration == 59) duration = 60
            listener.onRecordSuccess(fileName, duration)
            updateFileName()
        } catch (_: Exception) {
            file.delete()
            listener.onRecordFailure()
        } finally {
            mediaPlayer.release()
        }
    }

    private fun updateFileName() {
        val time = System.currentTimeMillis()
        // Builds a path in the app's files directory of the form voice_<userId><millis>.aac, so
        // each recording gets a new name.
        mFileName = "${context.filesDir}/voice_$userId$time.aac"
    }

    /**
     * Polls every 500 ms while the running flag is set and a recorder exists.
     */
    private inner class ObtainDecibelThread : Thread() {
        override fun run() {
            while (runningObtainDecibelThread && null != mRecorder) {
                val index = if (runningObtainDecibelThread) {
                    // Scales the amplitude into the wave range and caps it at 200: 3500 gives 100,
                    // and 10000 gives 285, which is cut to 200.
                    min(200, mRecorder!!.maxAmplitude / 35)
                } else {
                    break
                }
                val useTime = System.currentTimeMillis() - startTime
                // Once more than 59,000 ms have passed, the thread ends the recording itself and
                // stops polling.
                if (useTime > MAX_INTERVAL_TIME) {
                    finishRecording()
                    return
                }
                // Whole seconds left, by integer division: at 50,500 ms elapsed, (59,000 − 50,500)
                // / 1000 = 8, so the countdown is shown.
                val remaining = (MAX_INTERVAL_TIME - useTime) / 1000
                if (remaining < 10) {
                    soundWave.content = String.format(context.getString(R.string.record_end_after),remaining)
                    // firstNotice makes the 500 ms vibration happen only once per recording;
                    // finishRecording sets it back to true for the next one.
                    if (firstNotice) {
                        firstNotice = false
                        VibrateUtils.vibrate(500)
                    }
                } else {
                    // Wave samples are added only outside the last ten seconds; during the
                    // countdown the view shows text instead.
                    soundWave.addVoiceSize(index)
                }
                try {
                    sleep(500)
                } catch (_: Exception) { }
            }
        }
    }

    interface OnRecordListener {
        /**
         * url is the local file path and time is the length in whole seconds, as worked out in
         * finishRecording.
         */
        fun onRecordSuccess(url: String, time: Int)
        fun onRecordFailure()
    }

    companion object {
        /**
         * The recording limit is 59 seconds, and the shortest clip that is kept is 1 second.
         */
        private const val MAX_INTERVAL_TIME = 59 * 1000
        private const val MIN_INTERVAL_TIME = 1000
    }
}
