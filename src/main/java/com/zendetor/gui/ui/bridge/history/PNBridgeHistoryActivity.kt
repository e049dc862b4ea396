/*
 * Lists the bridge history records of one chain and opens a detail screen for the one tapped.
 * initData reads the chain id, shows the loading dialog, then runs BridgeHistoryLoader in the
 * lifecycle scope with this activity, so the work is cancelled when the activity is destroyed.
 * showList and showEmptyState switch between recyclerView and the empty layout, leaving exactly
 * one visible.
 */
package com.zendetor.gui.ui.bridge.history

import android.content.Intent
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zendetor.api.infrastructure.net.data.resp.BridgeHistory
import com.zendetor.gui.BridgeHistoryAdapter
import com.zendetor.gui.BridgeHistoryLoader
import com.zendetor.gui.PnActivityBridgeHistoryBinding
import com.zendetor.gui.R
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.view.LoadingDialog

import kotlinx.coroutines.launch

class PNBridgeHistoryActivity :
    BaseActivity<PnActivityBridgeHistoryBinding>(R.layout.pn_activity_bridge_history) {
    val adapter = BridgeHistoryAdapter()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun initData() {
        super.initData()
        // Without a chainId extra, chain 1 is used.
        val chain = intent.getLongExtra("chainId", 1L)
        LoadingDialog.show(this)
        lifecycleScope.launch {
            // Loads the bridge history of the chain and fills the list or shows the empty state
            BridgeHistoryLoader(chain, this@PNBridgeHistoryActivity).load()
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.backButton.setOnClickListener { finish() }
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val history = adapter.getItem(position) as BridgeHistory
            val intent = Intent(this, PNBridgeHistoryDetailActivity::class.java)
            intent.putExtra("historyItem", history)
            startActivity(intent)
        }
    }

    fun showList() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.emptyLayout.container.visibility = View.GONE
    }

    /**
     * Title and tips are set again on every call.
     */
    fun showEmptyState() {
        binding.recyclerView.visibility = View.GONE
        binding.emptyLayout.container.visibility = View.VISIBLE
        binding.emptyLayout.setTitle(getString(R.string.pn_no_record))
        binding.emptyLayout.setTips(getString(R.string.pn_bridge_history_empty_tips))
    }
}
