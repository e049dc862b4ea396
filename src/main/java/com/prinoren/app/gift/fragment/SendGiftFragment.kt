/*
 * Shows the send-gift screen: a two-line share caption and two throttled actions, one posting a
 * "send_gift" EventBus event and one opening WebGiftActivity.
 */
package com.prinoren.app.gift.fragment

import android.widget.LinearLayout
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.databinding.FragmentSendGiftBinding
import com.prinoren.app.ext.startActivity
import com.prinoren.app.gift.WebGiftActivity
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

class SendGiftFragment : BaseBindFragment() {

    /**
     * Set in initBinding and cleared in onDestroy; views are only reached through bind?.
     */
    private var bind: FragmentSendGiftBinding? = null

    override fun initBinding() {
        bind = FragmentSendGiftBinding.inflate(layoutInflater)
    }

    override fun getRoot(): LinearLayout? {
        return bind?.root
    }

    override fun initView() {
        // Skips building the caption when there is no context, so requireContext below only runs
        // while attached.
        context?.let {
            bind?.run {
                // The first line is the share_gift string; after a line break, the
                // share_gift_token string is appended at 18 sp in the df_FF6A1B colour.
                tvShare?.text = SimplifySpanBuild(getString(R.string.share_gift))
                    .append("\n")
                    .append(
                        SpecialTextUnit(getString(R.string.share_gift_token))
                            .setTextSize(18f).setTextColor(
                                requireContext().getColor(R.color.df_FF6A1B)
                            )
                    ).build()
            }
        }
    }

    override fun initListener() {
        bind?.run {
            // Each listener ignores clicks within 2 s of its previous accepted one
            var lastSendClick = 0L
            tvSend.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastSendClick < 2000L) return@setOnClickListener
                lastSendClick = currentTimeMillis
                EventBus.getDefault().post(Event("send_gift"))
            }
            // Kept separate from lastSendClick, so a send click does not throttle the share
            // action, or the reverse.
            var lastShareClick = 0L
            shareLayout.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastShareClick < 2000L) return@setOnClickListener
                lastShareClick = currentTimeMillis
                startActivity(this@SendGiftFragment, WebGiftActivity::class.java)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bind = null
    }

    override fun onResume() {
        super.onResume()
        // Asks the root to be measured and laid out again each time the fragment resumes.
        bind?.root?.requestLayout()
    }

}
