/*
 * A two-state switch view. It inflates its layout into itself, and its look comes from showing
 * exactly one of two child views. There is no click handling here: state changes only through
 * setSwitchState, and the visibilities keep the layout's defaults until it is first called.
 */
package com.zendetor.gui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.LogUtils
import com.zendetor.gui.PnSwitchBinding
import com.zendetor.gui.R

class PnSwitch @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val binding: PnSwitchBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.pn_switch_view,
        this, true
    )
    private var isChecked = false
    // Read-only view of the flag; writes go through setSwitchState so the visible child stays in
    // step.
    val switchState: Boolean get() = isChecked
    fun setSwitchState(isChecked: Boolean) {
        this.isChecked = isChecked
        LogUtils.d("ivHiddenSuspiciousToken isChecked:$isChecked")
        if (isChecked) {
            binding.switchOnView.visibility = View.VISIBLE
            binding.switchOffView.visibility = View.GONE
        } else {
            binding.switchOnView.visibility = View.GONE
            binding.switchOffView.visibility = View.VISIBLE
        }
    }
}
