/*
 * Shows the wallet-management list, mapping each ManageWalletItem to a title row, a login row or a
 * wallet row. A wallet row shows a name, an icon, a selected marker and an abbreviated address; in
 * AA mode it uses the AA name and the smart address. Clicks go through host: a wallet row tap
 * selects the wallet in the host activity's lifecycle scope, and the option button stores the
 * wallet in the activity view model and opens ParentFragment. A login row tap starts an AuthCore
 * connect. While host is null, every click does nothing.
 */
package com.zendetor.gui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import auth.core.adapter.ConnectConfigEmail
import coil.load
import coil.transform.CircleCropTransformation
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.LoginPrompt
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.base.utils.toTronBase58
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.ui.setting.manage_wallet.model.ManageWalletItem
import kotlinx.coroutines.launch

class WalletListAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Clicks read the host when they happen, so setting it after binding still takes effect.
     */
    var host: WalletItemClickListener? = null
    var items: List<ManageWalletItem> = mutableListOf()
    /**
     * When false, the option button is hidden but keeps its layout space.
     */
    var selectable: Boolean = true

    init {
        LinkedHashMap<String, Any>()
    }

    companion object {
        private const val VIEW_TYPE_TITLE = 0
        private const val VIEW_TYPE_WALLET = 1
        private const val VIEW_TYPE_LOGIN_WITH_PN = 2
        private const val VIEW_TYPE_CREATE_ACCOUNT = 3
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Mapping goes by the enum ordinal: 0 gives a title row, 2 or 3 give a login row, and any
        // other value gives a wallet row. Reordering the enum constants changes this mapping.
        return when (items[position].itemType.ordinal) {
            0 -> VIEW_TYPE_TITLE
            2, 3 -> VIEW_TYPE_LOGIN_WITH_PN
            else -> VIEW_TYPE_WALLET
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is WalletListTitleViewHolder -> {
                holder.titleView.text = items[position].name
            }
            is WalletListViewHolder -> {
                val currentItem = items[position]
                holder.walletName.text = if (ParticleNetwork.isAAModeEnable()) {
                    currentItem.walletInfo?.aaName
                } else currentItem.walletInfo?.name


                ImageLoadUtils.setRoundedOutline(holder.walletIcon)
                // A Particle wallet uses the configured walletIcon when it is set. Otherwise, and
                // for other wallets, the icon is looked up by walletName.
                if (WalletAddressUtils.isParticleWallet(currentItem.walletInfo)) {
                    val walletIcon = ParticleWalletSetting.walletIcon
                    if (walletIcon != null) {
                        holder.walletIcon.load(ParticleWalletSetting.walletIcon) {
                            transformations(CircleCropTransformation())
                        }
                    } else holder.walletIcon.load(
                        ChainInfoUtils.getWalletIcon(currentItem.walletInfo!!.walletName)) {
                        transformations(CircleCropTransformation())
                    }
                } else {
                    holder.walletIcon.load(
                        ChainInfoUtils.getWalletIcon(currentItem.walletInfo!!.walletName)) {
                        transformations(CircleCropTransformation())
                    }
                }

                // The marker shows only when selected equals 1.
                holder.selectStatus.visibility = if (currentItem.walletInfo?.selected == 1) View.VISIBLE else View.GONE
                val walletInfo = currentItem.walletInfo!!
                var address = WalletAddressUtils.getAddressForWallet(walletInfo)

                // If getSmartAddress throws, or returns null so that !! throws, the stack trace is
                // printed and the plain wallet address is kept.
                if (ParticleNetwork.isAAModeEnable()) {
                    try {
                        address = ParticleNetwork.getAAService().getSmartAddress(address)!!
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                // For a Particle wallet, the address is converted to Tron Base58 before it is
                // abbreviated.
                if (WalletAddressUtils.isParticleWallet(currentItem.walletInfo)) {
                    holder.addressText.text = AmountFormatUtils.abbreviateAddress(address.toTronBase58())
                } else {
                    holder.addressText.text = AmountFormatUtils.abbreviateAddress(address)
                }
            }
        }

        // Title rows get no click handling.
        if (getItemViewType(position) != VIEW_TYPE_TITLE) {
            holder.itemView.setOnClickListener {
                val callback = host
                if (callback != null) {
                    // Uses the position captured at bind time to read items when the click
                    // happens.
                    val walletItem = items[position]
                    // selectWallet runs in the host activity's lifecycleScope, so it is cancelled
                    // if that activity is destroyed.
                    callback.activity.lifecycleScope.launch {
                        callback.selectWallet(walletItem.walletInfo!!)
                    }
                }
            }

            if (holder is WalletListViewHolder) {
                holder.optionButton.visibility = if (selectable) View.VISIBLE else View.INVISIBLE
                holder.optionButton.setOnClickListener {
                    host?.let { holderManager ->
                        val walletItem = items[position]
                        val walletInfo = walletItem.walletInfo
                        val parent = holderManager.activity
                        val vm = parent.viewModel
                        // chosenWallet is set before ParentFragment is shown.
                        vm.chosenWallet.value = walletInfo!!
                        ParentFragment().show(parent.supportFragmentManager, "javaClass")
                    }
                }
            }
            // For login rows, this listener replaces the one set above, so a tap starts a connect
            // instead of selectWallet.
            if (holder is SimpleViewHolder) {
                holder.itemView.setOnClickListener {
                    val holderManager = host ?: return@setOnClickListener
                    // first throws NoSuchElementException if no registered adapter is named after
                    // AuthCore.
                    val adapter = ParticleConnect.getAdapters().first { it.name == MobileWCWalletName.AuthCore.name }
                    // Connects with the SelectAccount login prompt. ManageWalletConnectCallback
                    // receives the result, using the host activity and this adapter.
                    adapter.connect(
                        ConnectConfigEmail(
                            loginPrompt = LoginPrompt.SelectAccount
                        ),
                        ManageWalletConnectCallback(holderManager.activity, adapter))
                }
            }
        }
    }

    /**
     * Login rows and create-account rows share the same layout and SimpleViewHolder. Any view type
     * not matched here becomes a wallet row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_TITLE) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.pn_item_wallet_title, parent, false)
            WalletListTitleViewHolder(itemView)
        } else if (viewType == VIEW_TYPE_LOGIN_WITH_PN) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.pn_item_wallet_pn_login, parent, false)
            SimpleViewHolder(itemView)
        } else if (viewType == VIEW_TYPE_CREATE_ACCOUNT) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.pn_item_wallet_pn_login, parent, false)
            SimpleViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.pn_item_wallet, parent, false)
            WalletListViewHolder(itemView)
        }
    }
}
