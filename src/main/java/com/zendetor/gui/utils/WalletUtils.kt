/*
 * Tracks which wallet the app treats as selected, and keeps it in two places: a flagged row in the
 * wallet table behind DBService, and a JSON copy in shared preferences under KEY_WALLET_SELECTED.
 * selectedWallet writes both copies. isWalletLogin and initWalletChain read the JSON copy, and
 * initWalletChain upgrades records saved in the older layout before pushing the wallet and its
 * chain into ParticleWallet and ParticleConnect. Wallet creation, chain switching and the
 * account-abstraction check read the current chain from ParticleNetwork, while the two logout
 * paths delete records, clear kvDao, and then either promote another connected wallet or clear the
 * JSON copy and post WalletExitEvent.
 */
package com.zendetor.gui.utils

import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.connect.common.IConnectAdapter
import com.connect.common.IParticleConnectAdapter
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.base.utils.isHexStr
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ChainInfoUtils
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.WalletAddressUtils
import com.zendetor.gui.WalletExitEvent
import network.particle.chains.ChainInfo
import org.greenrobot.eventbus.EventBus

object WalletUtils {

    /**
     * Preference key that holds the selected WalletInfo as JSON. An empty string under it means no
     * wallet is selected, which is what cleanSelectedWallet writes and what isWalletLogin and
     * initWalletChain test for.
     */
    private const val KEY_WALLET_SELECTED = "wallet_selected"

    /**
     * Exposes the private key name so other code can read the same preference entry.
     */
    fun getKEY_WALLET_SELECTED(): String {
        return KEY_WALLET_SELECTED
    }

    /**
     * Maps a type string from the older stored layout to a MobileWCWalletName name, and any
     * unrecognised type falls back to Particle. For example, "CONNET_METAMASK" yields MetaMask's
     * name and "ETH_IMPORT" yields EVMConnect's.
     */
    private fun oldWalletType2Name(type: String): String {
        val name: String = when (type) {
            "ETH_IMPORT" -> MobileWCWalletName.EVMConnect.name
            "SOL_IMPORT" -> MobileWCWalletName.SolanaConnect.name
            "CONNET_BITKEEP" -> MobileWCWalletName.BitKeep.name
            "CONNET_METAMASK" -> MobileWCWalletName.MetaMask.name
            "CONNET_TRUST" -> MobileWCWalletName.Trust.name
            "CONNET_WALLET" -> MobileWCWalletName.WalletConnect.name
            "CONNET_PHANTOM" -> MobileWCWalletName.Phantom.name
            "CONNET_RAINBOW" -> MobileWCWalletName.Rainbow.name
            "CONNET_IMTOKEN" -> MobileWCWalletName.ImToken.name
            else -> {
                MobileWCWalletName.Particle.name
            }
        }
        return name
    }

    /**
     * True only when the adapter registered under the wallet's walletName is an
     * IParticleConnectAdapter. A wallet with no matching adapter gives false.
     */
    fun isParticleAdapter(wallet: WalletInfo): Boolean {
        val adapter = getConnectAdapter(wallet)
        if (adapter is IParticleConnectAdapter) {
            return true
        }
        return false
    }

    /**
     * Matches adapters by exact name. When several share a name, the first in the list from
     * getAdapters wins, and null is returned when none match.
     */
    fun getConnectAdapter(walletName: String): IConnectAdapter? {
        val adapters = ParticleConnect.getAdapters().filter {
            it.name == walletName
        }
        return if (adapters.isNotEmpty()) {
            adapters[0]
        } else {
            null
        }
    }

    fun getConnectAdapter(wallet: WalletInfo): IConnectAdapter? {
        return getConnectAdapter(wallet.walletName)
    }


    /**
     * Writes an empty string instead of removing the key, so both isWalletLogin and
     * initWalletChain read the state as no wallet selected. The database rows are not touched
     * here.
     */
    fun cleanSelectedWallet() {
        SPUtils.getInstance().put(KEY_WALLET_SELECTED, "")
    }

    /**
     * The DAO's updateSelectedStatus runs before this wallet is written with selected = 1, so this
     * wallet's write comes last. The same object, already carrying selected = 1, is then
     * serialised into preferences so that start-up code restores this wallet.
     */
    suspend fun selectedWallet(wallet: WalletInfo) {
        DBService.walletInfoDao.updateSelectedStatus()
        wallet.selected = 1
        DBService.walletInfoDao.addWallet(wallet)
        SPUtils.getInstance().put(
            KEY_WALLET_SELECTED, GsonUtils.toJson(wallet)
        )
    }

    /**
     * Reports logged in only when the stored JSON is non-empty and Gson parses it as WalletInfo
     * without throwing. The parsed object is discarded; the call only tests that the entry is
     * readable.
     */
    fun isWalletLogin(): Boolean {
        val walletSelectedJson = SPUtils.getInstance().getString(KEY_WALLET_SELECTED)
        return if (TextUtils.isEmpty(walletSelectedJson)) {
            false
        } else {
            try {
                GsonUtils.fromJson(walletSelectedJson, WalletInfo::class.java)
                true
            } catch (e: Exception) {
                false
            }

        }
    }

    fun getChainInfo(wallet: WalletInfo): ChainInfo {
        return ChainInfoUtils.getChainByName(wallet.chainName, wallet.chainId)
    }

    /**
     * Restores the selected wallet from preferences. When nothing is stored, it returns without
     * touching ParticleWallet or ParticleConnect.
     */
    fun initWalletChain() {
        val jsonWalletInfo = SPUtils.getInstance().getString(KEY_WALLET_SELECTED)
        if (jsonWalletInfo.isNotEmpty()) {
            val walletInfo = GsonUtils.fromJson(jsonWalletInfo, WalletInfo::class.java)

            //老版本隔离
            if (TextUtils.isEmpty(walletInfo.walletName)) {//老版本数据结构不同
                // Records in the older layout have an empty walletName, so the raw JSON is re-read
                // as a JsonObject to reach the "type" and "chainIdName" fields, which are only
                // read from that object here.
                val gson = GsonUtils.fromJson(jsonWalletInfo, JsonObject::class.java)

                val groupType = gson.get("type")
                if (groupType != null) {
                    // Example: a stored type of "CONNET_TRUST" sets walletName to Trust's name,
                    // and a missing "type" field leaves walletName empty.
                    val type = oldWalletType2Name(groupType.asString)
                    walletInfo.walletName = type
                }
                val chainIdName = gson.get("chainIdName")
                if (chainIdName != null) {
                    // chainName is kept from the parsed WalletInfo, and only chainId is derived
                    // from the older network label.
                    setChainId(walletInfo, chainIdName)
                }
            }

            // An empty aaName receives the default "Smart Account" before the wallet is published.
            if (TextUtils.isEmpty(walletInfo.aaName)) {
                walletInfo.aaName = "Smart Account"
            }
            // ParticleWallet receives the upgraded wallet first, then ParticleConnect is switched
            // to the chain resolved from the wallet's name and id.
            ParticleWallet.setWalletInfo(walletInfo)
            val chainInfo = ChainInfoUtils.getChainByName(walletInfo.chainName, walletInfo.chainId)
            ParticleConnect.setChain(chainInfo)
        }
    }

    /**
     * Derives chainId from chainName plus the older network label. Within a listed chain, an
     * unmatched label leaves chainId unchanged. For example, "Polygon" with "Mumbai" gives 80001,
     * and "Polygon" with "Mainnet" gives 137. Arbitrum uses the labels "One", "Nova" and "Goerli"
     * rather than "Mainnet". asString throws when the element is not a primitive.
     */
    private fun setChainId(walletInfo: WalletInfo, chainIdName: JsonElement) {
        if (walletInfo.chainName == "Solana") {
            if (chainIdName.asString == "Mainnet") {
                walletInfo.chainId = 101
            } else if (chainIdName.asString == "Testnet") {
                walletInfo.chainId = 102
            } else if (chainIdName.asString == "Devnet") {
                walletInfo.chainId = 103
            }
        } else if (walletInfo.chainName == "Ethereum") {
            if (chainIdName.asString == "Mainnet") {
                walletInfo.chainId = 1
            } else if (chainIdName.asString == "Goerli") {
                walletInfo.chainId = 5
            } else if (chainIdName.asString == "Sepolia") {
                walletInfo.chainId = 11155111
            }
        } else if (walletInfo.chainName == "BSC") {
            if (chainIdName.asString == "Mainnet") {
                walletInfo.chainId = 56
            } else if (chainIdName.asString == "Testnet") {
                walletInfo.chainId = 97
            }
        } else if (walletInfo.chainName == "Polygon") {
            if (chainIdName.asString == "Mainnet") {
                walletInfo.chainId = 137
            } else if (chainIdName.asString == "Mumbai") {
                walletInfo.chainId = 80001
            }
        } else if (walletInfo.chainName == "Avalanche") {
            if (chainIdName.asString == "Mainnet") {
                walletInfo.chainId = 43114
            } else if (chainIdName.asString == "Testnet") {
                walletInfo.chainId = 43113
            }
        } else if (walletInfo.chainName == "Fantom") {
            if (chainIdName.asString == "Mainnet") {
                walletInfo.chainId = 250
            } else if (chainIdName.asString == "Testnet") {
                walletInfo.chainId = 4002
            }
        } else if (walletInfo.chainName == "Arbitrum") {
            if (chainIdName.asString == "One") {
                walletInfo.chainId = 42161
            } else if (chainIdName.asString == "Nova") {
                walletInfo.chainId = 42170
            }else if (chainIdName.asString == "Goerli") {
                walletInfo.chainId = 421613
            }
        } else if (walletInfo.chainName == "Moonbeam") {
            if (chainIdName.asString == "Mainnet") {
                walletInfo.chainId = 1284
            } else if (chainIdName.asString == "Testnet") {
                walletInfo.chainId = 1287
            }
        } else if (walletInfo.chainName == "Moonriver") {
            if (chainIdName.asString == "Mainnet") {
                walletInfo.chainId = 1285
            } else if (chainIdName.asString == "Testnet") {
                walletInfo.chainId = 1287
            }
        } else if (walletInfo.chainName == "Heco") {
            if (chainIdName.asString == "Mainnet") {
                walletInfo.chainId = 128
            }
        } else if (walletInfo.chainName == "Aurora") {
            if (chainIdName.asString == "Mainnet") {
                walletInfo.chainId = 1313161554
            } else if (chainIdName.asString == "Testnet") {
                walletInfo.chainId = 1313161555
            }
        }else if (walletInfo.chainName == "Optimism") {
            if (chainIdName.asString == "Mainnet") {
                walletInfo.chainId = 10
            } else if (chainIdName.asString == "Goerli") {
                walletInfo.chainId = 420
            }
        }else if (walletInfo.chainName == "KCC") {
            if (chainIdName.asString == "Mainnet") {
                walletInfo.chainId = 321
            } else if (chainIdName.asString == "Testnet") {
                walletInfo.chainId = 322
            }
        }else if (walletInfo.chainName == "Harmony") {
            if (chainIdName.asString == "Mainnet") {
                walletInfo.chainId = 1666600000
            } else if (chainIdName.asString == "Testnet") {
                walletInfo.chainId = 1666700000
            }
        }else if (walletInfo.chainName == "PlatON") {
            if (chainIdName.asString == "Mainnet") {
                walletInfo.chainId = 210425
            } else if (chainIdName.asString == "Testnet") {
                walletInfo.chainId = 2206132
            }
        }else if (walletInfo.chainName == "Tron") {
            if (chainIdName.asString == "Mainnet") {
                walletInfo.chainId = 728126428
            } else if (chainIdName.asString == "Shasta") {
                walletInfo.chainId = 2494104990
            } else if (chainIdName.asString == "Nile") {
                walletInfo.chainId = 3448148188
            }
        }else if (walletInfo.chainName == "OKC") {
            if (chainIdName.asString == "Mainnet") {
                walletInfo.chainId = 66
            } else if (chainIdName.asString == "Testnet") {
                walletInfo.chainId = 65
            }
        }else if (walletInfo.chainName == "ThunderCore") {
            if (chainIdName.asString == "Mainnet") {
                walletInfo.chainId = 108
            } else if (chainIdName.asString == "Testnet") {
                walletInfo.chainId = 18
            }
        }else if (walletInfo.chainName == "Cronos") {
            if (chainIdName.asString == "Mainnet") {
                walletInfo.chainId = 25
            } else if (chainIdName.asString == "Testnet") {
                walletInfo.chainId = 338
            }
        }else if (walletInfo.chainName == "OasisEmerald") {
            if (chainIdName.asString == "Mainnet") {
                walletInfo.chainId = 42262
            } else if (chainIdName.asString == "Testnet") {
                walletInfo.chainId = 42261
            }
        }else if (walletInfo.chainName == "Gnosis") {
            if (chainIdName.asString == "Mainnet") {
                walletInfo.chainId = 100
            } else if (chainIdName.asString == "Testnet") {
                walletInfo.chainId = 10200
            }
        }else if (walletInfo.chainName == "Celo") {
            if (chainIdName.asString == "Mainnet") {
                walletInfo.chainId = 42220
            } else if (chainIdName.asString == "Testnet") {
                walletInfo.chainId = 44787
            }
        }else if (walletInfo.chainName == "Klaytn") {
            if (chainIdName.asString == "Mainnet") {
                walletInfo.chainId = 8217
            } else if (chainIdName.asString == "Testnet") {
                walletInfo.chainId = 1001
            }
        }else {
            walletInfo.chainId = 1
        }
    }

    /**
     * Builds a display nickname. Particle and AuthCore both get the same pn_particle_prefix plus
     * pn_wallet string with no counter. Every other type gets a counter one greater than the
     * number of stored wallets of that type; for example, with two SolanaConnect wallets stored,
     * the name ends in " 3".
     */
    suspend fun getWalletName(walletName: String): String {
        var name = ""
        val walletList = DBService.walletInfoDao.getAllWalletsByType(walletName)
        if (walletName == MobileWCWalletName.Particle.name) {
            return ParticleNetwork.getContext()
                .getString(R.string.pn_particle_prefix) + " " + ParticleNetwork.getContext()
                .getString(R.string.pn_wallet)
        } else if (walletName == MobileWCWalletName.AuthCore.name) {
            return ParticleNetwork.getContext()
                .getString(R.string.pn_particle_prefix) + " " + ParticleNetwork.getContext()
                .getString(R.string.pn_wallet)
        } else if (walletName == MobileWCWalletName.SolanaConnect.name) {
            name = ParticleNetwork.getContext()
                .getString(R.string.pn_sol) + " " + ParticleNetwork.getContext()
                .getString(R.string.pn_wallet) + " " + (walletList.size + 1)
        } else if (walletName == MobileWCWalletName.EVMConnect.name) {
            name = ParticleNetwork.getContext()
                .getString(R.string.pn_eth) + " " + ParticleNetwork.getContext()
                .getString(R.string.pn_wallet) + " " + (walletList.size + 1)
        } else {
            name = walletName + " " + ParticleNetwork.getContext()
                .getString(R.string.pn_wallet) + " " + (walletList.size + 1)
        }
        LogUtils.d("walletName:$name")
        return name
    }

    suspend fun getWallet(
        account: String, walletName: String,
    ): WalletInfo? {
        return DBService.walletInfoDao.getWallet(account, walletName)
    }

    /**
     * Reads the flagged row from the database, not the JSON copy kept in preferences.
     */
    suspend fun getCurrentWallet(): WalletInfo? {
        return DBService.walletInfoDao.getSelectedWallet()
    }

    /**
     * Switches the active chain. ParticleNetwork, ParticleWallet and ParticleConnect are updated
     * in that order, and then selectedWallet persists the wallet. The same sequence runs whether
     * or not AA mode is enabled.
     */
    suspend fun setWalletChain(
        walletInfo: WalletInfo,
    ) {
        val chainInfo = ChainInfoUtils.getChainByName(walletInfo.chainName, walletInfo.chainId)

        if (ParticleNetwork.isAAModeEnable()) {
            ParticleNetwork.setChainInfo(chainInfo)
            ParticleWallet.setWalletInfo(walletInfo)
            ParticleConnect.setChain(chainInfo)
            selectedWallet(walletInfo)
            return
        }
        ParticleNetwork.setChainInfo(chainInfo)
        ParticleWallet.setWalletInfo(walletInfo)
        ParticleConnect.setChain(chainInfo)

        selectedWallet(walletInfo)
    }

    /**
     * @return null close AA,Boolean Enable AA result
     */
    suspend fun startOrSyncAAMode(currWallet: WalletInfo): Boolean? {
        // Returning null when AA mode is off lets callers tell "not applicable" apart from a false
        // result.
        if (!ParticleNetwork.isAAModeEnable()) {
            return null
        }
        val currChainInfo =
            ChainInfoUtils.getChainByName(currWallet.chainName, currWallet.chainId)

        // Collects every chain id supported by any registered AA service's provider. Duplicates
        // are kept, which only matters for the contains checks below.
        val supportChains = ArrayList<Long>()
        ParticleNetwork.getRegisterAAServices().values.toList().forEach {
            it.iaaProvider.supportedChainIds.let { chainIds ->
                supportChains.addAll(chainIds)
            }
        }
        // First case: some registered service supports the wallet's chain. If the active service
        // does not cover it, the first service supporting ParticleNetwork.getChainId() becomes
        // active. first throws NoSuchElementException when no service matches.
        val result = if (supportChains.contains(currChainInfo.id)) {
            if (!ParticleNetwork.getAAService().iaaProvider.supportedChainIds
                    .contains(currChainInfo.id)
            ) {
                val aaService =
                    ParticleNetwork.getRegisterAAServices().values.toList().first {
                        it.iaaProvider.supportedChainIds.contains(ParticleNetwork.getChainId())
                    }
                ParticleNetwork.setAAService(aaService)
            }
            // Gathers the hex-format addresses of every stored wallet and appends the current
            // wallet's address. The second filter drops that appended address if it is not hex,
            // and the address can appear twice if it is also stored.
            val walletList = DBService.walletInfoDao.getAllWallets().filter {
                WalletAddressUtils.getAddressForWallet(it).isHexStr()
            }.map {
                WalletAddressUtils.getAddressForWallet(it)
            }.toMutableList()
            walletList.add(currWallet.address)
            val accounts = walletList.filter {
                it.isHexStr()
            }
            val aaAccounts = ParticleNetwork.getAAService().getAllProvidersSmartAccounts(accounts)
            // The result is true when the active service returns at least one smart account for
            // those addresses.
            aaAccounts.isNotEmpty()
        } else {
            // Second case: the wallet's chain has no AA support. The wallet is moved to the first
            // chain in ParticleWallet.supportChainInfos that some service supports, and it is
            // persisted through selectedWallet. If no such chain exists, the result is false and
            // nothing is changed.
            val chainInfo = ParticleWallet.supportChainInfos.firstOrNull {
                supportChains.contains(it.id)
            }
            if (chainInfo != null) {
                ParticleConnect.setChain(chainInfo)
                currWallet.chainName = chainInfo.name
                currWallet.chainId = chainInfo.id
                ParticleWallet.setWalletInfo(currWallet)
                selectedWallet(currWallet)

                // Chooses the service by ParticleNetwork.getChainId(), which is read after
                // ParticleConnect.setChain above. first throws NoSuchElementException when no
                // service matches.
                val aaService =
                    ParticleNetwork.getRegisterAAServices().values.toList().first {
                        it.iaaProvider.supportedChainIds.contains(ParticleNetwork.getChainId())
                    }

                ParticleNetwork.setAAService(aaService)
                // Unlike the first case, the current wallet's address is not appended, so only
                // stored wallets with hex addresses are queried.
                val walletList = DBService.walletInfoDao.getAllWallets().filter {
                    WalletAddressUtils.getAddressForWallet(it).isHexStr()
                }.map {
                    WalletAddressUtils.getAddressForWallet(it)
                }

                val aaAccounts =
                    ParticleNetwork.getAAService().getAllProvidersSmartAccounts(walletList)
                aaAccounts.isNotEmpty()
            } else {
                false
            }
        }
        // Any false outcome, including when no supported chain is found, disables AA mode on
        // whichever service is active at this point.
        if (!result) {
            ParticleNetwork.getAAService().disableAAMode()
        }
        return result
    }


    /**
     * Builds a WalletInfo for the account on ParticleNetwork's current chain, named by
     * getWalletName. This method itself makes no DAO call.
     */
    suspend fun createSelectedWallet(
        account: String, walletName: String,
    ): WalletInfo {
        // tokenName takes the chain's name, so the new wallet's chain name and id both come from
        // the same current ChainInfo.
        val tokenName = ParticleNetwork.getChainInfo().name
        val chainId = ParticleNetwork.getChainInfo().id
        val nickName = getWalletName(walletName)

        return WalletInfo.createWallet(
            account,
            tokenName,
            chainId.toLong(),
            1,
            nickName,
            walletName
                )
    }

    /**
     * For Particle adapters, every stored wallet of that adapter's type is deleted first, so only
     * the new account of that type can remain once it is saved. Other adapters keep their existing
     * wallets.
     */
    suspend fun createSelectedWallet(
        account: String, adapter: IConnectAdapter,
    ): WalletInfo {
        if(adapter is IParticleConnectAdapter){
            DBService.walletInfoDao.deleteWalletByType(adapter.name)
        }

        val tokenName = ParticleNetwork.getChainInfo().name
        val chainId = ParticleNetwork.getChainInfo().id
        val nickName = getWalletName(adapter.name)

        return WalletInfo.createWallet(
            account,
            tokenName,
            chainId.toLong(),
            1,
            nickName,
            adapter.name
        )
    }


    /**
     * Removes one wallet and picks a successor. The connected list is read before deletion so that
     * the removed wallet's position is known. After removal from the in-memory copy, the wallet
     * now at that position becomes selected, or the first wallet when the removed one was last.
     * Example: removing index 2 of [A,B,C] promotes A, and removing index 0 promotes B.
     */
    suspend fun logout(
        walletInfo: WalletInfo, openIntent: Boolean = true,
    ) {
        val list = MobileWCWalletName.values().map {
            it.name
        }
        val selectedWallet = DBService.walletInfoDao.getConnectWallet(list)
        // indexOf relies on WalletInfo equality. The wallet passed in must be among the connected
        // wallets for removeAt below to succeed.
        val index = selectedWallet.indexOf(walletInfo)
        DBService.walletInfoDao.deleteWallet(
            walletInfo.address, walletInfo.walletName
                )
        val mutableList = selectedWallet.toMutableList()
        mutableList.removeAt(index)
        // kvDao is cleared on every logout, whether or not other wallets remain.
        DBService.kvDao.cleanAll()
        // When nothing remains, the preference copy is cleared and, if requested, an exit activity
        // is started by implicit action with FLAG_ACTIVITY_NEW_TASK. A launch failure is only
        // printed, and WalletExitEvent is still posted.
        if (mutableList.isEmpty()) {
            cleanSelectedWallet()
            //退出登录
            if (openIntent) {
                try {
                    val intent = Intent()
                    intent.action = "network.particle.action.allwallet_exit"
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    ParticleNetwork.getContext()
                        .startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            EventBus.getDefault().post(WalletExitEvent())
        } else {
            // Removing a wallet that was not selected leaves the current selection as it is.
            if (walletInfo.selected != 1) {
                return
            }
            val walletSelected = if(mutableList.size > index) {
                mutableList[index]
            }else{
                mutableList.first()
            }
            walletSelected.selected = 1
            // The successor is updated in the database and in ParticleWallet. The preference JSON
            // is not rewritten in this method.
            DBService.walletInfoDao.updateWallet(walletSelected)
            ParticleWallet.setWallet(walletSelected)
        }
    }

    /**
     * Deletes every wallet of the type when account is null, or one account otherwise. It then
     * promotes the first remaining connected wallet regardless of the earlier selection, or runs
     * the exit path when none remain.
     */
    suspend fun logout(
        walletName: MobileWCWalletName, account: String? = null, openIntent: Boolean = true,
    ) {
        if (account == null) {
            DBService.walletInfoDao.deleteWalletByType(walletName.name)
        } else {
            DBService.walletInfoDao.deleteWallet(account, walletName.name)
        }
        //查询列表
        val list = MobileWCWalletName.values().map {
            it.name
        }
        // This read happens after deletion, so the list already excludes the removed wallets.
        val selectedWallet = DBService.walletInfoDao.getConnectWallet(list)

        DBService.kvDao.cleanAll()

        if (selectedWallet.isEmpty()) {
            cleanSelectedWallet()
            //退出登录
            if (openIntent) {
                try {
                    val intent = Intent()
                    intent.action = "network.particle.action.allwallet_exit"
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    ParticleNetwork.getContext().startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            EventBus.getDefault().post(WalletExitEvent())
        } else {
            selectedWallet[0].selected = 1
            DBService.walletInfoDao.updateWallet(selectedWallet[0])
            ParticleWallet.setWallet(selectedWallet[0])
        }
    }
}
