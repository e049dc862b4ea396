/*
 * Lists chains in a RecyclerView, showing each chain's name, its icon loaded asynchronously
 * through Coil, and a check mark on the chain whose id matches selectedChainId. A tap launches a
 * coroutine in the click listener fragment's lifecycle scope to send that chain back as a result.
 * The chains list and showFullName are read only at bind time, so changes to them appear only
 * after the adapter is notified.
 */
package com.zendetor.gui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.launch
import network.particle.chains.ChainInfo

internal class ChainListAdapter(val selectedChainId: Long) :
    RecyclerView.Adapter<ChainViewHolder>() {
    var itemClickListener: ChainItemClickListener? = null
    var chains: List<ChainInfo> = ArrayList()
    var showFullName = false

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ChainViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.pn_item_chain_change, viewGroup, false)
        return ChainViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ChainViewHolder, position: Int) {
        val chain = chains[position]
        if (showFullName) {
            viewHolder.chainName.text = chain.fullname
        } else {
            // Example: "Ethereum Mainnet" becomes "Ethereum"; every occurrence of " Mainnet" in
            // the name is removed, not only a trailing one.
            viewHolder.chainName.text = chain.fullname.replace(" Mainnet", "")
        }

        val imageLoader = Coil.imageLoader(viewHolder.chainIcon.context)
        val request = ImageRequest.Builder(viewHolder.chainIcon.context)
            .data(ChainInfoUtils.getChainIcon(chain))
            .target(viewHolder.chainIcon)
            .build()
        imageLoader.enqueue(request)

        // Visibility is set in both branches because a recycled holder keeps the visibility from
        // the chain it showed before.
        if (selectedChainId == chain.id) {
            viewHolder.selectStatus.visibility = View.VISIBLE
        } else {
            viewHolder.selectStatus.visibility = View.GONE
        }

        // Clicks do nothing until itemClickListener is set.
        viewHolder.itemView.setOnClickListener {
            if (itemClickListener != null) {
                val listener = itemClickListener!!
                listener.fragment.lifecycleScope.launch {
                    // The chosen chain goes back to the activity that opened the picker.
                    // selectedChainId is not changed here.
                    ChainChangeResultSender(listener.fragment, chain).sendResult()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return chains.size
    }
}
