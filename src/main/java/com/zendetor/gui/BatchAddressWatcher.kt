/*
 * Reacts to edits of the address field on the batch-send confirm screen by first resetting the
 * hint and the recent list, then choosing a lookup by chain. Input shaped like a full address
 * (base58 on Tron, EthUtils.isAddress elsewhere) starts BatchSendLoadCoroutine. Other input that
 * passes hasDecimalPoint starts BatchSendAddressLookupTask, and anything else only hides the
 * message. The started job is kept in activity.loadJob so that the next edit can cancel it.
 */
package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isTron
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity
import kotlinx.coroutines.launch

@Suppress("FunctionName", "ClassName")
class BatchAddressWatcher(val activity: BatchSendConfirmActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        // Reads the field itself rather than the editable argument, and trims it so surrounding
        // spaces don't fail the address checks.
        val input = activity.binding!!.etAddress.text.toString().trim()
        activity.binding!!.tvHint.visibility = View.INVISIBLE
        // Emptying the list and reattaching the adapter drops the previous input's results before
        // a new lookup fills it.
        activity.recentAdapter.setList(mutableListOf())
        activity.binding!!.recyclerView.adapter = activity.recentAdapter
        // Any pending lookup is cancelled first, whatever the input.
        activity.loadJob?.cancel()
        if (ParticleNetwork.getChainInfo().isTron()) {
            val regex = Regex("^[1-9A-HJ-NP-Za-km-z]{32,44}$")
            if (regex.matches(input)) {
                activity.loadJob = activity.lifecycleScope.launch {
                    BatchSendLoadCoroutine(input, activity)(this)
                }
            } else {
                // Input that is neither an address nor passes hasDecimalPoint starts no lookup.
                if (!AmountFormatUtils.hasDecimalPoint(input)) {
                    activity.binding!!.tvMessage.visibility = View.INVISIBLE
                } else {
                    activity.loadJob = activity.lifecycleScope.launch {
                        BatchSendAddressLookupTask(input, activity)()
                    }
                }
            }
        } else {
            if (EthUtils.isAddress(input)) {
                activity.loadJob = activity.lifecycleScope.launch {
                    BatchSendLoadCoroutine(input, activity)(this)
                }
            } else {
                if (!AmountFormatUtils.hasDecimalPoint(input)) {
                    activity.binding!!.tvMessage.visibility = View.INVISIBLE
                } else {
                    activity.loadJob = activity.lifecycleScope.launch {
                        BatchSendAddressLookupTask(input, activity)()
                    }
                }
            }
        }
    }
}
