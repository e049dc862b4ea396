package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.dialog.chain_change.ChainChangeActivity
import com.zendetor.gui.ui.swap.SwapActivity

/**
 * Opens the chain picker for swap. Like the arrow it sits beside, it does nothing when there is
 * at most one chain to pick from; the chosen chain comes back to the activity with result 400.
 */
class ChainChangeClickAction(private val activity: SwapActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        if (activity.binding.ivChainArrow.visibility != View.VISIBLE) return
        val intent = Intent(activity, ChainChangeActivity::class.java)
        intent.putExtra("ChainChangeType", ChainChangeType.SWAP)
        intent.putExtra("isAAMode", ParticleNetwork.isAAModeEnable())
        activity.activityLauncher.launch(intent)
    }
}
