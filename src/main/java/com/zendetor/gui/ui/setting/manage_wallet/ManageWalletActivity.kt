/*
 * Shows the user's saved wallets as a sectioned list with title rows and lets the user select or
 * delete one. initView copies the "canEdit" intent extra into a shared companion field, attaches
 * the list adapter, and routes item clicks to the view model. It then starts the first load. A
 * non-null aaModeResult from the view model triggers another load. loadWalletItems reads wallets
 * from the database and decides which sections appear from the registered connect adapters,
 * canEdit, whether the current chain is EVM, and whether AA mode is on.
 */
package com.zendetor.gui.ui.setting.manage_wallet

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import auth.core.adapter.AuthCoreAdapter
import com.connect.common.IParticleConnectAdapter
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ManageWalletBinding
import com.zendetor.gui.ManageWalletClickHandler
import com.zendetor.gui.R
import com.zendetor.gui.WalletAAModeViewModel
import com.zendetor.gui.WalletItemClickListener
import com.zendetor.gui.WalletItemType
import com.zendetor.gui.WalletListAdapter
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.ui.setting.manage_wallet.model.ManageWalletItem
import kotlinx.coroutines.launch

class ManageWalletActivity :
    BaseActivity<ManageWalletBinding>(R.layout.pn_activity_manage_wallet) {

    /**
     * Selections and deletions go through this view model, and its aaModeResult drives the reloads
     * in setObserver.
     */
    internal val viewModel: WalletAAModeViewModel by viewModels()

    companion object {
        // This lives in the companion object, so all instances share it. Each initView overwrites
        // it, and loadWalletItems reads it to gate sections and to set whether rows are
        // selectable.
        var canEdit: Boolean = true
    }

    /**
     * Created on first access in initView, when the activity can serve as the adapter's context.
     */
    private val adapter: WalletListAdapter by lazy {
        val adapter = WalletListAdapter(this)
        adapter
    }

    override fun initView() {
        // Falls back to true when the intent carries no "canEdit" extra.
        canEdit = intent.getBooleanExtra("canEdit", true)
        binding.recyclerView.adapter = adapter
        // Item rows report clicks to this host, which only forwards them to the view model. The
        // resulting aaModeResult then refreshes the list.
        adapter.host = object : WalletItemClickListener(this) {
            override fun selectWallet(walletInfo: WalletInfo) {
                viewModel.selectWallet(walletInfo)
            }

            override fun deleteWallet(walletInfo: WalletInfo) {
                viewModel.deleteWallet(walletInfo)
            }
        }
        // loadWalletItems is a suspend function that queries the database, so it runs in
        // lifecycleScope and is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            loadWalletItems()
        }
        // The add button is only shown when at least one adapter is not a Particle adapter.
        binding.btAddNewWallet.visibility = View.GONE
        ParticleConnect.getAdapters().forEach {
            if (it !is IParticleConnectAdapter) {
                binding.btAddNewWallet.visibility = View.VISIBLE
                return@forEach
            }
        }
    }

    override fun setListeners() {
        binding.backButton.setOnClickListener(::onBackClick)
        binding.btAddNewWallet.setSafeOnClickListener(ManageWalletClickHandler(this))
    }

    override fun setObserver() {
        // A result (the wallet changed) reloads the list; null is ignored.
        viewModel.aaModeResult.observe(this, Observer {
            if (it != null) {
                lifecycleScope.launch {
                    loadWalletItems()
                }
            }
        })
    }

    /**
     * The unused View parameter lets the method be passed as a click listener by function
     * reference.
     */
    private fun onBackClick(view: View) {
        finish()
    }


    /**
     * Builds the wallet list grouped by wallet source and hands it to the adapter.
     */
    suspend fun loadWalletItems() {
        // Rows are appended in display order: Particle/AuthCore title and wallets, imported EVM,
        // imported Solana, then connected external wallets.
        val list = mutableListOf<ManageWalletItem>()
        val partWallet = ParticleNetwork.getContext().getString(R.string.pn_particle_auth_wallet)
        // One shared title covers both the Particle block and the AuthCore block that follow.
        if (ParticleConnect.getAdapters().any { it is IParticleConnectAdapter || it is AuthCoreAdapter }) {
            list.add(ManageWalletItem(WalletItemType.TITLE, partWallet, null))
        }
        // Example: a Particle adapter is present with no Particle wallets, and an AuthCore adapter
        // is present. If AuthCore has wallets, nothing is added here and they appear in the next
        // block. If it has none, a PN_LOGIN row is added. Without an AuthCore adapter, PN_LOGIN is
        // added directly.
        if (ParticleConnect.getAdapters().any { it is IParticleConnectAdapter }) {
            val particleWallets =
                DBService.walletInfoDao.getWalletByName(MobileWCWalletName.Particle.name)
            if (particleWallets.isNotEmpty()) {
                particleWallets.forEach {
                    list.add(ManageWalletItem(WalletItemType.WALLET, walletInfo = it))
                }
            } else if (ParticleConnect.getAdapters().any { it is AuthCoreAdapter }) {
                val authCoreWallets =
                    DBService.walletInfoDao.getWalletByName(MobileWCWalletName.AuthCore.name)
                if (authCoreWallets.isEmpty()) {
                    list.add(ManageWalletItem(WalletItemType.PN_LOGIN, partWallet, null))
                }
            } else {
                list.add(ManageWalletItem(WalletItemType.PN_LOGIN, partWallet, null))
            }
        }

        // AuthCore is matched here by adapter name, while the checks above match by type.
        if (ParticleConnect.getAdapters().any { it.name == MobileWCWalletName.AuthCore.name }) {
            val authWallets =
                DBService.walletInfoDao.getWalletByName(MobileWCWalletName.AuthCore.name)
            authWallets.forEach {
                list.add(ManageWalletItem(WalletItemType.WALLET, walletInfo = it))
            }
        }

        // Imported EVM wallets are shown when editing is allowed or the chain is EVM. The title is
        // added only when at least one wallet exists.
        if (canEdit || ParticleNetwork.getChainInfo().isEvmChain()) {
            val evmWallets =
                DBService.walletInfoDao.getWalletByName(MobileWCWalletName.EVMConnect.name)
            if (evmWallets.isNotEmpty()) {
                val importEVMWallet = getString(R.string.pn_import_eth_wallet)
                list.add(ManageWalletItem(WalletItemType.TITLE, importEVMWallet, null))
                evmWallets.forEach {
                    list.add(
                        ManageWalletItem(
                            WalletItemType.WALLET,
                            walletInfo = it
                        )
                    )
                }
            }
        }
        // This reduces to (canEdit or chain is not EVM) and AA mode off. Example: with canEdit
        // false on an EVM chain the Solana section is hidden, but on a non-EVM chain it is shown.
        if ((!canEdit && ParticleNetwork.getChainInfo().isEvmChain()).not() && !ParticleNetwork.isAAModeEnable()) {
            val solanaWallets =
                DBService.walletInfoDao.getWalletByName(MobileWCWalletName.SolanaConnect.name)
            if (solanaWallets.isNotEmpty()) {
                val importSolanaWallet = getString(R.string.pn_import_sol_wallet)
                list.add(ManageWalletItem(WalletItemType.TITLE, importSolanaWallet, null))
                solanaWallets.forEach {
                    list.add(
                        ManageWalletItem(
                            WalletItemType.WALLET,
                            walletInfo = it
                        )
                    )
                }
            }
        }
        // The wallet names queried as one group of connected external wallets under a single
        // title.
        val metakeepNames = listOf(
            MobileWCWalletName.MetaMask.name,
            MobileWCWalletName.Rainbow.name,
            MobileWCWalletName.Trust.name,
            MobileWCWalletName.ImToken.name,
            MobileWCWalletName.BitKeep.name,
            MobileWCWalletName.Bitget.name,
            MobileWCWalletName.OKX.name,
            MobileWCWalletName.WalletConnect.name
        )
        val metakeepWallets = DBService.walletInfoDao.getConnectWallet(metakeepNames)
        // Uses the same gate as the imported EVM section.
        if (metakeepWallets.isNotEmpty()
            && (canEdit || ParticleNetwork.getChainInfo().isEvmChain())
        ) {
            val connectWallet = getString(R.string.pn_connect_wallet)
            list.add(ManageWalletItem(WalletItemType.TITLE, connectWallet, null))
            for (wallet in metakeepWallets) {
                list.add(
                    ManageWalletItem(
                        WalletItemType.WALLET,
                        walletInfo = wallet
                    )
                )
            }
        }


        // Phantom wallets are listed only when AA mode is off.
        if ((ParticleNetwork.isAAModeEnable().not())) {
            val phantomWallets = DBService.walletInfoDao.getConnectWallet(
                listOf(
                    MobileWCWalletName.Phantom.name
                )
            )

            // When canEdit is false, Phantom needs a non-EVM chain, while the section above needs
            // an EVM chain. So with canEdit false, at most one of the two blocks can add rows.
            if (phantomWallets.isNotEmpty()
                && ParticleNetwork.isAAModeEnable().not()
                && (canEdit || ParticleNetwork.getChainInfo().isEvmChain().not())
            ) {
                // The connect-wallet title is only added if the list above did not add it already.
                if (metakeepWallets.isEmpty() || !canEdit) {
                    // Example: canEdit true with saved external wallets means the title already
                    // exists, so Phantom rows are appended under it. canEdit false on a non-EVM
                    // chain skipped that section, so a new title is added here.
                    val connectWallet = getString(R.string.pn_connect_wallet)
                    list.add(ManageWalletItem(WalletItemType.TITLE, connectWallet, null))
                }
                phantomWallets.forEach {
                    list.add(
                        ManageWalletItem(
                            WalletItemType.WALLET,
                            walletInfo = it
                        )
                    )
                }
            }
        }

        // Rows can be selected only when the screen was opened with editing allowed.
        adapter.selectable = canEdit
        // The whole list is replaced on every load and the adapter is told to redraw everything.
        adapter.items = list
        adapter.notifyDataSetChanged()
        adapter.notifyDataSetChanged()
    }
}
