/*
 * Shows a finished-gift screen whose detail button opens PrezzieOrderActivity with the origin
 * value and gift code taken from the fragment arguments, then reports action 0 through
 * actionFromFragment. The instance factory writes the "from" and "prezzie_code" keys that the lazy
 * fields read back, so the two places must use the same key names.
 */
package com.prinoren.app.chat.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.chat.PrezzieOrderActivity
import com.prinoren.app.databinding.FragmentPrezzieFinishBinding
import com.prinoren.app.ext.startActivity

class PrezzieFinishFragment : BaseBindFragment() {

    companion object {
        fun instance(from: Int, code: String): PrezzieFinishFragment {
            val fragment = PrezzieFinishFragment()
            fragment.arguments = bundleOf("from" to from, "prezzie_code" to code)
            return fragment
        }
    }

    private var bind: FragmentPrezzieFinishBinding? = null

    /**
     * Bundle.getInt returns 0 for a missing key, so the fallback of 1 applies only when arguments
     * itself is null.
     */
    private val from by lazy { arguments?.getInt("from") ?: 1 }

    private val code by lazy { arguments?.getString("prezzie_code") }

    override fun initBinding() {
        bind = FragmentPrezzieFinishBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? {
        return bind?.root
    }


    override fun initListener() {
        // lastClick is a local captured by the lambda. With clicks at 10000 ms and 11500 ms, the
        // gap of 1500 is under 2000, so the second click is dropped and lastClick stays 10000. A
        // later click at 12000 then passes.
        var lastClick = 0L
        bind?.tvDetail?.setOnClickListener {
            // Ignore clicks within 2 seconds of the previous one
            val now = System.currentTimeMillis()
            if (now - lastClick < 2000L) return@setOnClickListener
            lastClick = now
            // With a null code nothing happens at all, not even the onAction callback, though the
            // click timer has already been reset.
            if (code != null) {
                context?.let { ctx ->
                    startActivity(
                        ctx,
                        PrezzieOrderActivity::class.java,
                        bundleOf("from" to from, "prezzie_code" to code)
                    )
                }
                // Fires even when the context was null and no activity was started.
                actionFromFragment?.onAction(0)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops the view binding; the listener and getRoot use safe calls, so a null bind simply
        // does nothing.
        bind = null
    }

}
