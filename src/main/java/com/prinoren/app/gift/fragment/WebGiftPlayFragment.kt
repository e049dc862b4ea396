/*
 * Shows a view with two buttons that forward a numeric action to actionFromFragment: 1 for
 * tvCreate and 2 for tvShare. Repeat taps within two seconds are dropped. The binding is created
 * in initBinding, read through the nullable bind by the other hooks, and cleared in onDestroy.
 */
package com.prinoren.app.gift.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.databinding.FragmentWebGiftPlayBinding

class WebGiftPlayFragment : BaseBindFragment() {

    private var bind: FragmentWebGiftPlayBinding? = null

    override fun initBinding() {
        bind = FragmentWebGiftPlayBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? = bind?.root

    override fun initListener() {
        bind?.apply {
            // Each listener captures its own local timestamp, and starting at 0 lets the first tap
            // through. For example, with taps at 10000 and 11500 ms the second is ignored.
            var lastCreateClick = 0L
            tvCreate.setOnClickListener {
                // ignore clicks within 2 seconds of the previous one
                val now = System.currentTimeMillis()
                if (now - lastCreateClick < 2000L) return@setOnClickListener
                lastCreateClick = now
                actionFromFragment?.onAction(1)
            }

            var lastShareClick = 0L
            tvShare.setOnClickListener {
                // ignore clicks within 2 seconds of the previous one
                val now = System.currentTimeMillis()
                if (now - lastShareClick < 2000L) return@setOnClickListener
                lastShareClick = now
                actionFromFragment?.onAction(2)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        bind?.root?.requestLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
        bind = null
    }
}
