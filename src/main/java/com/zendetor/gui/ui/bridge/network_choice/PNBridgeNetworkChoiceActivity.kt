/*
 * Lays out a single RecyclerView built in code, with no layout file. Its rows reuse
 * pn_item_popular_dapp, and coil loads each icon. A tap sets RESULT_OK and finishes, so the caller
 * reads the id in its result handler.
 */
package com.zendetor.gui.ui.bridge.network_choice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendetor.base.isSupportedBridge
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import network.particle.chains.ChainInfo

/**
 * The bridge's network picker: the chains the bridge runs on, less "hiddenChainId" (the other
 * side's chain). The picked chain's id goes back under "SEARCH_ITEM_RESULT".
 */
class PNBridgeNetworkChoiceActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is -1 when the extra is absent, in which case only a chain whose id is -1 would be
        // left out.
        val hiddenChainId = intent.getLongExtra("hiddenChainId", -1L)
        val chains = ParticleWallet.supportChainInfos.filter { it.isSupportedBridge() && it.id != hiddenChainId }
        val adapter = object : BaseQuickAdapter<ChainInfo, BaseViewHolder>(R.layout.pn_item_popular_dapp, chains.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: ChainInfo) {
                // Drops the " Mainnet" suffix, so "Example Mainnet" shows as "Example".
                holder.setText(R.id.tvName, item.fullname.replace(" Mainnet", ""))
                holder.getView<ImageView>(R.id.ivIcon).load(item.icon)
            }
        }
        // chains and the adapter's copy of it share one order, so position picks the tapped chain.
        adapter.setOnItemClickListener { _, _, position ->
            setResult(Activity.RESULT_OK, Intent().putExtra("SEARCH_ITEM_RESULT", chains[position].id))
            finish()
        }
        setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@PNBridgeNetworkChoiceActivity)
            this.adapter = adapter
        })
    }
}
