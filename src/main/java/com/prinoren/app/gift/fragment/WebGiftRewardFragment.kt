/*
 * Shows a gift code with a button that copies it, or that asks the host through action 1 to create
 * a code while none is set. Below it sits a fixed list of six share channels. The code lives in
 * the public field code: updateSendCode changes it and redraws the text only when the fragment is
 * added, and initView draws it on first display. Views are reached through the nullable bind,
 * which initBinding sets and onDestroy clears, so view access is skipped once bind is null.
 */
package com.prinoren.app.gift.fragment

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.databinding.FragmentWebGiftRewardBinding
import com.prinoren.app.ext.copyText
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.gift.adapter.WebGiftShareAdapter
import com.prinoren.app.main.entity.Param

class WebGiftRewardFragment : BaseBindFragment() {

    private var bind: FragmentWebGiftRewardBinding? = null
    /**
     * An empty string means no code yet, and that state switches both the displayed text and what
     * tvCopy does on a tap.
     */
    var code = ""

    override fun initBinding() {
        bind = FragmentWebGiftRewardBinding.inflate(layoutInflater)
    }

    override fun getRoot(): LinearLayout? = bind?.root

    override fun initView() {
        initCode()
        initRecyclerView()
    }

    override fun initListener() {
        // The listener captures this timestamp, and a tap less than 2000 ms after the last
        // accepted one is dropped. For example, taps at 5000 and 6200 ms accept only the first.
        var lastClick = 0L
        bind?.tvCopy?.setOnClickListener {
            // ignore clicks within 2 seconds of the previous one
            val now = System.currentTimeMillis()
            if (now - lastClick < 2000L) return@setOnClickListener
            lastClick = now
            // Code is read at tap time, so a code set later through updateSendCode turns the same
            // button from a create request into a copy.
            if (code.isEmpty()) {
                actionFromFragment?.onAction(1)
            } else {
                context?.copyText(code)
            }
        }
    }

    fun updateSendCode(sendCode: String) {
        code = sendCode
        // Until the fragment is added, only the field changes, and the stored code is drawn when
        // initView runs initCode.
        if (isAdded) {
            initCode()
        }
    }

    private fun initCode() {
        bind?.apply {
            // Both branches build two lines, a plain first line and a second at size 17, bold, in
            // the default title colour. The button label is set to create or copy to match what a
            // tap does.
            if (code.isEmpty()) {
                tvCode.text =
                    SimplifySpanBuild(getString(R.string.web_gift_password_empty1))
                        .append("\n")
                        .append(
                            SpecialTextUnit(getString(R.string.web_gift_password_empty2))
                                .setTextSize(17f)
                                .setTextColor(getDefaultTitleColor())
                                .setTextStyle(Typeface.BOLD)
                        )
                        .build()
                tvCopy.text = getString(R.string.create)
            } else {
                tvCode.text =
                    SimplifySpanBuild(getString(R.string.app_name_value)).append(" ")
                        .append(getString(R.string.digital_gift))
                        .append("\n")
                        .append(
                            SpecialTextUnit(getString(R.string.web_gift_password, code))
                                .setTextSize(17f)
                                .setTextColor(getDefaultTitleColor())
                                .setTextStyle(Typeface.BOLD)
                        )
                        .build()
                tvCopy.text = getString(R.string.copy)
            }
        }
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context)

        bind?.rvMedia?.apply {
            this.layoutManager = layoutManager
            val adapter = WebGiftShareAdapter()
            // Each entry carries an icon, a two-line label from getParamObj and one of the TYPE_
            // constants as its third value.
            adapter.setList(
                listOf(
                    getParamObj(TYPE_YIBI_GROUP, R.drawable.icon_web_gift_group, R.string.web_gift_media_group),
                    getParamObj(TYPE_YIBI_COMMUNITY, R.drawable.icon_web_gift_community, R.string.web_gift_media_community),
                    getParamObj(TYPE_TELEGRAM, R.drawable.icon_telegram, R.string.telegram),
                    getParamObj(TYPE_TWITTER, R.drawable.icon_twitter, R.string.twitter),
                    getParamObj(TYPE_FACEBOOK, R.drawable.icon_facebook, R.string.facebook),
                    getParamObj(TYPE_YOUTUBE, R.drawable.icon_youtube, R.string.youtube),
                )
            )
            this.adapter = adapter
        }
    }

    /**
     * Formats the channel name into web_gift_media1 for the first line and into web_gift_media2 at
     * size 12 for the second line, then returns Param(icon, label, type).
     */
    private fun getParamObj(type: Int, icon: Int, media: Int): Param<Int, SpannableStringBuilder, Int> {
        val mediaStr = getString(media)
        return Param(
            icon,
            SimplifySpanBuild(getString(R.string.web_gift_media1, mediaStr))
                .append("\n")
                .append(SpecialTextUnit(getString(R.string.web_gift_media2, mediaStr)).setTextSize(12f))
                .build(),
            type
        )
    }

    override fun onResume() {
        super.onResume()
        bind?.root?.requestLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
        bind = null
    }

    /**
     * Distinct identifiers from 1 to 6, one per share channel, stored in each list entry.
     */
    companion object {
        const val TYPE_YIBI_GROUP = 1
        const val TYPE_YIBI_COMMUNITY = 2
        const val TYPE_TELEGRAM = 3
        const val TYPE_TWITTER = 4
        const val TYPE_FACEBOOK = 5
        const val TYPE_YOUTUBE = 6
    }
}
