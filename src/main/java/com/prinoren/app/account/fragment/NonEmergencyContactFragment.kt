/*
 * Shown when there is no emergency contact. It offers one button that opens
 * AddEmergencyContactActivity in action_mode 0. The JSON returned in the EMERGENCY_CONTACT extra
 * is passed to the host with EmergencyContactFragment.UPDATE_EMERGENCY_CONTACT, the code
 * EmergencyContactFragment.actionFromActivity accepts.
 */
package com.prinoren.app.account.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.prinoren.app.account.AddEmergencyContactActivity
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.databinding.FragmentNonEmergencyContactBinding
import com.prinoren.app.ext.getLauncher
import com.prinoren.app.ext.newIntent
import android.content.Intent

class NonEmergencyContactFragment: BaseBindFragment() {

    private var bind: FragmentNonEmergencyContactBinding? = null
    /**
     * Forwards the extra even when it is null. The receiving actionFromActivity skips non-String
     * data, so a missing contact changes nothing there.
     */
    private val addLauncher = getLauncher {
        val contact = it.getStringExtra(EmergencyContactFragment.EMERGENCY_CONTACT)
        actionFromFragment?.onAction(EmergencyContactFragment.UPDATE_EMERGENCY_CONTACT, contact)
    }

    override fun initBinding() {
        bind = FragmentNonEmergencyContactBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? {
        return  bind?.root
    }

    override fun initListener() {
        bind?.let { viewBinding ->
            // Ignore clicks within 2 seconds of the previous click
            var lastClick = 0L
            // tvAdd is reached with a safe call. If it is null, no listener is set and the button
            // does nothing.
            viewBinding.tvAdd?.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClick < 2000L) return@setOnClickListener
                lastClick = currentTimeMillis
                var intent:Intent? =null
                context?.let {
                    intent= it.newIntent(
                        AddEmergencyContactActivity::class.java,
                        bundleOf("action_mode" to 0)
                    )
                }

                intent?.let { addLauncher.launch(it) }
            }
        }
    }

    /**
     * Clears the binding and unregisters the launcher, in the same order as
     * EmergencyContactFragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        bind = null
        addLauncher.unregister()
    }

    companion object {
        fun getInstance(): NonEmergencyContactFragment {
            return NonEmergencyContactFragment()
        }
    }

}
