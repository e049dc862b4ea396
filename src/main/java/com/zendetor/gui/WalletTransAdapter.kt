/*
 * Lists wallet transactions with two view types chosen from each item's status. Title rows inflate
 * a plain layout and only set text. Other rows bind the TransInfo through data binding, and a tap
 * opens the Solana transaction detail activity.
 */
package com.zendetor.gui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.gui.ui.token_detail.sol.WalletTokenTransDetailActivity

/**
 * Shows transaction rows mixed with title rows. A TransInfo whose status is 100 is a title row,
 * and its chainName is the header text.
 */
class WalletTransAdapter constructor(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Used only by row clicks: while it is null, tapping a row does nothing.
     */
    var fragmentHost: TransListHost? = null

    /**
     * Positions index straight into this list, so each change to it must be matched by an adapter
     * notification, or binding can read out of range.
     */
    var transItems: MutableList<TransInfo> = mutableListOf()

    // Items with status 100 are shown as title rows
    override fun getItemViewType(position: Int): Int {
        return if (transItems[position].status == 100) {
            100
        } else {
            0
        }
    }

    /**
     * viewType 100 comes from getItemViewType, and any other value gets the transaction layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (viewType == 100) {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.pn_item_wallet_activity_title, parent, false)
        WalletTransTitleViewHolder(itemView)
    } else {
        val binding = ItemTransInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        TransItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is WalletTransTitleViewHolder -> {
                holder.title.setText(transItems[position].chainName)
            }
            is TransItemViewHolder -> {
                val item = transItems[position]
                holder.binding.tokenTrans = item
                holder.binding.executePendingBindings()
                // Set on every bind, so a recycled holder opens the item captured for its current
                // position, passed under the extra name key.
                holder.itemView.setOnClickListener {
                    fragmentHost?.let {
                        it.fragment.requireContext().startActivity(
                            Intent(it.fragment.requireContext(), WalletTokenTransDetailActivity::class.java).putExtra("key", item)
                        )
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return transItems.size
    }
}
