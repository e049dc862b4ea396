/*
 * Shows paged token search results as row kinds chosen from each item's displayState.
 * getItemViewType maps the state to a type number, onCreateViewHolder builds a holder for that
 * number, and onBindViewHolder fills it by holder class. Both title states share one status holder
 * and differ only in the text bound, while action and section rows also receive the shared
 * viewModel.
 */
package com.zendetor.gui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.Constants

class SearchTokenListAdapter(
    val viewModel: SeparateAddressInserter,
) :
    PagingDataAdapter<SplTokenJoinTokenInfo, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Branches are tried in order, so a state matching an earlier constant never reaches a
        // later branch.
        return when (item?.displayState) {
            Constants.separateTitleAdded -> {
                1
            }

            Constants.separateTitleNotAdded -> {
                3
            }

            -1, 2 -> {
                2
            }

            else -> {
                4
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A null item binds nothing, so the holder keeps whatever it showed before.
        item?.let {
            when (holder) {
                is TokenStatusViewHolder -> {
                    when (item.displayState) {
                        Constants.separateTitleAdded -> {
                            holder.binding.setStatus(
                                ParticleNetwork.getContext().getString(R.string.pn_added_token)
                            )
                        }

                        else -> {
                            // Every state other than the added title, including the not-added
                            // title, shows the not-added text.
                            holder.binding.setStatus(
                                ParticleNetwork.getContext().getString(R.string.pn_token_not_added)
                            )
                        }
                    }
                    // Applies the bound values at once, so a recycled row does not briefly show
                    // its old item.
                    holder.binding.executePendingBindings()
                }

                is TokenActionViewHolder -> {
                    holder.binding.viewModel = viewModel
                    holder.binding.token = it
                    holder.binding.executePendingBindings()
                }

                is TokenSectionViewHolder -> {
                    holder.binding.viewModel = viewModel
                    holder.binding.tokenInfo = it
                    holder.binding.executePendingBindings()
                }

                else -> {}
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Must stay in step with getItemViewType: types 1 and 3 build the same status holder, and
        // any other type gets a section holder.
        return when (viewType) {
            1 -> {
                val itemBinding =
                    ItemTokenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TokenStatusViewHolder(itemBinding)
            }

            2 -> {
                val itemBinding =
                    ItemActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TokenActionViewHolder(itemBinding)
            }

            3 -> {
                val itemBinding =
                    ItemTokenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TokenStatusViewHolder(itemBinding)
            }

            else -> {
                val itemBinding =
                    ItemSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TokenSectionViewHolder(itemBinding)
            }
        }
    }

    companion object {
        /**
         * The paging base class uses this shared differ to work out item changes.
         */
        val DIFF_CALLBACK = SearchTokenDiffCallback()
    }
}
