/*
 * A call-screen control that inflates its layout into itself on construction; tapping its row asks
 * the view model to switch the call's media type to audio.
 */
package com.tencent.qcloud.tuikit.tuicallkit.view.component

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine
import com.tencent.qcloud.tuikit.tuicallkit.R
import com.tencent.qcloud.tuikit.tuicallkit.view.root.BaseCallView
import com.tencent.qcloud.tuikit.tuicallkit.viewmodel.component.SwitchAudioViewModel

class SwitchAudioView(context: Context) : BaseCallView(context) {
    private var viewmodel = SwitchAudioViewModel()

    init {
        initView()
    }

    private fun initView() {
        // Passing this as the root attaches the inflated layout as children, so the
        // ll_switch_audio lookup below must run after it.
        LayoutInflater.from(context).inflate(R.layout.tuicallkit_switch_audio_view, this)
        findViewById<LinearLayout>(R.id.ll_switch_audio).setOnClickListener {
            viewmodel.switchCallMediaType(TUICallDefine.MediaType.Audio)
        }
    }

    /**
     * Left empty, since the view registers nothing beyond its own click listener.
     */
    override fun clear() {
    }
}
