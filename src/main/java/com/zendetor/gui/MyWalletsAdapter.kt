/*
 * Lists stored wallets with a name, an icon, an abbreviated address and an active marker. Tapping
 * a row either returns the address to the calling activity or copies it. The shown address is
 * resolved on each bind from the wallet and, on EVM chains in AA mode, is replaced by the smart
 * address. The current wallet from ParticleWallet decides which row is active.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.util.ClipboardUtils
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.toTronBase58
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil

class MyWalletsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replacing the list does not notify the adapter, so callers must refresh it themselves.
     */
    var wallets: List<WalletInfo> = ArrayList()
    /**
     * This must be a WalletAddressSelectHandler, because onItemClick casts it and any other type
     * throws ClassCastException.
     */
    var listener: AddressSelectListener? = null
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.pn_item_wallet_address_my_wallets, viewGroup, false)
        return MyWalletsViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as MyWalletsViewHolder
        val wallet = wallets[position]
        holder.nameView.text = wallet.name
        var address = WalletAddressUtils.getAddressForWallet(wallet)
        if (ParticleNetwork.getChainInfo().isEvmChain()) {
            if (ParticleNetwork.isAAModeEnable()) {
                // If the smart address lookup throws, the wallet's own address is kept and shown.
                try {
                    address = ParticleNetwork.getAAService().getSmartAddress(address)!!
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            // A row is active only when both the address and the wallet name match the current
            // wallet, and getWallet()!! throws if no wallet is set.
            if (address == ParticleWallet.getWalletAddress() &&
                ParticleWallet.getWallet()!!.walletName == wallet.walletName
            ) {
                holder.activeView.visibility = View.VISIBLE
            } else {
                // INVISIBLE, rather than GONE, keeps the row layout unchanged.
                holder.activeView.visibility = View.INVISIBLE
            }
        } else {
            if (address == ParticleWallet.getWalletAddress() &&
                ParticleWallet.getWallet()!!.walletName == wallet.walletName
            ) {
                holder.activeView.visibility = View.VISIBLE
            } else {
                holder.activeView.visibility = View.INVISIBLE
            }
        }
        val iconUrl = ChainInfoUtils.getWalletIcon(wallet.walletName)
        holder.icon.load(iconUrl) {
            transformations(
                CircleCropTransformation()
            )
        }
        // The address goes through toTronBase58 before it is abbreviated, the same form the click
        // handler returns or copies.
        holder.addressView.text = AmountFormatUtils.abbreviateAddress(address.toTronBase58())
        // The click uses the address resolved in this bind, including any smart address.
        holder.itemView.setOnClickListener { view -> onItemClick(address, view) }
    }

    private fun onItemClick(address: String, view: View) {
        listener?.run {
            val walletAddress = address.toTronBase58()
            val handler = this as WalletAddressSelectHandler
            // In select mode the address is handed back to the calling activity, otherwise copied
            if (handler.fragment.viewModel.value.selectMode) {
                val intent = Intent()
                intent.putExtra("ADDRESS_BOOK_ITEM_RESULT", walletAddress)
                handler.fragment.requireActivity().setResult(Constants.ADDRESS_BOOK_ITEM_RESULT_OK, intent)
                handler.fragment.requireActivity().finish()
            } else {
                ClipboardUtils.copyText(walletAddress)
                ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
            }
        }
    }

    override fun getItemCount(): Int {
        return wallets.size
    }
}
