/*
 * Shows a short centred notice of the current audio output mode and dismisses itself after three
 * seconds. The mode comes from the stored "audio_mode" value: MODE_IN_COMMUNICATION selects the
 * earpiece icon and tip, and any other value, or a missing one (default 0), selects the speaker.
 */
package com.prinoren.app.chat.custom

import android.content.Context
import android.media.AudioManager
import android.widget.ImageView
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R
import com.prinoren.app.ext.getSpInt

class AudioModePopup(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.popup_audio_mode

    override fun onCreate() {
        val isEarphone = getSpInt(context, "audio_mode", 0) == AudioManager.MODE_IN_COMMUNICATION
        findViewById<ImageView>(R.id.iv_icon).setImageResource(
            if (isEarphone) R.drawable.audio_earpiece else R.drawable.audio_speaker
        )
        findViewById<TextView>(R.id.tv_tip).text = context.getString(if (isEarphone) R.string.earpiece_mode_tip else R.string.speaker_mode_tip)
        // The 3000 ms timer starts in onCreate, so the notice closes on its own without any user
        // action.
        postDelayed({ dismiss() },3000)
    }
}
