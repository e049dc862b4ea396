/*
 * Reports the chosen chain's name and id to whoever started the fragment's activity, using result
 * code CHAIN_CHANGE_RESULT_OK, then finishes that activity.
 */
package com.zendetor.gui

import android.content.Intent
import com.zendetor.gui.utils.Constants
import network.particle.chains.ChainInfo

class ChainChangeResultSender(private val fragment: ChainChangeFragment, val chainInfo: ChainInfo) {
    fun sendResult() {
        val intent = Intent()
        intent.putExtra(
            "CHAIN_CHANGE_CHAIN_NAME_RESULT",
            chainInfo.name
        )
        intent.putExtra(
            "CHAIN_CHANGE_CHAIN_ID_RESULT",
            chainInfo.id
        )
        // setResult comes before finish so the result is delivered when the activity closes.
        fragment.requireActivity().setResult(Constants.CHAIN_CHANGE_RESULT_OK, intent)
        fragment.requireActivity().finish()
    }
}
